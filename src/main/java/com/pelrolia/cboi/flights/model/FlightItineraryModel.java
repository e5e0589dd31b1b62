/*
 * Bundles one itinerary and passes it between components as a Parcel. It holds origin and
 * departure cities, a nested Flight, cabin class, departure and return dates, and airline name,
 * each exposed both as a public field and through getters and setters. The Flight is written with
 * writeParcelable, so it must itself be Parcelable, and it is rebuilt through its own class
 * loader. writeToParcel and the Parcel constructor share one fixed order: Flight first, then the
 * airline name and the remaining five strings.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightItineraryModel implements Parcelable {
    public String mOriginCity;
    public String mDepartureCity;
    public Flight Flights;
    public String mFlightClass;
    public String mDepartureDate;
    public String mReturnDate;
    public String mAirlineName;

    public static final Creator<FlightItineraryModel> CREATOR = new Creator<FlightItineraryModel>() {
        @Override
        public FlightItineraryModel createFromParcel(Parcel source) {
            return new FlightItineraryModel(source);
        }

        @Override
        public FlightItineraryModel[] newArray(int size) {
            return new FlightItineraryModel[size];
        }
    };

    /**
     * Leaves every field null, for callers to fill afterwards. Null values can still be parceled,
     * because writeString and writeParcelable both accept null.
     */
    public FlightItineraryModel() {
    }

    /**
     * Reads Flights, mAirlineName, mOriginCity, mDepartureCity, mFlightClass, mDepartureDate,
     * mReturnDate in that order. This differs from the field declaration order, so follow
     * writeToParcel, not the declarations, when adding a field.
     */
    public FlightItineraryModel(Parcel in) {
        Flights = in.readParcelable(Flight.class.getClassLoader());
        mAirlineName = in.readString();
        mOriginCity = in.readString();
        mDepartureCity = in.readString();
        mFlightClass = in.readString();
        mDepartureDate = in.readString();
        mReturnDate = in.readString();

    }

    public static Creator<FlightItineraryModel> getCREATOR() {
        return CREATOR;
    }

    public String getmOriginCity() {
        return mOriginCity;
    }

    public void setmOriginCity(String mOriginCity) {
        this.mOriginCity = mOriginCity;
    }

    public String getmDepartureCity() {
        return mDepartureCity;
    }

    public void setmDepartureCity(String mDepartureCity) {
        this.mDepartureCity = mDepartureCity;
    }
    public Flight getFlights() {
        return Flights;
    }

    public void setFlights(Flight flights) {
        Flights = flights;
    }

    public String getmFlightClass() {
        return mFlightClass;
    }

    public void setmFlightClass(String mFlightClass) {
        this.mFlightClass = mFlightClass;
    }

    public String getmDepartureDate() {
        return mDepartureDate;
    }

    public void setmDepartureDate(String mDepartureDate) {
        this.mDepartureDate = mDepartureDate;
    }

    public String getmReturnDate() {
        return mReturnDate;
    }

    public void setmReturnDate(String mReturnDate) {
        this.mReturnDate = mReturnDate;
    }

    public String getmAirlineName() {
        return mAirlineName;
    }

    public void setmAirlineName(String mAirlineName) {
        this.mAirlineName = mAirlineName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags value i is passed on to the nested Flight's own write.
        parcel.writeParcelable(Flights, i);
        parcel.writeString(mAirlineName);
        parcel.writeString(mOriginCity);
        parcel.writeString(mDepartureCity);
        parcel.writeString(mFlightClass);
        parcel.writeString(mDepartureDate);
        parcel.writeString(mReturnDate);
    }
}
