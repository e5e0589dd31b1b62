/*
 * Holds a pair of city ids, a journey date, a list of amenity names and a list of buses, filled by
 * Gson with the bus list under the Buses key and passed between components as a Parcelable.
 * writeToParcel writes the three strings, then the amenity list, then the bus list, matching the
 * order the Parcel constructor reads.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepartureModel implements Parcelable {
    private String FromCityId;
    private String ToCityId;
    private String JourneyDate;

    /**
     * Amenities has no annotation, so Gson maps it under its field name, while Buses has its key
     * set explicitly.
     */
    @SerializedName("Buses")
    private ArrayList<BusModel> Buses;

    private ArrayList<String> Amenities;

    /**
     * Reads back the three strings, then the amenities and then the buses, in the same order that
     * writeToParcel writes them.
     */
    public DepartureModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        JourneyDate = in.readString();
        Amenities = in.createStringArrayList();
        // readArrayList pairs with writeList, and a null list reads back as null.
        Buses = in.readArrayList(BusModel.class.getClassLoader());
    }

    public static final Creator<DepartureModel> CREATOR = new Creator<DepartureModel>() {
        @Override
        public DepartureModel createFromParcel(Parcel in) {
            return new DepartureModel(in);
        }

        @Override
        public DepartureModel[] newArray(int size) {
            return new DepartureModel[size];
        }
    };

    public static Creator<DepartureModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FromCityId);
        dest.writeString(ToCityId);
        dest.writeString(JourneyDate);
        // writeStringList pairs with createStringArrayList in the constructor; a null list is
        // written as a -1 count and reads back null.
        dest.writeStringList(Amenities);
        // writeList sends each bus through writeValue, which records each element's type, so the
        // constructor needs BusModel's class loader to rebuild them; an element of a type Parcel
        // cannot write makes this throw.
        dest.writeList(Buses);
    }

    public ArrayList<String> getAmenities() {
        return Amenities;
    }

    public ArrayList<BusModel> getBuses() {
        return Buses;
    }

    public String getFromCityId() {
        return FromCityId;
    }

    public String getJourneyDate() {
        return JourneyDate;
    }

    public String getToCityId() {
        return ToCityId;
    }

    public void setAmenities(ArrayList<String> amenities) {
        Amenities = amenities;
    }

    public void setBuses(ArrayList<BusModel> buses) {
        Buses = buses;
    }

    /**
     * These three setters take parameters named like the fields, so this. is required or the
     * parameter would just be assigned to itself.
     */
    public void setFromCityId(String FromCityId) {
        this.FromCityId = FromCityId;
    }

    public void setJourneyDate(String JourneyDate) {
        this.JourneyDate = JourneyDate;
    }

    public void setToCityId(String ToCityId) {
        this.ToCityId = ToCityId;
    }
}
