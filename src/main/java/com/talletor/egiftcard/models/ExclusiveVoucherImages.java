/*
 * Wraps the single Path string of a voucher image. The Parcel constructor and writeToParcel carry
 * only that string, and ExclusiveVoucherDetails uses CREATOR to rebuild its image list.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ExclusiveVoucherImages implements Parcelable {

    /**
     * Set only by Gson or the Parcel constructor, since there is no setter.
     */
    String Path;

    public ExclusiveVoucherImages(Parcel in) {
        Path = in.readString();
    }

    public static final Creator<ExclusiveVoucherImages> CREATOR = new Creator<ExclusiveVoucherImages>() {
        @Override
        public ExclusiveVoucherImages createFromParcel(Parcel in) {
            return new ExclusiveVoucherImages(in);
        }

        @Override
        public ExclusiveVoucherImages[] newArray(int size) {
            return new ExclusiveVoucherImages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPath() {
        return Path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Path);
    }
}
