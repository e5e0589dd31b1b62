/*
 * Parcelable creator that rebuilds a ComplaintDetails through its Parcel constructor and makes
 * ComplaintDetails arrays whose slots start null.
 */
package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

class ComplaintDetailsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ComplaintDetails(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ComplaintDetails[size];
    }
}
