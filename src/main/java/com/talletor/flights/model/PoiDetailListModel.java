/*
 * Holds a passenger's identity-document fields (ID card number and type, passport number, visa
 * type) as strings, with Lombok accessors, Gson @Expose marks and Parcelable support. The four
 * strings are written in writeToParcel and read in the constructor in the same order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PoiDetailListModel implements Parcelable {

    @Expose
    String IdCardNumber;

    @Expose
    String IdCardType;

    @Expose
    String PassportNumber;

    @Expose
    String VisaType;

    /**
     * Only constructor; any field that was null when written reads back as null.
     */
    public PoiDetailListModel(Parcel in) {
        IdCardNumber = in.readString();
        IdCardType = in.readString();
        PassportNumber = in.readString();
        VisaType = in.readString();
    }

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

    /**
     * Returns the same shared instance held in the static CREATOR field.
     */
    public static Creator<PoiDetailListModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(IdCardNumber);
        parcel.writeString(IdCardType);
        parcel.writeString(PassportNumber);
        parcel.writeString(VisaType);
    }
}
