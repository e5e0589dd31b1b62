/*
 * Holds a flight search response: routes, the airline and airport lists in scope, flags for
 * international and multi-city trips, the originating search request, and an error message. Gson
 * fills it, and it is passed between screens as a Parcelable. The two Boolean flags are boxed so a
 * missing value stays null, and the parcel code encodes them as tri-state bytes. The Parcel
 * constructor and writeToParcel share one order: the flags, the three lists, the search request,
 * then the error message.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FlightDetailsResponseModel implements Parcelable {

    public static final Parcelable.Creator<FlightDetailsResponseModel> CREATOR = new Parcelable.Creator<FlightDetailsResponseModel>() {
        public FlightDetailsResponseModel createFromParcel(Parcel in) {
            return new FlightDetailsResponseModel(in);
        }

        public FlightDetailsResponseModel[] newArray(int size) {
            return new FlightDetailsResponseModel[size];
        }
    };
    /**
     * Stays null when the response lacks a Routes key.
     */
    @SerializedName("Routes")
    @Expose
    public ArrayList<Route> routes = null;
    @SerializedName("IsInternational")
    @Expose
    public Boolean isInternational;

    @SerializedName("AirlineInScopeModel")
    @Expose
    public ArrayList<AirlineInScopeModel> airlineInScope = null;


    public ArrayList<AirportInScope> getAirportInScope() {
        return airportInScope;
    }

    public void setAirportInScope(ArrayList<AirportInScope> airportInScope) {
        this.airportInScope = airportInScope;
    }

    @SerializedName("AirportInScope")
    @Expose
    public ArrayList<AirportInScope> airportInScope = null;

    public Boolean getMulticity() {
        return isMulticity;
    }

    public void setMulticity(Boolean multicity) {
        isMulticity = multicity;
    }

    /**
     * Boxed like isInternational so that a missing value differs from false, which means
     * getMulticity can return null.
     */
    @SerializedName("IsMulticity")
    @Expose
    public Boolean isMulticity;
    @SerializedName("SearchRequest")
    @Expose
    public SearchRequest searchRequest;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    @Expose
    public String ErrorMessage;

    public FlightDetailsResponseModel(Parcel in) {
        byte tmpIsInternational = in.readByte();
        // Tri-state decode: 0 means null, 1 means true, and any other value, written as 2, means
        // false. For example, a stored byte of 2 gives Boolean.FALSE.
        this.isInternational = tmpIsInternational == 0 ? null : tmpIsInternational == 1;
        byte tmpIsMulticity = in.readByte();
        this.isMulticity = tmpIsMulticity == 0 ? null : tmpIsMulticity == 1;
        // Each typed list uses its element type's CREATOR, and a list written as null comes back
        // as null.
        this.routes = in.createTypedArrayList(Route.CREATOR);
        this.airlineInScope = in.createTypedArrayList(AirlineInScopeModel.CREATOR);
        this.airportInScope = in.createTypedArrayList(AirportInScope.CREATOR);
        // readParcelable reads the class name that writeParcelable stored and loads it with this
        // class loader. A null request comes back as null.
        this.searchRequest = in.readParcelable(SearchRequest.class.getClassLoader());
        this.ErrorMessage = in.readString();
    }

    public static Parcelable.Creator<FlightDetailsResponseModel> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<AirlineInScopeModel> getAirlineInScope() {
        return airlineInScope;
    }

    public Boolean getInternational() {
        return isInternational;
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

    public void setInternational(Boolean isInternational) {
        this.isInternational = isInternational;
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
        // Encodes null as 0, true as 1 and false as 2, so the constructor can tell a missing value
        // from false; a plain 0/1 byte could not.
        dest.writeByte((byte) (this.isInternational == null ? 0 : this.isInternational ? 1 : 2));
        dest.writeByte((byte) (this.isMulticity == null ? 0 : this.isMulticity ? 1 : 2));
        dest.writeTypedList(this.routes);
        dest.writeTypedList(this.airlineInScope);
        dest.writeTypedList(this.airportInScope);
        // Passes flags through so the nested search request is written with the same flags as this
        // object.
        dest.writeParcelable(this.searchRequest, flags);
        dest.writeString(this.ErrorMessage);
    }
}
