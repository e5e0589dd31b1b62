/*
 * Holds one row of a flight filter list and carries it between Android components as a Parcel. A
 * row is either a labelled price (heading and cost) or a labelled time slot (heading, timings and
 * a departure flag), and both kinds also have a selection flag. Each constructor fills only its
 * own set of fields and leaves the rest at Java defaults: null strings, 0.0 cost and false flags.
 * writeToParcel and the Parcel constructor must keep the same field order and types, because
 * Parcel reads are positional.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightFilteredStopsModel implements Parcelable {
    public String heading;
    public double cost;
    public String timings;
    /**
     * Each flag travels as one byte, 1 for true and 0 for false. On reading, any nonzero byte
     * counts as true.
     */
    public boolean isSelected, isDepartureSelected=false;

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

    /**
     * Price-row constructor: timings stays null, and isSelected and isDepartureSelected stay
     * false.
     */
    public FlightFilteredStopsModel(String heading, double cost) {
        this.heading = heading;
        this.cost = cost;
    }

    /**
     * Time-slot constructor: cost stays 0.0 and isSelected stays false.
     */
    public FlightFilteredStopsModel(String heading, String timings, boolean isDepartureSelected) {
        this.heading = heading;
        this.timings = timings;
        this.isDepartureSelected = isDepartureSelected;
    }



    /**
     * Reads heading, cost, timings, then the two flag bytes, exactly as writeToParcel writes them.
     * A new field must be added at the same position on both sides, or every later read shifts.
     */
    public FlightFilteredStopsModel(Parcel in) {
        heading = in.readString();
        cost = in.readDouble();
        timings = in.readString();
        isSelected = in.readByte() != 0;
        isDepartureSelected=in.readByte()!=0;

    }

    public static Creator<FlightFilteredStopsModel> getCREATOR() {
        return CREATOR;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getTimings() {
        return timings;
    }

    public void setTimings(String timings) {
        this.timings = timings;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isDepartureSelected() {
        return isDepartureSelected;
    }

    public void setDepartureSelected(boolean departureSelected) {
        isDepartureSelected = departureSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(heading);
        parcel.writeDouble(cost);
        parcel.writeString(timings);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeByte((byte) (isDepartureSelected ? 1 : 0));
    }
}
