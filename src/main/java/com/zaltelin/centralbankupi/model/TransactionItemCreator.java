/*
 * Parcelable creator that rebuilds a TransactionItem through its Parcel constructor and makes
 * TransactionItem arrays whose slots start null.
 */
package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

class TransactionItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new TransactionItem(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TransactionItem[size];
    }
}
