/*
 * Holds passport data (number, issue and expiry dates, place of issue, nationality) as plain
 * strings with Lombok accessors, Gson @Expose marks and Parcelable support. Fields are written and
 * read in one fixed order, so a new field must be inserted at the same position in both
 * writeToParcel and the Parcel constructor.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PassportDetailsModel implements Parcelable {

    @Expose
    String PassportNumber;

    @Expose
    String PassportIssueDate;

    @Expose
    String PassportExpiryDate;

    @Expose
    String PlaceOfIssue;

    @Expose
    String Nationality;

    /**
     * No argument-free constructor is declared, so Java code can only create instances from a
     * Parcel; a null written for any field reads back as null.
     */
    public PassportDetailsModel(Parcel in) {
        PassportNumber = in.readString();
        PassportIssueDate = in.readString();
        PassportExpiryDate = in.readString();
        PlaceOfIssue = in.readString();
        Nationality = in.readString();
    }

    public static final Creator<PassportDetailsModel> CREATOR = new Creator<PassportDetailsModel>() {
        @Override
        public PassportDetailsModel createFromParcel(Parcel in) {
            return new PassportDetailsModel(in);
        }

        @Override
        public PassportDetailsModel[] newArray(int size) {
            return new PassportDetailsModel[size];
        }
    };

    public static Creator<PassportDetailsModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(PassportNumber);
        parcel.writeString(PassportIssueDate);
        parcel.writeString(PassportExpiryDate);
        parcel.writeString(PlaceOfIssue);
        parcel.writeString(Nationality);
    }
}
