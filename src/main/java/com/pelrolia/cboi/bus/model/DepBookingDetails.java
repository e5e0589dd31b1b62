/*
 * Holds a booked trip's review data: fare and seat totals, a pickup, passenger and cancellation
 * lists, a contact block, and strings for dates, cities, company and provider references. Gson
 * fills it by field name, with four fields carrying explicit @SerializedName keys. Parcelling
 * writes two doubles, then the nested objects and lists, then eleven strings, and the Parcel
 * constructor reads them back in that same order. Nested types rely on their own CREATOR or parcel
 * methods.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepBookingDetails implements Parcelable {
    /**
     * TotalFare and TotalSeats are doubles, so a seat count of 3 is held and parcelled as 3.0.
     */
    public double TotalFare;
    public double TotalSeats;
    /**
     * Each explicit key here equals its field name, so Gson maps these the same way its default
     * field naming maps the unannotated fields below.
     */
    @SerializedName("Pickup")
    public BusReviewPickUp Pickup;
    @SerializedName("Passengers")
    public ArrayList<BusReviewPassenger> Passengers;
    @SerializedName("ContactInfo")
    public BusReviewContactInfo ContactInfo;
    @SerializedName("Cancellation")
    public ArrayList<BusReviewCancellation> Cancellation;
    public String BusType;
    public String DepartureDate;
    public String ArrivalDate;
    public String JourneyDate;
    public String ToCity;
    public String FromCity;
    public String CompanyName;
    public String ProviderBookingId;
    public String ProviderConfirmationNo;
    public String FromCityName;
    public String ToCityName;

    /**
     * The stream order is two doubles, one parcelable, one typed list, one parcelable, one typed
     * list, then eleven strings. Changing the order on one side only shifts every later value into
     * the wrong field.
     */
    public DepBookingDetails(Parcel in) {
        TotalFare = in.readDouble();
        TotalSeats = in.readDouble();
        // The class loader lets readParcelable locate BusReviewPickUp by the name stored in the
        // stream. A null pickup comes back as null.
        Pickup = in.readParcelable(BusReviewPickUp.class.getClassLoader());
        // Builds the list through BusReviewPassenger.CREATOR. A null list written by
        // writeTypedList comes back as null, and an empty one as an empty list.
        Passengers = in.createTypedArrayList(BusReviewPassenger.CREATOR);
        ContactInfo = in.readParcelable(BusReviewContactInfo.class.getClassLoader());
        Cancellation = in.createTypedArrayList(BusReviewCancellation.CREATOR);
        BusType = in.readString();
        DepartureDate = in.readString();
        ArrivalDate = in.readString();
        JourneyDate = in.readString();
        // ToCity is read before FromCity, mirroring writeToParcel. Changing the order on only one
        // side would swap the two cities silently.
        ToCity = in.readString();
        FromCity = in.readString();
        CompanyName = in.readString();
        ProviderBookingId = in.readString();
        ProviderConfirmationNo = in.readString();
        FromCityName = in.readString();
        ToCityName = in.readString();
    }

    /**
     * Public static CREATOR that Android needs in order to unparcel this class and arrays of it.
     */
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

    public double getTotalFare() {
        return TotalFare;
    }

    public void setTotalFare(double totalFare) {
        TotalFare = totalFare;
    }

    public double getTotalSeats() {
        return TotalSeats;
    }

    public void setTotalSeats(double totalSeats) {
        TotalSeats = totalSeats;
    }

    public BusReviewPickUp getPickup() {
        return Pickup;
    }

    public void setPickup(BusReviewPickUp pickup) {
        Pickup = pickup;
    }

    public ArrayList<BusReviewPassenger> getPassengers() {
        return Passengers;
    }

    public void setPassengers(ArrayList<BusReviewPassenger> passengers) {
        Passengers = passengers;
    }

    public BusReviewContactInfo getContactInfo() {
        return ContactInfo;
    }

    public void setContactInfo(BusReviewContactInfo contactInfo) {
        ContactInfo = contactInfo;
    }

    public ArrayList<BusReviewCancellation> getCancellation() {
        return Cancellation;
    }

    public void setCancellation(ArrayList<BusReviewCancellation> cancellation) {
        Cancellation = cancellation;
    }

    public String getBusType() {
        return BusType;
    }

    public void setBusType(String busType) {
        BusType = busType;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getJourneyDate() {
        return JourneyDate;
    }

    public void setJourneyDate(String journeyDate) {
        JourneyDate = journeyDate;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public String getFromCity() {
        return FromCity;
    }

    public void setFromCity(String fromCity) {
        FromCity = fromCity;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getProviderBookingId() {
        return ProviderBookingId;
    }

    public void setProviderBookingId(String providerBookingId) {
        ProviderBookingId = providerBookingId;
    }

    public String getProviderConfirmationNo() {
        return ProviderConfirmationNo;
    }

    public void setProviderConfirmationNo(String providerConfirmationNo) {
        ProviderConfirmationNo = providerConfirmationNo;
    }

    public String getFromCityName() {
        return FromCityName;
    }

    public void setFromCityName(String fromCityName) {
        FromCityName = fromCityName;
    }

    public String getToCityName() {
        return ToCityName;
    }

    public void setToCityName(String toCityName) {
        ToCityName = toCityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor value for value. Each nested object is written
     * with the flags passed in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(TotalFare);
        dest.writeDouble(TotalSeats);
        dest.writeParcelable(Pickup, flags);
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
}
