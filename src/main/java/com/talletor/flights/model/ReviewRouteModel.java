/*
 * Describes one priced route option for review: its flights, a fare object and a search-fare
 * object, plus naming, date-time and combo strings, all filled by Gson from JSON. Being
 * Parcelable, the whole tree is copied into a Parcel: strings first, then the flight list through
 * Flight.CREATOR, then the two fare objects as nested Parcelables. The Parcel constructor and
 * writeToParcel walk that same fixed sequence, and each nested type needs a matching CREATOR for
 * the read to succeed.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRouteModel implements Parcelable {
    @Expose
    ArrayList<Flight> Flights;
    @Expose
    @SerializedName("Fare")
    ReviewRespFare Fare;
    @Expose
    @SerializedName("SearchFare")
    ReviewRespSearchFare SearchFare;

    /**
     * Date-times are kept as the raw strings from the response; no parsing happens in this class.
     */
    @Expose
    String ArrivalDateTime;
    @Expose
    String ComboCode;
    @Expose
    String ComboFlightNumbers;
    @Expose
    String DepartureDateTime;

    @Expose
    String FullName;
    @Expose
    String Name;
    @Expose
    String FareCategory;

    /**
     * Mirrors writeToParcel step for step: seven strings, the flight list, then Fare and
     * SearchFare. readParcelable uses the given class loader to find the class whose name was
     * written with the object, and a null written by writeParcelable reads back as null.
     */
    public ReviewRouteModel(Parcel in) {
        Name = in.readString();
        FullName = in.readString();
        DepartureDateTime = in.readString();
        ArrivalDateTime = in.readString();
        FareCategory = in.readString();
        ComboCode = in.readString();
        ComboFlightNumbers = in.readString();
        Flights = in.createTypedArrayList(Flight.CREATOR);
        Fare = in.readParcelable(ReviewRespFare.class.getClassLoader());
        SearchFare = in.readParcelable(ReviewRespSearchFare.class.getClassLoader());
    }

    public static final Creator<ReviewRouteModel> CREATOR = new Creator<ReviewRouteModel>() {

        @Override
        public ReviewRouteModel createFromParcel(Parcel in) {
            return new ReviewRouteModel(in);
        }

        @Override
        public ReviewRouteModel[] newArray(int size) {
            return new ReviewRouteModel[size];
        }
    };

    public static Creator<ReviewRouteModel> getCREATOR() {
        return CREATOR;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public String getComboCode() {
        return ComboCode;
    }

    public String getComboFlightNumbers() {
        return ComboFlightNumbers;
    }

    public String getDepartureDateTime() {
        return DepartureDateTime;
    }

    public ReviewRespFare getFare() {
        return Fare;
    }

    public String getFareCategory() {
        return FareCategory;
    }

    public ArrayList<Flight> getFlights() {
        return Flights;
    }

    public String getFullName() {
        return FullName;
    }

    public String getName() {
        return Name;
    }

    public ReviewRespSearchFare getSearchFare() {
        return SearchFare;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public void setComboCode(String comboCode) {
        ComboCode = comboCode;
    }

    public void setComboFlightNumbers(String comboFlightNumbers) {
        ComboFlightNumbers = comboFlightNumbers;
    }

    public void setDepartureDateTime(String departureDateTime) {
        DepartureDateTime = departureDateTime;
    }

    public void setFare(ReviewRespFare fare) {
        Fare = fare;
    }

    public void setFareCategory(String fareCategory) {
        FareCategory = fareCategory;
    }

    public void setFlights(ArrayList<Flight> flights) {
        Flights = flights;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSearchFare(ReviewRespSearchFare searchFare) {
        SearchFare = searchFare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(FullName);
        dest.writeString(DepartureDateTime);
        dest.writeString(ArrivalDateTime);
        dest.writeString(FareCategory);
        dest.writeString(ComboCode);
        dest.writeString(ComboFlightNumbers);
        dest.writeTypedList(Flights);
        // writeParcelable stores the class name before the object's fields, which lets the
        // constructor rebuild Fare without knowing its type in advance; flags are passed through
        // unchanged.
        dest.writeParcelable(Fare, flags);
        dest.writeParcelable(SearchFare, flags);
    }
}
