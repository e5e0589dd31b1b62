/*
 * Represents one priced element in a review response: an amount with a category and code, tagged
 * with passenger, pricing-info and route indexes. Gson fills the @Expose fields from JSON keys of
 * the same name, and writeToParcel and the Parcel constructor copy the six values in one fixed
 * order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespPricingElements implements Parcelable {

    /**
     * No rounding is applied, so a value parsed from JSON as 12.5 is parcelled and returned as
     * 12.5.
     */
    @Expose
    double Amount;
    @Expose
    String Category;
    @Expose
    String Code;
    /**
     * The three indexes link this element by position to a passenger, a pricing-info entry and a
     * route; they are doubles and need a cast to int to index a Java list.
     */
    @Expose
    double PaxInfoIndex;
    @Expose
    double PricingInfoIndex;
    @Expose
    double RouteIndex;

    /**
     * Reads a double, two strings, then three doubles. Category and Code are adjacent strings, so
     * swapping those two reads would exchange their values without any error.
     */
    public ReviewRespPricingElements(Parcel in) {
        Amount = in.readDouble();
        Category = in.readString();
        Code = in.readString();
        PaxInfoIndex = in.readDouble();
        PricingInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
    }

    public static final Creator<ReviewRespPricingElements> CREATOR = new Creator<ReviewRespPricingElements>() {
        @Override
        public ReviewRespPricingElements createFromParcel(Parcel in) {
            return new ReviewRespPricingElements(in);
        }

        @Override
        public ReviewRespPricingElements[] newArray(int size) {
            return new ReviewRespPricingElements[size];
        }
    };

    public static Creator<ReviewRespPricingElements> getCREATOR() {
        return CREATOR;
    }

    public double getAmount() {
        return Amount;
    }

    public String getCategory() {
        return Category;
    }

    public String getCode() {
        return Code;
    }

    public double getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public double getPricingInfoIndex() {
        return PricingInfoIndex;
    }

    public double getRouteIndex() {
        return RouteIndex;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setPaxInfoIndex(double paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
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
        // Must match the constructor's order, because the Parcel stores no field names, only
        // values in sequence.
        dest.writeDouble(Amount);
        dest.writeString(Category);
        dest.writeString(Code);
        dest.writeDouble(PaxInfoIndex);
        dest.writeDouble(PricingInfoIndex);
        dest.writeDouble(RouteIndex);
    }
}
