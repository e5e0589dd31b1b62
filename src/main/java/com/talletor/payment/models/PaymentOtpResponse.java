/*
 * Read-only pair of a customer id and an OTP reference, rebuilt from a Parcel and exposed through
 * two getters. The constructor reads the two strings in the same order that writeToParcel writes
 * them.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentOtpResponse implements Parcelable {

    String uniqueCustomerId;

    String otpReference;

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

    /**
     * Returns the parcelled reference string, or null if a null was written.
     */
    public String getOtpReference() {
        return otpReference;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(otpReference);
    }
}
