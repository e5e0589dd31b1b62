/*
 * Defines the payload type of a member-points response. The outer class only binds
 * CommonJsonObjModel's type parameter to ApoinData, which holds an amount, points, a point rate, a
 * currency and a nested TotalProvisionalPoints. ApoinData parcels its four scalar fields first and
 * the nested object last; the nested object is written with its class name and read back using
 * that class's loader.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.model.CommonJsonObjModel;

public class MemberPointResponseModel extends CommonJsonObjModel<MemberPointResponseModel.ApoinData> {
    /**
     * Declared as a static nested class, so it can be created and parceled without an outer
     * instance.
     */
    public static class ApoinData implements Parcelable {

        /**
         * amount, point and pointRate are doubles, so fractional values survive, though decimal
         * fractions may not be exact in binary.
         */
        @Expose
        private double amount;
        @Expose
        private double point;
        @Expose
        private double pointRate;
        @Expose
        private String currency;
        /**
         * Has a getter but no setter. When the JSON lacks this field it stays null, and
         * writeParcelable and readParcelable carry that null through.
         */
        @Expose
        TotalProvisionalPoints totalProvisionalPoints;

        @Override
        public int describeContents() {
            return 0;
        }

        public double getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public double getPoint() {
            return point;
        }

        public double getPointRate() {
            return pointRate;
        }

        public TotalProvisionalPoints getTotalProvisionalPoints() {
            return totalProvisionalPoints;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public void setPointRate(double pointRate) {
            this.pointRate = pointRate;
        }

        /**
         * Three doubles, a String and then the provisional totals, in the same order as
         * writeToParcel. A double read out of place misaligns currency.
         */
        public ApoinData(Parcel parcel){
            amount  = parcel.readDouble();
            point  = parcel.readDouble();
            pointRate  = parcel.readDouble();
            currency  = parcel.readString();
            // The class loader lets the framework create TotalProvisionalPoints from the class
            // name that writeParcelable recorded; a null that was written comes back as null.
            totalProvisionalPoints = parcel.readParcelable(TotalProvisionalPoints.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeDouble(amount);
            parcel.writeDouble(point);
            parcel.writeDouble(pointRate);
            parcel.writeString(currency);
            // Passes flags on unchanged to the nested object's own writeToParcel.
            parcel.writeParcelable(totalProvisionalPoints, flags);
        }

       public static final Parcelable.Creator<ApoinData> CREATOR = new Parcelable.Creator<ApoinData>(){
           @Override
           public ApoinData createFromParcel(Parcel parcel) {
               return new ApoinData(parcel);
           }

           @Override
           public ApoinData[] newArray(int size) {
               return new ApoinData[size];
           }
       };
    }
}
