/*
 * Wraps a list of BusRowColumnSeatModel objects behind a getter and setter and declares the
 * Parcelable creator for the type.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusSeatRowModel implements Parcelable {

    /**
     * The list is null until setmBusSeatNumberModel is called. The getter returns this same
     * reference, so changes a caller makes to the list are seen here too.
     */
    private ArrayList<BusRowColumnSeatModel> mBusSeatNumberModel;

    public BusSeatRowModel(Parcel in) {
    }

    public BusSeatRowModel() {

    }

    /**
     * createFromParcel passes the Parcel to the Parcel constructor, and newArray allocates an
     * empty array of the given size.
     */
    public static final Creator<BusSeatRowModel> CREATOR = new Creator<BusSeatRowModel>() {
        @Override
        public BusSeatRowModel createFromParcel(Parcel in) {
            return new BusSeatRowModel(in);
        }

        @Override
        public BusSeatRowModel[] newArray(int size) {
            return new BusSeatRowModel[size];
        }
    };

    public static Creator<BusSeatRowModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<BusRowColumnSeatModel> getmBusSeatNumberModel() {
        return mBusSeatNumberModel;
    }

    public void setmBusSeatNumberModel(ArrayList<BusRowColumnSeatModel> mBusSeatNumberModel) {
        this.mBusSeatNumberModel = mBusSeatNumberModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
