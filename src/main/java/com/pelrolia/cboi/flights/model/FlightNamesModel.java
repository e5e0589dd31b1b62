/*
 * Describes one airline choice (name, optional cost, code and selection flag) and carries it as a
 * Parcel. The cost is a boxed Double that may be null, so it is written behind a presence byte
 * that tells the reader whether a double follows.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightNamesModel implements Parcelable {
    public String mFlightName;
    public Double mFlightCost;
    public String mFlightCode;
    public boolean isSelected;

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

    public FlightNamesModel(String name,   Double cost,String code , boolean selection) {
        mFlightName = name;
        mFlightCost=cost;
        mFlightCode=code;
        isSelected=selection;
    }

    public FlightNamesModel(Parcel in) {
        mFlightName = in.readString();
        // A 0 byte means the cost was null and nothing more is read for it; otherwise a double
        // follows. For example, a null cost is written as name, 0, code, flag, while a cost of
        // 4500.0 is written as name, 1, 4500.0, code, flag.
        mFlightCost = in.readByte() == 0 ? null : in.readDouble();
        mFlightCode = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static Creator<FlightNamesModel> getCREATOR() {
        return CREATOR;
    }

    public String getmFlightName() {
        return mFlightName;
    }

    public void setmFlightName(String mFlightName) {
        this.mFlightName = mFlightName;
    }

    public Double getmFlightCost() {
        return mFlightCost;
    }

    public void setmFlightCost(Double mFlightCost) {
        this.mFlightCost = mFlightCost;
    }

    public String getmFlightCode() {
        return mFlightCode;
    }

    public void setmFlightCode(String mFlightCode) {
        this.mFlightCode = mFlightCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mFlightName);
        // writeDouble takes a primitive, and unboxing a null Double would throw
        // NullPointerException, so the presence byte is written first and the double only when a
        // value exists.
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
