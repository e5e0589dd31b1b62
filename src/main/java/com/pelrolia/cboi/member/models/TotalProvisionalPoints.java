/*
 * Parcelable pair of provisional point totals, bank and merchant, both doubles filled by Gson
 * through @Expose. Only the bank total has a getter. The parcel order is totalBankPoints then
 * totalMerchantPoints.
 */
package com.pelrolia.cboi.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class TotalProvisionalPoints implements Parcelable {
    @Expose
    public double totalBankPoints;
    @Expose
    public double totalMerchantPoints;

    /**
     * Reads the two doubles in writeToParcel's order.
     */
    public TotalProvisionalPoints(Parcel in) {
        totalBankPoints = in.readDouble();
        totalMerchantPoints = in.readDouble();
    }

    public static final Creator<TotalProvisionalPoints> CREATOR = new Creator<TotalProvisionalPoints>() {
        @Override
        public TotalProvisionalPoints createFromParcel(Parcel in) {
            return new TotalProvisionalPoints(in);
        }

        @Override
        public TotalProvisionalPoints[] newArray(int size) {
            return new TotalProvisionalPoints[size];
        }
    };

    public double getTotalBankPoints() {
        return totalBankPoints;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(totalBankPoints);
        dest.writeDouble(totalMerchantPoints);
    }
}
