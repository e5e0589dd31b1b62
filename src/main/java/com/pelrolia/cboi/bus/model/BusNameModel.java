/*
 * Pairs a company name with a price and a selection flag, and carries the three values across a
 * Parcel. An instance is built either from explicit values or from a Parcel. The parcel stores the
 * name, the price and the flag in that order.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusNameModel implements Parcelable {
    public String mCompanyName;
    public double mPrice;
    public boolean isSelected;

    /**
     * Sets all three fields. There is no no-argument constructor, so instances come from this
     * constructor or from a Parcel.
     */
    public BusNameModel(String companyName, double price, boolean selected) {
        this.mCompanyName = companyName;
        this.mPrice = price;
        this.isSelected = selected;
    }

    public BusNameModel(Parcel in) {
        mCompanyName = in.readString();
        mPrice = in.readDouble();
        // The read order of string, double, then byte matches writeToParcel. mPrice keeps full
        // double precision, so 149.5 comes back as 149.5.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<BusNameModel> CREATOR = new Creator<BusNameModel>() {
        @Override
        public BusNameModel createFromParcel(Parcel in) {
            return new BusNameModel(in);
        }

        @Override
        public BusNameModel[] newArray(int size) {
            return new BusNameModel[size];
        }
    };

    public static Creator<BusNameModel> getCREATOR() {
        return CREATOR;
    }

    public String getmCompanyName() {
        return mCompanyName;
    }

    public void setmCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public double getmPrice() {
        return mPrice;
    }

    public void setmPrice(double mPrice) {
        this.mPrice = mPrice;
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCompanyName);
        dest.writeDouble(mPrice);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
