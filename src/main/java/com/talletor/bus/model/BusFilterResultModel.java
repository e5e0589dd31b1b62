/*
 * Carries a list of BusModel entries plus a flag saying whether a filter was applied, packed into
 * a Parcel so the pair can move between Android components. The Parcel constructor reads the list
 * and then the flag, in the same order writeToParcel writes them.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusFilterResultModel implements Parcelable {
    ArrayList<BusModel> busDetailsList;
    private boolean isFilterApply;

    public BusFilterResultModel() {
    }

    /**
     * Rebuilds the list with BusModel.CREATOR. A list written as null comes back null from
     * createTypedArrayList, and an empty list comes back empty.
     */
    public BusFilterResultModel(Parcel in) {
        busDetailsList = in.createTypedArrayList(BusModel.CREATOR);
        // The flag travels as one byte, and any non-zero byte reads as true.
        isFilterApply = in.readByte() != 0;
    }

    public static Creator<BusFilterResultModel> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<BusFilterResultModel> CREATOR = new Creator<BusFilterResultModel>() {
        @Override
        public BusFilterResultModel createFromParcel(Parcel in) {
            return new BusFilterResultModel(in);
        }

        @Override
        public BusFilterResultModel[] newArray(int size) {
            return new BusFilterResultModel[size];
        }
    };

    public ArrayList<BusModel> getBusDetailsList() {
        return busDetailsList;
    }

    public void setBusDetailsList(ArrayList<BusModel> busDetailsList) {
        this.busDetailsList = busDetailsList;
    }

    public boolean isFilterApply() {
        return isFilterApply;
    }

    public void setFilterApply(boolean filterApply) {
        isFilterApply = filterApply;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(busDetailsList);
        dest.writeByte((byte) (isFilterApply ? 1 : 0));
    }
}
