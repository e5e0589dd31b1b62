/*
 * Describes the fare of one priced option in a review response: a combo code and flight numbers, a
 * fare category, one ReviewRespFareSummary with the amounts and a list of ReviewRespFareBreakup
 * entries. Gson fills these from JSON keys that match the field names. The nested objects are
 * parcelled through their own writeToParcel, so parcelling one ReviewRespFare carries the whole
 * summary and break-up tree.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRespFare implements Parcelable {
    @Expose
    String ComboCode;
    @Expose
    String ComboFlightNumbers;
    @Expose
    String FareCategory;
    @Expose
    @SerializedName("FareSummary")
    ReviewRespFareSummary FareSummary;
    @Expose
    @SerializedName("FareBreakUp")
    ArrayList<ReviewRespFareBreakup> FareBreakUp;

    /**
     * Reads the strings first, then the summary through readParcelable and the break-up list last,
     * matching writeToParcel; a null summary or list is restored as null.
     */
    public ReviewRespFare(Parcel in) {
        ComboCode = in.readString();
        ComboFlightNumbers = in.readString();
        FareCategory = in.readString();
        // The class loader lets readParcelable find the summary type from the class name stored
        // ahead of its data.
        FareSummary = in.readParcelable(ReviewRespFareSummary.class.getClassLoader());
        FareBreakUp = in.createTypedArrayList(ReviewRespFareBreakup.CREATOR);
    }

    public static final Creator<ReviewRespFare> CREATOR = new Creator<ReviewRespFare>() {
        @Override
        public ReviewRespFare createFromParcel(Parcel in) {
            return new ReviewRespFare(in);
        }

        @Override
        public ReviewRespFare[] newArray(int size) {
            return new ReviewRespFare[size];
        }
    };

    public static Creator<ReviewRespFare> getCREATOR() {
        return CREATOR;
    }

    public String getComboCode() {
        return ComboCode;
    }

    public String getComboFlightNumbers() {
        return ComboFlightNumbers;
    }

    public ArrayList<ReviewRespFareBreakup> getFareBreakUp() {
        return FareBreakUp;
    }

    public String getFareCategory() {
        return FareCategory;
    }

    public ReviewRespFareSummary getFareSummary() {
        return FareSummary;
    }

    public void setComboCode(String comboCode) {
        ComboCode = comboCode;
    }

    public void setComboFlightNumbers(String comboFlightNumbers) {
        ComboFlightNumbers = comboFlightNumbers;
    }

    public void setFareBreakUp(ArrayList<ReviewRespFareBreakup> fareBreakUp) {
        FareBreakUp = fareBreakUp;
    }

    public void setFareCategory(String fareCategory) {
        FareCategory = fareCategory;
    }

    public void setFareSummary(ReviewRespFareSummary fareSummary) {
        FareSummary = fareSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ComboCode);
        dest.writeString(ComboFlightNumbers);
        dest.writeString(FareCategory);
        dest.writeParcelable(FareSummary, flags);
        dest.writeTypedList(FareBreakUp);
    }
}
