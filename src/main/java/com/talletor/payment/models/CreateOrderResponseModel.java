/*
 * Holds the result of creating an order: a status, an order number and id, and three amounts, with
 * getters and Parcel support.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateOrderResponseModel implements Parcelable {
    public double Amount;
    public String Status;
    public String OrderNo;
    public double ProcessingFee;
    public double TotalAmount;
    public String OrderId;


    /**
     * The read order is Status, OrderNo, OrderId, then Amount, ProcessingFee, TotalAmount. This
     * differs from the field declaration order but matches writeToParcel, and the Parcel sequence,
     * not the declaration order, is what must stay aligned.
     */
    public CreateOrderResponseModel(Parcel in) {
        Status = in.readString();
        OrderNo = in.readString();
        OrderId = in.readString();
        Amount = in.readDouble();
        ProcessingFee = in.readDouble();
        TotalAmount = in.readDouble();
    }

    public static final Creator<CreateOrderResponseModel> CREATOR = new Creator<CreateOrderResponseModel>() {
        @Override
        public CreateOrderResponseModel createFromParcel(Parcel in) {
            return new CreateOrderResponseModel(in);
        }

        @Override
        public CreateOrderResponseModel[] newArray(int size) {
            return new CreateOrderResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go first, then the three doubles. For example, a parcel holding Amount 100.0 and
     * ProcessingFee 2.5 is read back into the same fields only because both sides use this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeString(OrderNo);
        dest.writeString(OrderId);
        dest.writeDouble(Amount);
        dest.writeDouble(ProcessingFee);
        dest.writeDouble(TotalAmount);
    }
    public double getAmount() {
        return Amount;
    }

    public String getStatus() {
        return Status;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public double getProcessingFee() {
        return ProcessingFee;
    }

    public String getOrderId() {
        return OrderId;
    }

}
