/*
 * Holds one entry of a flight filter list: either a heading paired with a cost, or a heading
 * paired with a timings string and a departure flag, plus a selected flag that callers toggle
 * through setSelected. It implements Parcelable so entries can be passed in a Bundle or Intent.
 * writeToParcel and the Parcel constructor must keep the same five-field order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightFilteredStopsModel implements Parcelable {

    private String heading;
    private double cost;
    private String timings;
    private boolean isSelected;
    private boolean isDepartureSelected = false;

    /**
     * Cost-based form: timings stays null and both flags start false.
     */
    public FlightFilteredStopsModel(String heading, double cost) {
        this.heading = heading;
        this.cost = cost;
    }

    /**
     * Timings-based form: cost stays 0.0 and isSelected starts false.
     */
    public FlightFilteredStopsModel(String heading, String timings, boolean isDepartureSelected) {
        this.heading = heading;
        this.timings = timings;
        this.isDepartureSelected = isDepartureSelected;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any byte other than 0
     * counts as true.
     */
    public FlightFilteredStopsModel(Parcel in) {
        heading = in.readString();
        cost = in.readDouble();
        timings = in.readString();
        isSelected = in.readByte() != 0;
        isDepartureSelected = in.readByte() != 0;
    }

    public static final Creator<FlightFilteredStopsModel> CREATOR = new Creator<FlightFilteredStopsModel>() {
        @Override
        public FlightFilteredStopsModel createFromParcel(Parcel in) {
            return new FlightFilteredStopsModel(in);
        }

        @Override
        public FlightFilteredStopsModel[] newArray(int size) {
            return new FlightFilteredStopsModel[size];
        }
    };

    public static Creator<FlightFilteredStopsModel> getCREATOR() {
        return CREATOR;
    }

    public double getCost() {
        return cost;
    }

    public String getHeading() {
        return heading;
    }

    public String getTimings() {
        return timings;
    }

    public boolean isDepartureSelected() {
        return isDepartureSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setDepartureSelected(boolean departureSelected) {
        isDepartureSelected = departureSelected;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTimings(String timings) {
        this.timings = timings;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(heading);
        parcel.writeDouble(cost);
        parcel.writeString(timings);
        // Each boolean is stored as one byte, 1 for true and 0 for false, because the Parcel
        // constructor reads both flags back with readByte.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeByte((byte) (isDepartureSelected ? 1 : 0));
    }
}
