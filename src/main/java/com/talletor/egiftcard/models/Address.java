/*
 * Holds one contact and postal address as eleven strings, filled through setters or rebuilt from a
 * Parcel. writeToParcel and the Parcel constructor walk the same eleven fields in the same order,
 * so the two must be changed together. A field added to one side but not the other shifts every
 * later value. There are no getters, so values leave this object only through Gson or a Parcel.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Address implements Parcelable {

    @Expose String Type, FirstName, LastName, ContactNo, Email, Address1, Address2 , Landmark, City, State, Pincode;

    public Address() {

    }

    /**
     * Reads in exactly the order writeToParcel writes, Type first and Pincode last. A null string
     * that was written comes back as null.
     */
    public Address(Parcel in){
        Type = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        ContactNo = in.readString();
        Email = in.readString();
        Address1 = in.readString();
        Address2 = in.readString();
        Landmark = in.readString();
        City = in.readString();
        State = in.readString();
        Pincode = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public void setState(String state) {
        State = state;
    }

    public void setType(String type) {
        Type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(ContactNo);
        dest.writeString(Email);
        dest.writeString(Address1);
        dest.writeString(Address2);
        dest.writeString(Landmark);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(Pincode);
    }

}
