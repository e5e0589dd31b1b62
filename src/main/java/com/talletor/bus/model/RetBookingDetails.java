/*
 * Holds the details of a booked bus trip: fare and seat totals, route, dates, operator, bus type,
 * provider references, pickup point, passengers, contact info and cancellation entries. It passes
 * them between Android components as a Parcel. Gson maps JSON keys to fields, with @SerializedName
 * giving the keys for the nested objects and lists. The Parcel constructor and writeToParcel must
 * read and write the fifteen values in one shared order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetBookingDetails implements Parcelable {

    public static final Creator<RetBookingDetails> CREATOR = new Creator<RetBookingDetails>() {
        @Override
        public RetBookingDetails createFromParcel(Parcel in) {
            return new RetBookingDetails(in);
        }

        @Override
        public RetBookingDetails[] newArray(int size) {
            return new RetBookingDetails[size];
        }
    };
    String TotalSeats;
    String TotalFare;
    @SerializedName("Pickup")
    BusReviewPickUp Pickup;
    @SerializedName("Passengers")
    ArrayList<BusReviewPassenger> Passengers;
    @SerializedName("ContactInfo")
    BusReviewContactInfo ContactInfo;
    @SerializedName("Cancellation")
    ArrayList<BusReviewCancellation> Cancellation;
    String FromCity;
    String ToCity;
    String JourneyDate;
    String DepartureDate;
    String ArrivalDate;
    String CompanyName;
    String BusType;
    String ProviderBookingId;
    String ProviderConfirmationNo;

    /**
     * The read order differs from the field declaration order (for example, TotalFare comes before
     * TotalSeats), so it follows writeToParcel rather than the class body. Nested objects are read
     * with their own class loaders. A Pickup or ContactInfo written as null comes back null, and a
     * list written as null comes back null rather than empty.
     */
    public RetBookingDetails(Parcel in) {
        TotalFare = in.readString();
        TotalSeats = in.readString();
        Pickup =  in.readParcelable(BusReviewPickUp.class.getClassLoader());
        Passengers =  in.createTypedArrayList(BusReviewPassenger.CREATOR);
        ContactInfo =  in.readParcelable(BusReviewContactInfo.class.getClassLoader());
        Cancellation = in.createTypedArrayList(BusReviewCancellation.CREATOR);
        BusType = in.readString();
        DepartureDate = in.readString();
        ArrivalDate = in.readString();
        JourneyDate = in.readString();
        ToCity = in.readString();
        FromCity = in.readString();
        CompanyName = in.readString();
        ProviderBookingId = in.readString();
        ProviderConfirmationNo = in.readString();
    }

    public static Creator<RetBookingDetails> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records each nested object's class name before its contents.
        // writeTypedList records a list's size before its elements, and this size lets
        // createTypedArrayList rebuild the list.
        parcel.writeString(TotalFare);
        parcel.writeString(TotalSeats);
        parcel.writeParcelable(Pickup,flags);
        parcel.writeTypedList(Passengers);
        parcel.writeParcelable(ContactInfo,flags);
        parcel.writeTypedList(Cancellation);
        parcel.writeString(BusType);
        parcel.writeString(DepartureDate);
        parcel.writeString(ArrivalDate);
        parcel.writeString(JourneyDate);
        parcel.writeString(ToCity);
        parcel.writeString(FromCity);
        parcel.writeString(CompanyName);
        parcel.writeString(ProviderBookingId);
        parcel.writeString(ProviderConfirmationNo);
    }
}
