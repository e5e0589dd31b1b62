/*
 * Pair of int identifiers, given to the constructor or read from a Parcel and exposed only through
 * getters. It is parceled as two ints.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedemptionModel implements Parcelable {

    int redemptionNameId;
    int redemptionImageId;

    public RedemptionModel(int redemptionNameId, int redemptionImageId) {
        this.redemptionNameId = redemptionNameId;
        this.redemptionImageId = redemptionImageId;
    }

    /**
     * Reads redemptionNameId then redemptionImageId, the same order writeToParcel uses; swapping
     * either side would swap the two values.
     */
    public RedemptionModel(Parcel in) {
        redemptionNameId = in.readInt();
        redemptionImageId = in.readInt();
    }

    public static final Creator<RedemptionModel> CREATOR = new Creator<RedemptionModel>() {
        @Override
        public RedemptionModel createFromParcel(Parcel in) {
            return new RedemptionModel(in);
        }

        @Override
        public RedemptionModel[] newArray(int size) {
            return new RedemptionModel[size];
        }
    };

    public int getRedemptionNameId() {
        return redemptionNameId;
    }

    public int getRedemptionImageId() {
        return redemptionImageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(redemptionNameId);
        dest.writeInt(redemptionImageId);
    }
}
