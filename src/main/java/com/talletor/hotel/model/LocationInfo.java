/*
 * A package-private Parcelable that holds a hotel's location as a destination id plus latitude and
 * longitude, each a double.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

class LocationInfo implements Parcelable{

    private String CT_Destination_Id;
    /**
     * Both coordinates are plain doubles with no range check here, so any value, including NaN, is
     * stored and parcelled as given.
     */
    private double latitude, longitude;

    /**
     * Reads the id string, then latitude, then longitude, the order writeToParcel uses; swapping
     * the two doubles would not fail but would transpose the coordinates.
     */
    public LocationInfo(Parcel in) {
        CT_Destination_Id = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    public String getCT_Destination_Id() {
        return CT_Destination_Id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setCT_Destination_Id(String CT_Destination_Id) {
        this.CT_Destination_Id = CT_Destination_Id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CT_Destination_Id);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
