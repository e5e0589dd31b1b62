/*
 * Parcelable creator that rebuilds a MandateRecord through its Parcel constructor and makes
 * MandateRecord arrays whose slots start null.
 */
package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

class MandateRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new MandateRecord(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MandateRecord[size];
    }
}
