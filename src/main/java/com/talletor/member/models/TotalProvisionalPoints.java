/*
 * Holds bank and merchant provisional point totals as two doubles and parcels them with the bank
 * total first and the merchant total second.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class TotalProvisionalPoints implements Parcelable {

    /**
     * Only totalBankPoints has a getter; totalMerchantPoints has only package-private access.
     */
    @Expose
    double totalBankPoints;
    @Expose
    double totalMerchantPoints;

    public double getTotalBankPoints() {
        return totalBankPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The only declared constructor reads both doubles in write order. Swapping the two reads
     * would exchange the totals, so a bank total of 120.0 and a merchant total of 30.0 would come
     * back reversed.
     */
    public TotalProvisionalPoints(Parcel parcel){
        totalBankPoints  = parcel.readDouble();
        totalMerchantPoints  = parcel.readDouble();

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(totalBankPoints);
        parcel.writeDouble(totalMerchantPoints);
    }

   public static final Parcelable.Creator<TotalProvisionalPoints> CREATOR = new Parcelable.Creator<TotalProvisionalPoints>(){
       @Override
       public TotalProvisionalPoints createFromParcel(Parcel parcel) {
           return new TotalProvisionalPoints(parcel);
       }

       @Override
       public TotalProvisionalPoints[] newArray(int size) {
           return new TotalProvisionalPoints[size];
       }
   };
}
