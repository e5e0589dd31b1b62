package com.zaltelin.centralbankupi.upinumber.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds UpiNumberItem.Entry from a Parcel.
 */
class UpiStatusCreator implements Parcelable.Creator{

    @Override
    public final Object createFromParcel(Parcel source) {
        return new UpiNumberItem.Entry(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UpiNumberItem.Entry[size];
    }
}
