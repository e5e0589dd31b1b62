/*
 * Adds nothing to Group; it restores its state from a parcel through Group's constructor.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SubCategories extends Group implements Parcelable {
    public SubCategories(Parcel in) {
        super(in);
    }
}
