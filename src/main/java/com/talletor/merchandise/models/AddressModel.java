/*
 * Holds one address as eleven strings, including its id, type and contact email, and passes it
 * between Android components as a Parcel. Unlike the request models, it carries no @Expose marks
 * and does not extend ApiRequest. The Parcel constructor reads the eleven strings in exactly the
 * order writeToParcel writes them.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

/*
Response data model for shipping and billing addresses
 */
public class AddressModel implements Parcelable {
    String Type;
    String FullName;
    String ContactNo;
    String Address1;
    String Address2;
    String Landmark;
    String City;
    String State;
    String Pincode;
    String Id;
    String Email;

    /**
     * The no-argument constructor lets the object start empty and be filled through the setters.
     */
    public AddressModel() {
    }

    /**
     * Reads in write order, Type first and Email last; a new field must go in at the same position
     * here and in writeToParcel, or every later field shifts by one.
     */
    public AddressModel(Parcel in) {
        Type = in.readString();
        FullName = in.readString();
        ContactNo = in.readString();
        Address1 = in.readString();
        Address2 = in.readString();
        Landmark = in.readString();
        City = in.readString();
        State = in.readString();
        Pincode = in.readString();
        Id = in.readString();
        Email = in.readString();
    }

    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    public static Creator<AddressModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors that would need special Parcel
        // handling.
        return 0;
    }

    public String getAddress1() {
        return Address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public String getCity() {
        return City;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public String getEmail() {
        return Email;
    }

    public String getFullName() {
        return FullName;
    }

    public String getId() {
        return Id;
    }

    public String getLandmark() {
        return Landmark;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getState() {
        return State;
    }

    public String getType() {
        return Type;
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

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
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

    /**
     * Parcel accepts null strings, so unset fields survive the round trip as null instead of
     * failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(FullName);
        dest.writeString(ContactNo);
        dest.writeString(Address1);
        dest.writeString(Address2);
        dest.writeString(Landmark);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(Pincode);
        dest.writeString(Id);
        dest.writeString(Email);
    }
}
