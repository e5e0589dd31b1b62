/*
 * Wraps one page of offers, a list of HomeOffersModel plus three int counters, and moves them
 * through Parcel. The list is parceled with HomeOffersModel.CREATOR, so each offer's own
 * writeToParcel and Parcel constructor run for every element. The three ints follow the list in a
 * fixed order that the Parcel constructor repeats.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomePageDataModel implements Parcelable {
    /**
     * The field is package-private and exposed as LstOffers by its getter and setter. It starts
     * empty but becomes null after unparceling a list that was written as null.
     */
    ArrayList<HomeOffersModel> PageData = new ArrayList<>();
    private int TotalRecords;
    private int PreviousIndex;
    private int NextIndex;

    public HomePageDataModel() {
    }


    /**
     * Reads the list first, then TotalRecords, PreviousIndex and NextIndex, the same order
     * writeToParcel uses.
     */
    public HomePageDataModel(Parcel in) {
        PageData = in.createTypedArrayList(HomeOffersModel.CREATOR);
        TotalRecords = in.readInt();
        PreviousIndex = in.readInt();
        NextIndex = in.readInt();
    }

    public static final Creator<HomePageDataModel> CREATOR = new Creator<HomePageDataModel>() {
        @Override
        public HomePageDataModel createFromParcel(Parcel in) {
            return new HomePageDataModel(in);
        }

        @Override
        public HomePageDataModel[] newArray(int size) {
            return new HomePageDataModel[size];
        }
    };

    public ArrayList<HomeOffersModel> getLstOffers() {
        return PageData;
    }

    public void setLstOffers(ArrayList<HomeOffersModel> lstOffers) {
        PageData = lstOffers;
    }

    public int getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        TotalRecords = totalRecords;
    }

    public int getPreviousIndex() {
        return PreviousIndex;
    }

    public void setPreviousIndex(int previousIndex) {
        PreviousIndex = previousIndex;
    }

    public int getNextIndex() {
        return NextIndex;
    }

    public void setNextIndex(int nextIndex) {
        NextIndex = nextIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(PageData);
        dest.writeInt(TotalRecords);
        dest.writeInt(PreviousIndex);
        dest.writeInt(NextIndex);
    }
}
