/*
 * Pairs a reason text with its code and parcels the two strings in a fixed order. It has no
 * setters and no no-argument constructor, so outside this package the only way shown to build one
 * is from a Parcel.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CancellationReason implements Parcelable {
    String Reason;
    String ReasonCode;

    /**
     * Reads Reason and then ReasonCode, the order writeToParcel uses; a null string comes back as
     * null.
     */
    public CancellationReason(Parcel src) {
        Reason = src.readString();
        ReasonCode = src.readString();
    }

    public static final Creator<CancellationReason> CREATOR = new Creator<CancellationReason>() {
        @Override
        public CancellationReason createFromParcel(Parcel in) {
            return new CancellationReason(in);
        }

        @Override
        public CancellationReason[] newArray(int size) {
            return new CancellationReason[size];
        }
    };

    public String getReason() {
        return Reason;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Reason);
        dest.writeString(ReasonCode);
    }
}
