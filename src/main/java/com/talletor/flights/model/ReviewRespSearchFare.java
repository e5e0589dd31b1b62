/*
 * Carries the fare breakdown of a search result as six strings (base, discount, markup, taxes,
 * total, miles) as received from JSON, and copies them through a Parcel so they can travel between
 * Android components. Amounts stay text, so any arithmetic needs parsing by the caller.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespSearchFare implements Parcelable{

    @Expose
    String BaseFare;
    @Expose
    String Discount;
    @Expose
    String Markup;
    @Expose
    String Taxes;
    @Expose
    String TotalFare;
    @Expose
    String TotalMiles;

    /**
     * The read order is BaseFare, Discount, Taxes, TotalFare, Markup, TotalMiles. It differs from
     * declaration order but matches writeToParcel, so keep the two in step when adding a field. A
     * null string round-trips as null.
     */
    public ReviewRespSearchFare(Parcel in) {
        BaseFare = in.readString();
        Discount = in.readString();
        Taxes = in.readString();
        TotalFare = in.readString();
        Markup = in.readString();
        TotalMiles = in.readString();
    }

    public static final Creator<ReviewRespSearchFare> CREATOR = new Creator<ReviewRespSearchFare>() {

        @Override
        public ReviewRespSearchFare createFromParcel(Parcel in) {
            return new ReviewRespSearchFare(in);
        }

        @Override
        public ReviewRespSearchFare[] newArray(int size) {
            return new ReviewRespSearchFare[size];
        }
    };

    public static Creator<ReviewRespSearchFare> getCREATOR() {
        return CREATOR;
    }

    public String getBaseFare() {
        return BaseFare;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getMarkup() {
        return Markup;
    }

    public String getTaxes() {
        return Taxes;
    }

    public String getTotalFare() {
        return TotalFare;
    }

    public String getTotalMiles() {
        return TotalMiles;
    }

    public void setBaseFare(String baseFare) {
        BaseFare = baseFare;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setMarkup(String markup) {
        Markup = markup;
    }

    public void setTaxes(String taxes) {
        Taxes = taxes;
    }

    public void setTotalFare(String totalFare) {
        TotalFare = totalFare;
    }

    public void setTotalMiles(String totalMiles) {
        TotalMiles = totalMiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BaseFare);
        dest.writeString(Discount);
        dest.writeString(Taxes);
        dest.writeString(TotalFare);
        dest.writeString(Markup);
        dest.writeString(TotalMiles);
    }
}
