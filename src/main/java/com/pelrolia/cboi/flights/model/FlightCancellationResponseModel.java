/*
 * Holds the result of checking a booking for cancellation: whether it is international, whether it
 * can be cancelled, and the passengers involved, exposed through read-only getters. It is
 * parcelled as two flag bytes followed by a typed list of PaxDetails.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FlightCancellationResponseModel implements Parcelable {

    public static final Parcelable.Creator<FlightCancellationResponseModel> CREATOR = new Parcelable.Creator<FlightCancellationResponseModel>() {
        public FlightCancellationResponseModel createFromParcel(Parcel in) {
            return new FlightCancellationResponseModel(in);
        }

        public FlightCancellationResponseModel[] newArray(int size) {
            return new FlightCancellationResponseModel[size];
        }
    };
    public boolean IsInternational;
    public boolean IsCancellable;
    /**
     * getPaxDetails returns this list itself, not a copy, so changes a caller makes to it also
     * change this object.
     */
    public ArrayList<PaxDetails> PaxDetails_2;




    public FlightCancellationResponseModel(Parcel parcelIn){
        IsInternational = parcelIn.readByte()!=0;
        IsCancellable = parcelIn.readByte()!=0;

        // Read after both flag bytes, so any change to the write order must be mirrored here.
        PaxDetails_2 = parcelIn.createTypedArrayList(PaxDetails.CREATOR);

    }

    public ArrayList<PaxDetails> getPaxDetails() {
        return PaxDetails_2;
    }

    public boolean isCancellable() {
        return IsCancellable;
    }

    public boolean isInternational() {
        return IsInternational;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (this.IsInternational? 1: 0));
        parcel.writeByte((byte) (this.IsCancellable? 1: 0));
        parcel.writeTypedList(this.PaxDetails_2);
    }
}
