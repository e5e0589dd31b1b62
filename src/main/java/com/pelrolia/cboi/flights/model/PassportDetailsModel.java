/*
 * Holds a traveller's passport number, issue and expiry dates, place of issue and nationality as
 * plain strings, with Gson-exposed fields and getters and setters over them. Parcelling writes the
 * five strings in one fixed order, and the parcel constructor reads them back in that same order,
 * because a Parcel carries no field names.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PassportDetailsModel implements Parcelable {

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

    @Expose
    public String PassportNumber;

    /**
     * Dates are kept as strings exactly as given; nothing in this class parses or checks their
     * format.
     */
    @Expose
    public String PassportIssueDate;

    @Expose
    public String PassportExpiryDate;

    @Expose
    public String PlaceOfIssue;

    @Expose
    public String Nationality;

    /**
     * Each readString call takes the next value in the parcel. Swapping two lines here without
     * also swapping them in writeToParcel would silently put, for example, the expiry date into
     * the issue date field.
     */
    public PassportDetailsModel(Parcel in) {
        PassportNumber = in.readString();
        PassportIssueDate = in.readString();
        PassportExpiryDate = in.readString();
        PlaceOfIssue = in.readString();
        Nationality = in.readString();
    }

    public static Creator<PassportDetailsModel> getCREATOR() {
        return CREATOR;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getPassportExpiryDate() {
        return PassportExpiryDate;
    }

    public String getPassportIssueDate() {
        return PassportIssueDate;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public String getPlaceOfIssue() {
        return PlaceOfIssue;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        PassportExpiryDate = passportExpiryDate;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        PassportIssueDate = passportIssueDate;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        PlaceOfIssue = placeOfIssue;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // Null fields are written as null strings and read back as null, so an unset place of
            // issue stays unset after the round trip.
            dest.writeString(PassportNumber);
            dest.writeString(PassportIssueDate);
            dest.writeString(PassportExpiryDate);
            dest.writeString(PlaceOfIssue);
            dest.writeString(Nationality);
    }
}
