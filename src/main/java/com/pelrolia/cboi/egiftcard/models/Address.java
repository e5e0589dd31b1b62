/*
 * Holds one contact and postal address as plain strings and lets it travel between Android
 * components as a Parcelable. Fields are filled through the no-argument constructor and the
 * setters, written by writeToParcel, and rebuilt by the Parcel constructor, which must read them
 * in the same order they were written. Every field carries @Expose, so Gson includes all of them
 * when it is set to serialize only exposed fields.
 */
package com.pelrolia.cboi.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Address implements Parcelable {
  @Expose public String Type;
  @Expose public String FirstName;
  @Expose public String LastName;
  @Expose public String ContactNo;
  @Expose public String Email;
  @Expose public String Address1;
  @Expose public String Address2;
  @Expose public String Landmark;
  @Expose public String City;
  @Expose public String State;
  @Expose public String Pincode;

  /**
   * Used when building an address field by field with the setters; every field starts as null.
   */
  public Address() {}

  /**
   * Reads the eleven strings in exactly the order writeToParcel writes them. Adding or reordering
   * a field on only one side shifts every later value into the wrong field.
   */
  public Address(Parcel in) {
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

  /**
   * Zero, because no file descriptors are written.
   */
  @Override public int describeContents() {
    return 0;
  }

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

  @Override public void writeToParcel(Parcel dest, int i) {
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

  /**
   * Used by readParcelable, for example when GiftCardRequest rebuilds its billing and shipping
   * addresses from a parcel.
   */
  public static final Creator<Address> CREATOR = new Creator<Address>() {
    @Override public Address createFromParcel(Parcel in) {
      return new Address(in);
    }

    @Override public Address[] newArray(int size) {
      return new Address[size];
    }
  };
}
