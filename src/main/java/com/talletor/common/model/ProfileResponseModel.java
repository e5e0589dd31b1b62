/*
 * Carries a profile's first name, mobile and email1 between Android components as a Parcelable.
 * The fields can only be filled from a Parcel, read in the same order writeToParcel writes them,
 * and are exposed through read-only getters.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileResponseModel implements Parcelable {
    String firstName;

    /**
     * Declared before the field it returns, which Java allows; it returns null if null was
     * written.
     */
    public String getEmail1() {
        return email1;
    }

    String mobile;
    String email1;

    /**
     * The only constructor reads the fields in writeToParcel's order: firstName, mobile, email1.
     */
    public ProfileResponseModel(Parcel in) {
        firstName = in.readString();
        mobile = in.readString();
        email1=in.readString();
    }

    public static final Creator<ProfileResponseModel> CREATOR = new Creator<ProfileResponseModel>() {
        @Override
        public ProfileResponseModel createFromParcel(Parcel in) {
            return new ProfileResponseModel(in);
        }

        @Override
        public ProfileResponseModel[] newArray(int size) {
            return new ProfileResponseModel[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    public String getMobile() {
        return mobile;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each string can be null and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(mobile);
        dest.writeString(email1);
    }
}
