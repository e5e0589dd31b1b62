/*
 * Holds two order totals and a list of purchased-offer detail models, exposed only through
 * getters. Parceling covers the two totals: writeToParcel writes TotalDiscountAmount then
 * TotalPurchaseAmount, and the Parcel constructor reads them back in that same order.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EliteOptedOffersApiResponse implements Parcelable {

    double TotalDiscountAmount;
    double TotalPurchaseAmount;

    /**
     * The getter returns this list reference as stored; the class itself never assigns it.
     */
    ArrayList<PurchasedOfferDetailsModel> PurchasedOfferDetails;

    /**
     * Read order must stay discount first, then purchase, matching writeToParcel; both are unnamed
     * doubles, so a swap would silently exchange the two totals.
     */
    public EliteOptedOffersApiResponse(Parcel in) {
        TotalDiscountAmount = in.readDouble();
        TotalPurchaseAmount = in.readDouble();
    }

    public static final Creator<EliteOptedOffersApiResponse> CREATOR = new Creator<EliteOptedOffersApiResponse>() {
        @Override
        public EliteOptedOffersApiResponse createFromParcel(Parcel in) {
            return new EliteOptedOffersApiResponse(in);
        }

        @Override
        public EliteOptedOffersApiResponse[] newArray(int size) {
            return new EliteOptedOffersApiResponse[size];
        }
    };

    public double getTotalDiscountAmount() {
        return TotalDiscountAmount;
    }

    public double getTotalPurchaseAmount() {
        return TotalPurchaseAmount;
    }

    public ArrayList<PurchasedOfferDetailsModel> getPurchasedOfferDetails() {
        return PurchasedOfferDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(TotalDiscountAmount);
        dest.writeDouble(TotalPurchaseAmount);
    }
}
