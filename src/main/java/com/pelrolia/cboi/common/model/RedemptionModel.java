/*
 * Pairs two int ids, a name id and an image id, and parcels them as two ints, name first and image
 * second, in both writeToParcel and the Parcel constructor.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedemptionModel implements Parcelable {
    public int redemptionNameId;
    public int redemptionImageId;

    /**
     * Stores both values as given with no check, so any int, including 0 or a negative number, is
     * kept.
     */
    public RedemptionModel(int redemptionNameId, int redemptionImageId){
        this.redemptionNameId = redemptionNameId;
        this.redemptionImageId = redemptionImageId;

    }
    /**
     * Reads the two ints back in write order. Because both are ints, reversing the reads would
     * swap name and image without any error.
     */
    public RedemptionModel(Parcel parcel){
        this.redemptionNameId = parcel.readInt();
        this.redemptionImageId = parcel.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public int getRedemptionImageId() {
        return redemptionImageId;
    }

    public int getRedemptionNameId() {
        return redemptionNameId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.redemptionNameId);
        dest.writeInt(this.redemptionImageId);

    }
    public static  final  Parcelable.Creator<RedemptionModel> CREATOR = new Parcelable.Creator<RedemptionModel>() {
        @Override
        public RedemptionModel createFromParcel(Parcel parcel) {
            return new RedemptionModel(parcel);
        }

        @Override
        public RedemptionModel[] newArray(int size) {
            return new RedemptionModel[size];
        }
    };
}
