/*
 * Carries the filter bounds for a flight search: the airlines in scope, plus optional limits on
 * stops, price and duration. Gson reads it from JSON, and it is handed between screens as a
 * Parcelable. The bounds are boxed Integers, so an absent limit stays null instead of becoming 0.
 * The Parcel constructor and writeToParcel mirror each other: five Integers go through readValue
 * and writeValue, which keep null, and the airline list comes last.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterInfo implements Parcelable {

    public static final Parcelable.Creator<FilterInfo> CREATOR = new Parcelable.Creator<FilterInfo>() {
        public FilterInfo createFromParcel(Parcel in) {
            return new FilterInfo(in);
        }

        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };

    /**
     * Stays null when the JSON has no AirlineInScopeModel key. After unparcelling, it is always a
     * non-null list, which may be empty.
     */
    @SerializedName("AirlineInScopeModel")
    @Expose
    public ArrayList<AirlineInScopeModel> airlineInScope = null;
    /**
     * Null means the source gave no value, and unboxing a null Integer throws
     * NullPointerException, so check before comparing numerically.
     */
    @SerializedName("MaxStops")
    @Expose
    public Integer maxStops;
    @SerializedName("MinPrice")
    @Expose
    public Integer minPrice;
    @SerializedName("MaxPrice")
    @Expose
    public Integer maxPrice;
    @SerializedName("MinDuration")
    @Expose
    public Integer minDuration;
    @SerializedName("MaxDuration")
    @Expose
    public Integer maxDuration;

    /**
     * No args constructor for use in serialization
     * 
     */
    public FilterInfo() {
    }

    public FilterInfo(Parcel in) {
        // readValue restores the type tag that writeValue stored, so a null bound comes back as
        // null and a value such as 2 comes back as Integer 2.
        this.maxStops = (Integer) in.readValue(Integer.class.getClassLoader());
        this.minPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.minDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        this.airlineInScope = new ArrayList<>();
        // Read last because writeToParcel writes the list after the five bounds. The class loader
        // lets the Parcel instantiate each AirlineInScopeModel element.
        in.readList(this.airlineInScope, AirlineInScopeModel.class.getClassLoader());
    }

    public ArrayList<AirlineInScopeModel> getAirlineInScope() {
        return airlineInScope;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public Integer getMaxStops() {
        return maxStops;
    }

    public Integer getMinDuration() {
        return minDuration;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public void setAirlineInScope(ArrayList<AirlineInScopeModel> airlineInScope) {
        this.airlineInScope = airlineInScope;
    }

    public void setMaxDuration(Integer maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMaxStops(Integer maxStops) {
        this.maxStops = maxStops;
    }

    public void setMinDuration(Integer minDuration) {
        this.minDuration = minDuration;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, and that tag is what lets null survive
        // the round trip.
        dest.writeValue(this.maxStops);
        dest.writeValue(this.minPrice);
        dest.writeValue(this.maxPrice);
        dest.writeValue(this.minDuration);
        dest.writeValue(this.maxDuration);
        // writeList stores each element through writeValue, so the constructor has to read it back
        // with readList at this same position.
        dest.writeList(this.airlineInScope);
    }

}
