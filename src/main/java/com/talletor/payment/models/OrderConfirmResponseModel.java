/*
 * Holds the result of confirming an order: several identifiers, a status, a description, order and
 * reference numbers, an amount, a transaction time kept as a long, and a list of payment
 * transactions. Values arrive only through the Parcel constructor and are read back through
 * getters, since there are no setters. writeToParcel and the Parcel constructor must stay in step:
 * seven strings, the double and the long in one fixed order, then the typed list. That shared
 * order is what lets CREATOR rebuild an equal object from the parcel.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderConfirmResponseModel implements Parcelable {

    String OrderId;
    String ModuleId;
    String Status;
    String RequestId;
    String Description;
    String OrderNo;
    String ReferenceNo;
    double Amount;
    /**
     * Kept as a raw long and never converted here, so its unit and epoch are whatever the producer
     * supplied.
     */
    long TransactionDate;
    /**
     * This list uses the class from com.talletor.common.model, not the same-named class in this
     * package. Its CREATOR is the one the constructor must use.
     */
    ArrayList<com.talletor.common.model.PaymentTransactionsModel> PaymentTransactions;

    /**
     * Reads in exactly the order writeToParcel writes. Moving or adding a field on only one side
     * shifts every later read and corrupts the rest of the object.
     */
    public OrderConfirmResponseModel(Parcel in) {
        OrderId = in.readString();
        ModuleId = in.readString();
        Status = in.readString();
        RequestId = in.readString();
        Description = in.readString();
        OrderNo = in.readString();
        ReferenceNo = in.readString();
        Amount = in.readDouble();
        TransactionDate = in.readLong();
        PaymentTransactions = in.createTypedArrayList(com.talletor.common.model.PaymentTransactionsModel.CREATOR);
    }

    public static final Creator<OrderConfirmResponseModel> CREATOR = new Creator<OrderConfirmResponseModel>() {
        @Override
        public OrderConfirmResponseModel createFromParcel(Parcel in) {
            return new OrderConfirmResponseModel(in);
        }

        @Override
        public OrderConfirmResponseModel[] newArray(int size) {
            return new OrderConfirmResponseModel[size];
        }
    };

    public double getAmount() {
        return Amount;
    }

    public String getDescription() {
        return Description;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * Returns the stored list itself, so changes a caller makes are seen by this object. It is
     * null when a null list was parcelled.
     */
    public ArrayList<com.talletor.common.model.PaymentTransactionsModel> getPaymentTransactions() {
        return PaymentTransactions;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String getStatus() {
        return Status;
    }

    public long getTransactionDate() {
        return TransactionDate;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderId);
        dest.writeString(ModuleId);
        dest.writeString(Status);
        dest.writeString(RequestId);
        dest.writeString(Description);
        dest.writeString(OrderNo);
        dest.writeString(ReferenceNo);
        dest.writeDouble(Amount);
        dest.writeLong(TransactionDate);
        // writeTypedList stores a length followed by each element. A null list is written as
        // length -1, and createTypedArrayList in the constructor turns that back into null.
        dest.writeTypedList(PaymentTransactions);
    }
}
