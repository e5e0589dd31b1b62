/*
 * Carries a profile's first name, mobile and email1 as three strings and lets Android copy it
 * across a Parcel, with the Parcel constructor reading them back in the order writeToParcel writes
 * them.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileResponseModel implements Parcelable {

    public String firstName;
    public String mobile;
    public String email1;


    /**
     * Reads firstName, mobile, then email1 in exactly the write order. A Parcel holds no field
     * names, so swapping two reads would silently put the mobile value into firstName.
     */
    public ProfileResponseModel(Parcel parcel){
        this.firstName = parcel.readString();
        this.mobile = parcel.readString();
        this.email1 = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(firstName);
        dest.writeString(mobile);
        dest.writeString(email1);

    }

    public static final Creator<ProfileResponseModel> CREATOR = new Creator<ProfileResponseModel>() {
        @Override
        public ProfileResponseModel createFromParcel(Parcel parcel){
            return new ProfileResponseModel(parcel);

        }

        @Override
        public ProfileResponseModel[] newArray(int size) {

            return new ProfileResponseModel[size];

        }
    };

    @Override
    public int describeContents(){

        return 0;

    }

    public String getEmail1() {
        return email1;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMobile() {
        return mobile;
    }
}
