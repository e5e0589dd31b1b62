/*
 * Groups, for one pax type and index, lists of PricingInfoList and BookingInfoList entries; it is
 * the element type of Fare's fareBreakUp. Gson maps it by the explicit keys. For Parcel transfer,
 * the constructor and writeToParcel share the order paxType, paxInfoIndex, pricing list, booking
 * list.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FareBreakUp implements Parcelable {
    @SerializedName("PaxType")
    @Expose
    private String paxType;
    @SerializedName("PaxInfoIndex")
    @Expose
    private Integer paxInfoIndex;
    /**
     * Both lists start null and stay null when the JSON key is absent, so readers get null rather
     * than an empty list.
     */
    @SerializedName("PricingInfoList")
    @Expose
    private ArrayList<PricingInfoList> pricingInfoList = null;
    @SerializedName("BookingInfoList")
    @Expose
    private ArrayList<BookingInfoList> bookingInfoList = null;

    public FareBreakUp(Parcel in) {
        paxType = (String) in.readValue(String.class.getClassLoader());
        paxInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        // readArrayList returns a raw ArrayList; its elements are whatever writeList wrote, each
        // restored through its own class's CREATOR, which is looked up with the given loader.
        pricingInfoList = in.readArrayList(PricingInfoList.class.getClassLoader());
        bookingInfoList = in.readArrayList(BookingInfoList.class.getClassLoader());
    }

    public static final Creator<FareBreakUp> CREATOR = new Creator<FareBreakUp>() {
        @Override
        public FareBreakUp createFromParcel(Parcel in) {
            return new FareBreakUp(in);
        }

        @Override
        public FareBreakUp[] newArray(int size) {
            return new FareBreakUp[size];
        }
    };

    public FareBreakUp() {

    }

    public ArrayList<BookingInfoList> getBookingInfoList() {
        return bookingInfoList;
    }

    public Integer getPaxInfoIndex() {
        return paxInfoIndex;
    }

    public String getPaxType() {
        return paxType;
    }

    public ArrayList<PricingInfoList> getPricingInfoList() {
        return pricingInfoList;
    }

    public void setBookingInfoList(ArrayList<BookingInfoList> bookingInfoList) {
        this.bookingInfoList = bookingInfoList;
    }

    public void setPaxInfoIndex(Integer paxInfoIndex) {
        this.paxInfoIndex = paxInfoIndex;
    }

    public void setPaxType(String paxType) {
        this.paxType = paxType;
    }

    public void setPricingInfoList(ArrayList<PricingInfoList> pricingInfoList) {
        this.pricingInfoList = pricingInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the constructor exactly; writeList accepts a null list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(paxType);
        dest.writeValue(paxInfoIndex);
        dest.writeList(pricingInfoList);
        dest.writeList(bookingInfoList);
    }
}
