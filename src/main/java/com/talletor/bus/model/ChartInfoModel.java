/*
 * Describes a seat chart: totals for sleeper, semi-sleeper and seater seats, all seats and decks,
 * plus a list of per-deck DeckInfoModel entries. It is passed as a Parcel by writing the five
 * doubles first and then the typed deck list, and reading them back in the same order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChartInfoModel implements Parcelable {
    public static final Creator<ChartInfoModel> CREATOR = new Creator<ChartInfoModel>() {
        @Override
        public ChartInfoModel createFromParcel(Parcel in) {
            return new ChartInfoModel(in);
        }

        @Override
        public ChartInfoModel[] newArray(int size) {
            return new ChartInfoModel[size];
        }
    };
    /**
     * These fields have package-private access, so code in com.talletor.bus.model can read and
     * write them directly as well as through the accessors.
     */
    double TotalSleeper;
    double TotalSemiSleeper;
    double TotalSeater;
    /**
     * Stored on its own and never computed from the three seat-type totals.
     */
    double TotalSeats;
    double TotalDecks;
    /**
     * The key matches the field name, so this annotation keeps the JSON key "DeckInfo" fixed even
     * if the field is later renamed.
     */
    @SerializedName("DeckInfo")
    ArrayList<DeckInfoModel> DeckInfo;

    public ChartInfoModel(Parcel in) {
        TotalSleeper = in.readDouble();
        TotalSemiSleeper = in.readDouble();
        TotalSeater = in.readDouble();
        TotalSeats = in.readDouble();
        TotalDecks = in.readDouble();
        // createTypedArrayList uses DeckInfoModel.CREATOR for each element, and it returns null if
        // writeTypedList was given a null list.
        DeckInfo = in.createTypedArrayList(DeckInfoModel.CREATOR);
    }

    public static Creator<ChartInfoModel> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<DeckInfoModel> getDeckInfo() {
        return DeckInfo;
    }

    public double getTotalDecks() {
        return TotalDecks;
    }

    public double getTotalSeater() {
        return TotalSeater;
    }

    public double getTotalSeats() {
        return TotalSeats;
    }

    public double getTotalSemiSleeper() {
        return TotalSemiSleeper;
    }

    public double getTotalSleeper() {
        return TotalSleeper;
    }

    public void setDeckInfo(ArrayList<DeckInfoModel> deckInfo) {
        DeckInfo = deckInfo;
    }

    public void setTotalDecks(double totalDecks) {
        TotalDecks = totalDecks;
    }

    public void setTotalSeater(double totalSeater) {
        TotalSeater = totalSeater;
    }

    public void setTotalSeats(double totalSeats) {
        TotalSeats = totalSeats;
    }

    public void setTotalSemiSleeper(double totalSemiSleeper) {
        TotalSemiSleeper = totalSemiSleeper;
    }

    public void setTotalSleeper(double totalSleeper) {
        TotalSleeper = totalSleeper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(TotalSleeper);
        dest.writeDouble(TotalSemiSleeper);
        dest.writeDouble(TotalSeater);
        dest.writeDouble(TotalSeats);
        dest.writeDouble(TotalDecks);
        // writeTypedList writes the element count and then each element's own contents without
        // class names, which is why the reader must be given DeckInfoModel.CREATOR.
        dest.writeTypedList(DeckInfo);

    }
}
