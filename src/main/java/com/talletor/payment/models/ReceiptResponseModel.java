/*
 * Carries a single email string, rebuilt from a Parcel and exposed through getEmail.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiptResponseModel implements Parcelable {

    String email;

    /**
     * Reads the one string that writeToParcel writes; a null email round-trips as null.
     */
    public ReceiptResponseModel(Parcel in) {
        email = in.readString();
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

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
    }
}
