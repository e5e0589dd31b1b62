/*
 * Describes one bookable rate for a room: codes and policy text, five monetary totals, per-date
 * RateBreakdown entries, inclusion strings, a nested RoomType, and a selected flag. writeToParcel
 * writes four strings, five doubles, the breakdown list, the inclusions and the room type in that
 * order. The Parcel constructor reads them back in the same sequence, and CREATOR hands incoming
 * parcels to it. The no-argument constructor leaves every field at its default, so objects built
 * that way are filled through the setters or the public fields.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoomRates implements Parcelable {

    public String Booking_Code;
    public String Rate_Type;
    public String Currency_Code;
    public String CancelPolicy;
    public double TotalAmount;
    public double BaseFare;
    public double Tax;
    public double Discount;
    public double OtherCharges;
    public ArrayList<RateBreakdown> RateBreakdown_2;
    public ArrayList<String> Inclusions;
    public RoomType Room_Type;
    /**
     * This flag is not part of the parcel, so an instance rebuilt through CREATOR starts with
     * selected false, whatever the sender had.
     */
    public boolean selected;

    /**
     * Leaves strings, lists and the room type null, amounts at 0.0 and selected false.
     */
    public RoomRates(){

    }
    /**
     * Reads in writeToParcel's order. The breakdown list uses RateBreakdown.CREATOR, so each
     * nested entry is rebuilt by its own Parcel constructor. Lists and the room type come back
     * null when null was written.
     */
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
        RateBreakdown_2 = in.createTypedArrayList(RateBreakdown.CREATOR);
        Inclusions = in.createStringArrayList();
        // RoomType's class loader lets readParcelable find RoomType.CREATOR for the nested object.
        Room_Type =  in.readParcelable(RoomType.class.getClassLoader());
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

    public String getBooking_Code() {
        return Booking_Code;
    }

    public void setBooking_Code(String booking_Code) {
        this.Booking_Code = booking_Code;
    }

    public String getRate_Type() {
        return Rate_Type;
    }

    public void setRate_Type(String rate_Type) {
        this.Rate_Type = rate_Type;
    }

    public String getCurrency_Code() {
        return Currency_Code;
    }

    public void setCurrency_Code(String currency_Code) {
        this.Currency_Code = currency_Code;
    }

    public String getCancelPolicy() {
        return CancelPolicy;
    }

    public void setCancelPolicy(String cancelPolicy) {
        this.CancelPolicy = cancelPolicy;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.TotalAmount = totalAmount;
    }

    public double getBaseFare() {
        return BaseFare;
    }

    public void setBaseFare(double baseFare) {
        this.BaseFare = baseFare;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        this.Tax = tax;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        this.Discount = discount;
    }

    public double getOtherCharges() {
        return OtherCharges;
    }

    public void setOtherCharges(double otherCharges) {
        this.OtherCharges = otherCharges;
    }

    public ArrayList<RateBreakdown> getRateBreakdown() {
        return RateBreakdown_2;
    }

    public void setRateBreakdown(ArrayList<RateBreakdown> rateBreakdown) {
        this.RateBreakdown_2 = rateBreakdown;
    }

    public ArrayList<String> getInclusions() {
        return Inclusions;
    }

    public void setInclusions(ArrayList<String> inclusions) {
        this.Inclusions = inclusions;
    }

    public RoomType getRoom_Type() {
        return Room_Type;
    }

    public void setRoom_Type(RoomType room_Type) {
        this.Room_Type = room_Type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is passed on to the nested RoomType, and writeTypedList writes each RateBreakdown
     * through its own writeToParcel.
     */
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
        dest.writeTypedList(RateBreakdown_2);
        dest.writeStringList(Inclusions);
        dest.writeParcelable(Room_Type, flags);
    }
}
