package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The passenger counts chosen on the flight home screen and their one-line summary, kept in the
 * flight view model's saved state.
 */
public class TravellerTempModel implements Parcelable {

    public static final Creator<TravellerTempModel> CREATOR = new Creator<TravellerTempModel>() {
        @Override
        public TravellerTempModel createFromParcel(Parcel in) {
            return new TravellerTempModel(in);
        }

        @Override
        public TravellerTempModel[] newArray(int size) {
            return new TravellerTempModel[size];
        }
    };

    private int adultCount;
    private int childrenCount;
    private int infantCount;
    private String passenger;

    public TravellerTempModel() {
    }

    protected TravellerTempModel(Parcel in) {
        adultCount = in.readInt();
        childrenCount = in.readInt();
        infantCount = in.readInt();
        passenger = in.readString();
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public String getPassenger() {
        return passenger;
    }

    public void setPassenger(String passenger) {
        this.passenger = passenger;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adultCount);
        dest.writeInt(childrenCount);
        dest.writeInt(infantCount);
        dest.writeString(passenger);
    }
}
