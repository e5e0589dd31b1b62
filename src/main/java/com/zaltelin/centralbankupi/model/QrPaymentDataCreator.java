/*
 * Parcelable creator that rebuilds a QrPaymentData through its Parcel constructor and makes
 * QrPaymentData arrays whose slots start null.
 */
package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

class QrPaymentDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new QrPaymentData(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new QrPaymentData[size];
    }
}
