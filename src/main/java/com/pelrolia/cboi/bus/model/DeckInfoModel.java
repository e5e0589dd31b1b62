/*
 * Holds one deck's id together with its row count, column count and available seat count, and
 * moves them through a Parcel as one string followed by three doubles.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeckInfoModel implements Parcelable {

    public String Id;
    /**
     * The counts are doubles, so a value of 12 is held as 12.0, and callers that need whole
     * numbers must convert. writeDouble keeps any fractional part intact across parcelling.
     */
    public double MaxRows;
    public double MaxCols;
    public double AvailSeats;

    /**
     * Reads Id, MaxRows, MaxCols and AvailSeats in the order writeToParcel emits them. Reordering
     * either side misassigns the doubles without any error.
     */
    public DeckInfoModel(Parcel in) {
        Id = in.readString();
        MaxRows = in.readDouble();
        MaxCols = in.readDouble();
        AvailSeats = in.readDouble();
    }

    /**
     * Public static CREATOR that Android requires to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DeckInfoModel> CREATOR = new Creator<DeckInfoModel>() {
        @Override
        public DeckInfoModel createFromParcel(Parcel in) {
            return new DeckInfoModel(in);
        }

        @Override
        public DeckInfoModel[] newArray(int size) {
            return new DeckInfoModel[size];
        }
    };

    public static Creator<DeckInfoModel> getCREATOR() {
        return CREATOR;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public double getMaxRows() {
        return MaxRows;
    }

    public void setMaxRows(double maxRows) {
        MaxRows = maxRows;
    }

    public double getMaxCols() {
        return MaxCols;
    }

    public void setMaxCols(double maxCols) {
        MaxCols = maxCols;
    }

    public double getAvailSeats() {
        return AvailSeats;
    }

    public void setAvailSeats(double availSeats) {
        AvailSeats = availSeats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeDouble(MaxRows);
        dest.writeDouble(MaxCols);
        dest.writeDouble(AvailSeats);
    }
}
