package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One redemption as the receipt and payment-status screens show it: filled from a redemption
 * history row or from an order confirmation.
 */
public class TransactionDetailsModel implements Parcelable {

    private String orderId;
    private String orderNo;
    private String description;
    private Double amount;
    private String status;
    private long transactionDate;
    private String moduleId;
    private String requestId;
    private ArrayList<PaymentTransactionsModel> transactionDetails;

    public TransactionDetailsModel() {
    }

    protected TransactionDetailsModel(Parcel in) {
        orderId = in.readString();
        orderNo = in.readString();
        description = in.readString();
        amount = in.readByte() == 0 ? null : in.readDouble();
        status = in.readString();
        transactionDate = in.readLong();
        moduleId = in.readString();
        requestId = in.readString();
        transactionDetails = in.createTypedArrayList(PaymentTransactionsModel.CREATOR);
    }

    public static final Creator<TransactionDetailsModel> CREATOR = new Creator<TransactionDetailsModel>() {
        @Override
        public TransactionDetailsModel createFromParcel(Parcel in) {
            return new TransactionDetailsModel(in);
        }

        @Override
        public TransactionDetailsModel[] newArray(int size) {
            return new TransactionDetailsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderNo);
        dest.writeString(description);
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(amount);
        }
        dest.writeString(status);
        dest.writeLong(transactionDate);
        dest.writeString(moduleId);
        dest.writeString(requestId);
        dest.writeTypedList(transactionDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(long transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public ArrayList<PaymentTransactionsModel> getTransactionDetails() {
        return transactionDetails;
    }

    public void setTransactionDetails(ArrayList<PaymentTransactionsModel> transactionDetails) {
        this.transactionDetails = transactionDetails;
    }
}
