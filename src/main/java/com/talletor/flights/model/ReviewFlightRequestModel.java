/*
 * Holds the body of a flight review call: a request id, the chosen routes with their flights and
 * fares, the original search parameters and a journey key. Gson serializes it to JSON through the
 * @Expose fields, and it moves between Android components as a Parcel. One writeToParcel call
 * flattens the whole tree, because each route writes itself through the nested RoutesRequestModel,
 * which writes its own flights and fare objects in turn. CREATOR and the Parcel constructors
 * rebuild it, and they must consume the values in exactly the order they were written.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.ui.ApiRequest;

/**
 * Only the four fields declared in this class are written to and read from a Parcel; whatever
 * ApiRequest holds is not part of that order.
 */
public class ReviewFlightRequestModel extends ApiRequest implements Parcelable {

    @Expose
    String RequestId;
    @Expose
    ArrayList<RoutesRequestModel> Routes;
    @Expose
    FlightSearchRequestModel SearchParameters;
    @Expose
    String JourneyKey;


    /**
     * Reads RequestId, Routes, SearchParameters and JourneyKey in the same order writeToParcel
     * wrote them; swapping any two reads would shift every later value onto the wrong field.
     */
    public ReviewFlightRequestModel(Parcel in) {
        RequestId = in.readString();
        // A list written as null comes back as null, not empty, because writeTypedList stores a
        // count of -1 for null and createTypedArrayList returns null on a negative count.
        Routes = in.createTypedArrayList(RoutesRequestModel.CREATOR);
        // The class loader lets readParcelable find the nested type from the class name written
        // before its data; a null SearchParameters was written as a null name and reads back as
        // null.
        SearchParameters = in.readParcelable(FlightSearchRequestModel.class.getClassLoader());
        JourneyKey = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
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

    public static Creator<ReviewFlightRequestModel> getCREATOR() {
        return CREATOR;
    }

    public String getJourneyKey() {
        return JourneyKey;
    }

    public String getRequestId() {
        return RequestId;
    }

    /**
     * Returns the stored list itself, so adding or removing routes through it changes this request
     * directly.
     */
    public ArrayList<RoutesRequestModel> getRoutes() {
        return Routes;
    }

    public FlightSearchRequestModel getSearchParameters() {
        return SearchParameters;
    }

    public void setJourneyKey(String journeyKey) {
        JourneyKey = journeyKey;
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

    /**
     * Leaves every field null, for building a request through the setters or for Gson to fill.
     */
    public ReviewFlightRequestModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is a contract with the Parcel constructor, so a new field must be added
     * at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeTypedList(Routes);
        // Passing flags on gives the nested parcelable the same write flags as this object.
        dest.writeParcelable(SearchParameters, flags);
        dest.writeString(JourneyKey);
    }

    /**
     * Each route is parcelled through the outer writeTypedList, which writes a marker for a null
     * element and otherwise calls this writeToParcel.
     */
    public static class RoutesRequestModel implements Parcelable{

        @Expose
        String Name;
        @Expose
        String FullName;
        @Expose
        String DepartureDateTime;
        @Expose
        String ArrivalDateTime;
        @Expose
        String FareCategory;
        @Expose
        String ComboCode;
        @Expose
        String ComboFlightNumbers;
        @Expose
        ArrayList<Flight> Flights;
        /**
         * The Fare key matches the field name, but the next field is sent under a different key.
         */
        @SerializedName("Fare")
        @Expose
        Fare Fare;
        /**
         * The JSON key is "SearchFare", not "FareSummary", so renaming the Java field keeps the
         * wire name, while editing this annotation changes it.
         */
        @SerializedName("SearchFare")
        @Expose
        FareSummary FareSummary;

        /**
         * Reads ten values in writeToParcel's order: seven strings, the flight list, then Fare and
         * FareSummary; as a static nested class it needs no outer instance to be rebuilt.
         */
        public RoutesRequestModel(Parcel in) {
            Name = in.readString();
            FullName = in.readString();
            DepartureDateTime = in.readString();
            ArrivalDateTime = in.readString();
            FareCategory = in.readString();
            ComboCode = in.readString();
            ComboFlightNumbers = in.readString();
            Flights = in.createTypedArrayList(Flight.CREATOR);
            Fare = in.readParcelable(Fare.class.getClassLoader());
            FareSummary = in.readParcelable(FareSummary.class.getClassLoader());
        }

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

        public com.talletor.flights.model.Fare getFare() {
            return Fare;
        }

        public String getFareCategory() {
            return FareCategory;
        }

        public com.talletor.flights.model.FareSummary getFareSummary() {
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

        public void setFare(com.talletor.flights.model.Fare fare) {
            Fare = fare;
        }

        public void setFareCategory(String fareCategory) {
            FareCategory = fareCategory;
        }

        public void setFareSummary(com.talletor.flights.model.FareSummary fareSummary) {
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

        public RoutesRequestModel() {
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
            dest.writeParcelable(Fare, flags);
            dest.writeParcelable(FareSummary, flags);
        }
    }
}
