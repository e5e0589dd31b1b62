/*
 * Holds one destination as a name and a code, with getters, setters and Parcelable support so it
 * can be passed between Android components.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelDestinationResponseModel implements Parcelable {

    private String Code;

    private String Name;

    /**
     * Private, so instances come from a Parcel only through CREATOR; reads Name before Code, the
     * order writeToParcel uses, which is the reverse of the field declarations.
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
        // Keep this order matched with the constructor; since both values are strings, a swap
        // would not fail but would silently exchange name and code.
        dest.writeString(Name);
        dest.writeString(Code);
    }
}
