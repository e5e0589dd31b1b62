/*
 * Gathers one booking's totals, pickup, passengers, contact, cancellation entries and journey
 * strings, read from JSON by Gson and passed between components as a Parcelable. writeToParcel
 * writes two doubles, then the pickup, the passenger list, the contact, the cancellation list and
 * eleven strings, and the Parcel constructor reads them back in exactly that sequence, so adding
 * or moving a field means editing both. The nested objects go through their own Parcelable code,
 * and each list uses its element type's CREATOR.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepBookingDetails implements Parcelable {
    /**
     * TotalFare and TotalSeats are doubles, so a count of two seats arrives as 2.0 and callers
     * needing an int must convert it.
     */
    private double TotalFare;

    private double TotalSeats;

    /**
     * Each SerializedName key equals its field name, so the JSON key stays fixed even if the field
     * is renamed; the unannotated fields map under their own names.
     */
    @SerializedName("Pickup")
    private BusReviewPickUp Pickup;

    @SerializedName("Passengers")
    ArrayList<BusReviewPassenger> Passengers;

    @SerializedName("ContactInfo")
    BusReviewContactInfo ContactInfo;

    @SerializedName("Cancellation")
    ArrayList<BusReviewCancellation> Cancellation;

    private String BusType;

    private String DepartureDate;

    private String ArrivalDate;

    private String JourneyDate;

    private String ToCity;

    private String FromCity;

    private String CompanyName;

    private String ProviderBookingId;

    private String ProviderConfirmationNo;

    private String FromCityName;

    private String ToCityName;

    /**
     * Reading order must mirror writeToParcel field for field; one step out of place shifts every
     * later value.
     */
    public DepBookingDetails(Parcel in) {
        TotalFare = in.readDouble();
        TotalSeats = in.readDouble();
        // writeParcelable stores the class name before the object, so readParcelable needs a class
        // loader that can find that class; a null pickup or contact reads back as null.
        Pickup = in.readParcelable(BusReviewPickUp.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList: it reads a count and then each item
        // through BusReviewPassenger.CREATOR, returning null when a null list was written.
        Passengers = in.createTypedArrayList(BusReviewPassenger.CREATOR);
        ContactInfo = in.readParcelable(BusReviewContactInfo.class.getClassLoader());
        Cancellation = in.createTypedArrayList(BusReviewCancellation.CREATOR);
        // The eleven strings follow the two lists; ToCity comes before FromCity both here and in
        // writeToParcel, so swapping them in only one place would swap the cities.
        BusType = in.readString();
        DepartureDate = in.readString();
        ArrivalDate = in.readString();
        JourneyDate = in.readString();
        ToCity = in.readString();
        FromCity = in.readString();
        CompanyName = in.readString();
        ProviderBookingId = in.readString();
        ProviderConfirmationNo = in.readString();
        FromCityName = in.readString();
        ToCityName = in.readString();
    }

    public static final Creator<DepBookingDetails> CREATOR = new Creator<DepBookingDetails>() {
        @Override
        public DepBookingDetails createFromParcel(Parcel in) {
            return new DepBookingDetails(in);
        }

        @Override
        public DepBookingDetails[] newArray(int size) {
            return new DepBookingDetails[size];
        }
    };

    public static Creator<DepBookingDetails> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(TotalFare);
        dest.writeDouble(TotalSeats);
        // flags is passed on so the nested objects see the same write flags as this one.
        dest.writeParcelable(Pickup, flags);
        // writeTypedList writes a count and then each element's own fields without a class name,
        // which is why the constructor must name the element CREATOR.
        dest.writeTypedList(Passengers);
        dest.writeParcelable(ContactInfo, flags);
        dest.writeTypedList(Cancellation);
        dest.writeString(BusType);
        dest.writeString(DepartureDate);
        dest.writeString(ArrivalDate);
        dest.writeString(JourneyDate);
        dest.writeString(ToCity);
        dest.writeString(FromCity);
        dest.writeString(CompanyName);
        dest.writeString(ProviderBookingId);
        dest.writeString(ProviderConfirmationNo);
        dest.writeString(FromCityName);
        dest.writeString(ToCityName);
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public String getBusType() {
        return BusType;
    }

    public ArrayList<BusReviewCancellation> getCancellation() {
        return Cancellation;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public BusReviewContactInfo getContactInfo() {
        return ContactInfo;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getFromCity() {
        return FromCity;
    }

    public String getFromCityName() {
        return FromCityName;
    }

    public String getJourneyDate() {
        return JourneyDate;
    }

    public ArrayList<BusReviewPassenger> getPassengers() {
        return Passengers;
    }

    public BusReviewPickUp getPickup() {
        return Pickup;
    }

    public String getProviderBookingId() {
        return ProviderBookingId;
    }

    public String getProviderConfirmationNo() {
        return ProviderConfirmationNo;
    }

    public String getToCity() {
        return ToCity;
    }

    public String getToCityName() {
        return ToCityName;
    }

    public double getTotalFare() {
        return TotalFare;
    }

    public double getTotalSeats() {
        return TotalSeats;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public void setBusType(String busType) {
        BusType = busType;
    }

    public void setCancellation(ArrayList<BusReviewCancellation> cancellation) {
        Cancellation = cancellation;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setContactInfo(BusReviewContactInfo contactInfo) {
        ContactInfo = contactInfo;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public void setFromCity(String fromCity) {
        FromCity = fromCity;
    }

    public void setFromCityName(String fromCityName) {
        FromCityName = fromCityName;
    }

    public void setJourneyDate(String journeyDate) {
        JourneyDate = journeyDate;
    }

    public void setPassengers(ArrayList<BusReviewPassenger> passengers) {
        Passengers = passengers;
    }

    public void setPickup(BusReviewPickUp pickup) {
        Pickup = pickup;
    }

    public void setProviderBookingId(String providerBookingId) {
        ProviderBookingId = providerBookingId;
    }

    public void setProviderConfirmationNo(String providerConfirmationNo) {
        ProviderConfirmationNo = providerConfirmationNo;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public void setToCityName(String toCityName) {
        ToCityName = toCityName;
    }

    public void setTotalFare(double totalFare) {
        TotalFare = totalFare;
    }

    public void setTotalSeats(double totalSeats) {
        TotalSeats = totalSeats;
    }
}
