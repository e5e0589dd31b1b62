/*
 * Describes a drop-off point by code, contact, landmark, address, time, area and name, plus an
 * isChecked flag, and passes it between components as a Parcelable. Every field, the flag
 * included, carries @Expose, so a Gson built to exclude unannotated fields reads and writes all
 * eight. writeToParcel writes the seven strings and then the flag as one byte, and the Parcel
 * constructor reads them back in that order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class DropoffModel implements Parcelable {
    @Expose
    private String Code;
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
     * Gson uses the field name isChecked as the JSON key, while the accessors are isChecked() and
     * setChecked.
     */
    @Expose
    private boolean isChecked;

    public DropoffModel(Parcel in) {
        Code = in.readString();
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        // The flag travels as a byte: 1 for true, 0 for false, and any nonzero byte reads as true.
        isChecked = in.readByte() != 0;
    }

    /**
     * Leaves every string null and isChecked false until set.
     */
    public DropoffModel() {

    }

    public static final Creator<DropoffModel> CREATOR = new Creator<DropoffModel>() {
        @Override
        public DropoffModel createFromParcel(Parcel in) {
            return new DropoffModel(in);
        }

        @Override
        public DropoffModel[] newArray(int size) {
            return new DropoffModel[size];
        }
    };

    public static Creator<DropoffModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Contact);
        dest.writeString(Landmark);
        dest.writeString(Address);
        dest.writeString(Time);
        dest.writeString(Area);
        dest.writeString(Name);
        // Written last, after Name, to match the constructor's last read.
        dest.writeByte((byte) (isChecked ? 1 : 0));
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
}
