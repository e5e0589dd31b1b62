/*
 * Holds a pickup point as seven strings: contact, landmark, address, time, area, name and code.
 * They go into a Parcel in that order and come back in the same order. The accessors read or
 * replace one field each.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewPickUp implements Parcelable {
    String Contact;
    String Landmark;
    String Address;
    /**
     * Time is kept as a string rather than a time type, so nothing here checks its format.
     */
    String Time;
    String Area;
    String Name;
    String Code;

    /**
     * Keep this sequence identical to writeToParcel. All fields are strings, so a mismatch raises
     * no error; if Address and Time were swapped on one side, Time would end up holding the
     * address.
     */
    public BusReviewPickUp(Parcel in) {
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        Code = in.readString();
    }

    public static Creator<BusReviewPickUp> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<BusReviewPickUp> CREATOR = new Creator<BusReviewPickUp>() {
        @Override
        public BusReviewPickUp createFromParcel(Parcel in) {
            return new BusReviewPickUp(in);
        }

        @Override
        public BusReviewPickUp[] newArray(int size) {
            return new BusReviewPickUp[size];
        }
    };

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Contact is written first because the constructor reads it first.
        dest.writeString(Contact);
        dest.writeString(Landmark);
        dest.writeString(Address);
        dest.writeString(Time);
        dest.writeString(Area);
        dest.writeString(Name);
        dest.writeString(Code);
    }
}
