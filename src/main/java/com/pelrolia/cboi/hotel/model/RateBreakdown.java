/*
 * Models the charges for one date and parcels them in a fixed order: a date string, five monetary
 * doubles and a list of PricingElements. writeToParcel writes the date, then TotalAmount,
 * BaseFare, Tax, Discount and OtherCharges, then the typed list. The Parcel constructor reads them
 * back in the same order, CREATOR hands parcels to that constructor, and RoomRates nests lists of
 * these objects.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RateBreakdown implements Parcelable {

    /**
     * Kept as a plain string; nothing here parses or checks it.
     */
    public String Date;
    public double TotalAmount;
    public double BaseFare;
    public double Tax;
    public double Discount;
    public double OtherCharges;
    public ArrayList<PricingElements> PricingElements_2;


    /**
     * The five doubles must be read in the order written. If Tax and Discount were swapped in one
     * method only, their values would trade places: a tax of 12.0 and a discount of 5.0 would come
     * back as tax 5.0 and discount 12.0.
     */
    public RateBreakdown(Parcel in) {
        Date = in.readString();
        TotalAmount = in.readDouble();
        BaseFare = in.readDouble();
        Tax = in.readDouble();
        Discount = in.readDouble();
        OtherCharges = in.readDouble();
        // PricingElements.CREATOR rebuilds each element. A null list written by writeTypedList
        // comes back as null.
        PricingElements_2 = in.createTypedArrayList(PricingElements.CREATOR);
    }

    public static final Creator<RateBreakdown> CREATOR = new Creator<RateBreakdown>() {
        @Override
        public RateBreakdown createFromParcel(Parcel in) {
            return new RateBreakdown(in);
        }

        @Override
        public RateBreakdown[] newArray(int size) {
            return new RateBreakdown[size];
        }
    };

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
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

    public ArrayList<PricingElements> getPricingElements() {
        return PricingElements_2;
    }

    public void setPricingElements(ArrayList<PricingElements> pricingElements) {
        this.PricingElements_2 = pricingElements;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Date);
        dest.writeDouble(TotalAmount);
        dest.writeDouble(BaseFare);
        dest.writeDouble(Tax);
        dest.writeDouble(Discount);
        dest.writeDouble(OtherCharges);
        dest.writeTypedList(PricingElements_2);
    }
}
