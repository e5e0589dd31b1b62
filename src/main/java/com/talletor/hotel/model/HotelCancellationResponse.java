/*
 * Wraps a hotel's cancellation policy as a single string, exposed through getCancelPolicy and
 * carried between Android components as a Parcelable.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelCancellationResponse implements Parcelable {

    /**
     * The class has no setter, so the Parcel constructor is its only code that assigns this; a
     * null written to the parcel reads back as null.
     */
    String CancelPolicy ;

    public HotelCancellationResponse(Parcel in) {
        CancelPolicy = in.readString();
    }

    public static final Creator<HotelCancellationResponse> CREATOR = new Creator<HotelCancellationResponse>() {
        @Override
        public HotelCancellationResponse createFromParcel(Parcel in) {
            return new HotelCancellationResponse(in);
        }

        @Override
        public HotelCancellationResponse[] newArray(int size) {
            return new HotelCancellationResponse[size];
        }
    };

    public String getCancelPolicy() {
        return CancelPolicy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CancelPolicy);
    }
}
