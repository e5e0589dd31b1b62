package com.talletor.flights.model;

import java.util.ArrayList;
import android.os.Parcel;
import android.os.Parcelable;

/** Solution as its callers use it. */
public class Solution implements Parcelable {
    private ArrayList<Flight> flights;
    private ArrayList<Fare> fares;
    private ArrayList<Solution> samePriceAirlineList;

    public Solution() {
    }

    protected Solution(Parcel in) {
        flights = in.createTypedArrayList(Flight.CREATOR);
        fares = in.createTypedArrayList(Fare.CREATOR);
        samePriceAirlineList = in.createTypedArrayList(Solution.CREATOR);
    }

    public static final Creator<Solution> CREATOR = new Creator<Solution>() {
        @Override
        public Solution createFromParcel(Parcel in) {
            return new Solution(in);
        }

        @Override
        public Solution[] newArray(int size) {
            return new Solution[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(flights);
        dest.writeTypedList(fares);
        dest.writeTypedList(samePriceAirlineList);
    }

    public ArrayList<Flight> getFlights() {
        return flights;
    }

    public ArrayList<Fare> getFares() {
        return fares;
    }

    public ArrayList<Solution> getSamePriceAirlineList() {
        return samePriceAirlineList;
    }

    public void setSamePriceAirlineList(ArrayList<Solution> samePriceAirlineList) {
        this.samePriceAirlineList = samePriceAirlineList;
    }
}
