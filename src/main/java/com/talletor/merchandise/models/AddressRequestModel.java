/*
 * Collects the eight address strings a user supplies, for Gson to send to the server, and can
 * travel between Android components as a Parcel. It offers setters but no getters, and it has no
 * id, type or email field, unlike AddressModel. The Parcel constructor reads in writeToParcel's
 * order, contact number first and full name last.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

/*
Request data model for an address
 */
public class AddressRequestModel extends ApiRequest implements Parcelable {
    @Expose
    String ContactNo;
    @Expose
    String Address1;
    @Expose
    String Address2;
    @Expose
    String Landmark;
    @Expose
    String City;
    @Expose
    String State;
    @Expose
    String Pincode;
    @Expose
    String FullName;

    /**
     * FullName comes last here but second in AddressModel; the two classes use separate parcel
     * orders, so a parcel written by one cannot be read as the other.
     */
    public AddressRequestModel(Parcel in) {
        ContactNo = in.readString();
        Address1 = in.readString();
        Address2 = in.readString();
        Landmark = in.readString();
        City = in.readString();
        State = in.readString();
        Pincode = in.readString();
        FullName = in.readString();
    }

    public AddressRequestModel() {
    }

    public static final Creator<AddressRequestModel> CREATOR = new Creator<AddressRequestModel>() {
        @Override
        public AddressRequestModel createFromParcel(Parcel in) {
            return new AddressRequestModel(in);
        }

        @Override
        public AddressRequestModel[] newArray(int size) {
            return new AddressRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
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

    public void setFullName(String fullName) {
        FullName = fullName;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ContactNo);
        dest.writeString(Address1);
        dest.writeString(Address2);
        dest.writeString(Landmark);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(Pincode);
        dest.writeString(FullName);
    }
}
