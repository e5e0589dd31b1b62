/*
 * Describes one flight option: airline name and full name, its segments, stop count, fare key and
 * cabin class. Gson maps it from JSON, and it is passed between components as a Parcelable. The
 * Parcel constructor and writeToParcel share one field order: name, full name, segments, stops,
 * fare key, flying class. Strings and the stop count go through readValue and writeValue, so null
 * values round-trip as null.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Flight implements Parcelable {

    public static final Parcelable.Creator<Flight> CREATOR = new Parcelable.Creator<Flight>() {
        public Flight createFromParcel(Parcel in) {
            return new Flight(in);
        }

        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("FullName")
    @Expose
    public String fullName;
    /**
     * Null until Gson finds a Segments key. After unparcelling, it is a list, possibly empty.
     */
    @SerializedName("Segments")
    @Expose
    public ArrayList<Segment> segments = null;
    @SerializedName("Stops")
    @Expose
    public Integer stops;
    @SerializedName("FareKey")
    @Expose
    public String fareKey;

    public String getFlyingClass() {
        return flyingClass;
    }

    public void setFlyingClass(String flyingClass) {
        this.flyingClass = flyingClass;
    }

    /**
     * Written and read last in the parcel, after fareKey.
     */
    @SerializedName("FlyingClass")
    @Expose
    public String flyingClass;


    /**
     * No args constructor for use in serialization
     * 
     */
    public Flight() {
    }

    public Flight(Parcel in) {
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.fullName = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        this.segments = new ArrayList<>();
        // Segments sit between fullName and stops in the stream. The class loader lets the Parcel
        // instantiate each Segment element while reading.
        in.readList(this.segments, Segment.class.getClassLoader());
        this.stops = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fareKey = (String) in.readValue(String.class.getClassLoader());
        this.flyingClass = (String) in.readValue(String.class.getClassLoader());;
    }

    public String getFareKey() {
        return fareKey;
    }

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Segment> getSegments() {
        return segments;
    }

    public Integer getStops() {
        return stops;
    }

    public void setFareKey(String fareKey) {
        this.fareKey = fareKey;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSegments(ArrayList<Segment> segments) {
        this.segments = segments;
    }

    public void setStops(Integer stops) {
        this.stops = stops;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
        dest.writeValue(this.fullName);
        // writeList writes each Segment through writeValue, which matches the readList call in the
        // constructor.
        dest.writeList(this.segments);
        dest.writeValue(this.stops);
        dest.writeValue(this.fareKey);
        dest.writeValue(this.flyingClass);
    }
}
