/*
 * Holds a single RequestId string and carries it across a Parcel. Its only constructor reads that
 * string from a Parcel.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusPassengerResponseModel implements Parcelable {

    public String RequestId;

    public BusPassengerResponseModel(Parcel in) {
        RequestId = in.readString();
    }

    public static final Creator<BusPassengerResponseModel> CREATOR = new Creator<BusPassengerResponseModel>() {
        @Override
        public BusPassengerResponseModel createFromParcel(Parcel in) {
            return new BusPassengerResponseModel(in);
        }

        @Override
        public BusPassengerResponseModel[] newArray(int size) {
            return new BusPassengerResponseModel[size];
        }
    };

    public static Creator<BusPassengerResponseModel> getCREATOR() {
        return CREATOR;
    }

    public String getRequestId() {
        return RequestId;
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
        // With a single field, the parcel holds just this string, including when it is null.
        dest.writeString(RequestId);
    }
}
