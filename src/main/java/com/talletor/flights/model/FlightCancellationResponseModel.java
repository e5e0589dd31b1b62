/*
 * Holds two flags, IsInternational and IsCancellable, with a list of PaxDetails, and moves them
 * through a parcel as two bytes followed by a typed list.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FlightCancellationResponseModel implements Parcelable {
    boolean IsInternational;
    ArrayList<PaxDetails> PaxDetails;
    boolean IsCancellable;

    /**
     * Reads both flags before the list, which is not the declaration order. writeToParcel keeps
     * the same order, and the two must change together.
     */
    public FlightCancellationResponseModel(Parcel in) {
        IsInternational = in.readByte() != 0;
        IsCancellable = in.readByte() != 0;
        // The field named PaxDetails hides the class of that name, so the class is named with its
        // package here and in the getter's return type.
        PaxDetails = in.createTypedArrayList(com.talletor.flights.model.PaxDetails.CREATOR);
    }

    public static final Creator<FlightCancellationResponseModel> CREATOR = new Creator<FlightCancellationResponseModel>() {
        @Override
        public FlightCancellationResponseModel createFromParcel(Parcel in) {
            return new FlightCancellationResponseModel(in);
        }

        @Override
        public FlightCancellationResponseModel[] newArray(int size) {
            return new FlightCancellationResponseModel[size];
        }
    };

    public ArrayList<com.talletor.flights.model.PaxDetails> getPaxDetails() {
        return PaxDetails;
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
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (IsInternational ? 1 : 0));
        parcel.writeByte((byte) (IsCancellable ? 1 : 0));
        parcel.writeTypedList(PaxDetails);
    }
}
