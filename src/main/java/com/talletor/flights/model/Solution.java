package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One bookable option of a route: its flights (one per leg) and their fares. The same-price list
 * is filled on the phone when results are grouped by fare and airline.
 */
public class Solution implements Parcelable {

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

    @SerializedName("Flights")
    @Expose
    private ArrayList<Flight> flights = null;
    @SerializedName("Fares")
    @Expose
    private ArrayList<Fare> fares = null;
    private ArrayList<Solution> samePriceAirlineList = null;

    public Solution() {
    }

    protected Solution(Parcel in) {
        flights = in.createTypedArrayList(Flight.CREATOR);
        fares = in.createTypedArrayList(Fare.CREATOR);
        samePriceAirlineList = in.createTypedArrayList(CREATOR);
    }

    public ArrayList<Flight> getFlights() {
        return flights;
    }

    public void setFlights(ArrayList<Flight> flights) {
        this.flights = flights;
    }

    public ArrayList<Fare> getFares() {
        return fares;
    }

    public void setFares(ArrayList<Fare> fares) {
        this.fares = fares;
    }

    public ArrayList<Solution> getSamePriceAirlineList() {
        return samePriceAirlineList;
    }

    public void setSamePriceAirlineList(ArrayList<Solution> samePriceAirlineList) {
        this.samePriceAirlineList = samePriceAirlineList;
    }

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
}
