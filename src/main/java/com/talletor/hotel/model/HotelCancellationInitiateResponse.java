/*
 * Holds a cancellation id and a message, and parcels both strings so they can pass between Android
 * components.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Hotel Cancellation Initiating Response model
 */
public class HotelCancellationInitiateResponse implements Parcelable {

    public String CancellationId;
    public String Message;


    /**
     * Reads CancellationId and then Message, the same order writeToParcel writes them; either
     * string may be null and comes back as null.
     */
    public HotelCancellationInitiateResponse(Parcel in) {
        CancellationId = in.readString();
        Message = in.readString();
    }

    public static final Creator<HotelCancellationInitiateResponse> CREATOR = new Creator<HotelCancellationInitiateResponse>() {
        @Override
        public HotelCancellationInitiateResponse createFromParcel(Parcel in) {
            return new HotelCancellationInitiateResponse(in);
        }

        @Override
        public HotelCancellationInitiateResponse[] newArray(int size) {
            return new HotelCancellationInitiateResponse[size];
        }
    };

    /**
     * Only the id has a getter; Message is reachable through its public field.
     */
    public String getCancellationId() {
        return CancellationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CancellationId);
        dest.writeString(Message);
    }
}
