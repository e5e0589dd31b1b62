/*
 * Holds the result of reviewing an itinerary: the reviewed routes and travellers, the request and
 * itinerary ids, an error message, a repriced flag, and the search price alongside the itinerary
 * price. Parcelling writes the scalar fields first and the two lists last, which differs from the
 * declaration order. The parcel constructor reads them back in the written order.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewFlightResponseModel implements Parcelable {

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

    @SerializedName("Routes")
    @Expose
    public ArrayList<ReviewRouteModel> Routes;

    @SerializedName("Traveller")
    @Expose
    public ArrayList<TravellerModel> Traveller;

    @Expose
    public String RequestId;

    @Expose
    public String ItineraryId;

    /**
     * Parcelled as a single byte. Any non-zero byte reads back as true.
     */
    @Expose
    public boolean IsRepriced;

    @Expose
    public String ErrorMessage;

    /**
     * Both prices are primitive doubles, so a response that omits them leaves 0.0 rather than
     * null.
     */
    @Expose
    public double SearchPrice;

    @Expose
    public double ItineraryPrice;

    /**
     * Reads the strings, the byte flag and the two prices before the route and traveller lists,
     * because writeToParcel puts the lists last even though they are declared first.
     */
    public ReviewFlightResponseModel(Parcel in) {
        RequestId = in.readString();
        ItineraryId = in.readString();
        IsRepriced = in.readByte() != 0;
        ErrorMessage = in.readString();
        SearchPrice = in.readDouble();
        ItineraryPrice = in.readDouble();
        // Each list is rebuilt with its element type's CREATOR; a list written as null comes back
        // as null.
        Routes = in.createTypedArrayList(ReviewRouteModel.CREATOR);
        Traveller = in.createTypedArrayList(TravellerModel.CREATOR);
    }


    public static Creator<ReviewFlightResponseModel> getCREATOR() {
        return CREATOR;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getItineraryId() {
        return ItineraryId;
    }

    public double getItineraryPrice() {
        return ItineraryPrice;
    }

    public String getRequestId() {
        return RequestId;
    }

    public ArrayList<ReviewRouteModel> getRoutes() {
        return Routes;
    }

    public double getSearchPrice() {
        return SearchPrice;
    }

    public ArrayList<TravellerModel> getTraveller() {
        return Traveller;
    }

    /**
     * The getter drops the field's Is prefix, and the matching setter is setRepriced.
     */
    public boolean isRepriced() {
        return IsRepriced;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setItineraryId(String itineraryId) {
        ItineraryId = itineraryId;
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
            // For example, IsRepriced true writes byte 1, and the constructor's readByte() != 0
            // turns it back into true.
            dest.writeByte((byte) (IsRepriced ? 1 : 0));
            dest.writeString(ErrorMessage);
            dest.writeDouble(SearchPrice);
            dest.writeDouble(ItineraryPrice);
            // The lists come after the prices because the constructor reads them last.
            dest.writeTypedList(Routes);
            dest.writeTypedList(Traveller);

    }
}
