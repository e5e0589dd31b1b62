/*
 * Describes a bus's type: an air-conditioning flag plus Seating, Make, Axel and Axle strings. It
 * carries these across a Parcel with the flag as a byte and then the four strings, read back in
 * the same order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusTypeModel implements Parcelable {
    /**
     * Not set by any constructor other than the parcel one, so it stays false until setAc or a
     * Parcel sets it.
     */
    private boolean IsAc;
    private String Seating;
    private String Make;
    private String Axel;
    private String Axle;

    /**
     * The only constructor reads from a Parcel, so a new instance must come from CREATOR or from
     * an existing Parcel.
     */
    public BusTypeModel(Parcel in) {
        // The flag is stored as a byte, and any nonzero byte reads back as true.
        IsAc = in.readByte() != 0;
        Seating = in.readString();
        Make = in.readString();
        // Axel and Axle are separate fields, each in its own parcel slot. Because both are
        // strings, swapping their order on one side would exchange their values without any error.
        Axel = in.readString();
        Axle = in.readString();
    }

    public String getAxel() {
        return Axel;
    }

    public String getAxle() {
        return Axle;
    }

    public String getMake() {
        return Make;
    }

    public String getSeating() {
        return Seating;
    }

    public boolean isAc() {
        return IsAc;
    }

    public void setAc(boolean ac) {
        IsAc = ac;
    }

    public void setAxel(String axel) {
        Axel = axel;
    }

    public void setAxle(String axle) {
        Axle = axle;
    }

    public void setMake(String make) {
        Make = make;
    }

    public void setSeating(String seating) {
        Seating = seating;
    }


    public static final Creator<BusTypeModel> CREATOR = new Creator<BusTypeModel>() {
        @Override
        public BusTypeModel createFromParcel(Parcel in) {
            return new BusTypeModel(in);
        }

        @Override
        public BusTypeModel[] newArray(int size) {
            return new BusTypeModel[size];
        }
    };

    public static Creator<BusTypeModel> getCREATOR() {
        return CREATOR;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 or 0 for the flag, which the constructor decodes with != 0.
        dest.writeByte((byte) (IsAc ? 1 : 0));
        dest.writeString(Seating);
        dest.writeString(Make);
        dest.writeString(Axel);
        dest.writeString(Axle);
    }
}
