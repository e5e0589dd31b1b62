/*
 * Holds one priced component of a fare: a numeric amount with a category and a code. Three integer
 * indexes tie it to a route, a passenger entry and a pricing-info entry. Gson maps the capitalised
 * JSON keys onto the lower-case fields. Parcelling uses writeValue and readValue, so each value is
 * tagged with its type and null Integer indexes survive.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PricingElementModel implements Parcelable {

    public static final Creator<PricingElementModel> CREATOR = new Creator<PricingElementModel>() {
        @Override
        public PricingElementModel createFromParcel(Parcel in) {
            return new PricingElementModel(in);
        }

        @Override
        public PricingElementModel[] newArray(int size) {
            return new PricingElementModel[size];
        }
    };

    /**
     * A boxed Integer rather than int, so a missing index stays null instead of becoming 0.
     */
    @SerializedName("RouteIndex")
    @Expose
    public Integer routeIndex;

    @SerializedName("PaxInfoIndex")
    @Expose
    public Integer paxInfoIndex;

    @SerializedName("PricingInfoIndex")
    @Expose
    public Integer pricingInfoIndex;

    /**
     * A primitive double, so an absent amount is 0.0, not null.
     */
    @SerializedName("Amount")
    @Expose
    public double amount;

    @SerializedName("Category")
    @Expose
    public String category;

    @SerializedName("Code")
    @Expose
    public String code;

    public PricingElementModel() {
    }

    public PricingElementModel(Parcel in) {
        // Each readValue returns the tagged object that writeValue put in the same position, and
        // the cast must match that type. For example, a routeIndex of 2 comes back as Integer 2,
        // and a null one comes back as null.
        routeIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        paxInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        pricingInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        // amount was boxed to Double when written, so it is cast to Double and unboxed here. It
        // can never be null because the field is primitive.
        amount = (Double) in.readValue(Double.class.getClassLoader());
        category = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());

    }


    public static Creator<PricingElementModel> getCREATOR() {
        return CREATOR;
    }


    public double getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public Integer getPaxInfoIndex() {
        return paxInfoIndex;
    }

    public Integer getPricingInfoIndex() {
        return pricingInfoIndex;
    }

    public Integer getRouteIndex() {
        return routeIndex;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPaxInfoIndex(Integer paxInfoIndex) {
        this.paxInfoIndex = paxInfoIndex;
    }

    public void setPricingInfoIndex(Integer pricingInfoIndex) {
        this.pricingInfoIndex = pricingInfoIndex;
    }

    public void setRouteIndex(Integer routeIndex) {
        this.routeIndex = routeIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // The write order must stay identical to the read order in the parcel constructor.
            dest.writeValue(routeIndex);
            dest.writeValue(paxInfoIndex);
            dest.writeValue(pricingInfoIndex);
            dest.writeValue(amount);
            dest.writeValue(category);
            dest.writeValue(code);

    }


}
