/*
 * Holds a traveller's identity-proof details: an id card number and type, a passport number and a
 * visa type. All four are Gson-exposed strings with getters and setters. The object moves through
 * a Parcel by writing the four strings in a fixed order and reading them back in the same order.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PoiDetailListModel implements Parcelable {

    public static final Creator<PoiDetailListModel> CREATOR = new Creator<PoiDetailListModel>() {
        @Override
        public PoiDetailListModel createFromParcel(Parcel in) {
            return new PoiDetailListModel(in);
        }

        @Override
        public PoiDetailListModel[] newArray(int size) {
            return new PoiDetailListModel[size];
        }
    };
    @Expose
    public String IdCardNumber;
    @Expose
    public String IdCardType;
    @Expose
    public String PassportNumber;
    @Expose
    public String VisaType;

    /**
     * The order here must mirror writeToParcel exactly. A Parcel keeps no field names, so a
     * mismatch would swap values such as IdCardType and PassportNumber without raising any error.
     */
    public PoiDetailListModel(Parcel in) {
        IdCardNumber = in.readString();
        IdCardType = in.readString();
        PassportNumber = in.readString();
        VisaType = in.readString();
    }

    public static Creator<PoiDetailListModel> getCREATOR() {
        return CREATOR;
    }

    public String getIdCardNumber() {
        return IdCardNumber;
    }

    public String getIdCardType() {
        return IdCardType;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public String getVisaType() {
        return VisaType;
    }

    public void setIdCardNumber(String idCardNumber) {
        IdCardNumber = idCardNumber;
    }

    public void setIdCardType(String idCardType) {
        IdCardType = idCardType;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public void setVisaType(String visaType) {
        VisaType = visaType;
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // Null strings survive the round trip as null.
            dest.writeString(IdCardNumber);
            dest.writeString(IdCardType);
            dest.writeString(PassportNumber);
            dest.writeString(VisaType);
    }
}
