/*
 * Wraps one image path and parcels it as a single string, which the protected constructor reads
 * back from the same place.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a catalogue product: the address it is loaded from.
 */
public class Images implements Parcelable {
    private String Path;

    /**
     * Protected, so code outside this package and its subclasses gets instances from a Parcel only
     * through CREATOR.
     */
    protected Images(Parcel in) {
        Path = in.readString();
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    public String getPath() {
        return Path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Path);
    }
}
