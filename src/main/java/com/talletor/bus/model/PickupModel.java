/*
 * Describes one pickup point (name, code, address, landmark, area, contact and time) plus a
 * checked flag, and moves it between Android components as a Parcel. Gson reads or writes the
 * @Expose fields. isChecked has no @Expose, so a Gson instance set to exclude unannotated fields
 * skips it, yet the flag still travels in the parcel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PickupModel implements Parcelable {

    public static final Creator<PickupModel> CREATOR = new Creator<PickupModel>() {
        @Override
        public PickupModel createFromParcel(Parcel in) {
            return new PickupModel(in);
        }

        @Override
        public PickupModel[] newArray(int size) {
            return new PickupModel[size];
        }
    };
    @Expose
    private String Contact;
    @Expose
    private String Landmark;
    @Expose
    private String Address;
    @Expose
    private String Time;
    @Expose
    private String Area;
    @Expose
    private String Name;
    /**
     * Defaults to false. A no-arg instance, or one filled by a Gson that excludes unannotated
     * fields, starts unchecked.
     */
    private boolean isChecked;
    @Expose
    private String Code;

    /**
     * Reads the seven strings in the order writeToParcel writes them, then the flag. The flag is
     * stored as one byte, and any non-zero value reads back as true.
     */
    public PickupModel(Parcel in) {
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        Code = in.readString();
        isChecked = in.readByte() != 0;
    }

    /**
     * Leaves every string null and isChecked false until setters or Gson fill them in.
     */
    public PickupModel() {
    }

    public static Creator<PickupModel> getCREATOR() {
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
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
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Contact);
        parcel.writeString(Landmark);
        parcel.writeString(Address);
        parcel.writeString(Time);
        parcel.writeString(Area);
        parcel.writeString(Name);
        parcel.writeString(Code);
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }
}
