/*
 * Holds one route and date query result: origin and destination ids, a journey date, a list of
 * amenity strings and the list of buses that Gson fills from the JSON key "Buses". Parcelling
 * writes the three strings, then the amenity list as a string list and the bus list as a generic
 * list, and reads them back in the same order.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepartureModel implements Parcelable {
    public String FromCityId;
    public String ToCityId;
    public String JourneyDate;
    /**
     * Plain strings, so writeStringList and createStringArrayList carry them without any element
     * class information.
     */
    public ArrayList<String> Amenities;
    /**
     * The explicit key matches the field name, so the JSON name and the Java name stay the same.
     */
    @SerializedName("Buses")
    public ArrayList<BusModel> Buses;

    /**
     * Reads three strings, the amenity list and the bus list, in writeToParcel order. A null list
     * comes back as null.
     */
    public DepartureModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        JourneyDate = in.readString();
        Amenities = in.createStringArrayList();
        // readArrayList needs a class loader because writeList tags each element with its type.
        // The loader for BusModel lets those tags resolve to the right class.
        Buses = in.readArrayList(BusModel.class.getClassLoader());
    }

    /**
     * Public static CREATOR required by Android to rebuild this class and arrays of it from a
     * Parcel.
     */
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

    public String getFromCityId() {
        return FromCityId;
    }

    public void setFromCityId(String fromCityId) {
        FromCityId = fromCityId;
    }

    public String getToCityId() {
        return ToCityId;
    }

    public void setToCityId(String toCityId) {
        ToCityId = toCityId;
    }

    public String getJourneyDate() {
        return JourneyDate;
    }

    public void setJourneyDate(String journeyDate) {
        JourneyDate = journeyDate;
    }

    public ArrayList<String> getAmenities() {
        return Amenities;
    }

    public void setAmenities(ArrayList<String> amenities) {
        Amenities = amenities;
    }

    public ArrayList<BusModel> getBuses() {
        return Buses;
    }

    public void setBuses(ArrayList<BusModel> buses) {
        Buses = buses;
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
        dest.writeStringList(Amenities);
        // writeList writes each bus through Parcel.writeValue, so every element must be a type
        // writeValue supports, or the write throws at runtime.
        dest.writeList(Buses);
    }
}
