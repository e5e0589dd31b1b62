/*
 * Holds one filter option: a heading with either a cost or a timings string, plus a selected flag
 * and a departure-selected flag, and passes it between components as a Parcelable. One constructor
 * sets heading and cost, another sets heading, timings and the departure flag; fields a
 * constructor does not set keep their defaults. writeToParcel writes heading, cost, timings and
 * both flags, and the Parcel constructor reads them in that order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightFilteredStopsModel implements Parcelable {
    private String heading;
    private double cost;
    private String timings;
    private boolean isSelected;
    private boolean isDepartureSelected = false;

    /**
     * Timings stays null and both flags false; for example heading "1 Stop" with cost 2500.0 gives
     * an option with no timings that starts unselected.
     */
    public FlightFilteredStopsModel(String heading, double cost) {
        this.heading = heading;
        this.cost = cost;
    }

    /**
     * Cost stays 0.0 and isSelected false; only the departure flag comes from the caller.
     */
    public FlightFilteredStopsModel(String heading, String timings,boolean isDepartureSelected) {
        this.heading = heading;
        this.timings = timings;
        this.isDepartureSelected = isDepartureSelected;
    }

    /**
     * Reads the two flags as bytes after the strings and cost, nonzero meaning true; the first
     * byte is isSelected and the second isDepartureSelected.
     */
    public FlightFilteredStopsModel(Parcel in) {
        isDepartureSelected = false;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heading);
        dest.writeDouble(cost);
        dest.writeString(timings);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // The departure flag is written after isSelected; swapping these two bytes here or in the
        // constructor would swap the flags.
        dest.writeByte((byte) (isDepartureSelected ? 1 : 0));
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCost(double cost) {
        this.cost = cost;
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

    public boolean isDepartureSelected() {
        return isDepartureSelected;
    }

    public void setDepartureSelected(boolean departureSelected) {
        isDepartureSelected = departureSelected;
    }
}
