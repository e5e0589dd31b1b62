/*
 * Represents one selectable cabin class: a code, a display name, and a checked flag for the UI. It
 * is parcelled so a list of choices can pass between screens. Only Code and Name carry @Expose, so
 * a Gson built to skip unexposed fields leaves isChecked out.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FlightCabinListModel implements Parcelable {

    public static final Parcelable.Creator<FlightCabinListModel> CREATOR = new Parcelable.Creator<FlightCabinListModel>() {
        public FlightCabinListModel createFromParcel(Parcel in) {
            return new FlightCabinListModel(in);
        }

        public FlightCabinListModel[] newArray(int size) {
            return new FlightCabinListModel[size];
        }
    };
    @Expose
    public String Code;
    @Expose
    public String Name;
    public boolean isChecked;


    public  FlightCabinListModel(Parcel parcelIn) {
        this.Code = parcelIn.readString();
        this.Name = parcelIn.readString();
        // The flag is read as a byte after the two strings, matching writeToParcel, and any
        // nonzero byte means true.
        this.isChecked = parcelIn.readByte()!=0;

    }

    public static Parcelable.Creator<FlightCabinListModel> getCREATOR() {
        return CREATOR;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public boolean isChecked() {
        return isChecked;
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.Code);
        parcel.writeString(this.Name);
        parcel.writeByte((byte) (this.isChecked? 1:0));
    }
}
