package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionItem implements Parcelable {
    public String isMerchant;

    public TransactionItem() {
    }

    public TransactionItem(Parcel source) {
        isMerchant = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isMerchant);
    }

    public static final Parcelable.Creator CREATOR = new TransactionItemCreator();
}
