package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the user's UPI IDs (payment addresses) with the bank account behind it, from a row of the
 * GetPaymentAddressList reply: address|ifsc|account|primary|credType|credSubType|credDLength|
 * credDType|bank name|...|field 12|field 13.
 */
public class PaymentAddress implements Parcelable {
    public String address;
    public String ifsc;
    public String accountNumber;
    /**
     * Field 12 of the row ("N" when the row is shorter): for an address marked "Y",
     * CreateUpiNumberFragment offers a custom UPI number only. Whether the address is primary
     * (field 3) decides only whether it is listed at all.
     */
    public String primary;
    public String bankName;
    public String credType;
    public String credSubType;
    public String credDLength;
    public String credDType;
    /** Fields 12 and 13 of the row, "Y" or "N" ("N" when the row is shorter). */
    public String flag12;
    public String flag13;
    /** Whether the address is ticked in a selection list; not part of the row. */
    public boolean isSelected;

    public PaymentAddress() {
    }

    public PaymentAddress(String address, String ifsc, String accountNumber, boolean primary, String bankName,
                          String credType, String credSubType, String credDLength, String credDType,
                          String flag12, String flag13) {
        this.address = address;
        this.ifsc = ifsc;
        this.accountNumber = accountNumber;
        this.primary = flag12;
        this.bankName = bankName;
        this.credType = credType;
        this.credSubType = credSubType;
        this.credDLength = credDLength;
        this.credDType = credDType;
        this.flag12 = flag12;
        this.flag13 = flag13;
    }

    public PaymentAddress(Parcel source) {
        address = source.readString();
        ifsc = source.readString();
        accountNumber = source.readString();
        primary = source.readString();
        bankName = source.readString();
        credType = source.readString();
        credSubType = source.readString();
        credDLength = source.readString();
        credDType = source.readString();
        flag12 = source.readString();
        flag13 = source.readString();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIFSC() {
        return ifsc;
    }

    public String getCredType() {
        return credType;
    }

    public String getCredSubType() {
        return credSubType;
    }

    public String getCredDLength() {
        return credDLength;
    }

    /** Field 12: "Y" when a UPI number is mapped to this address. */
    public String getFlag() {
        return flag12;
    }

    public String getCredDType() {
        return credDType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(ifsc);
        dest.writeString(accountNumber);
        dest.writeString(primary);
        dest.writeString(bankName);
        dest.writeString(credType);
        dest.writeString(credSubType);
        dest.writeString(credDLength);
        dest.writeString(credDType);
        dest.writeString(flag12);
        dest.writeString(flag13);
    }

    public static final Creator<PaymentAddress> CREATOR = new PaymentAddressCreator();

    @Override
    public String toString() {
        return address;
    }
}
