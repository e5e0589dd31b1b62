/*
 * Holds one pricing record from a JSON response: fare code strings, three numeric indexes, and
 * nested lists of pricing elements and booking info, filled by Gson using the field names or
 * @SerializedName keys. The object is also Parcelable, so it can be passed between Android
 * components. A Parcel stores values by position with no keys, so writeToParcel and the Parcel
 * constructor must visit the fields in exactly the same order. Nested lists are flattened through
 * their element types' own CREATOR and writeToParcel.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRespPricingInfoList implements Parcelable {

    @Expose
    @SerializedName("BookingInfoList")
    ArrayList<ReviewRespBookingInfoList> BookingInfoList;
    @Expose
    @SerializedName("PricingElements")
    ArrayList<ReviewRespPricingElements> PricingElements;
    @Expose
    String FareBasisCode;
    @Expose
    String FareKey;
    @Expose
    String FareType;
    /**
     * Stored as double, so a JSON number such as 2 arrives as 2.0; a caller using it as a list
     * position must cast it.
     */
    @Expose
    double PaxInfoIndex;
    @Expose
    double PricingInfoIndex;
    @Expose
    double RouteIndex;

    /**
     * Reads in write order: three strings, three doubles, then pricing elements before booking
     * info. Swapping any pair here without doing the same in writeToParcel silently scrambles
     * values. A list written as null comes back as null from createTypedArrayList.
     */
    public ReviewRespPricingInfoList(Parcel in) {
        FareBasisCode = in.readString();
        FareKey = in.readString();
        FareType = in.readString();
        PaxInfoIndex = in.readDouble();
        PricingInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
        PricingElements = in.createTypedArrayList(ReviewRespPricingElements.CREATOR);
        BookingInfoList = in.createTypedArrayList(ReviewRespBookingInfoList.CREATOR);
    }

    public static final Creator<ReviewRespPricingInfoList> CREATOR = new Creator<ReviewRespPricingInfoList>() {

        @Override
        public ReviewRespPricingInfoList createFromParcel(Parcel in) {
            return new ReviewRespPricingInfoList(in);
        }

        @Override
        public ReviewRespPricingInfoList[] newArray(int size) {
            return new ReviewRespPricingInfoList[size];
        }
    };

    public static Creator<ReviewRespPricingInfoList> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<ReviewRespBookingInfoList> getBookingInfoList() {
        return BookingInfoList;
    }

    public String getFareBasisCode() {
        return FareBasisCode;
    }

    public String getFareKey() {
        return FareKey;
    }

    public String getFareType() {
        return FareType;
    }

    public double getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public ArrayList<ReviewRespPricingElements> getPricingElements() {
        return PricingElements;
    }

    public double getPricingInfoIndex() {
        return PricingInfoIndex;
    }

    public double getRouteIndex() {
        return RouteIndex;
    }

    public void setBookingInfoList(ArrayList<ReviewRespBookingInfoList> bookingInfoList) {
        BookingInfoList = bookingInfoList;
    }

    public void setFareBasisCode(String fareBasisCode) {
        FareBasisCode = fareBasisCode;
    }

    public void setFareKey(String fareKey) {
        FareKey = fareKey;
    }

    public void setFareType(String fareType) {
        FareType = fareType;
    }

    public void setPaxInfoIndex(double paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
    }

    public void setPricingElements(ArrayList<ReviewRespPricingElements> pricingElements) {
        PricingElements = pricingElements;
    }

    public void setPricingInfoIndex(double pricingInfoIndex) {
        PricingInfoIndex = pricingInfoIndex;
    }

    public void setRouteIndex(double routeIndex) {
        RouteIndex = routeIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FareBasisCode);
        dest.writeString(FareKey);
        dest.writeString(FareType);
        dest.writeDouble(PaxInfoIndex);
        dest.writeDouble(PricingInfoIndex);
        dest.writeDouble(RouteIndex);
        dest.writeTypedList(PricingElements);
        dest.writeTypedList(BookingInfoList);
    }
}
