/*
 * Bundles the outbound and return flight solution lists left after filtering, with a flag for
 * whether a filter is in effect, so they can travel in a parcel as one object. The two lists are
 * written and read as typed lists in the same order, followed by the flag as a single byte.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FilterResultModel implements Parcelable {

    /**
     * Package-private, so other classes in this package can reach the lists without the accessors.
     */
    ArrayList<Solution> mainSolutionList;
    ArrayList<Solution> mainFlybackSolutionList;
    private boolean isFilterApply;

    public FilterResultModel() {

    }

    /**
     * createTypedArrayList returns null for a list that was written as null, so both lists keep a
     * null state across a parcel.
     */
    public FilterResultModel(Parcel in) {
        mainSolutionList = in.createTypedArrayList(Solution.CREATOR);
        mainFlybackSolutionList = in.createTypedArrayList(Solution.CREATOR);
        isFilterApply = in.readByte() != 0;
    }

    public static Creator<FilterResultModel> getCREATOR() {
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
        dest.writeTypedList(mainSolutionList);
        dest.writeTypedList(mainFlybackSolutionList);
        // Booleans go as one byte, 1 or 0, and the constructor turns any nonzero byte back into
        // true.
        dest.writeByte((byte) (isFilterApply ? 1 : 0));
    }

    public static final Creator<FilterResultModel> CREATOR = new Creator<FilterResultModel>() {
        @Override
        public FilterResultModel createFromParcel(Parcel in) {
            return new FilterResultModel(in);
        }

        @Override
        public FilterResultModel[] newArray(int size) {
            return new FilterResultModel[size];
        }
    };
}
