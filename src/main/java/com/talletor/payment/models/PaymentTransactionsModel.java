/*
 * Describes one payment transaction: a payment type, a transaction type, an amount and a second
 * double tied to the payment type. All four are read from a Parcel and exposed through getters.
 * The constructor reads two strings then two doubles, in the same order that writeToParcel writes
 * them.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentTransactionsModel implements Parcelable {

    String PaymentType;
    String TransactionType;
    double Amount;
    double PaymentTypeValue;

    public PaymentTransactionsModel(Parcel in) {
        PaymentType = in.readString();
        TransactionType = in.readString();
        // Amount is read before PaymentTypeValue. Both are doubles, so reversing the order on one
        // side would swap the two values without any error.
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
