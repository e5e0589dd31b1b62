/*
 * Holds one fare: a category, a combo code and flight numbers, a FareSummary, and a list of
 * FareBreakUp entries. Gson maps it from JSON, and it is parcelled for transfer between Android
 * components. The constructor and writeToParcel use the same order, ending with the list. The
 * scalars and the summary go through writeValue and readValue, and the list goes through writeList
 * and readArrayList, which tag each element so its class can be found again on read.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Fare implements Parcelable {
    @SerializedName("FareCategory")
    @Expose
    private String fareCategory;
    @SerializedName("ComboCode")
    @Expose
    private String comboCode;
    @SerializedName("ComboFlightNumbers")
    @Expose
    private String comboFlightNumbers;
    @SerializedName("FareSummary")
    @Expose
    private FareSummary fareSummary;
    /**
     * This stays null until Gson or setFareBreakUp fills it; a null list is written and read back
     * as null.
     */
    @SerializedName("FareBreakUp")
    @Expose
    private ArrayList<FareBreakUp> fareBreakUp = null;

    public Fare(Parcel in) {
        fareCategory = (String) in.readValue(String.class.getClassLoader());
        comboCode = (String) in.readValue(String.class.getClassLoader());
        comboFlightNumbers = (String) in.readValue(String.class.getClassLoader());
        // readValue rebuilds the summary from the class tag that writeValue wrote, using
        // FareSummary's class loader to find the class; a null summary stays null.
        fareSummary = (FareSummary) in.readValue(FareSummary.class.getClassLoader());
        // Each element is restored through FareBreakUp.CREATOR, whose constructor in turn reads
        // that element's nested lists.
        fareBreakUp = in.readArrayList(FareBreakUp.class.getClassLoader());
    }

    public static final Creator<Fare> CREATOR = new Creator<Fare>() {
        @Override
        public Fare createFromParcel(Parcel in) {
            return new Fare(in);
        }

        @Override
        public Fare[] newArray(int size) {
            return new Fare[size];
        }
    };

    public Fare() {

    }

    public String getComboCode() {
        return comboCode;
    }

    public String getComboFlightNumbers() {
        return comboFlightNumbers;
    }

    public ArrayList<FareBreakUp> getFareBreakUp() {
        return fareBreakUp;
    }

    public String getFareCategory() {
        return fareCategory;
    }

    public FareSummary getFareSummary() {
        return fareSummary;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public void setComboFlightNumbers(String comboFlightNumbers) {
        this.comboFlightNumbers = comboFlightNumbers;
    }

    public void setFareBreakUp(ArrayList<FareBreakUp> fareBreakUp) {
        this.fareBreakUp = fareBreakUp;
    }

    public void setFareCategory(String fareCategory) {
        this.fareCategory = fareCategory;
    }

    public void setFareSummary(FareSummary fareSummary) {
        this.fareSummary = fareSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fareCategory);
        dest.writeValue(comboCode);
        dest.writeValue(comboFlightNumbers);
        dest.writeValue(fareSummary);
        dest.writeList(fareBreakUp);
    }
}
