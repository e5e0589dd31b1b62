/*
 * Carries a fare breakdown of seven double amounts. The amounts are filled from JSON through the
 * Gson key on each field, and the object is passed between Android components as a Parcelable.
 * Parcel reading and writing run through the constructor taking a Parcel and through
 * writeToParcel, which must walk the fields in the same sequence. CREATOR is the hook the
 * framework uses to rebuild instances.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareSummary implements Parcelable {
    /**
     * The fields are primitive doubles, so a key missing from the JSON never yields null; the
     * amount stays 0.0 unless something sets it.
     */
    @SerializedName("BaseFare")
    @Expose
    private double baseFare;
    @SerializedName("Discount")
    @Expose
    private double discount;
    @SerializedName("PelroliaConvenienceFee")
    @Expose
    private double pelroliaConvenienceFee;
    @SerializedName("Markup")
    @Expose
    private double markup;
    @SerializedName("Taxes")
    @Expose
    private double taxes;
    @SerializedName("TotalFare")
    @Expose
    private double totalFare;
    @SerializedName("TotalMiles")
    @Expose
    private double totalMiles;

    /**
     * Reads in write order, not declaration order: baseFare, discount, taxes, totalFare, markup,
     * totalMiles, pelroliaConvenienceFee. Change writeToParcel along with this, or values land in
     * the wrong fields.
     */
    public FareSummary(Parcel in) {
        baseFare = in.readDouble();
        discount = in.readDouble();
        taxes = in.readDouble();
        totalFare = in.readDouble();
        markup = in.readDouble();
        totalMiles = in.readDouble();
        pelroliaConvenienceFee = in.readDouble();
    }

    /**
     * The framework looks up this static field by name to unparcel the class. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<FareSummary> CREATOR = new Creator<FareSummary>() {
        @Override
        public FareSummary createFromParcel(Parcel in) {
            return new FareSummary(in);
        }

        @Override
        public FareSummary[] newArray(int size) {
            return new FareSummary[size];
        }
    };

    /**
     * Builds an instance with every amount at 0.0, to be filled through the setters.
     */
    public FareSummary() {

    }

    public static Creator<FareSummary> getCREATOR() {
        return CREATOR;
    }

    public double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getPelroliaConvenienceFee() {
        return pelroliaConvenienceFee;
    }

    public void setPelroliaConvenienceFee(double pelroliaConvenienceFee) {
        this.pelroliaConvenienceFee = pelroliaConvenienceFee;
    }

    public double getMarkup() {
        return markup;
    }

    public void setMarkup(double markup) {
        this.markup = markup;
    }

    public double getTaxes() {
        return taxes;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public double getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(double totalMiles) {
        this.totalMiles = totalMiles;
    }

    /**
     * Returns 0 because no field here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven doubles with no tags or length, so the reader depends only on position. Adding
     * a field here means adding the matching read at the same place in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(baseFare);
        dest.writeDouble(discount);
        dest.writeDouble(taxes);
        dest.writeDouble(totalFare);
        dest.writeDouble(markup);
        dest.writeDouble(totalMiles);
        dest.writeDouble(pelroliaConvenienceFee);
    }
}
