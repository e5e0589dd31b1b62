/*
 * Holds the fare breakdown for a flight option as seven doubles, filled from JSON by Gson through
 * the @SerializedName keys and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor move the fields in one fixed order, so the two must change together:
 * base fare, discount, taxes, total fare, markup, miles, then convenience fee. The getters and
 * setters only read and write the public fields, and no total is computed here, so totalFare is
 * whatever the source supplied.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareSummary implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance that writeToParcel wrote, and calls
     * newArray to allocate typed arrays when an array of these is unparcelled.
     */
    public static final Parcelable.Creator<FareSummary> CREATOR = new Parcelable.Creator<FareSummary>() {
        public FareSummary createFromParcel(Parcel in) {
            return new FareSummary(in);
        }
        public FareSummary[] newArray(int size) {
            return new FareSummary[size];
        }
    };

    @SerializedName("BaseFare")
    @Expose
    public double baseFare;
    @SerializedName("Discount")
    @Expose
    public double discount;
    @SerializedName("Taxes")
    @Expose
    public double taxes;
    @SerializedName("TotalFare")
    @Expose
    public double totalFare;
    @SerializedName("Markup")
    @Expose
    public double markup;
    @SerializedName("TotalMiles")
    @Expose
    public double totalMiles;
    @SerializedName("PelroliaConvenienceFee")
    @Expose
    public double pelroliaConvenienceFee;

    /**
     * No args constructor for use in serialization
     * 
     */
    public FareSummary() {
    }

    /**
     * Reads the doubles in exactly the order writeToParcel writes them. Every field is a double,
     * so a swapped pair would not fail; it would silently exchange values, for example putting
     * taxes into discount.
     */
    public FareSummary(Parcel in) {
        this.baseFare = in.readDouble();
        this.discount = in.readDouble();
        this.taxes = in.readDouble();
        this.totalFare = in.readDouble();
        this.markup = in.readDouble();
        this.totalMiles =in.readDouble();
        this.pelroliaConvenienceFee = in.readDouble();
    }

    public static Parcelable.Creator<FareSummary> getCREATOR() {
        return CREATOR;
    }

    public double getBaseFare() {
        return baseFare;
    }

    public double getDiscount() {
        return discount;
    }

    public double getPelroliaConvenienceFee() {
        return pelroliaConvenienceFee;
    }

    public double getMarkup() {
        return markup;
    }

    public double getTaxes() {
        return taxes;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public double getTotalMiles() {
        return totalMiles;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setPelroliaConvenienceFee(double pelroliaConvenienceFee) {
        this.pelroliaConvenienceFee = pelroliaConvenienceFee;
    }

    public void setMarkup(double markup) {
        this.markup = markup;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTotalMiles(double totalMiles) {
        this.totalMiles = totalMiles;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor, so a new field must be added at the
     * same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.baseFare);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.taxes);
        dest.writeDouble(this.totalFare);
        dest.writeDouble(this.markup);
        dest.writeDouble(this.totalMiles);
        dest.writeDouble(this.pelroliaConvenienceFee);
    }
}
