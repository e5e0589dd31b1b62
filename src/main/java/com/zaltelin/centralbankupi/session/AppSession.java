package com.zaltelin.centralbankupi.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment or mandate handed to the app by a UPI deep link (upi://pay, collect, mandate): the
 * link's query parameters. instance is null unless a link was received; activeMandate holds a
 * mandate request in the same form.
 */
public class AppSession implements Parcelable {
    public static AppSession instance;
    public static AppSession activeMandate;

    public String action;
    public String amount;
    public String appId;
    public String appName;
    public String txnRef;
    public String currency;
    public String merchantCode;
    public String payeeAddress;
    public String payeeName;
    public String txnId;
    public String txnNote;
    public String minAmount;
    public String url;
    public String signature;
    public String mode;
    public String purpose;
    public String orgId;
    public String rawData;
    public String initiationMode;
    public String startDate;
    public String endDate;
    public String purposeIndex;
    public String frequencyIndex;

    public AppSession() {
    }

    public AppSession(Parcel source) {
        action = source.readString();
        amount = source.readString();
        appId = source.readString();
        appName = source.readString();
        txnRef = source.readString();
        currency = source.readString();
        merchantCode = source.readString();
        payeeAddress = source.readString();
        payeeName = source.readString();
        txnId = source.readString();
        txnNote = source.readString();
        minAmount = source.readString();
        url = source.readString();
        signature = source.readString();
        mode = source.readString();
        purpose = source.readString();
        orgId = source.readString();
        rawData = source.readString();
        initiationMode = source.readString();
        startDate = source.readString();
        endDate = source.readString();
        purposeIndex = source.readString();
        frequencyIndex = source.readString();
    }

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    /** The request an app handed over by intent; its reply quotes the txnId and txnRef. */
    public static AppSession getIntentRequest() {
        return instance;
    }

    public static AppSession getCurrentTransaction() {
        return instance;
    }

    public static AppSession getActiveMandateDetails() {
        return activeMandate;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getTxnRef() {
        return txnRef;
    }

    public void setAmount(String value) {
        amount = value;
    }

    public void setAppId(String value) {
        appId = value;
    }

    public void setAppName(String value) {
        appName = value;
    }

    public void setTransactionRef(String value) {
        txnRef = value;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public void setMerchantCode(String value) {
        merchantCode = value;
    }

    public void setPayeeAddress(String value) {
        payeeAddress = value;
    }

    public void setPayeeName(String value) {
        payeeName = value;
    }

    public void setTransactionId(String value) {
        txnId = value;
    }

    public void setTransactionNote(String value) {
        txnNote = value;
    }

    public void setMinAmount(String value) {
        minAmount = value;
    }

    public void setUrl(String value) {
        url = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(amount);
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(txnRef);
        dest.writeString(currency);
        dest.writeString(merchantCode);
        dest.writeString(payeeAddress);
        dest.writeString(payeeName);
        dest.writeString(txnId);
        dest.writeString(txnNote);
        dest.writeString(minAmount);
        dest.writeString(url);
        dest.writeString(signature);
        dest.writeString(mode);
        dest.writeString(purpose);
        dest.writeString(orgId);
        dest.writeString(rawData);
        dest.writeString(initiationMode);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(purposeIndex);
        dest.writeString(frequencyIndex);
    }

    public static final Creator<AppSession> CREATOR = new DataParcelCreator();

    @Override
    public String toString() {
        return "AppSession{action=" + action + ", payeeAddress=" + payeeAddress + ", amount=" + amount + "}";
    }
}
