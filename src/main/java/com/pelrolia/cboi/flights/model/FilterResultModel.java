/*
 * Bundles the outcome of applying filters: the outbound solutions, the return solutions, and a
 * flag saying whether a filter was applied. The bundle can travel between screens as a Parcelable.
 * It has no JSON annotations and is built in code through the no-arg constructor and setters.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FilterResultModel implements Parcelable {

    public static final Parcelable.Creator<FilterResultModel> CREATOR = new Parcelable.Creator<FilterResultModel>() {
        public FilterResultModel createFromParcel(Parcel in) {
            return new FilterResultModel(in);
        }

        public FilterResultModel[] newArray(int size) {
            return new FilterResultModel[size];
        }
    };
    public ArrayList<Solution> mainSolutionList;
    public ArrayList<Solution> mainFlybackSolutionList;
    public boolean isFilterApply;

    public FilterResultModel(){}
    public FilterResultModel(Parcel in) {
        // createTypedArrayList reverses writeTypedList using Solution.CREATOR. A list written as
        // null comes back as null, not as an empty list.
        this.mainSolutionList = in.createTypedArrayList(Solution.CREATOR);
        this.mainFlybackSolutionList = in.createTypedArrayList(Solution.CREATOR);
        // The flag is stored as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // as true.
        this.isFilterApply = in.readByte() != 0;
    }

    public static Parcelable.Creator<FilterResultModel> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<Solution> getMainFlybackSolutionList() {
        return mainFlybackSolutionList;
    }

    public ArrayList<Solution> getMainSolutionList() {
        return mainSolutionList;
    }

    public boolean isFilterApply() {
        return isFilterApply;
    }

    public void setFilterApply(boolean filterApply) {
        isFilterApply = filterApply;
    }

    public void setMainFlybackSolutionList(ArrayList<Solution> mainFlybackSolutionList) {
        this.mainFlybackSolutionList = mainFlybackSolutionList;
    }

    public void setMainSolutionList(ArrayList<Solution> mainSolutionList) {
        this.mainSolutionList = mainSolutionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists are written before the flag, in the same order the constructor reads them.
        dest.writeTypedList(this.mainSolutionList);
        dest.writeTypedList(this.mainFlybackSolutionList);
        dest.writeByte((byte) (this.isFilterApply ? 1 : 0));
    }
}
