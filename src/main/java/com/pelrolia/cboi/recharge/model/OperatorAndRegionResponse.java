/*
 * Bundles a mobile number with an operator and a region so the three can be passed between Android
 * components as one Parcelable. The number is written as a plain string and the two nested objects
 * go through writeValue. The static CREATOR rebuilds an instance by calling the Parcel
 * constructor.
 */
package com.pelrolia.cboi.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OperatorAndRegionResponse implements Parcelable {

    public String MobileNo;
    public OperatorListModel Operator;
    public RegionListModel Region;

    public OperatorAndRegionResponse() {
    }

    /**
     * Reads MobileNo, Operator and Region in the same order as writeToParcel.
     */
    public OperatorAndRegionResponse(Parcel in) {
        MobileNo = in.readString();
        // readValue needs the stored type's class loader to recreate the nested object. writeValue
        // tags each value with its type, so a null Operator or Region comes back as null.
        Operator = (OperatorListModel) in.readValue(OperatorListModel.class.getClassLoader());
        Region = (RegionListModel) in.readValue(RegionListModel.class.getClassLoader());
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public OperatorListModel getOperator() {
        return Operator;
    }

    public RegionListModel getRegion() {
        return Region;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setOperator(OperatorListModel operator) {
        Operator = operator;
    }

    public void setRegion(RegionListModel region) {
        Region = region;
    }

    /**
     * Write order must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MobileNo);
        dest.writeValue(Operator);
        dest.writeValue(Region);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it unparcels the class.
     */
    public static final Creator<OperatorAndRegionResponse> CREATOR = new Creator<OperatorAndRegionResponse>() {
        @Override
        public OperatorAndRegionResponse createFromParcel(Parcel in) {
            return new OperatorAndRegionResponse(in);
        }

        @Override
        public OperatorAndRegionResponse[] newArray(int size) {
            return new OperatorAndRegionResponse[size];
        }
    };
}
