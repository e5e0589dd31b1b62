package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's own bank accounts (the self-transfer "to" list): name, number, IFSC, bank.
 */
public class BankAccount implements Parcelable {
    /** Read with Gson from a GetPaymentAddressAccountsInfoList entry. */
    @SerializedName("NAME")
    public String name;
    @SerializedName("ACCNUMBER")
    public String accountNo;
    @SerializedName("IFSC")
    public String ifsc;
    @SerializedName("BANK_NAME")
    public String bankName;

    public BankAccount() {
    }

    public BankAccount(Parcel source) {
        name = source.readString();
        accountNo = source.readString();
        ifsc = source.readString();
        bankName = source.readString();
    }

    public String getBankName() {
        return bankName;
    }

    /** The entry shown in the account list: holder name and account number. */
    public String getDisplayName() {
        return name + " - " + accountNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(accountNo);
        dest.writeString(ifsc);
        dest.writeString(bankName);
    }

    public static final Parcelable.Creator CREATOR = new BankAccountCreator();
}
