/*
 * Wraps a single cancel-policy string and parcels it so it can pass between Android components.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * hotel Cancellation Response model
 */

public class HotelCancellationResponse  implements Parcelable {

    /**
     * The parcel holds only the string that writeToParcel writes. A null CancelPolicy is written
     * as null and read back as null, and the field is assigned here even though it is declared
     * below the constructor.
     */
    public HotelCancellationResponse(Parcel in) {
        CancelPolicy = in.readString();
    }

    public String CancelPolicy;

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
