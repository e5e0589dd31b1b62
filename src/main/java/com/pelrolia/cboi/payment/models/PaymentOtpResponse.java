/*
 * Holds a customer id and an OTP reference, exposed through getters and carried between components
 * in a Parcel.
 */
package com.pelrolia.cboi.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentOtpResponse implements Parcelable {
    public String uniqueCustomerId;
    public String otpReference;

    /**
     * This is the sole constructor, so an instance is built here only from a Parcel. It reads
     * uniqueCustomerId before otpReference, matching the write order.
     */
    public PaymentOtpResponse(Parcel in) {
        uniqueCustomerId = in.readString();
        otpReference = in.readString();
    }

    public static final Creator<PaymentOtpResponse> CREATOR = new Creator<PaymentOtpResponse>() {
        @Override
        public PaymentOtpResponse createFromParcel(Parcel in) {
            return new PaymentOtpResponse(in);
        }

        @Override
        public PaymentOtpResponse[] newArray(int size) {
            return new PaymentOtpResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(otpReference);
    }

    /**
     * Returns the field as stored, or null if the Parcel carried null.
     */
    public String getOtpReference() {
        return otpReference;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }
}
