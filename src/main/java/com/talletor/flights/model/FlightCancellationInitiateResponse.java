/*
 * Holds the result of starting a cancellation, a CancellationId and a Message, and carries both
 * through a parcel as two strings in that order. Only the id has a getter, and no code in this
 * class sets either field outside the Parcel constructor.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightCancellationInitiateResponse implements Parcelable {
    String CancellationId;
    String Message;

    public FlightCancellationInitiateResponse(Parcel in) {
        CancellationId = in.readString();
        Message = in.readString();
    }

    public static final Creator<FlightCancellationInitiateResponse> CREATOR = new Creator<FlightCancellationInitiateResponse>() {
        @Override
        public FlightCancellationInitiateResponse createFromParcel(Parcel in) {
            return new FlightCancellationInitiateResponse(in);
        }

        @Override
        public FlightCancellationInitiateResponse[] newArray(int size) {
            return new FlightCancellationInitiateResponse[size];
        }
    };

    public String getCancellationId() {
        return CancellationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(CancellationId);
        parcel.writeString(Message);
    }
}
