/*
 * Bundles a request id with a list of TravellerModel passengers and makes the pair Parcelable. The
 * string goes first and the typed list second, in both writeToParcel and the Parcel constructor,
 * and TravellerModel.CREATOR rebuilds each list element.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.ui.ApiRequest;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PassengerRequestModel extends ApiRequest implements Parcelable {

    @SerializedName("PaxDetail")
    @Expose
    ArrayList<TravellerModel> PaxDetail;

    @Expose
    String RequestId;

    public PassengerRequestModel() {
    }

    public PassengerRequestModel(Parcel in) {
        RequestId = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // PaxDetail can be null after a round trip as well as before one.
        PaxDetail = in.createTypedArrayList(TravellerModel.CREATOR);
    }

    public static final Creator<PassengerRequestModel> CREATOR = new Creator<PassengerRequestModel>() {
        @Override
        public PassengerRequestModel createFromParcel(Parcel in) {
            return new PassengerRequestModel(in);
        }

        @Override
        public PassengerRequestModel[] newArray(int size) {
            return new PassengerRequestModel[size];
        }
    };

    public static Creator<PassengerRequestModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(RequestId);
        parcel.writeTypedList(PaxDetail);
    }
}
