/*
 * Typed creator for the nested UpiCreationResponse.UpiNumberEntry. Unlike the raw-typed creators
 * beside it, it returns the entry type directly, so callers need no cast.
 */
package com.zaltelin.centralbankupi.upinumber.model;

import android.os.Parcel;
import android.os.Parcelable;

class NestedItemCreator implements Parcelable.Creator <UpiCreationResponse.UpiNumberEntry>{

    @Override
    public final UpiCreationResponse.UpiNumberEntry createFromParcel(Parcel parcel) {
        return new UpiCreationResponse.UpiNumberEntry(parcel);
    }

    @Override
    public final UpiCreationResponse.UpiNumberEntry[] newArray(int size) {
        return new UpiCreationResponse.UpiNumberEntry[size];
    }
}
