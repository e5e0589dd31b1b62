/*
 * Carries a list of buses with a flag saying whether a filter was applied, and passes both between
 * Android components as a Parcelable. The parcel holds the list first and the flag second. The
 * Parcel constructor reads them back in that order.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusFilterResultModel implements Parcelable {
    public ArrayList<BusModel> busDetailsList;
    public boolean isFilterApply;

    public BusFilterResultModel() {

    }

    public BusFilterResultModel(Parcel in) {
        // Reads the list through BusModel.CREATOR. A null list written by writeTypedList comes
        // back as null, not as an empty list.
        busDetailsList = in.createTypedArrayList(BusModel.CREATOR);
        isFilterApply = in.readByte() != 0;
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

    public static Creator<BusFilterResultModel> getCREATOR() {
        return CREATOR;
    }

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
        // The boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isFilterApply ? 1 : 0));
    }
}
