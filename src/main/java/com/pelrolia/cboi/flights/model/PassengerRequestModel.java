/*
 * Carries a request id and a list of traveller entries. It extends the shared Request base with
 * itself as the type argument and can also move between Android components as a Parcel. The parcel
 * constructor reads back exactly what writeToParcel writes, in the same order.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelrolia.cboi.networking.request.Request;

import java.util.ArrayList;

public class PassengerRequestModel extends Request<PassengerRequestModel> implements Parcelable {

    /**
     * Android finds this factory by the exact field name CREATOR when it rebuilds the object from
     * a Parcel.
     */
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

    @Expose
    public String RequestId;

    @SerializedName("PaxDetail")
    @Expose
    public ArrayList<TravellerModel> PaxDetail;

    /**
     * Reads the id first and then the typed traveller list. A list written as null comes back null
     * rather than empty.
     */
    public PassengerRequestModel(Parcel in) {
        RequestId = in.readString();
        PaxDetail = in.createTypedArrayList(TravellerModel.CREATOR);
    }

    public PassengerRequestModel() {}


    public static Creator<PassengerRequestModel> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<TravellerModel> getPaxDetail() {
        return PaxDetail;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setPaxDetail(ArrayList<TravellerModel> paxDetail) {
        PaxDetail = paxDetail;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id must stay ahead of the list, matching the read order in the parcel constructor.
        dest.writeString(RequestId);
        dest.writeTypedList(PaxDetail);
    }
}
