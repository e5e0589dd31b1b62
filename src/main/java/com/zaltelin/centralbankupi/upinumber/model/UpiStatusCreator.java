/*
 * Raw-typed like its siblings, so createFromParcel returns Object for callers to cast. newArray
 * gives a UpiNumberData array of the requested size with every slot null.
 */
package com.zaltelin.centralbankupi.upinumber.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds UpiNumberItem.UpiNumberData from a Parcel.
 */
class UpiStatusCreator implements Parcelable.Creator{

    @Override
    public final Object createFromParcel(Parcel source) {
        return new UpiNumberItem.UpiNumberData(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UpiNumberItem.UpiNumberData[size];
    }
}
