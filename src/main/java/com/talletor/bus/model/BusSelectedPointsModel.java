/*
 * A Parcelable type with no fields. writeToParcel writes nothing and the parcel constructor reads
 * nothing, so an instance carries no data across a Parcel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusSelectedPointsModel implements Parcelable {

    public static final Creator<BusSelectedPointsModel> CREATOR = new Creator<BusSelectedPointsModel>() {
        @Override
        public BusSelectedPointsModel createFromParcel(Parcel in) {
            return new BusSelectedPointsModel(in);
        }

        @Override
        public BusSelectedPointsModel[] newArray(int size) {
            return new BusSelectedPointsModel[size];
        }
    };

    /**
     * The only constructor takes a Parcel, so instances are made through CREATOR or by passing a
     * Parcel directly.
     */
    public BusSelectedPointsModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
