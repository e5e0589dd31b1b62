/*
 * Holds one operator entry, made of an id, a name, a code, two amount limits and a validation
 * string, and carries it between Android components through a Parcel. writeToParcel flattens the
 * fields and the Parcel constructor reads them back as a matched pair. CREATOR lets the platform
 * rebuild single instances and arrays.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class OperatorListModel implements Parcelable {

    /**
     * With a Gson instance built to require Expose, only OperatorId, Name and Code are read or
     * written; MinAmount, MaxAmount and Validation then keep their defaults of 0.0 and null.
     */
    @Expose
    public String OperatorId;
    @Expose
    public String Name;
    @Expose
    public String Code;
    public double MinAmount;
    public double MaxAmount;
    public String Validation;


    /**
     * Leaves every string null and both limits 0.0 until they are assigned.
     */
    public OperatorListModel() {
    }


    /**
     * Fields are read in exactly the order writeToParcel writes them: three strings, two doubles,
     * one string. Reordering either side shifts every later value.
     */
    public OperatorListModel(Parcel in) {
        OperatorId = in.readString();
        Name = in.readString();
        Code = in.readString();
        MinAmount = in.readDouble();
        MaxAmount = in.readDouble();
        Validation = in.readString();
    }

    public String getCode() {
        return Code;
    }

    public double getMaxAmount() {
        return MaxAmount;
    }

    public double getMinAmount() {
        return MinAmount;
    }

    public String getName() {
        return Name;
    }

    public String getOperatorId() {
        return OperatorId;
    }

    public String getValidation() {
        return Validation;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setMaxAmount(double maxAmount) {
        MaxAmount = maxAmount;
    }

    public void setMinAmount(double minAmount) {
        MinAmount = minAmount;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOperatorId(String operatorId) {
        OperatorId = operatorId;
    }

    public void setValidation(String validation) {
        Validation = validation;
    }

    /**
     * Keep in step with the Parcel constructor; a new field must be added to both at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OperatorId);
        dest.writeString(Name);
        dest.writeString(Code);
        dest.writeDouble(MinAmount);
        dest.writeDouble(MaxAmount);
        dest.writeString(Validation);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class;
     * newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<OperatorListModel> CREATOR = new Creator<OperatorListModel>() {
        @Override
        public OperatorListModel createFromParcel(Parcel in) {
            return new OperatorListModel(in);
        }

        @Override
        public OperatorListModel[] newArray(int size) {
            return new OperatorListModel[size];
        }
    };
}
