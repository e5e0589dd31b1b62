/*
 * Describes one airline choice in a filter list: a name, a code, an optional cost and a selected
 * flag. The cost is a boxed Double that may be null, so the parcel format puts a presence byte
 * before it. The Parcel constructor decodes the same layout that writeToParcel produces.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightNamesModel implements Parcelable {

    private String mFlightName;
    private Double mFlightCost;
    private String mFlightCode;
    private boolean isSelected;

    public FlightNamesModel(String mFlightName, Double cost, String flightCode, boolean isSelected) {
        this.mFlightName = mFlightName;
        this.mFlightCost = cost;
        this.mFlightCode = flightCode;
        this.isSelected = isSelected;
    }

    public FlightNamesModel(Parcel in) {
        mFlightName = in.readString();
        // A 0 presence byte means no cost was written, so the reader must not consume a double
        // here. Reading one anyway would make the next string be read from the wrong position.
        if (in.readByte() == 0) {
            mFlightCost = null;
        } else {
            mFlightCost = in.readDouble();
        }
        mFlightCode = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<FlightNamesModel> CREATOR = new Creator<FlightNamesModel>() {
        @Override
        public FlightNamesModel createFromParcel(Parcel in) {
            return new FlightNamesModel(in);
        }

        @Override
        public FlightNamesModel[] newArray(int size) {
            return new FlightNamesModel[size];
        }
    };

    public static Creator<FlightNamesModel> getCREATOR() {
        return CREATOR;
    }

    public String getmFlightName() {
        return mFlightName;
    }

    /**
     * Returns null when no cost was set or none came from the parcel. Unboxing the result to a
     * double without a check would throw NullPointerException.
     */
    public Double getmFlightCost() {
        return mFlightCost;
    }

    public String getmFlightCode() {
        return mFlightCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setmFlightName(String mFlightName) {
        this.mFlightName = mFlightName;
    }

    public void setmFlightCost(Double mFlightCost) {
        this.mFlightCost = mFlightCost;
    }

    public void setmFlightCode(String flightCode) {
        this.mFlightCode = flightCode;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mFlightName);
        // Writes a presence byte ahead of the cost. A null cost becomes just the byte 0, while a
        // cost of 4500.0 becomes the byte 1 followed by the double 4500.0.
        if (mFlightCost == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(mFlightCost);
        }
        parcel.writeString(mFlightCode);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
