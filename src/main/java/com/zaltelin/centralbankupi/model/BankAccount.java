package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankAccount implements Parcelable {
    public String bankName;
    public String displayName;

    public BankAccount() {
    }

    public BankAccount(Parcel source) {
        bankName = source.readString();
        displayName = source.readString();
    }

    public String getBankName() {
        return bankName;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(displayName);
    }

    public static final Parcelable.Creator CREATOR = new BankAccountCreator();
}
