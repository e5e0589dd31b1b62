/*
 * Pairs a destination code with a name and parcels the pair so it can pass between Android
 * components.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Hotel destination response Model
 */

public class HotelDestinationResponseModel implements Parcelable {

    public String Code;
    public String Name;

    /**
     * Private, so other classes cannot call it directly and must unparcel through CREATOR. Name is
     * read before Code to match writeToParcel, which is the reverse of the field declaration
     * order. Since both are strings, changing the order on one side only would swap the two values
     * without any error.
     */
    private HotelDestinationResponseModel(Parcel in) {
        Name = in.readString();
        Code = in.readString();
    }

    public static final Creator<HotelDestinationResponseModel> CREATOR = new Creator<HotelDestinationResponseModel>() {
        @Override
        public HotelDestinationResponseModel createFromParcel(Parcel in) {
            return new HotelDestinationResponseModel(in);
        }

        @Override
        public HotelDestinationResponseModel[] newArray(int size) {
            return new HotelDestinationResponseModel[size];
        }
    };

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Code);
    }
}
