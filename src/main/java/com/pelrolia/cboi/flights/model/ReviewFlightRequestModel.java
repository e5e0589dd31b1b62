/*
 * Holds the data for a flight review request: a request id, the chosen routes and the original
 * search parameters. It is a Request subclass that can also cross a Parcel. Each route is a nested
 * RoutesRequestModel carrying its names, departure and arrival times, fare category, combo code
 * and flight numbers, its flights, a fare and a fare summary. Both classes parcel their fields in
 * a fixed order, with lists written through writeTypedList and nested objects through
 * writeParcelable, and read them back in that same order.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelrolia.cboi.networking.request.Request;

import java.util.ArrayList;

public class ReviewFlightRequestModel extends Request implements Parcelable {

    public static final Creator<ReviewFlightRequestModel> CREATOR = new Creator<ReviewFlightRequestModel>() {
        @Override
        public ReviewFlightRequestModel createFromParcel(Parcel in) {
            return new ReviewFlightRequestModel(in);
        }

        @Override
        public ReviewFlightRequestModel[] newArray(int size) {
            return new ReviewFlightRequestModel[size];
        }
    };

    @Expose
    public String RequestId ;

    @Expose
    public ArrayList<RoutesRequestModel> Routes ;

    /**
     * Written with writeParcelable, so FlightSearchRequestModel has to be a Parcelable for this
     * class to parcel it.
     */
    @Expose
    public FlightSearchRequestModel SearchParameters;

    /**
     * Routes are rebuilt with RoutesRequestModel.CREATOR, because writeTypedList wrote each route
     * without a class name. The search parameters are read with their own class loader, because
     * writeParcelable stored their class name alongside them.
     */
    public ReviewFlightRequestModel(Parcel in) {
        RequestId = in.readString();
        Routes = in.createTypedArrayList(RoutesRequestModel.CREATOR);
        SearchParameters = in.readParcelable(FlightSearchRequestModel.class.getClassLoader());
    }

    /**
     * Used when building a request in code. Every field starts null until set.
     */
    public ReviewFlightRequestModel() {
    }


    public static Creator<ReviewFlightRequestModel> getCREATOR() {
        return CREATOR;
    }

    public String getRequestId() {
        return RequestId;
    }

    public ArrayList<RoutesRequestModel> getRoutes() {
        return Routes;
    }

    public FlightSearchRequestModel getSearchParameters() {
        return SearchParameters;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setRoutes(ArrayList<RoutesRequestModel> routes) {
        Routes = routes;
    }

    public void setSearchParameters(FlightSearchRequestModel searchParameters) {
        SearchParameters = searchParameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       // The order is id, routes, then search parameters, the same order the parcel constructor
       // reads.
       dest.writeString(RequestId);
       dest.writeTypedList(Routes);
       dest.writeParcelable(SearchParameters,flags);
    }


    /**
     * Describes one route within the request. Its fields are Gson-exposed and parcelled one by
     * one, with the fare and the fare summary nested as their own Parcelables.
     */
    public static class RoutesRequestModel implements Parcelable {

        public static final Creator<RoutesRequestModel> CREATOR = new Creator<RoutesRequestModel>() {
            @Override
            public RoutesRequestModel createFromParcel(Parcel in) {
                return new RoutesRequestModel(in);
            }

            @Override
            public RoutesRequestModel[] newArray(int size) {
                return new RoutesRequestModel[size];
            }
        };

        @Expose
        public String Name ;

        @Expose
        public String FullName ;

        @Expose
        public String DepartureDateTime ;

    /**
     * Reads fields in the order writeToParcel writes them, although several of those fields are
     * declared below this constructor. Adding a field means adding it at the same position in both
     * methods.
     */
    public RoutesRequestModel(Parcel in) {
        Name = in.readString();
        FullName = in.readString();
        DepartureDateTime = in.readString();
        ArrivalDateTime = in.readString();
        FareCategory = in.readString();
        ComboCode = in.readString();
        ComboFlightNumbers = in.readString();
        // Flights come back through Flight.CREATOR; a Flights list written as null reads back as
        // null.
        Flights = in.createTypedArrayList(Flight.CREATOR);
        Fare = in.readParcelable(Fare.class.getClassLoader());
        FareSummary = in.readParcelable(FareSummary.class.getClassLoader());

    }

    public RoutesRequestModel() {
    }


    @Expose
        public String ArrivalDateTime ;

        @Expose
        public String FareCategory ;

        @Expose
        public String ComboCode ;

        @Expose
        public String ComboFlightNumbers ;

        @Expose
        public ArrayList<Flight> Flights ;

    @SerializedName("Fare")
    @Expose
    public Fare Fare;

        /**
         * The JSON key is SearchFare, while the field and its accessors are named FareSummary, so
         * code and JSON use different names for the same value.
         */
        @SerializedName("SearchFare")
        @Expose
        public FareSummary FareSummary ;


        public static Creator<RoutesRequestModel> getCREATOR() {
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

        public Fare getFare() {
            return Fare;
        }

        public String getFareCategory() {
            return FareCategory;
        }

        public FareSummary getFareSummary() {
            return FareSummary;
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

        public void setFare(Fare fare) {
            Fare = fare;
        }

        public void setFareCategory(String fareCategory) {
            FareCategory = fareCategory;
        }

        public void setFareSummary(FareSummary fareSummary) {
            FareSummary = fareSummary;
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
               // Fare and FareSummary go last, each written with its class name so the constructor
               // can pick the right class loader. A null nested object is written as null and read
               // back as null.
               dest.writeParcelable(Fare,flags);
               dest.writeParcelable(FareSummary,flags);

        }
    }
}
