package com.zaltelin.centralbankupi.upinumber.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The GetAddress FETCH result: the UPI numbers mapped to a payment address.
 */
public class UpiNumberItem implements Parcelable {
    public ArrayList<UpiNumberData> upiNumbers = new ArrayList<>();

    public UpiNumberItem() {
    }

    public UpiNumberItem(Parcel source) {
        source.readTypedList(upiNumbers, UpiNumberData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(upiNumbers);
    }

    public static final Parcelable.Creator CREATOR = new UpiNumberCreator();

    /** One UPI number and its status (Active, Inactive, Deleted, DEREGISTER, Blocked). */
    public static class UpiNumberData implements Parcelable {
        public String upiNumber;
        public String status;

        public UpiNumberData() {
        }

        public UpiNumberData(Parcel source) {
            upiNumber = source.readString();
            status = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(upiNumber);
            dest.writeString(status);
        }

        @Override
        public String toString() {
            return upiNumber;
        }

        public static final Parcelable.Creator<UpiNumberData> CREATOR = new UpiStatusCreator();
    }
}
