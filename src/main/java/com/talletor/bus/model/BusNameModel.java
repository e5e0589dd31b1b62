/*
 * Pairs a company name with a price and a selected flag, and setSelected can toggle the flag after
 * construction. The three values are written to a Parcel as a string, a double and a byte, and
 * they are read back in that same order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusNameModel implements Parcelable {
    private String mCompanyName;
    private double mPrice;
    private boolean isSelected;

    /**
     * All three values are set at once. With no no-argument constructor, every instance built in
     * code starts with an explicit selection state.
     */
    public BusNameModel(String mCompanyName, double mPrice, boolean isSelected) {
        this.mCompanyName = mCompanyName;
        this.mPrice = mPrice;
        this.isSelected = isSelected;
    }

    public BusNameModel(Parcel in) {
        mCompanyName = in.readString();
        mPrice = in.readDouble();
        // Any non-zero byte counts as selected.
        isSelected = in.readByte() != 0;
    }

    public static Creator<BusNameModel> getCREATOR() {
        return CREATOR;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name goes first, then the price as a full double, then the flag as 1 or 0.
        dest.writeString(mCompanyName);
        dest.writeDouble(mPrice);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
