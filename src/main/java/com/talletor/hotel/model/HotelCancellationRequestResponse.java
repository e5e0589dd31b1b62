/*
 * Carries one flag saying whether a hotel booking can be cancelled, readable through isCancellable
 * and passed between Android components as a Parcelable.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelCancellationRequestResponse implements Parcelable {

    boolean IsCancellable;

    public HotelCancellationRequestResponse(Parcel in) {
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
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
