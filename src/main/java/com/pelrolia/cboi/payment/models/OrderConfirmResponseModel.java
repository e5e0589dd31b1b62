/*
 * Holds an order id and a status from an order confirmation, with getters and Parcel support for
 * passing it between components.
 */
package com.pelrolia.cboi.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderConfirmResponseModel implements Parcelable {
    public String OrderId;
    public String Status;
    /**
     * The only constructor reads OrderId and then Status, the same order writeToParcel uses.
     */
    public OrderConfirmResponseModel(Parcel in) {
        OrderId = in.readString();
        Status=in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes both strings; a null Status is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderId);
        dest.writeString(Status);
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getStatus() {
        return Status;
    }


}
