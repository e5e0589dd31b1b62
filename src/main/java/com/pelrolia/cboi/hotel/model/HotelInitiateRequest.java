/*
 * Carries search, hotel, booking-code and room-type identifiers as four @Expose strings, and
 * parcels them so they can pass between Android components. Callers build it with the public
 * no-arg constructor and setters. The private Parcel constructor is reached only through CREATOR.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

/**
 * Hotel Initiate request model
 */

public class HotelInitiateRequest extends Request<HotelInitiateRequest> implements Parcelable {

    public HotelInitiateRequest() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. Because every value is a
     * string, a mismatch would not fail. It would put one identifier silently into another's
     * field, for example the hotel id into SearchId.
     */
    private HotelInitiateRequest(Parcel in) {
        SearchId = in.readString();
        HotelId = in.readString();
        BookingCode = in.readString();
        RoomTypeCode = in.readString();
    }

    public static final Creator<HotelInitiateRequest> CREATOR = new Creator<HotelInitiateRequest>() {
        @Override
        public HotelInitiateRequest createFromParcel(Parcel in) {
            return new HotelInitiateRequest(in);
        }

        @Override
        public HotelInitiateRequest[] newArray(int size) {
            return new HotelInitiateRequest[size];
        }
    };

    @Expose
    public String SearchId;
    @Expose
    public String HotelId;
    @Expose
    public String BookingCode;
    @Expose
    public String RoomTypeCode;

    public String getSearchId() {
        return SearchId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getBookingCode() {
        return BookingCode;
    }

    public String getRoomTypeCode() {
        return RoomTypeCode;
    }

    public void setSearchId(String searchId) {
        SearchId = searchId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setBookingCode(String bookingCode) {
        BookingCode = bookingCode;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        RoomTypeCode = roomTypeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor; adding a field means appending
     * it on both sides in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SearchId);
        dest.writeString(HotelId);
        dest.writeString(BookingCode);
        dest.writeString(RoomTypeCode);
    }
}
