/*
 * A package-private Parcelable that holds one rating as a type label and a numeric value, usable
 * only from classes in this package.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

class HotelRating implements Parcelable{

    String Rating_Type;
    /**
     * Written with writeDouble after the label string, and the constructor reads it in that same
     * position, so both methods must keep the string first.
     */
    double Rating;

    public HotelRating(Parcel in) {
        Rating_Type = in.readString();
        Rating = in.readDouble();
    }

    public static final Creator<HotelRating> CREATOR = new Creator<HotelRating>() {
        @Override
        public HotelRating createFromParcel(Parcel in) {
            return new HotelRating(in);
        }

        @Override
        public HotelRating[] newArray(int size) {
            return new HotelRating[size];
        }
    };

    public double getRating() {
        return Rating;
    }

    public String getRating_Type() {
        return Rating_Type;
    }

    public void setRating(double rating) {
        Rating = rating;
    }

    public void setRating_Type(String rating_Type) {
        Rating_Type = rating_Type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Rating_Type);
        dest.writeDouble(Rating);
    }
}
