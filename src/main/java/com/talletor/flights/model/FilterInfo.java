/*
 * Holds the bounds a flight search filter works within: an airline list, minimum and maximum price
 * and duration, and a maximum stop count. The fields are mapped from JSON keys through Gson and
 * moved between components as a Parcelable. The Parcel constructor reads back exactly what
 * writeToParcel writes, in its order: the five Integer bounds first, then the airline list.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterInfo implements Parcelable {
    @SerializedName("AirlineInScopeModel")
    @Expose
    private ArrayList<AirlineInScopeModel> airlineInScope = null;
    /**
     * Boxed Integer rather than int, so each bound can be null when absent. writeValue and
     * readValue carry that null through a parcel unchanged.
     */
    @SerializedName("MaxDuration")
    @Expose
    private Integer maxDuration;
    @SerializedName("MaxPrice")
    @Expose
    private Integer maxPrice;
    @SerializedName("MaxStops")
    @Expose
    private Integer maxStops;
    @SerializedName("MinDuration")
    @Expose
    private Integer minDuration;
    @SerializedName("MinPrice")
    @Expose
    private Integer minPrice;

    /**
     * Reads in the write order maxStops, minPrice, maxPrice, minDuration, maxDuration, which
     * differs from the declaration order. A list written as null comes back empty, not null,
     * because readList adds nothing to the fresh list for a null marker.
     */
    public FilterInfo(Parcel in) {
        maxStops = (Integer) in.readValue(Integer.class.getClassLoader());
        minPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        maxPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        minDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        maxDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills the given list, so it must exist first
        airlineInScope = new ArrayList<>();
        in.readList(airlineInScope, AirlineInScopeModel.class.getClassLoader());
    }

    public FilterInfo() {

    }

    public ArrayList<AirlineInScopeModel> getAirlineInScope() {
        return airlineInScope;
    }

    public void setAirlineInScope(ArrayList<AirlineInScopeModel> airlineInScope) {
        this.airlineInScope = airlineInScope;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(Integer maxDuration) {
        this.maxDuration = maxDuration;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Integer getMaxStops() {
        return maxStops;
    }

    public void setMaxStops(Integer maxStops) {
        this.maxStops = maxStops;
    }

    public Integer getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(Integer minDuration) {
        this.minDuration = minDuration;
    }

    public Integer getMinPrice() {
        return minPrice;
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
        // writeValue tags each Integer with its type, or writes a null marker, so the reader needs
        // no extra presence flag.
        dest.writeValue(maxStops);
        dest.writeValue(minPrice);
        dest.writeValue(maxPrice);
        dest.writeValue(minDuration);
        dest.writeValue(maxDuration);
        // writeList writes each airline through the generic value path, so the AirlineInScopeModel
        // items must be a type that writeValue accepts, such as a Parcelable.
        dest.writeList(airlineInScope);
    }
    public static final Creator<FilterInfo> CREATOR = new Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel in) {
            return new FilterInfo(in);
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };
}
