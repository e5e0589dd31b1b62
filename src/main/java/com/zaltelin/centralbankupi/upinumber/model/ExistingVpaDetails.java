package com.zaltelin.centralbankupi.upinumber.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A UPI number already mapped to another UPI ID: the previous UPI ID and the number.
 */
public class ExistingVpaDetails implements Parcelable {
    public String previousUpiId;
    public UpiNumberItem.UpiNumberData upiNumberItem;

    public ExistingVpaDetails() {
    }

    public ExistingVpaDetails(Parcel source) {
        previousUpiId = source.readString();
        upiNumberItem = source.readParcelable(UpiNumberItem.UpiNumberData.class.getClassLoader());
    }

    public UpiNumberItem.UpiNumberData getUpiNumberItem() {
        return upiNumberItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(previousUpiId);
        dest.writeParcelable(upiNumberItem, flags);
    }

    public static final Parcelable.Creator CREATOR = new ItemCreator();
}
