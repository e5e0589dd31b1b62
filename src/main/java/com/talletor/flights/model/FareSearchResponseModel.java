/*
 * Holds a route name and a list of FareSectionModel entries and parcels them in that order. The
 * list goes through the typed-list calls, which rely on FareSectionModel.CREATOR.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FareSearchResponseModel implements Parcelable {

    /**
     * These fields are package-private, so code in this package can read and assign them without
     * the accessors.
     */
    String RouteName;
    ArrayList<FareSectionModel> FareSections;

    public FareSearchResponseModel(Parcel in) {
        RouteName = in.readString();
        // Pairs with writeTypedList: a null FareSections is written as a marker and read back as
        // null, and each element goes through FareSectionModel's Parcel constructor.
        FareSections = in.createTypedArrayList(FareSectionModel.CREATOR);
    }

    public static final Creator<FareSearchResponseModel> CREATOR = new Creator<FareSearchResponseModel>() {
        @Override
        public FareSearchResponseModel createFromParcel(Parcel in) {
            return new FareSearchResponseModel(in);
        }

        @Override
        public FareSearchResponseModel[] newArray(int size) {
            return new FareSearchResponseModel[size];
        }
    };

    public static Creator<FareSearchResponseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<FareSectionModel> getFareSections() {
        return FareSections;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setFareSections(ArrayList<FareSectionModel> fareSections) {
        FareSections = fareSections;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RouteName);
        dest.writeTypedList(FareSections);
    }
}
