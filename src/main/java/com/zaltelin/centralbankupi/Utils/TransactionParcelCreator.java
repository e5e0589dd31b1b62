/*
 * Rebuilds TransactionInfo objects through its Parcel constructor, and makes TransactionInfo
 * arrays of the requested size.
 */
package com.zaltelin.centralbankupi.Utils;

import android.os.Parcel;
import android.os.Parcelable;

class TransactionParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TransactionInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TransactionInfo[i];
    }
}
