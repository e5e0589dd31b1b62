/*
 * Wraps a single email value from a receipt reply so it can be passed between Android components
 * as a Parcelable. It is written and read back as one string.
 */
package com.pelrolia.cboi.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiptResponseModel implements Parcelable {

    public String email;

    /**
     * Reads the one string that writeToParcel writes.
     */
    public ReceiptResponseModel(Parcel in) {
        email = in.readString();
    }

    public String getEmail() {
        return email;
    }

    public static final Creator<ReceiptResponseModel> CREATOR = new Creator<ReceiptResponseModel>() {
        @Override
        public ReceiptResponseModel createFromParcel(Parcel in) {
            return new ReceiptResponseModel(in);
        }

        @Override
        public ReceiptResponseModel[] newArray(int size) {
            return new ReceiptResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(email);
    }
}
