/*
 * Parcelable creator that rebuilds UpiCreationResponse through its Parcel constructor; it is
 * raw-typed, so results come back as Object.
 */
package com.zaltelin.centralbankupi.upinumber.model;

import android.os.Parcel;
import android.os.Parcelable;

class NumberItemCreator implements Parcelable.Creator{

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new UpiCreationResponse(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UpiCreationResponse[size];
    }
}
