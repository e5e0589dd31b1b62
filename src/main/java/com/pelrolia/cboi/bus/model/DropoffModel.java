/*
 * Describes one drop-off point (code, name, address, time, landmark, area and contact) plus a
 * boolean flag, all marked @Expose for Gson. Parcelling uses its own field order, Code, Contact,
 * Landmark, Address, Time, Area, Name, and then the flag as one byte. The Parcel constructor must
 * read values in that same order.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class DropoffModel implements Parcelable {
    @Expose
    public String Code;
    @Expose
    public String Name;
    @Expose
    public String Address;
    @Expose
    public String Time;
    @Expose
    public String Landmark;
    @Expose
    public String Area;
    @Expose
    public String Contact;
    @Expose
    public boolean isChecked;

    /**
     * Leaves all strings null and isChecked false until they are set.
     */
    public DropoffModel() {


    }

    /**
     * The read order is not the declaration order; it follows writeToParcel. Code comes first,
     * then Contact, Landmark, Address, Time, Area, Name, and finally the flag byte.
     */
    public DropoffModel(Parcel in) {
        Code = in.readString();
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isChecked = in.readByte() != 0;
    }

    /**
     * Public static CREATOR that Android uses to unparcel this class, including inside the typed
     * lists of other models.
     */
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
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
        // Parcel has no direct boolean call here, so the flag goes out as byte 1 for true and 0
        // for false.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
