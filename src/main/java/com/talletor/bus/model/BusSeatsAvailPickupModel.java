/*
 * Holds one pickup point as seven strings and moves them through a Parcel in a fixed order. It is
 * the element type of BusSeatsAvailDepartureModel's Pickups list, which is written with
 * writeTypedList and read back with createTypedArrayList through this CREATOR.
 * BusSeatsAvailDropModel has the same fields but is a separate type.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusSeatsAvailPickupModel implements Parcelable {

    /**
     * The fields are package-private strings, and none of them is parsed or validated here.
     */
    String Contact;
    String Landmark;
    String Address;
    String Time;
    String Area;
    String Name;
    String Code;

    /**
     * This is the only constructor. It reads the strings in writeToParcel's order, and any null
     * that was written comes back null.
     */
    public BusSeatsAvailPickupModel(Parcel in) {
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        Code = in.readString();
    }

    /**
     * When a typed list is read, createFromParcel is called once per element, each time starting
     * where the previous element ended in the Parcel.
     */
    public static final Creator<BusSeatsAvailPickupModel> CREATOR = new Creator<BusSeatsAvailPickupModel>() {
        @Override
        public BusSeatsAvailPickupModel createFromParcel(Parcel in) {
            return new BusSeatsAvailPickupModel(in);
        }

        @Override
        public BusSeatsAvailPickupModel[] newArray(int size) {
            return new BusSeatsAvailPickupModel[size];
        }
    };

    public static Creator<BusSeatsAvailPickupModel> getCREATOR() {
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
        // The order must mirror the constructor, because the Parcel stores values without names.
        dest.writeString(Contact);
        dest.writeString(Landmark);
        dest.writeString(Address);
        dest.writeString(Time);
        dest.writeString(Area);
        dest.writeString(Name);
        dest.writeString(Code);
    }
}
