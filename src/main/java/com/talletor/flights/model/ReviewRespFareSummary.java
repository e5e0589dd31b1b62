/*
 * Holds the money totals of a fare in a review response: base fare, discount, markup, taxes, total
 * fare and total miles, all as doubles. Only the first four are marked @Expose, so a Gson built
 * with excludeFieldsWithoutExposeAnnotation fills and emits just those four, while a Parcel
 * carries all six in one fixed order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespFareSummary implements Parcelable {


    @Expose
    double BaseFare;
    @Expose
    double Discount;
    @Expose
    double Markup;
    @Expose
    double Taxes;
    double TotalFare;
    double TotalMiles;

    /**
     * Reads six doubles in writeToParcel's order. Because every slot has the same type, swapping
     * two reads raises no error; it would quietly put Taxes into Markup, for example.
     */
    public ReviewRespFareSummary(Parcel in) {
        BaseFare = in.readDouble();
        Discount = in.readDouble();
        Markup = in.readDouble();
        Taxes = in.readDouble();
        TotalFare = in.readDouble();
        TotalMiles = in.readDouble();
    }

    public static final Creator<ReviewRespFareSummary> CREATOR = new Creator<ReviewRespFareSummary>() {
        @Override
        public ReviewRespFareSummary createFromParcel(Parcel in) {
            return new ReviewRespFareSummary(in);
        }

        @Override
        public ReviewRespFareSummary[] newArray(int size) {
            return new ReviewRespFareSummary[size];
        }
    };

    public static Creator<ReviewRespFareSummary> getCREATOR() {
        return CREATOR;
    }

    public double getBaseFare() {
        return BaseFare;
    }

    public double getDiscount() {
        return Discount;
    }

    public double getMarkup() {
        return Markup;
    }

    public double getTaxes() {
        return Taxes;
    }

    public double getTotalFare() {
        return TotalFare;
    }

    public double getTotalMiles() {
        return TotalMiles;
    }

    public void setBaseFare(double baseFare) {
        BaseFare = baseFare;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setMarkup(double markup) {
        Markup = markup;
    }

    public void setTaxes(double taxes) {
        Taxes = taxes;
    }

    public void setTotalFare(double totalFare) {
        TotalFare = totalFare;
    }

    public void setTotalMiles(double totalMiles) {
        TotalMiles = totalMiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position of each double is its only identity in the Parcel, so this order must match
        // the constructor exactly.
        dest.writeDouble(BaseFare);
        dest.writeDouble(Discount);
        dest.writeDouble(Markup);
        dest.writeDouble(Taxes);
        dest.writeDouble(TotalFare);
        dest.writeDouble(TotalMiles);
    }
}
