/*
 * Pairs a Fragment with the title of the tab that shows it. Only the title goes into a parcel:
 * writeToParcel writes tabTitle alone, so an instance rebuilt through CREATOR has a null fragment
 * until setFragment is called.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class FlightHomeModel implements Parcelable {

    String tabTitle;
    Fragment fragment;

    public FlightHomeModel(Fragment fragment, String tabTitle) {
        this.fragment = fragment;
        this.tabTitle = tabTitle;
    }

    /**
     * Reads back the single string that writeToParcel writes and leaves fragment null.
     */
    public FlightHomeModel(Parcel in) {
        tabTitle = in.readString();
    }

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

    public Fragment getFragment() {
        return fragment;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(tabTitle);
    }
}
