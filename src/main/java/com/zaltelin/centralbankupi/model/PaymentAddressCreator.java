/*
 * Parcelable creator that rebuilds a PaymentAddress through its Parcel constructor and makes
 * PaymentAddress arrays whose slots start null.
 */
package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

class PaymentAddressCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new PaymentAddress(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PaymentAddress[size];
    }
}
