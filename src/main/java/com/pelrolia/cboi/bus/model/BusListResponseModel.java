/*
 * Holds the departure part of a bus list response, filled from the JSON key "Departure" into
 * mDepartureModel. It implements Parcelable with a CREATOR, following the same pattern as the
 * other models. Its only constructor takes a Parcel.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusListResponseModel implements Parcelable {

    @SerializedName("Departure")
    public DepartureModel mDepartureModel;

    public BusListResponseModel(Parcel in) {
    }

    public static final Creator<BusListResponseModel> CREATOR = new Creator<BusListResponseModel>() {
        @Override
        public BusListResponseModel createFromParcel(Parcel in) {
            return new BusListResponseModel(in);
        }

        @Override
        public BusListResponseModel[] newArray(int size) {
            return new BusListResponseModel[size];
        }
    };

    public static Creator<BusListResponseModel> getCREATOR() {
        return CREATOR;
    }

    public DepartureModel getmDepartureModel() {
        return mDepartureModel;
    }

    public void setmDepartureModel(DepartureModel mDepartureModel) {
        this.mDepartureModel = mDepartureModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
