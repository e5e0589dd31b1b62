/*
 * Holds the identifiers for starting a hotel booking: search id, hotel id, booking code, room type
 * code and a PAN card number. Gson sees the fields marked @Expose when it is configured for that
 * annotation. The Parcelable methods let the request be handed between Android components. All
 * five values are strings and pass through the parcel in the same order in both directions.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class HotelInitiateRequest extends ApiRequest implements Parcelable {
    @Expose
    private String SearchId;

    @Expose
    private String HotelId;

    @Expose
    private String BookingCode;

    @Expose
    private String RoomTypeCode;

    /**
     * This field has a setter but no getter here; it still goes into the parcel and is marked for
     * Gson like the other fields.
     */
    @Expose
    private String PanCardNumber;

    public HotelInitiateRequest() {
    }

    public String getBookingCode() {
        return BookingCode;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getRoomTypeCode() {
        return RoomTypeCode;
    }

    public String getSearchId() {
        return SearchId;
    }

    public void setBookingCode(String bookingCode) {
        this.BookingCode = bookingCode;
    }

    public void setHotelId(String hotelId) {
        this.HotelId = hotelId;
    }

    public void setPanCardNumber(String panCardNumber) {
        PanCardNumber = panCardNumber;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        this.RoomTypeCode = roomTypeCode;
    }

    public void setSearchId(String searchId) {
        this.SearchId = searchId;
    }

    /**
     * Reads the five strings in writeToParcel's order: search id, hotel id, booking code, room
     * type code, PAN card number. Because all five are strings, reordering one side would not
     * throw but would give each field its neighbour's value.
     */
    private HotelInitiateRequest(Parcel in) {
        SearchId = in.readString();
        HotelId = in.readString();
        BookingCode = in.readString();
        RoomTypeCode = in.readString();
        PanCardNumber = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SearchId);
        dest.writeString(HotelId);
        dest.writeString(BookingCode);
        dest.writeString(RoomTypeCode);
        dest.writeString(PanCardNumber);
    }
}
