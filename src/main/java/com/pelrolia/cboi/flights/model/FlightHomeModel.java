/*
 * Pairs a Fragment with a tab title and makes the pair Parcelable. Only tabTitle is written to and
 * read from the Parcel. An instance rebuilt through CREATOR therefore has a null fragment until
 * setFragment is called.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class FlightHomeModel implements Parcelable {

    public Fragment fragment;
    public String tabTitle;


    public static final Creator<FlightHomeModel> CREATOR = new Creator<FlightHomeModel>() {
        @Override
        public FlightHomeModel createFromParcel(Parcel in) {
            return new FlightHomeModel(in);
        }

        @Override
        public FlightHomeModel[] newArray(int size) {
            return new FlightHomeModel[size];
        }
    };

    public FlightHomeModel(Fragment fragment, String tabTitle) {
        this.fragment = fragment;
        this.tabTitle = tabTitle;
    }



    /**
     * The fragment field is not restored here and stays at its default of null.
     */
    public FlightHomeModel(Parcel in) {
        tabTitle = in.readString();
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tabTitle);
    }
}
