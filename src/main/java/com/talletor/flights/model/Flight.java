/*
 * Describes one flight option: a name and full name, its segments, stop count, fare key and flying
 * class. The fields are mapped from Gson keys and passed as a Parcelable. The constructor taking a
 * Parcel mirrors writeToParcel field by field in declaration order, with the segment list between
 * fullName and stops in both.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Flight implements Parcelable {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("Segments")
    @Expose
    private ArrayList<Segment> segments = null;
    /**
     * Boxed, so a missing stop count stays null rather than becoming 0.
     */
    @SerializedName("Stops")
    @Expose
    private Integer stops;
    @SerializedName("FareKey")
    @Expose
    private String fareKey;
    @SerializedName("FlyingClass")
    @Expose
    private String flyingClass;

    /**
     * Strings go through readValue rather than readString to match writeValue in writeToParcel.
     * Mixing the two would misread the type tag that writeValue puts before each value.
     */
    public Flight(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        fullName = (String) in.readValue(String.class.getClassLoader());
        // readList fills the given list, so it must exist first
        segments = new ArrayList<>();
        // A segments list written as null reads back as an empty list, since the fresh list
        // receives no items.
        in.readList(segments, Segment.class.getClassLoader());
        stops = (Integer) in.readValue(Integer.class.getClassLoader());
        fareKey = (String) in.readValue(String.class.getClassLoader());
        flyingClass = (String) in.readValue(String.class.getClassLoader());
    }

    public Flight() {

    }

    public static final Creator<Flight> CREATOR = new Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel in) {
            return new Flight(in);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };

    public String getFareKey() {
        return fareKey;
    }

    public String getFlyingClass() {
        return flyingClass;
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

    public void setFlyingClass(String flyingClass) {
        this.flyingClass = flyingClass;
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
        dest.writeValue(name);
        dest.writeValue(fullName);
        // writeList writes a length and then each Segment through writeValue, so Segment must be
        // parcelable or another type that writeValue accepts.
        dest.writeList(segments);
        dest.writeValue(stops);
        dest.writeValue(fareKey);
        dest.writeValue(flyingClass);
    }
}
