/*
 * Holds the single booking ID string of a booking result and carries it through Parcel as one
 * string. With only one field, writeToParcel and the Parcel constructor stay in step; any new
 * field must be added to both at the same position.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferBookingResponse implements Parcelable {

    /**
     * Null until set or read from a parcel; a null written by writeString reads back as null.
     */
    private String BookingId;

    public OfferBookingResponse() {
    }

    public OfferBookingResponse(Parcel in) {
        BookingId = in.readString();
    }

    public static final Creator<OfferBookingResponse> CREATOR = new Creator<OfferBookingResponse>() {
        @Override
        public OfferBookingResponse createFromParcel(Parcel in) {
            return new OfferBookingResponse(in);
        }

        @Override
        public OfferBookingResponse[] newArray(int size) {
            return new OfferBookingResponse[size];
        }
    };

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BookingId);
    }
}
