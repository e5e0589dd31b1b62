package com.talletor.flights.model;

import java.util.ArrayList;
import android.os.Parcel;
import android.os.Parcelable;

/** StopDetail as its callers use it. */
public class StopDetail implements Parcelable {
    private String arrivalDateTime;
    private String departureDateTime;
    private String layoverAirport;

    public StopDetail() {
    }

    protected StopDetail(Parcel in) {
        arrivalDateTime = in.readString();
        departureDateTime = in.readString();
        layoverAirport = in.readString();
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(arrivalDateTime);
        dest.writeString(departureDateTime);
        dest.writeString(layoverAirport);
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public String getLayoverAirport() {
        return layoverAirport;
    }
}
