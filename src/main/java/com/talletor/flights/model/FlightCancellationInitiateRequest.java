/*
 * Builds the request body that starts a cancellation: a request id, a reason and a list of
 * CancellationInfoList entries, all set through setters and exposed to Gson. The class also
 * extends ApiRequest and is Parcelable. It writes the two strings and then the typed list, and the
 * Parcel constructor reads them back in that order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import app.ui.ApiRequest;

public class FlightCancellationInitiateRequest extends ApiRequest implements Parcelable {
    @Expose
    String RequestId, CancellationReason;
    @Expose
    ArrayList<CancellationInfoList> CancellationInfoList;

    public FlightCancellationInitiateRequest() {
    }

    public void setCancellationInfoList(ArrayList<CancellationInfoList> cancellationInfoList) {
        this.CancellationInfoList = cancellationInfoList;
    }

    public void setCancellationReason(String cancellationReason) {
        CancellationReason = cancellationReason;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public FlightCancellationInitiateRequest(Parcel in) {
        RequestId = in.readString();
        CancellationReason = in.readString();
        // The field named CancellationInfoList hides the type of the same name here, so the type
        // is written out with its package to reach its CREATOR.
        CancellationInfoList = in.createTypedArrayList(com.talletor.flights.model.CancellationInfoList.CREATOR);
    }

    public static final Creator<FlightCancellationInitiateRequest> CREATOR = new Creator<FlightCancellationInitiateRequest>() {
        @Override
        public FlightCancellationInitiateRequest createFromParcel(Parcel in) {
            return new FlightCancellationInitiateRequest(in);
        }

        @Override
        public FlightCancellationInitiateRequest[] newArray(int size) {
            return new FlightCancellationInitiateRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the three fields declared in this class go into the parcel; whatever ApiRequest
        // holds is not written.
        parcel.writeString(RequestId);
        parcel.writeString(CancellationReason);
        parcel.writeTypedList(CancellationInfoList);

    }
}
