/*
 * Holds one drop-off point as seven strings and carries them through a Parcel in a fixed order. It
 * is the element type of BusSeatsAvailDepartureModel's Dropoffs list, which is written with
 * writeList and read back with readArrayList. BusSeatsAvailPickupModel has the same fields and
 * layout but is a separate type.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusSeatsAvailDropModel implements Parcelable {

    /**
     * The fields are package-private strings, and the time is kept as plain text and not parsed
     * here.
     */
    String Contact;
    String Landmark;
    String Address;
    String Time;
    String Area;
    String Name;
    String Code;

    /**
     * This is the only constructor. It reads the seven strings in the order writeToParcel writes
     * them, and a null string that was written reads back as null.
     */
    public BusSeatsAvailDropModel(Parcel in) {
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        Code = in.readString();
    }

    /**
     * This CREATOR serves the departure model's generic-list read of Dropoffs as well as direct
     * unparcelling.
     */
    public static final Creator<BusSeatsAvailDropModel> CREATOR = new Creator<BusSeatsAvailDropModel>() {
        @Override
        public BusSeatsAvailDropModel createFromParcel(Parcel in) {
            return new BusSeatsAvailDropModel(in);
        }

        @Override
        public BusSeatsAvailDropModel[] newArray(int size) {
            return new BusSeatsAvailDropModel[size];
        }
    };

    public static Creator<BusSeatsAvailDropModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return Address;
    }

    public String getArea() {
        return Area;
    }

    public String getCode() {
        return Code;
    }

    public String getContact() {
        return Contact;
    }

    public String getLandmark() {
        return Landmark;
    }

    public String getName() {
        return Name;
    }

    public String getTime() {
        return Time;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTime(String time) {
        Time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the constructor reads them. Adding a field means
        // adding it at the same position on both sides.
        dest.writeString(Contact);
        dest.writeString(Landmark);
        dest.writeString(Address);
        dest.writeString(Time);
        dest.writeString(Area);
        dest.writeString(Name);
        dest.writeString(Code);
    }
}
