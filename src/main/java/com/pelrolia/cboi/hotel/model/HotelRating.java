/*
 * Pairs a rating-type string with a numeric rating and parcels both so they can pass between
 * Android components.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Hotel Rating model
 */
public class HotelRating implements Parcelable {
    public String Rating_Type;
    public double Rating;

    /**
     * Reads the string before the double, matching writeToParcel. Rating is a primitive, so it has
     * no null state and is 0.0 when never set.
     */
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

    public String getRating_Type() {
        return Rating_Type;
    }

    public double getRating() {
        return Rating;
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
