/*
 * Pairs a cabin Code and Name with an isChecked flag that only a setter changes. All three are
 * carried through a parcel in the order Code, Name, isChecked.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FlightCabinListModel implements Parcelable {
    private boolean isChecked;
    @Expose
    private String Code;
    @Expose
    private String Name;

    public FlightCabinListModel(Parcel in) {
        Code = in.readString();
        Name = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<FlightCabinListModel> CREATOR = new Creator<FlightCabinListModel>() {
        @Override
        public FlightCabinListModel createFromParcel(Parcel in) {
            return new FlightCabinListModel(in);
        }

        @Override
        public FlightCabinListModel[] newArray(int size) {
            return new FlightCabinListModel[size];
        }
    };

    public static Creator<FlightCabinListModel> getCREATOR() {
        return CREATOR;
    }

    public String getCode() {
        return Code;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getName() {
        return Name;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Code);
        parcel.writeString(Name);
        // The flag is written as one byte, 1 or 0, and read back as true for any nonzero value.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }
}
