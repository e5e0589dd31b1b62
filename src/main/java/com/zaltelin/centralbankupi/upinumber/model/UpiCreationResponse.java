package com.zaltelin.centralbankupi.upinumber.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The result of creating, linking or changing a UPI number (ReqRegMapper, GetAddress): the payment
 * address and account behind it, the reference number and the UPI numbers with their status.
 */
public class UpiCreationResponse implements Parcelable {
    public String result;
    public String upiId;
    public String newUpiId;
    public String accountNumber;
    public String accountType;
    public String referenceNumber;
    public String referenceNo;
    public ArrayList<UpiNumberEntry> entries = new ArrayList<>();
    public ArrayList<UpiNumberEntry> upiNumbers = new ArrayList<>();
    public ArrayList<UpiNumberEntry> upiNumberDetails = new ArrayList<>();

    public UpiCreationResponse() {
    }

    public UpiCreationResponse(Parcel source) {
        result = source.readString();
        upiId = source.readString();
        newUpiId = source.readString();
        accountNumber = source.readString();
        accountType = source.readString();
        referenceNumber = source.readString();
        referenceNo = source.readString();
        source.readTypedList(entries, UpiNumberEntry.CREATOR);
        source.readTypedList(upiNumbers, UpiNumberEntry.CREATOR);
        source.readTypedList(upiNumberDetails, UpiNumberEntry.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result);
        dest.writeString(upiId);
        dest.writeString(newUpiId);
        dest.writeString(accountNumber);
        dest.writeString(accountType);
        dest.writeString(referenceNumber);
        dest.writeString(referenceNo);
        dest.writeTypedList(entries);
        dest.writeTypedList(upiNumbers);
        dest.writeTypedList(upiNumberDetails);
    }

    public static final Parcelable.Creator CREATOR = new NumberItemCreator();

    /** A UPI number with its type (MOBILE or NUMERIC) and status. */
    public static class UpiNumberEntry implements Parcelable {
        public String upiNumber;
        public String type;
        public String status;

        public UpiNumberEntry() {
        }

        public UpiNumberEntry(Parcel source) {
            upiNumber = source.readString();
            type = source.readString();
            status = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(upiNumber);
            dest.writeString(type);
            dest.writeString(status);
        }

        public static final Parcelable.Creator<UpiNumberEntry> CREATOR = new NestedItemCreator();
    }
}
