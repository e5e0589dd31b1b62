package com.zaltelin.centralbankupi.model;

public class AccountItem {
    public String aadhaarEnabled;
    public String accountNo;
    public String accountNumber;
    public String accountRef;
    public String accountType;
    /** "" unless the account's list entry carries all four ATM PIN attributes. */
    public String atmCredSubType = "";
    public String atmCredType = "";
    public String atmDLength = "";
    public String atmDType = "";
    public String balance;
    public String bankName;
    public String credDLength;
    public String credDType;
    public String credLength;
    public String credPinSubType;
    public String credPinType;
    public String credSubType;
    public String credType;
    public String defaultAccFlag;
    public boolean defaultAccount;
    public String format;
    public String ifsc;
    public String ifscCode;
    public boolean isDefault;
    public String ledgerBalance;
    public String maskedAccountNo;
    public String maskedAccountNumber;
    public String mbeba;
    public String name;

    public String accountStatus;
    public AccountItem() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAtmCredSubType() {
        return atmCredSubType;
    }

    public String getAtmCredType() {
        return atmCredType;
    }

    public String getAtmDLength() {
        return atmDLength;
    }

    public String getAtmDType() {
        return atmDType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCredDLength() {
        return credDLength;
    }

    public String getCredDType() {
        return credDType;
    }

    public String getCredSubType() {
        return credSubType;
    }

    public String getCredType() {
        return credType;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getPayerName() {
        return name;
    }

    public String getPendingCode() {
        return aadhaarEnabled;
    }

    /** The account's FORMAT: the credential sub-type still to be set. */
    public String getPendingSubType() {
        return format;
    }

    /** MBEBA: "Y" when the account already has a UPI PIN. */
    public String getPendingToken() {
        return mbeba;
    }
}
