/*
 * Parcelable creator that rebuilds NumberListItem through its Parcel constructor; it is raw-typed,
 * so results come back as Object.
 */
package com.zaltelin.centralbankupi.upinumber.model;

import android.os.Parcel;
import android.os.Parcelable;

class ListCreator implements Parcelable.Creator{

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new NumberListItem(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NumberListItem[size];
    }
}
