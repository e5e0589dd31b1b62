/*
 * Wraps one page of offers together with the paging counters PreviousIndex, NextIndex and
 * TotalRecords, and turns them into a Parcel and back. Both directions use the order list,
 * TotalRecords, PreviousIndex, NextIndex, which is not the declaration order, so the constructor
 * and writeToParcel must change together.
 */
package com.pelrolia.cboi.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomePageDataModel implements Parcelable {
    public int PreviousIndex, NextIndex, TotalRecords;
    /**
     * Starts empty for the no-arg constructor; getLstOffers and setLstOffers read and replace this
     * same list.
     */
    public ArrayList<HomeOffersModel> PageData = new ArrayList<>();

    public HomePageDataModel(Parcel in) {
        // Each element is rebuilt through HomeOffersModel.CREATOR, so it depends on that class
        // keeping its own read and write order matched.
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

    public int getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        TotalRecords = totalRecords;
    }

    public HomePageDataModel() {
    }

    public ArrayList<HomeOffersModel> getLstOffers() {
        return PageData;
    }

    public void setLstOffers(ArrayList<HomeOffersModel> lstOffers) {
        PageData = lstOffers;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list first, ahead of the three counters, matching the order the constructor
        // reads them.
        dest.writeTypedList(PageData);
        dest.writeInt(TotalRecords);
        dest.writeInt(PreviousIndex);
        dest.writeInt(NextIndex);
    }
}
