/*
 * Parcelable creator that rebuilds a TransactionDetailModel through its Parcel constructor and
 * makes TransactionDetailModel arrays whose slots start null.
 */
package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

class TransactionDetailModelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new TransactionDetailModel(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TransactionDetailModel[size];
    }
}
