/*
 * Holds one transaction's details as a mutable record. Gson fills it from JSON using the keys in
 * @SerializedName, and callers read it back through plain getters. Every value, including the
 * amount and the date, is kept as a nullable String, so any arithmetic, date handling or
 * formatting belongs to the caller. Setters store their argument unchanged with no checks, so null
 * or blank values pass straight through.
 */
package com.zaltelin.centralbank.hamburgernavigation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Implements Serializable so whole instances can go through Java serialization; every field is a
 * String, so everything the object holds is serializable too.
 */
public final class TxnDetailsModel implements Serializable {

    /**
     * Most JSON keys here start with a capital letter while ifscCode is lower camel case, so each
     * annotation must match the sender's key exactly or Gson leaves that field null.
     */
    @Expose
    @SerializedName("BeneficiaryName")
    @Nullable
    private String beneficiaryName;
    @Expose
    @SerializedName("CurrentStatus")
    @Nullable
    private String currentStatus;
    @Expose
    @SerializedName("DestinationBank")
    @Nullable
    private String destinationBank;
    @Expose
    @SerializedName("FromAccount")
    @Nullable
    private String fromAccount;
    @Expose
    @SerializedName("ifscCode")
    @Nullable
    private String ifscCode;
    @Expose
    @SerializedName("ToAccount")
    @Nullable
    private String toAccount;
    /**
     * The amount arrives as text, not a number, so a value such as "1500.00" is kept exactly as
     * sent and must be parsed by whoever needs to compute with it.
     */
    @Expose
    @SerializedName("TransactionAmount")
    @Nullable
    private String transactionAmount;
    /**
     * The date is raw text as well; no format is assumed or checked here.
     */
    @Expose
    @SerializedName("TransactionDate")
    @Nullable
    private String transactionDate;
    @Expose
    @SerializedName("TransactionRefNo")
    @Nullable
    private String transactionRefNo;

    @Nullable
    public final String getBeneficiaryName() {
        return this.beneficiaryName;
    }

    @Nullable
    public final String getCurrentStatus() {
        return this.currentStatus;
    }

    @Nullable
    public final String getDestinationBank() {
        return this.destinationBank;
    }

    @Nullable
    public final String getFromAccount() {
        return this.fromAccount;
    }

    @Nullable
    public final String getIfscCode() {
        return this.ifscCode;
    }

    @Nullable
    public final String getToAccount() {
        return this.toAccount;
    }

    @Nullable
    public final String getTransactionAmount() {
        return this.transactionAmount;
    }

    @Nullable
    public final String getTransactionDate() {
        return this.transactionDate;
    }

    @Nullable
    public final String getTransactionRefNo() {
        return this.transactionRefNo;
    }

    public final void setBeneficiaryName(@Nullable String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public final void setCurrentStatus(@Nullable String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public final void setDestinationBank(@Nullable String destinationBank) {
        this.destinationBank = destinationBank;
    }

    public final void setFromAccount(@Nullable String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public final void setIfscCode(@Nullable String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public final void setToAccount(@Nullable String toAccount) {
        this.toAccount = toAccount;
    }

    public final void setTransactionAmount(@Nullable String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public final void setTransactionDate(@Nullable String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public final void setTransactionRefNo(@Nullable String transactionRefNo) {
        this.transactionRefNo = transactionRefNo;
    }
}
