package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One store where an offer can be used: its name, position and distance from the member.
 */
public class StoreDetailsModel implements Parcelable {

    public String Name;
    public String Latitude;
    public String Longitude;
    public double Distance;

    protected StoreDetailsModel(Parcel in) {
        Name = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        Distance = in.readDouble();
    }

    public static final Creator<StoreDetailsModel> CREATOR = new Creator<StoreDetailsModel>() {
        @Override
        public StoreDetailsModel createFromParcel(Parcel in) {
            return new StoreDetailsModel(in);
        }

        @Override
        public StoreDetailsModel[] newArray(int size) {
            return new StoreDetailsModel[size];
        }
    };

    public String getName() {
        return Name;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public double getDistance() {
        return Distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeDouble(Distance);
    }
}
