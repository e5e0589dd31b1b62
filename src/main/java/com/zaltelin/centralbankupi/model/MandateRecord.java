package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mandate as the history list reads it. The list's setters also fill the names the other screens
 * read (status, payeeName, orgTxnId, ...); every text field starts as "".
 */
public class MandateRecord implements Parcelable {
    public String accountNumber = "";
    public String amount = "";
    public String amountRule = "";
    public String bankName = "";
    public String createdAt = "";
    public String credDLength = "";
    public String credDType = "";
    public String credSubType = "";
    public String credType = "";
    public String frequency = "";
    public String frequencyLabel = "";
    public String ifsc = "";
    public String initiatedBy = "";
    public String initiationMode = "";
    public String initiatorRole = "";
    public String isScan = "";
    public String mandateName = "";
    public String mandatePattern = "";
    public String mandateTxnId = "";
    public String mobileNo = "";
    public String note = "";
    public String orgTxnId = "";
    public String payeeAddress = "";
    public String payeeName = "";
    public String payeeVpa = "";
    public String payerAccount = "";
    public String payerAddress = "";
    public String payerBankName = "";
    public String payerIfsc = "";
    public String payerMobileNo = "";
    public String payerName = "";
    public String paymentAddress = "";
    public String purpose = "";
    public String recurrence = "";
    public String recurrenceRuleType = "";
    public String recurrenceRuleValue = "";
    public String refUrl = "";
    public String remark = "";
    public String remarks = "";
    public String revocable = "";
    public String role = "";
    public String rrn = "";
    public String ruleType = "";
    public String ruleValue = "";
    public String shareToPayee = "";
    public String startDate = "";
    public String status = "";
    public String transactionId = "";
    public String umn = "";
    public String validityEnd = "";
    public String validityStart = "";
    public String benName = "";
    public String remitterName = "";
    public String txnId = "";
    public String createdTime = "";
    public String error = "";
    public String errorMessage = "";
    public String executable = "";
    public String mandateCode = "";
    public String mandateStatus = "";
    public String mandateVpa = "";
    public String payeeCode = "";
    public String payerCode = "";
    public String txnNote = "";

    public MandateRecord() {
    }

    public MandateRecord(Parcel source) {
        accountNumber = source.readString();
        amount = source.readString();
        amountRule = source.readString();
        bankName = source.readString();
        createdAt = source.readString();
        credDLength = source.readString();
        credDType = source.readString();
        credSubType = source.readString();
        credType = source.readString();
        frequency = source.readString();
        frequencyLabel = source.readString();
        ifsc = source.readString();
        initiatedBy = source.readString();
        initiationMode = source.readString();
        initiatorRole = source.readString();
        isScan = source.readString();
        mandateName = source.readString();
        mandatePattern = source.readString();
        mandateTxnId = source.readString();
        mobileNo = source.readString();
        note = source.readString();
        orgTxnId = source.readString();
        payeeAddress = source.readString();
        payeeName = source.readString();
        payeeVpa = source.readString();
        payerAccount = source.readString();
        payerAddress = source.readString();
        payerBankName = source.readString();
        payerIfsc = source.readString();
        payerMobileNo = source.readString();
        payerName = source.readString();
        paymentAddress = source.readString();
        purpose = source.readString();
        recurrence = source.readString();
        recurrenceRuleType = source.readString();
        recurrenceRuleValue = source.readString();
        refUrl = source.readString();
        remark = source.readString();
        remarks = source.readString();
        revocable = source.readString();
        role = source.readString();
        rrn = source.readString();
        ruleType = source.readString();
        ruleValue = source.readString();
        shareToPayee = source.readString();
        startDate = source.readString();
        status = source.readString();
        transactionId = source.readString();
        umn = source.readString();
        validityEnd = source.readString();
        validityStart = source.readString();
        benName = source.readString();
        remitterName = source.readString();
        txnId = source.readString();
        createdTime = source.readString();
        error = source.readString();
        errorMessage = source.readString();
        executable = source.readString();
        mandateCode = source.readString();
        mandateStatus = source.readString();
        mandateVpa = source.readString();
        payeeCode = source.readString();
        payerCode = source.readString();
        txnNote = source.readString();
    }

    public String getAmount() {
        return amount;
    }

