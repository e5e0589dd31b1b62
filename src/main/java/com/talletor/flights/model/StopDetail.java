package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A technical stop inside a segment: where the plane lands and when it arrives and leaves again.
 */
public class StopDetail implements Parcelable {

    public static final Creator<StopDetail> CREATOR = new Creator<StopDetail>() {
        @Override
        public StopDetail createFromParcel(Parcel in) {
            return new StopDetail(in);
        }

        @Override
        public StopDetail[] newArray(int size) {
            return new StopDetail[size];
        }
    };

    @SerializedName("LayoverAirport")
    @Expose
    private String layoverAirport;
    @SerializedName("ArrivalDateTime")
    @Expose
    private String arrivalDateTime;
    @SerializedName("DepartureDateTime")
    @Expose
    private String departureDateTime;

    public StopDetail() {
    }

    protected StopDetail(Parcel in) {
        layoverAirport = in.readString();
        arrivalDateTime = in.readString();
        departureDateTime = in.readString();
    }

    public String getLayoverAirport() {
        return layoverAirport;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(layoverAirport);
        dest.writeString(arrivalDateTime);
        dest.writeString(departureDateTime);
    }
}
