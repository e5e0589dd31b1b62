/*
 * Parcelable creator that rebuilds an AppSession through its Parcel constructor and makes
 * AppSession arrays whose slots start null.
 */
package com.zaltelin.centralbankupi.session;

import android.os.Parcel;
import android.os.Parcelable;

class DataParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new AppSession(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppSession[size];
    }
}
