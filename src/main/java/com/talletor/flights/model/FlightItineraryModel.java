/*
 * Carries the data for one itinerary: a Flight object plus airline, city, class and date strings,
 * all set through setters after the no-argument constructor. Parcelable support lets the whole
 * itinerary, nested Flight included, be passed between Android components. The Parcel constructor
 * reads the seven fields in the same order writeToParcel writes them, with Flight first.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightItineraryModel implements Parcelable {
    Flight Flights;
    String mAirlineName;
    String mOriginCity;
    String mDepartureCity;
    String mFlightClass;
    String mDepartureDate;
    String mReturnDate;


    /**
     * Leaves every field null; callers fill the model through the setters.
     */
    public FlightItineraryModel() {
    }

    public FlightItineraryModel(Parcel in) {
        // Flight's class loader is passed so the nested parcelable's class can be resolved during
        // unmarshalling. The write side stores it with writeParcelable, which records the class
        // name before the contents.
        Flights = in.readParcelable(Flight.class.getClassLoader());
        mAirlineName = in.readString();
        mOriginCity = in.readString();
        mDepartureCity = in.readString();
        mFlightClass = in.readString();
        mDepartureDate = in.readString();
        mReturnDate = in.readString();
    }

    public static final Creator<FlightItineraryModel> CREATOR = new Creator<FlightItineraryModel>() {
        @Override
        public FlightItineraryModel createFromParcel(Parcel in) {
            return new FlightItineraryModel(in);
        }

        @Override
        public FlightItineraryModel[] newArray(int size) {
            return new FlightItineraryModel[size];
        }
    };

    public static Creator<FlightItineraryModel> getCREATOR() {
        return CREATOR;
    }

    public Flight getFlights() {
        return Flights;
    }

    public String getmAirlineName() {
        return mAirlineName;
    }

    public String getmDepartureCity() {
        return mDepartureCity;
    }

    public String getmDepartureDate() {
        return mDepartureDate;
    }

    public String getmFlightClass() {
        return mFlightClass;
    }

    public String getmOriginCity() {
        return mOriginCity;
    }

    public String getmReturnDate() {
        return mReturnDate;
    }

    public void setFlights(Flight flights) {
        Flights = flights;
    }

    public void setmAirlineName(String mAirlineName) {
        this.mAirlineName = mAirlineName;
    }

    public void setmDepartureCity(String mDepartureCity) {
        this.mDepartureCity = mDepartureCity;
    }

    public void setmDepartureDate(String mDepartureDate) {
        this.mDepartureDate = mDepartureDate;
    }

    public void setmFlightClass(String mFlightClass) {
        this.mFlightClass = mFlightClass;
    }

    public void setmOriginCity(String mOriginCity) {
        this.mOriginCity = mOriginCity;
    }

    public void setmReturnDate(String mReturnDate) {
        this.mReturnDate = mReturnDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The nested Flight is written first with the same flags passed through, and it must stay
        // first to match the Parcel constructor. A null Flights is written as a null marker and
        // read back as null.
        parcel.writeParcelable(Flights, flags);
        parcel.writeString(mAirlineName);
        parcel.writeString(mOriginCity);
        parcel.writeString(mDepartureCity);
        parcel.writeString(mFlightClass);
        parcel.writeString(mDepartureDate);
        parcel.writeString(mReturnDate);
    }
}
