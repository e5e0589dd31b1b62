/*
 * Holds a contact's title, three name parts, email, phone and mobile as strings, set through
 * setters or by Gson, and passes them between Android components as a Parcelable. writeToParcel
 * writes the seven strings in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the two must change together. All seven fields carry
 * @Expose, so a Gson built to exclude unannotated fields still reads and writes every one.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ContactInfoModel implements Parcelable {
    @Expose
    String Title;
    @Expose
    String FirstName;
    @Expose
    String MiddleName;
    @Expose
    String LastName;
    @Expose
    String Email;
    @Expose
    String Phone;
    @Expose
    String Mobile;

    /**
     * Leaves every field null until Gson or the setters fill it in.
     */
    public ContactInfoModel() {
    }

    /**
     * Reads Title first and Mobile last, matching writeToParcel; a null written by writeString
     * reads back as null, so unset fields survive the round trip.
     */
    public ContactInfoModel(Parcel in) {
        Title = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Email = in.readString();
        Phone = in.readString();
        Mobile = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray only
     * allocates, so every slot starts null.
     */
    public static final Creator<ContactInfoModel> CREATOR = new Creator<ContactInfoModel>() {
        @Override
        public ContactInfoModel createFromParcel(Parcel in) {
            return new ContactInfoModel(in);
        }

        @Override
        public ContactInfoModel[] newArray(int size) {
            return new ContactInfoModel[size];
        }
    };

    public static Creator<ContactInfoModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeString(Email);
        dest.writeString(Phone);
        dest.writeString(Mobile);
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getPhone() {
        return Phone;
    }

    public String getTitle() {
        return Title;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
