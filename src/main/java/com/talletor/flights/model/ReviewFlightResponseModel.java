/*
 * Carries the result of a flight review: request and itinerary ids, a repricing flag with an error
 * message, the search price beside the itinerary price, the priced routes and the travellers. Gson
 * fills the @Expose fields from JSON, and the object moves between Android components through
 * writeToParcel and the Parcel constructor, which share one fixed field order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewFlightResponseModel implements Parcelable {
    @Expose
    String RequestId;
    @Expose
    String ItineraryId;
    /**
     * Kept as a boolean but parcelled as a single byte.
     */
    @Expose
    boolean IsRepriced;
    @Expose
    String ErrorMessage;
    /**
     * Both prices are plain doubles copied from JSON; nothing in this class relates them to each
     * other or to IsRepriced.
     */
    @Expose
    double SearchPrice;
    @Expose
    double ItineraryPrice;
    @Expose
    @SerializedName("Routes")
    ArrayList<ReviewRouteModel> Routes;
    @Expose
    @SerializedName("Traveller")
    ArrayList<TravellerModel> Traveller;
    String ItineraryMetaData;

    public ReviewFlightResponseModel(Parcel in) {
        RequestId = in.readString();
        ItineraryId = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0, so true goes in as 1
        // and comes back true.
        IsRepriced = in.readByte() != 0;
        ErrorMessage = in.readString();
        SearchPrice = in.readDouble();
        ItineraryPrice = in.readDouble();
        // Routes and Traveller come back null if they were null when written, since writeTypedList
        // marks a null list with -1.
        Routes = in.createTypedArrayList(ReviewRouteModel.CREATOR);
        Traveller = in.createTypedArrayList(TravellerModel.CREATOR);
        ItineraryMetaData = in.readString();
    }

    public static final Creator<ReviewFlightResponseModel> CREATOR = new Creator<ReviewFlightResponseModel>() {
        @Override
        public ReviewFlightResponseModel createFromParcel(Parcel in) {
            return new ReviewFlightResponseModel(in);
        }

        @Override
        public ReviewFlightResponseModel[] newArray(int size) {
            return new ReviewFlightResponseModel[size];
        }
    };

    public static Creator<ReviewFlightResponseModel> getCREATOR() {
        return CREATOR;
    }


    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getItineraryId() {
        return ItineraryId;
    }


    public String getItineraryMetaData() {
        return ItineraryMetaData;
    }

    public double getItineraryPrice() {
        return ItineraryPrice;
    }

    public String getRequestId() {
        return RequestId;
    }


    /**
     * Returns the live list, not a copy, so changes made through it affect this response.
     */
    public ArrayList<ReviewRouteModel> getRoutes() {
        return Routes;
    }

    public double getSearchPrice() {
        return SearchPrice;
    }

    public ArrayList<TravellerModel> getTraveller() {
        return Traveller;
    }

    public boolean isRepriced() {
        return IsRepriced;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setItineraryId(String itineraryId) {
        ItineraryId = itineraryId;
    }

    public void setItineraryMetaData(String itineraryMetaData) {
        ItineraryMetaData = itineraryMetaData;
    }



    public void setItineraryPrice(double itineraryPrice) {
        ItineraryPrice = itineraryPrice;
    }

    public void setRepriced(boolean repriced) {
        IsRepriced = repriced;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }


    public void setRoutes(ArrayList<ReviewRouteModel> routes) {
        Routes = routes;
    }

    public void setSearchPrice(double searchPrice) {
        SearchPrice = searchPrice;
    }

    public void setTraveller(ArrayList<TravellerModel> traveller) {
        Traveller = traveller;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeString(ItineraryId);
        dest.writeByte((byte) (IsRepriced ? 1 : 0));
        dest.writeString(ErrorMessage);
        dest.writeDouble(SearchPrice);
        dest.writeDouble(ItineraryPrice);
        dest.writeTypedList(Routes);
        dest.writeTypedList(Traveller);
        dest.writeString(ItineraryMetaData);
    }
}
