/*
 * Parcelable creator that rebuilds a BankAccount through its Parcel constructor and makes
 * BankAccount arrays whose slots start null.
 */
package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

class BankAccountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new BankAccount(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BankAccount[size];
    }
}
