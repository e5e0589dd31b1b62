package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionDetailModel implements Parcelable {
    public String activeFlag;
    public String amount;
    public String beneficiaryName;
    /** Set by no reply the app reads: empty unless a caller sets it. */
    public String checkStatusFlag = "";
    public String checkedFlag;
    public String collectUpiNumber;
    public String counterpartyName;
    public String counterpartyUpiId;
    public String counterpartyVpa;
    public String day;
    public String displayName;
    public String errorMessage;
    public String favourite;
    public String favouriteFlag;
    public String frequency;
    public String fromAccount;
    public String isPreApproved;
    public String message;
    public String mode;
    public String month;
    public String ownUpiId;
    public String payeeAddress;
    public String payeeCmId;
    public String payeeName;
    public String payeeUpiId;
    public String payeeUpiNumber;
    public String payerAddress;
    public String payerCmId;
    public String payerIfsc;
    public String payerName;
    public String payerUpiNumber;
    public String paymentMode;
    public String processingCode;
    public String refUrl;
    public String remark;
    public String remarks;
    public String remitterMobile;
    public String remitterName;
    public String requestType;
    public String rrn;
    public String status;
    public String time;
    public String title;
    public String toAccount;
    public String transactionId;
    public String transactionStatus;
    public String transactionType;
    public String txnCategory;
    public String txnDay;
    public String txnId;
    public String txnMonth;
    public String txnNote;
    public String txnTime;
    public String txnType;
    public String txnYear;
    public String type;
    public String year;
    public String payeeCmid;
    public String payerCmid;

    public TransactionDetailModel() {
    }

    public TransactionDetailModel(Parcel source) {
        activeFlag = source.readString();
        amount = source.readString();
        beneficiaryName = source.readString();
        checkStatusFlag = source.readString();
        checkedFlag = source.readString();
        collectUpiNumber = source.readString();
        counterpartyName = source.readString();
        counterpartyUpiId = source.readString();
        counterpartyVpa = source.readString();
        day = source.readString();
        displayName = source.readString();
        errorMessage = source.readString();
        favourite = source.readString();
        favouriteFlag = source.readString();
        frequency = source.readString();
        fromAccount = source.readString();
        isPreApproved = source.readString();
        message = source.readString();
        mode = source.readString();
        month = source.readString();
        ownUpiId = source.readString();
        payeeAddress = source.readString();
        payeeCmId = source.readString();
        payeeName = source.readString();
        payeeUpiId = source.readString();
        payeeUpiNumber = source.readString();
        payerAddress = source.readString();
        payerCmId = source.readString();
        payerIfsc = source.readString();
        payerName = source.readString();
        payerUpiNumber = source.readString();
        paymentMode = source.readString();
        processingCode = source.readString();
        refUrl = source.readString();
        remark = source.readString();
        remarks = source.readString();
        remitterMobile = source.readString();
        remitterName = source.readString();
        requestType = source.readString();
        rrn = source.readString();
        status = source.readString();
        time = source.readString();
        title = source.readString();
        toAccount = source.readString();
        transactionId = source.readString();
        transactionStatus = source.readString();
        transactionType = source.readString();
        txnCategory = source.readString();
        txnDay = source.readString();
        txnId = source.readString();
        txnMonth = source.readString();
        txnNote = source.readString();
        txnTime = source.readString();
        txnType = source.readString();
        txnYear = source.readString();
        type = source.readString();
        year = source.readString();
        payeeCmid = source.readString();
        payerCmid = source.readString();
    }

    public String getRefUrl() {
        return refUrl;
    }

    public String getRrn() {
        return rrn;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPayeeAddress(String payeeAddress) {
        this.payeeAddress = payeeAddress;
    }

    public void setPayeeCmid(String payeeCmid) {
        this.payeeCmid = payeeCmid;
    }

    public void setPayerAddress(String payerAddress) {
        this.payerAddress = payerAddress;
    }

    public void setPayerCmid(String payerCmid) {
        this.payerCmid = payerCmid;
    }

    public void setPayerIfsc(String payerIfsc) {
        this.payerIfsc = payerIfsc;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setProcessingCode(String processingCode) {
        this.processingCode = processingCode;
    }

    public void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRemitterMobile(String remitterMobile) {
        this.remitterMobile = remitterMobile;
    }

    public void setRemitterName(String remitterName) {
        this.remitterName = remitterName;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activeFlag);
        dest.writeString(amount);
        dest.writeString(beneficiaryName);
        dest.writeString(checkStatusFlag);
        dest.writeString(checkedFlag);
        dest.writeString(collectUpiNumber);
        dest.writeString(counterpartyName);
        dest.writeString(counterpartyUpiId);
        dest.writeString(counterpartyVpa);
        dest.writeString(day);
        dest.writeString(displayName);
        dest.writeString(errorMessage);
        dest.writeString(favourite);
        dest.writeString(favouriteFlag);
        dest.writeString(frequency);
        dest.writeString(fromAccount);
        dest.writeString(isPreApproved);
        dest.writeString(message);
        dest.writeString(mode);
        dest.writeString(month);
        dest.writeString(ownUpiId);
        dest.writeString(payeeAddress);
        dest.writeString(payeeCmId);
        dest.writeString(payeeName);
        dest.writeString(payeeUpiId);
        dest.writeString(payeeUpiNumber);
        dest.writeString(payerAddress);
        dest.writeString(payerCmId);
        dest.writeString(payerIfsc);
        dest.writeString(payerName);
        dest.writeString(payerUpiNumber);
        dest.writeString(paymentMode);
        dest.writeString(processingCode);
        dest.writeString(refUrl);
        dest.writeString(remark);
        dest.writeString(remarks);
        dest.writeString(remitterMobile);
        dest.writeString(remitterName);
        dest.writeString(requestType);
        dest.writeString(rrn);
        dest.writeString(status);
        dest.writeString(time);
        dest.writeString(title);
        dest.writeString(toAccount);
        dest.writeString(transactionId);
        dest.writeString(transactionStatus);
        dest.writeString(transactionType);
        dest.writeString(txnCategory);
        dest.writeString(txnDay);
        dest.writeString(txnId);
        dest.writeString(txnMonth);
        dest.writeString(txnNote);
        dest.writeString(txnTime);
        dest.writeString(txnType);
        dest.writeString(txnYear);
        dest.writeString(type);
        dest.writeString(year);
        dest.writeString(payeeCmid);
        dest.writeString(payerCmid);
    }

    public static final Parcelable.Creator CREATOR = new TransactionDetailModelCreator();
}
