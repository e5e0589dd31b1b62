package com.zaltelin.centralbankupi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ComplaintDetails implements Parcelable {
    public boolean canRaiseComplaint;
    public String complaintDate;
    public long complaintId;
    public String complaintMessage;
    public boolean complaintRaised;
    public String complaintRemark;
    public String complaintResult;
    /** The complaint's state (open, closed); the reply's "complaintStatus" is the object its callers read by hand. */
    @SerializedName("complaintState")
    public String complaintStatus;
    public String complaintTxnId;
    public String feedbackTime;
    public boolean isMerchant;
    public String messageUpper;
    public String msgUpper;
    public String queryType;
    public String responseCode;
    public String reversalCode;
    public String rrn;
    public String status;
    public String transactionDate;
    public String transactionId;
    public String txnDate;
    public String txnDateTime;
    public String txnDateUpper;
    public String txnId;
    public String txnRemark;

    public ComplaintDetails() {
    }

    public ComplaintDetails(Parcel source) {
        canRaiseComplaint = source.readInt() == 1;
        complaintDate = source.readString();
        complaintId = source.readLong();
        complaintMessage = source.readString();
        complaintRaised = source.readInt() == 1;
        complaintRemark = source.readString();
        complaintResult = source.readString();
        complaintStatus = source.readString();
        complaintTxnId = source.readString();
        feedbackTime = source.readString();
        isMerchant = source.readInt() == 1;
        messageUpper = source.readString();
        msgUpper = source.readString();
        queryType = source.readString();
        responseCode = source.readString();
        reversalCode = source.readString();
        rrn = source.readString();
        status = source.readString();
        transactionDate = source.readString();
        transactionId = source.readString();
        txnDate = source.readString();
        txnDateTime = source.readString();
        txnDateUpper = source.readString();
        txnId = source.readString();
        txnRemark = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(canRaiseComplaint ? 1 : 0);
        dest.writeString(complaintDate);
        dest.writeLong(complaintId);
        dest.writeString(complaintMessage);
        dest.writeInt(complaintRaised ? 1 : 0);
        dest.writeString(complaintRemark);
        dest.writeString(complaintResult);
        dest.writeString(complaintStatus);
        dest.writeString(complaintTxnId);
        dest.writeString(feedbackTime);
        dest.writeInt(isMerchant ? 1 : 0);
        dest.writeString(messageUpper);
        dest.writeString(msgUpper);
        dest.writeString(queryType);
        dest.writeString(responseCode);
        dest.writeString(reversalCode);
        dest.writeString(rrn);
        dest.writeString(status);
        dest.writeString(transactionDate);
        dest.writeString(transactionId);
        dest.writeString(txnDate);
        dest.writeString(txnDateTime);
        dest.writeString(txnDateUpper);
        dest.writeString(txnId);
        dest.writeString(txnRemark);
    }

    public static final Parcelable.Creator CREATOR = new ComplaintDetailsCreator();
}
