/*
 * Parcelable creator that rebuilds UpiNumberItem through its Parcel constructor; it is raw-typed,
 * so results come back as Object.
 */
package com.zaltelin.centralbankupi.upinumber.model;

import android.os.Parcel;
import android.os.Parcelable;

class UpiNumberCreator implements Parcelable.Creator{

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new UpiNumberItem(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UpiNumberItem[size];
    }
}
