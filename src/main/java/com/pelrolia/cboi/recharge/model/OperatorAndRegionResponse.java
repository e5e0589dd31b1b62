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
     * Reads only MobileNo, matching writeToParcel, so Operator and Region come back null after a
     * round trip through a Parcel.
     */
    public OperatorAndRegionResponse(Parcel in) {
        MobileNo = in.readString();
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
     * Write order must stay in step with the Parcel constructor. Operator and Region are never
     * written here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MobileNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
