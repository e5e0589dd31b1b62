/*
 * Carries a single cancellable flag and parcels it as one byte so it can pass between Android
 * components.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * hotel Cancellation Request Response model
 */
public class HotelCancellationRequestResponse implements Parcelable {

    public boolean IsCancellable;

    public HotelCancellationRequestResponse(Parcel in) {
        // writeToParcel stores true as 1 and false as 0, and any non-zero byte reads back as true,
        // so a round trip keeps the value.
        IsCancellable = in.readByte() != 0;
    }

    public static final Creator<HotelCancellationRequestResponse> CREATOR = new Creator<HotelCancellationRequestResponse>() {
        @Override
        public HotelCancellationRequestResponse createFromParcel(Parcel in) {
            return new HotelCancellationRequestResponse(in);
        }

        @Override
        public HotelCancellationRequestResponse[] newArray(int size) {
            return new HotelCancellationRequestResponse[size];
        }
    };

    /**
     * The getter and the public field expose the same value, so either can be read.
     */
    public boolean isCancellable() {
        return IsCancellable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsCancellable ? 1 : 0));
    }
}
