package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import app.ui.ApiRequest;

/**
 * Only the fields declared here are parcelled; nothing from Request is written or read.
 */
public class RechargeRequestModel extends ApiRequest implements Parcelable {

    /**
     * IsBill, OperatorName and Region have no setters here and are set through the public fields.
     */
    @Expose
    public boolean IsBill;
    @Expose
    public String Amount;
    @Expose
    public String AccountNo;
    @Expose
    public String CategoryName;
    @Expose
    public String RegionCode;
    @Expose
    public String OperatorCode;
    @Expose
    public String OperatorName;
    @Expose
    public String Region;

    public RechargeRequestModel() {
    }

    /**
     * Read order follows writeToParcel, not the field declarations: seven strings from
     * OperatorCode to Region, then IsBill as a byte.
     */
    public RechargeRequestModel(Parcel in) {
        OperatorCode = in.readString();
        Amount = in.readString();
        CategoryName = in.readString();
        AccountNo = in.readString();
        RegionCode = in.readString();
        OperatorName = in.readString();
        Region = in.readString();
        // Any nonzero byte reads as true, though writeToParcel only ever writes 1 or 0.
        IsBill = in.readByte()!=0;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setOperatorCode(String operatorCode) {
        OperatorCode = operatorCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OperatorCode);
        dest.writeString(Amount);
        dest.writeString(CategoryName);
        dest.writeString(AccountNo);
        dest.writeString(RegionCode);
        dest.writeString(OperatorName);
        dest.writeString(Region);
        dest.writeByte((byte) (IsBill ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RechargeRequestModel> CREATOR = new Creator<RechargeRequestModel>() {
        @Override
        public RechargeRequestModel createFromParcel(Parcel in) {
            return new RechargeRequestModel(in);
        }

        @Override
        public RechargeRequestModel[] newArray(int size) {
            return new RechargeRequestModel[size];
        }
    };
}