    public String getBenName() {
        return benName;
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

    public String getFrequency() {
        return frequency;
    }

    public String getInitiatedBy() {
        return initiatedBy;
    }

    public String getMandateName() {
        return mandateName;
    }

    public String getPayeeAddress() {
        return payeeAddress;
    }

    public String getPayerAccount() {
        return payerAccount;
    }

    public String getPayerAddress() {
        return payerAddress;
    }

    public String getPayerIfsc() {
        return payerIfsc;
    }

    public String getRecurrenceRuleType() {
        return recurrenceRuleType;
    }

    public String getRecurrenceRuleValue() {
        return recurrenceRuleValue;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemitterName() {
        return remitterName;
    }

    public String getRevocable() {
        return revocable;
    }

    public String getRrn() {
        return rrn;
    }

    public String getShareToPayee() {
        return shareToPayee;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getUmn() {
        return umn;
    }

    public String getValidityEnd() {
        return validityEnd;
    }

    public String getValidityStart() {
        return validityStart;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBenName(String benName) {
        this.benName = benName;
        this.payeeName = benName;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
        this.createdAt = createdTime;
    }

    public void setCredDLength(String credDLength) {
        this.credDLength = credDLength;
    }

    public void setCredDType(String credDType) {
        this.credDType = credDType;
    }

    public void setCredSubType(String credSubType) {
        this.credSubType = credSubType;
    }

    public void setCredType(String credType) {
        this.credType = credType;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setExecutable(String executable) {
        this.executable = executable;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
        this.mandatePattern = frequency;
    }

    public void setInitiatedBy(String initiatedBy) {
        this.initiatedBy = initiatedBy;
        this.initiatorRole = initiatedBy;
    }

    public void setMandateCode(String mandateCode) {
        this.mandateCode = mandateCode;
    }

    public void setMandateName(String mandateName) {
        this.mandateName = mandateName;
    }

    public void setMandateStatus(String mandateStatus) {
        this.mandateStatus = mandateStatus;
        this.status = mandateStatus;
    }

    public void setMandateVpa(String mandateVpa) {
        this.mandateVpa = mandateVpa;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPayeeAddress(String payeeAddress) {
        this.payeeAddress = payeeAddress;
    }

    public void setPayeeCode(String payeeCode) {
        this.payeeCode = payeeCode;
    }

    public void setPayerAccount(String payerAccount) {
        this.payerAccount = payerAccount;
        this.accountNumber = payerAccount;
    }

    public void setPayerAddress(String payerAddress) {
        this.payerAddress = payerAddress;
        this.paymentAddress = payerAddress;
    }

    public void setPayerCode(String payerCode) {
        this.payerCode = payerCode;
    }

    public void setPayerIfsc(String payerIfsc) {
        this.payerIfsc = payerIfsc;
        this.ifsc = payerIfsc;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRecurrenceRuleType(String recurrenceRuleType) {
        this.recurrenceRuleType = recurrenceRuleType;
        this.ruleType = recurrenceRuleType;
    }

    public void setRecurrenceRuleValue(String recurrenceRuleValue) {
        this.recurrenceRuleValue = recurrenceRuleValue;
        this.ruleValue = recurrenceRuleValue;
    }

    public void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
        this.remark = remarks;
        this.note = remarks;
    }

    public void setRemitterName(String remitterName) {
        this.remitterName = remitterName;
        this.payerName = remitterName;
    }

    public void setRevocable(String revocable) {
        this.revocable = revocable;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setShareToPayee(String shareToPayee) {
        this.shareToPayee = shareToPayee;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
        this.orgTxnId = txnId;
        this.mandateTxnId = txnId;
        this.transactionId = txnId;
    }

    public void setTxnNote(String txnNote) {
        this.txnNote = txnNote;
    }

    public void setUmn(String umn) {
        this.umn = umn;
    }

    public void setValidityEnd(String validityEnd) {
        this.validityEnd = validityEnd;
    }

    public void setValidityStart(String validityStart) {
        this.validityStart = validityStart;
        this.startDate = validityStart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNumber);
        dest.writeString(amount);
        dest.writeString(amountRule);
        dest.writeString(bankName);
        dest.writeString(createdAt);
        dest.writeString(credDLength);
        dest.writeString(credDType);
        dest.writeString(credSubType);
        dest.writeString(credType);
        dest.writeString(frequency);
        dest.writeString(frequencyLabel);
        dest.writeString(ifsc);
        dest.writeString(initiatedBy);
        dest.writeString(initiationMode);
        dest.writeString(initiatorRole);
        dest.writeString(isScan);
        dest.writeString(mandateName);
        dest.writeString(mandatePattern);
        dest.writeString(mandateTxnId);
        dest.writeString(mobileNo);
        dest.writeString(note);
        dest.writeString(orgTxnId);
        dest.writeString(payeeAddress);
        dest.writeString(payeeName);
        dest.writeString(payeeVpa);
        dest.writeString(payerAccount);
        dest.writeString(payerAddress);
        dest.writeString(payerBankName);
        dest.writeString(payerIfsc);
        dest.writeString(payerMobileNo);
        dest.writeString(payerName);
        dest.writeString(paymentAddress);
        dest.writeString(purpose);
        dest.writeString(recurrence);
        dest.writeString(recurrenceRuleType);
        dest.writeString(recurrenceRuleValue);
        dest.writeString(refUrl);
        dest.writeString(remark);
        dest.writeString(remarks);
        dest.writeString(revocable);
        dest.writeString(role);
        dest.writeString(rrn);
        dest.writeString(ruleType);
        dest.writeString(ruleValue);
        dest.writeString(shareToPayee);
        dest.writeString(startDate);
        dest.writeString(status);
        dest.writeString(transactionId);
        dest.writeString(umn);
        dest.writeString(validityEnd);
        dest.writeString(validityStart);
        dest.writeString(benName);
        dest.writeString(remitterName);
        dest.writeString(txnId);
        dest.writeString(createdTime);
        dest.writeString(error);
        dest.writeString(errorMessage);
        dest.writeString(executable);
        dest.writeString(mandateCode);
        dest.writeString(mandateStatus);
        dest.writeString(mandateVpa);
        dest.writeString(payeeCode);
        dest.writeString(payerCode);
        dest.writeString(txnNote);
    }

    public static final Parcelable.Creator CREATOR = new MandateRecordCreator();
}
