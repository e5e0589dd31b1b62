/*
 * Holds a contact's name parts, phone numbers, email and nationality as nine strings that Gson
 * maps by field name and that move between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel walk the same nine fields in the same order, Prefix first and
 * Nationality last, so any field that is added or moved must change in both places.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ContactDetails implements Parcelable {

    @Expose
    String Prefix;

    @Expose
    String FullName;

    @Expose
    String FirstName;

    @Expose
    String MiddleName;

    @Expose
    String LastName;

    @Expose
    String Mobile;

    @Expose
    String Telephone;

    @Expose
    String Email;

    @Expose
    String Nationality;

    /**
     * Leaves all nine fields null until they are set.
     */
    public ContactDetails() {
    }

    /**
     * A mismatch with writeToParcel's order would not throw, because every slot is a String;
     * values would quietly land in the wrong field, such as a mobile number in Telephone.
     */
    public ContactDetails(Parcel in) {
        Prefix = in.readString();
        FullName = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Mobile = in.readString();
        Telephone = in.readString();
        Email = in.readString();
        Nationality = in.readString();
    }

    public static final Creator<ContactDetails> CREATOR = new Creator<ContactDetails>() {
        @Override
        public ContactDetails createFromParcel(Parcel in) {
            return new ContactDetails(in);
        }

        @Override
        public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };

    /**
     * Returns the same shared instance as the CREATOR field.
     */
    public static Creator<ContactDetails> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getFullName() {
        return FullName;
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

    public String getNationality() {
        return Nationality;
    }

    public String getPrefix() {
        return Prefix;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    public void setFullName(String fullName) {
        this.FullName = fullName;
    }

    public void setLastName(String lastName) {
        this.LastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.MiddleName = middleName;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public void setNationality(String nationality) {
        this.Nationality = nationality;
    }

    public void setPrefix(String prefix) {
        this.Prefix = prefix;
    }

    public void setTelephone(String telephone) {
        this.Telephone = telephone;
    }

    /**
     * writeString accepts null, so a contact with missing parts is parcelled and read back with
     * those parts still null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Prefix);
        dest.writeString(FullName);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeString(Mobile);
        dest.writeString(Telephone);
        dest.writeString(Email);
        dest.writeString(Nationality);
    }
}
