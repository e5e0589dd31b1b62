/*
 * Parcel creator for SdkConfig that reads nothing from the parcel and returns a default instance;
 * new arrays are left unfilled.
 */
package com.zaltelin.centralbankupi.SDKComponent;

import android.os.Parcel;
import android.os.Parcelable;

class PlainParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new SdkConfig();
    }

    public final Object[] newArray(int size) {
        return new SdkConfig[size];
    }
}
