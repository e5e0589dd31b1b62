/*
 * Builds the request body for starting a flight cancellation: a request id, a reason, and the list
 * of items to cancel. It is sent as the app's Request type and can also be parcelled. The setters
 * fill it before sending. The Parcel constructor and writeToParcel carry only these three fields,
 * in the order id, reason, list.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

import java.util.ArrayList;

public class FlightCancellationInitiateRequest extends Request implements Parcelable {

    @Expose
    public String RequestId;
    @Expose
    public String CancellationReason;
    @Expose
    public ArrayList<CancellationInfoList> CancellationInfoList_2;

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

    public FlightCancellationInitiateRequest() {}

    public FlightCancellationInitiateRequest(Parcel in) {
        this.RequestId = in.readString();
        this.CancellationReason = in.readString();
        // createTypedArrayList uses CancellationInfoList.CREATOR to rebuild each element, and a
        // list written as null comes back as null.
        this.CancellationInfoList_2 = in.createTypedArrayList(CancellationInfoList.CREATOR);
    }

    public void setRequestId(String requestId) {
        this.RequestId = requestId;
    }

    public void setCancellationReason(String cancellationReason) {
        this.CancellationReason = cancellationReason;
    }

    public void setCancellationInfoList(ArrayList<CancellationInfoList> cancellationinfolist) {
        this.CancellationInfoList_2 = cancellationinfolist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.RequestId);
        parcel.writeString(this.CancellationReason);
        // writeTypedList writes a count and then each element through its own writeToParcel, which
        // CancellationInfoList.CREATOR reverses in the constructor.
        parcel.writeTypedList(this.CancellationInfoList_2);
    }
}
