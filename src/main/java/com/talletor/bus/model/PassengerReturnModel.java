/*
 * A Parcelable type that carries no state: writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so a round trip gives a fresh empty instance. Any field added later must be
 * written and read in the same order in both places.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerReturnModel implements Parcelable {
    public static final Creator<PassengerReturnModel> CREATOR = new Creator<PassengerReturnModel>() {
        @Override
        public PassengerReturnModel createFromParcel(Parcel in) {
            return new PassengerReturnModel(in);
        }

        @Override
        public PassengerReturnModel[] newArray(int size) {
            return new PassengerReturnModel[size];
        }
    };

    public PassengerReturnModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
