package com.zaltelin.centralbankupi.model;

public class AccountItem {
    public String aadhaarEnabled;
    public String accountNo;
    public String accountNumber;
    public String accountRef;
    public String accountType;
    public String atmCredSubType;
    public String atmCredType;
    public String atmDLength;
    public String atmDType;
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
    public String lastAvlBalance;
    public String lastLedgerBalance;
    public String ledgerBalance;
    public String maskedAccountNo;
    public String maskedAccountNumber;
    public String mbeba;
    public String name;

    public AccountItem() {
    }
}
