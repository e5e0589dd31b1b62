/*
 * Holds the amounts for one date of a rate (a total, base fare, tax, discount and other charges)
 * together with the PricingElements behind it. writeToParcel writes the date, the five doubles and
 * then the element list. The Parcel constructor reads them back in that order, nesting the list
 * with writeTypedList and rebuilding it with PricingElements.CREATOR. The amounts are stored as
 * given, and nothing here checks that the parts add up to the total.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RateBreakdown implements Parcelable {

    private String Date;
    private double TotalAmount;
    private double BaseFare;
    private double Tax;
    private double Discount;
    private double OtherCharges;
    private ArrayList<PricingElements> pricingElementsList;

    public RateBreakdown(Parcel in) {
        Date = in.readString();
        // The five amounts are all doubles, so a misordered read would not fail; it would put,
        // say, the tax value into BaseFare.
        TotalAmount = in.readDouble();
        BaseFare = in.readDouble();
        Tax = in.readDouble();
        Discount = in.readDouble();
        OtherCharges = in.readDouble();
        // Each element is built through PricingElements.CREATOR, and a list written as null is
        // read back as null.
        pricingElementsList = in.createTypedArrayList(PricingElements.CREATOR);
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

    public double getBaseFare() {
        return BaseFare;
    }

    public String getDate() {
        return Date;
    }

    public double getDiscount() {
        return Discount;
    }

    public double getOtherCharges() {
        return OtherCharges;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<PricingElements> getPricingElements() {
        return pricingElementsList;
    }

    public double getTax() {
        return Tax;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setBaseFare(double baseFare) {
        BaseFare = baseFare;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setOtherCharges(double otherCharges) {
        OtherCharges = otherCharges;
    }

    public void setPricingElements(ArrayList<PricingElements> pricingElements) {
        pricingElementsList = pricingElements;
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
        dest.writeString(Date);
        dest.writeDouble(TotalAmount);
        dest.writeDouble(BaseFare);
        dest.writeDouble(Tax);
        dest.writeDouble(Discount);
        dest.writeDouble(OtherCharges);
        // writeTypedList writes each element without its class name, so reading needs the CREATOR
        // passed in explicitly, as the constructor does.
        dest.writeTypedList(pricingElementsList);
    }
}
