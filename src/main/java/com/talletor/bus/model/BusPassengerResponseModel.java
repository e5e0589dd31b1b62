/*
 * Holds a single RequestId string and carries it through a Parcel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusPassengerResponseModel implements Parcelable {
    private String RequestId;

    /**
     * The only constructor takes a Parcel and reads the one string that writeToParcel writes.
     */
    public BusPassengerResponseModel(Parcel in) {
        RequestId = in.readString();
    }

    public static Creator<BusPassengerResponseModel> getCREATOR() {
        return CREATOR;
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
        // A null RequestId is written as null and read back as null.
        dest.writeString(RequestId);
    }
}
