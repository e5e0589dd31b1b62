/*
 * Wraps the seat-availability response, whose single Departure object Gson fills from the JSON key
 * "Departure". It also makes that response a Parcelable, so it can be passed between components by
 * nesting the departure model with writeParcelable and readParcelable.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusSeatsAvailResponseModel implements Parcelable {
    public static final Creator<BusSeatsAvailResponseModel> CREATOR = new Creator<BusSeatsAvailResponseModel>() {
        @Override
        public BusSeatsAvailResponseModel createFromParcel(Parcel in) {
            return new BusSeatsAvailResponseModel(in);
        }

        @Override
        public BusSeatsAvailResponseModel[] newArray(int size) {
            return new BusSeatsAvailResponseModel[size];
        }
    };
    /**
     * Maps the JSON key "Departure" onto the lowercase field, since the names differ.
     */
    @SerializedName("Departure")
    BusSeatsAvailDepartureModel departureModel;

    public BusSeatsAvailResponseModel() {
    }

    public BusSeatsAvailResponseModel(Parcel in) {
        // Passes the departure model's class loader so the nested Parcelable's class can be
        // resolved. If null was written, null is read back.
        departureModel = in.readParcelable(BusSeatsAvailDepartureModel.class.getClassLoader());
    }

    public static Creator<BusSeatsAvailResponseModel> getCREATOR() {
        return CREATOR;
    }

    public BusSeatsAvailDepartureModel getDepartureModel() {
        return departureModel;
    }

    public void setDepartureModel(BusSeatsAvailDepartureModel departureModel) {
        this.departureModel = departureModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested model's class name and then its contents, which is what readParcelable
        // in the constructor expects.
        dest.writeParcelable(departureModel, flags);
    }
}
