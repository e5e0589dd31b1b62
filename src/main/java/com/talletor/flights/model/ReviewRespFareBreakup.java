/*
 * Groups the pricing of one passenger in a review response: the passenger's index and type and a
 * list of ReviewRespPricingInfoList entries. The Parcel constructor reads the double, the string
 * and the typed list in the same order writeToParcel writes them.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRespFareBreakup implements Parcelable {

    /**
     * A passenger position held as a double, for example 0.0 for the first; it is not checked
     * against any list here.
     */
    @Expose
    double PaxInfoIndex;
    @Expose
    String PaxType;
    @Expose
    @SerializedName("PricingInfoList")
    ArrayList<ReviewRespPricingInfoList> PricingInfoList;


    public ReviewRespFareBreakup(Parcel in) {
        PaxInfoIndex = in.readDouble();
        PaxType = in.readString();
        // A list written as null comes back as null rather than empty, because writeTypedList
        // stored a count of -1.
        PricingInfoList = in.createTypedArrayList(ReviewRespPricingInfoList.CREATOR);
    }

    public static final Creator<ReviewRespFareBreakup> CREATOR = new Creator<ReviewRespFareBreakup>() {
        @Override
        public ReviewRespFareBreakup createFromParcel(Parcel in) {
            return new ReviewRespFareBreakup(in);
        }

        @Override
        public ReviewRespFareBreakup[] newArray(int size) {
            return new ReviewRespFareBreakup[size];
        }
    };

    public static Creator<ReviewRespFareBreakup> getCREATOR() {
        return CREATOR;
    }

    public double getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public String getPaxType() {
        return PaxType;
    }

    public ArrayList<ReviewRespPricingInfoList> getPricingInfoList() {
        return PricingInfoList;
    }

    public void setPaxInfoIndex(double paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
    }

    public void setPaxType(String paxType) {
        PaxType = paxType;
    }

    public void setPricingInfoList(ArrayList<ReviewRespPricingInfoList> pricingInfoList) {
        PricingInfoList = pricingInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(PaxInfoIndex);
        dest.writeString(PaxType);
        dest.writeTypedList(PricingInfoList);
    }
}
