/*
 * Describes one bookable rate for a room: its codes, currency, cancel policy, five amounts, a
 * per-date RateBreakdown list, its inclusions and the RoomType. writeToParcel writes all of these
 * and the Parcel constructor reads them back in the same order. RateBreakdown is nested through
 * writeTypedList and RoomType through writeParcelable. The selected flag is the one field left out
 * of the parcel, so it lives only in the instance that set it.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoomRates implements Parcelable {

    private String Booking_Code;
    private String Rate_Type;
    private String Currency_Code;
    private String CancelPolicy;
    private double TotalAmount;
    private double BaseFare;
    private double Tax;
    private double Discount;
    private double OtherCharges;
    private ArrayList<RateBreakdown> rateBreakdownList;
    private ArrayList<String> Inclusions;
    private RoomType Room_Type;
    /**
     * This field is not written to the Parcel, so a copy made by CREATOR always starts as false,
     * whatever the sender's value was.
     */
    private boolean selected;

    /**
     * Lets code build an instance field by field with the setters, unlike Parcel-only types such
     * as RoomType. All fields start as null, zero or false.
     */
    public RoomRates(){}

    public RoomRates(Parcel in) {
        Booking_Code = in.readString();
        Rate_Type = in.readString();
        Currency_Code = in.readString();
        CancelPolicy = in.readString();
        TotalAmount = in.readDouble();
        BaseFare = in.readDouble();
        Tax = in.readDouble();
        Discount = in.readDouble();
        OtherCharges = in.readDouble();
        // The reads must mirror writeToParcel: four strings, five doubles, the breakdown list, the
        // inclusions, then the room type.
        rateBreakdownList = in.createTypedArrayList(RateBreakdown.CREATOR);
        Inclusions = in.createStringArrayList();
        // writeParcelable stores the class name before the contents, so reading needs a class
        // loader that can find RoomType's CREATOR. A null RoomType written there reads back as
        // null.
        Room_Type = in.readParcelable(RoomType.class.getClassLoader());
    }

    public static final Creator<RoomRates> CREATOR = new Creator<RoomRates>() {
        @Override
        public RoomRates createFromParcel(Parcel in) {
            return new RoomRates(in);
        }

        @Override
        public RoomRates[] newArray(int size) {
            return new RoomRates[size];
        }
    };

    public double getBaseFare() {
        return BaseFare;
    }

    public String getBooking_Code() {
        return Booking_Code;
    }

    public String getCancelPolicy() {
        return CancelPolicy;
    }

    public String getCurrency_Code() {
        return Currency_Code;
    }

    public double getDiscount() {
        return Discount;
    }

    public ArrayList<String> getInclusions() {
        return Inclusions;
    }

    public double getOtherCharges() {
        return OtherCharges;
    }

    /**
     * Returns the list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<RateBreakdown> getRateBreakdown() {
        return rateBreakdownList;
    }

    public String getRate_Type() {
        return Rate_Type;
    }

    public RoomType getRoom_Type() {
        return Room_Type;
    }

    public double getTax() {
        return Tax;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBaseFare(double baseFare) {
        BaseFare = baseFare;
    }

    public void setBooking_Code(String booking_Code) {
        Booking_Code = booking_Code;
    }

    public void setCancelPolicy(String cancelPolicy) {
        CancelPolicy = cancelPolicy;
    }

    public void setCurrency_Code(String currency_Code) {
        Currency_Code = currency_Code;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setInclusions(ArrayList<String> inclusions) {
        Inclusions = inclusions;
    }

    public void setOtherCharges(double otherCharges) {
        OtherCharges = otherCharges;
    }

    public void setRateBreakdown(ArrayList<RateBreakdown> rateBreakdown) {
        rateBreakdownList = rateBreakdown;
    }

    public void setRate_Type(String rate_Type) {
        Rate_Type = rate_Type;
    }

    public void setRoom_Type(RoomType room_Type) {
        Room_Type = room_Type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Booking_Code);
        dest.writeString(Rate_Type);
        dest.writeString(Currency_Code);
        dest.writeString(CancelPolicy);
        dest.writeDouble(TotalAmount);
        dest.writeDouble(BaseFare);
        dest.writeDouble(Tax);
        dest.writeDouble(Discount);
        dest.writeDouble(OtherCharges);
        dest.writeTypedList(rateBreakdownList);
        dest.writeStringList(Inclusions);
        // The flags are passed on so that RoomType is written with the same write context as this
        // object.
        dest.writeParcelable(Room_Type, flags);
    }
}
