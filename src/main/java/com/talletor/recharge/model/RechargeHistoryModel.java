/*
 * Holds a mobile number with operator and region codes and names, a validation string, and minimum
 * and maximum recharge values, each with a getter and a setter. The Parcelable side writes and
 * reads only lastMobileNumber. An instance rebuilt from a Parcel therefore has every other String
 * null and both limits at 0.0.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeHistoryModel implements Parcelable {
    /**
     * The only field that starts in lowercase. Its accessors are getLastMobileNumber and
     * setLastMobileNumber, and it is also the only field that is parcelled.
     */
    public String lastMobileNumber;
    public String LastMobileOperatorCode;
    public String LastMobileOperatorName;
    /**
     * Plain doubles, so they start at 0.0 from the no-argument constructor and stay 0.0 after
     * unparcelling.
     */
    public double LastMobileMinRecharge;
    public double LastMobileMaxRecharge;
    public String LastMobileValidation;
    public String LastMobileRegionCode;
    public String LastMobileRegionName;
    public String LastMobileRegion;
    public String LastMobileOperator;

    public RechargeHistoryModel() {
    }


    /**
     * Reads back the single string that writeToParcel stores. To carry another field, write and
     * read it at the same position in both methods.
     */
    public RechargeHistoryModel(Parcel in) {
        lastMobileNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastMobileNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static field by name when it unparcels the class.
     */
    public static final Creator<RechargeHistoryModel> CREATOR = new Creator<RechargeHistoryModel>() {
        @Override
        public RechargeHistoryModel createFromParcel(Parcel in) {
            return new RechargeHistoryModel(in);
        }

        @Override
        public RechargeHistoryModel[] newArray(int size) {
            return new RechargeHistoryModel[size];
        }
    };

    public double getLastMobileMaxRecharge() {
        return LastMobileMaxRecharge;
    }

    public double getLastMobileMinRecharge() {
        return LastMobileMinRecharge;
    }

    public String getLastMobileNumber() {
        return lastMobileNumber;
    }

    public String getLastMobileOperator() {
        return LastMobileOperator;
    }

    public String getLastMobileOperatorCode() {
        return LastMobileOperatorCode;
    }

    public String getLastMobileOperatorName() {
        return LastMobileOperatorName;
    }

    public String getLastMobileRegion() {
        return LastMobileRegion;
    }

    public String getLastMobileRegionCode() {
        return LastMobileRegionCode;
    }

    public String getLastMobileRegionName() {
        return LastMobileRegionName;
    }

    public String getLastMobileValidation() {
        return LastMobileValidation;
    }

    public void setLastMobileMaxRecharge(double lastMobileMaxRecharge) {
        LastMobileMaxRecharge = lastMobileMaxRecharge;
    }

    public void setLastMobileMinRecharge(double lastMobileMinRecharge) {
        LastMobileMinRecharge = lastMobileMinRecharge;
    }

    /**
     * The parameter has the field's exact name, so the field must be assigned through this rather
     * than by the bare name.
     */
    public void setLastMobileNumber(String lastMobileNumber) {
        this.lastMobileNumber = lastMobileNumber;
    }

    public void setLastMobileOperator(String lastMobileOperator) {
        LastMobileOperator = lastMobileOperator;
    }

    public void setLastMobileOperatorCode(String lastMobileOperatorCode) {
        LastMobileOperatorCode = lastMobileOperatorCode;
    }

    public void setLastMobileOperatorName(String lastMobileOperatorName) {
        LastMobileOperatorName = lastMobileOperatorName;
    }

    public void setLastMobileRegion(String lastMobileRegion) {
        LastMobileRegion = lastMobileRegion;
    }

    public void setLastMobileRegionCode(String lastMobileRegionCode) {
        LastMobileRegionCode = lastMobileRegionCode;
    }

    public void setLastMobileRegionName(String lastMobileRegionName) {
        LastMobileRegionName = lastMobileRegionName;
    }

    public void setLastMobileValidation(String lastMobileValidation) {
        LastMobileValidation = lastMobileValidation;
    }
}
