/*
 * Holds a single BookingId string and turns it into a Parcel and back as that one string, read in
 * the same way it is written.
 */
package com.pelrolia.cboi.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferBookingResponse implements Parcelable {
    public String BookingId;

    public OfferBookingResponse(Parcel in) {
        // Reads back the one string that writeToParcel wrote; a null BookingId written comes back
        // as null.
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

    /**
     * Leaves BookingId null until it is set.
     */
    public OfferBookingResponse() {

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
