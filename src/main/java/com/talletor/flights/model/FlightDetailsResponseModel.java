/*
 * Carries a flight details response: routes, airline and airport scope lists, a SearchRequest, two
 * Boolean flags, an error message and a journey key. The fields are mapped from JSON through Gson,
 * and the object is passed as a Parcelable. writeToParcel and the Parcel constructor share one
 * fixed order: the flags, routes, airline list, airport list and search request, then the two
 * strings. The Boolean flags are boxed and use a three-valued byte, so null survives a parcel.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FlightDetailsResponseModel implements Parcelable {
    @SerializedName("AirlineInScopeModel")
    @Expose
    private ArrayList<AirlineInScopeModel> airlineInScope = null;
    @SerializedName("AirportInScope")
    @Expose
    private ArrayList<AirportInScope> airportInScope = null;
    /**
     * Boxed Boolean, so null stands for a flag the JSON left out. getInternational can therefore
     * return null, and callers must check for it before unboxing.
     */
    @SerializedName("IsInternational")
    @Expose
    private Boolean isInternational;
    @SerializedName("IsMulticity")
    @Expose
    private Boolean isMulticity;
    @SerializedName("Routes")
    @Expose
    private ArrayList<Route> routes = null;
    @SerializedName("SearchRequest")
    @Expose
    private SearchRequest searchRequest;
    @Expose
    String ErrorMessage;
    @Expose
    private String JourneyKey;

    public FlightDetailsResponseModel(Parcel in) {
        byte tmpIsInternational = in.readByte();
        // Decodes the byte written in writeToParcel: 0 gives null, 1 gives true, and any other
        // value gives false. For example, a stored false is written as 2 and read as 2 == 1, which
        // is false.
        isInternational = tmpIsInternational == 0 ? null : tmpIsInternational == 1;
        byte tmpIsMulticity = in.readByte();
        isMulticity = tmpIsMulticity == 0 ? null : tmpIsMulticity == 1;
        // The lists are read in the order routes, airline, airport, which differs from the field
        // declaration order; this order must match writeToParcel.
        routes = in.createTypedArrayList(Route.CREATOR);
        airlineInScope = in.createTypedArrayList(AirlineInScopeModel.CREATOR);
        airportInScope = in.createTypedArrayList(AirportInScope.CREATOR);
        // readParcelable returns null when writeParcelable stored a null, so an absent search
        // request round-trips as null.
        searchRequest = in.readParcelable(SearchRequest.class.getClassLoader());
        ErrorMessage = in.readString();
        JourneyKey = in.readString();
    }

    public static final Creator<FlightDetailsResponseModel> CREATOR = new Creator<FlightDetailsResponseModel>() {
        @Override
        public FlightDetailsResponseModel createFromParcel(Parcel in) {
            return new FlightDetailsResponseModel(in);
        }

        @Override
        public FlightDetailsResponseModel[] newArray(int size) {
            return new FlightDetailsResponseModel[size];
        }
    };

    public static Creator<FlightDetailsResponseModel> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<AirlineInScopeModel> getAirlineInScope() {
        return airlineInScope;
    }

    public ArrayList<AirportInScope> getAirportInScope() {
        return airportInScope;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public Boolean getInternational() {
        return isInternational;
    }

    public String getJourneyKey() {
        return JourneyKey;
    }

    public Boolean getMulticity() {
        return isMulticity;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public SearchRequest getSearchRequest() {
        return searchRequest;
    }

    public void setAirlineInScope(ArrayList<AirlineInScopeModel> airlineInScope) {
        this.airlineInScope = airlineInScope;
    }

    public void setAirportInScope(ArrayList<AirportInScope> airportInScope) {
        this.airportInScope = airportInScope;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setInternational(Boolean international) {
        isInternational = international;
    }

    public void setMulticity(Boolean multicity) {
        isMulticity = multicity;
    }

    public void setRoutes(ArrayList<Route> routes) {
        this.routes = routes;
    }

    public void setSearchRequest(SearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the nullable flag in one byte: null as 0, true as 1 and false as 2, so a false
        // is not mistaken for a missing value on read.
        dest.writeByte((byte) (isInternational == null ? 0 : isInternational ? 1 : 2));
        dest.writeByte((byte) (isMulticity == null ? 0 : isMulticity ? 1 : 2));
        dest.writeTypedList(routes);
        dest.writeTypedList(airlineInScope);
        dest.writeTypedList(airportInScope);
        dest.writeParcelable(searchRequest, flags);
        dest.writeString(ErrorMessage);
        dest.writeString(JourneyKey);
    }
}
