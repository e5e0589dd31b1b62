/*
 * Holds one payment line, with payment type, transaction type, amount and payment type value, that
 * can only be built from a Parcel and is then read through getters.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentTransactionsModel implements Parcelable {

     /**
      * Package-private, so classes in this package can set them directly; there are no setters.
      */
     String PaymentType, TransactionType ;
     double Amount, PaymentTypeValue ;


    /**
     * Reads two strings then two doubles, the order writeToParcel uses; reordering one side alone
     * swaps values between fields.
     */
    public PaymentTransactionsModel(Parcel in) {
        PaymentType = in.readString();
        TransactionType = in.readString();
        Amount = in.readDouble();
        PaymentTypeValue = in.readDouble();
    }

    public static final Creator<PaymentTransactionsModel> CREATOR = new Creator<PaymentTransactionsModel>() {
        @Override
        public PaymentTransactionsModel createFromParcel(Parcel in) {
            return new PaymentTransactionsModel(in);
        }

        @Override
        public PaymentTransactionsModel[] newArray(int size) {
            return new PaymentTransactionsModel[size];
        }
    };

    public double getAmount() {
        return Amount;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public double getPaymentTypeValue() {
        return PaymentTypeValue;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PaymentType);
        dest.writeString(TransactionType);
        dest.writeDouble(Amount);
        dest.writeDouble(PaymentTypeValue);
    }
}
