/*
 * Typed reply for the point-balance call: a CommonJsonObjModel whose data is an ApoinData holding
 * amount, point, pointRate, currency and the provisional point totals. ApoinData can be parcelled,
 * nesting TotalProvisionalPoints through writeParcelable. Its setters let callers adjust point and
 * amount after parsing.
 */
package com.pelrolia.cboi.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;

public class MemberPointResponseModel extends CommonJsonObjModel<MemberPointResponseModel.ApoinData> implements Parcelable {

    /**
     * Gson fills these fields from the reply's data object; a numeric field missing from the JSON
     * stays at 0.
     */
    public static class ApoinData implements Parcelable {
        @Expose
        public double amount;
        @Expose
        public double point;
        @Expose
        public double pointRate;
        @Expose
        public String currency;

        @Expose
        public TotalProvisionalPoints totalProvisionalPoints;

        /**
         * Reads amount, point and pointRate as doubles, then currency and the provisional totals,
         * in writeToParcel's order.
         */
        public ApoinData(Parcel in) {
            amount = in.readDouble();
            point = in.readDouble();
            pointRate = in.readDouble();
            currency = in.readString();
            // Passing TotalProvisionalPoints' class loader lets readParcelable find its CREATOR; a
            // null written by writeParcelable comes back as null.
            totalProvisionalPoints = in.readParcelable(TotalProvisionalPoints.class.getClassLoader());
        }

        /**
         * Android uses this to rebuild an ApoinData from a Parcel through the Parcel constructor.
         */
        public static final Creator<ApoinData> CREATOR = new Creator<ApoinData>() {
            @Override
            public ApoinData createFromParcel(Parcel in) {
                return new ApoinData(in);
            }

            @Override
            public ApoinData[] newArray(int size) {
                return new ApoinData[size];
            }
        };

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(amount);
            dest.writeDouble(point);
            dest.writeDouble(pointRate);
            dest.writeString(currency);
            // writeParcelable records the class name before the nested fields, so the reader needs
            // no separate type tag.
            dest.writeParcelable(totalProvisionalPoints, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


}
