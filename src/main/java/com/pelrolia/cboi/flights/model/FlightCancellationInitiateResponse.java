/*
 * Holds the reply to a cancellation request, a cancellation id and a message, and can be passed
 * between components as a Parcelable. Both fields are strings, written and read in the same order
 * with the id first.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightCancellationInitiateResponse implements Parcelable {

    public String CancellationId;
    public String Message;

    /**
     * Reads the id and then the message, the order writeToParcel uses. readString returns null for
     * a string that was written as null.
     */
    public FlightCancellationInitiateResponse(Parcel parcelIn) {
        this.CancellationId = parcelIn.readString();
        this.Message = parcelIn.readString();
    }

    public String getCancellationId() {
        return CancellationId;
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.CancellationId);
        parcel.writeString(Message);
    }
}
