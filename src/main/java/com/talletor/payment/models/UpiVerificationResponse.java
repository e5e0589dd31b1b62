/*
 * Holds a validation status string read from a Parcel, exposed through getValidationStatus and
 * written back unchanged.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UpiVerificationResponse implements Parcelable {

    String ValidationStatus;

    public UpiVerificationResponse(Parcel in) {
        ValidationStatus = in.readString();
    }

    public static final Creator<UpiVerificationResponse> CREATOR = new Creator<UpiVerificationResponse>() {
        @Override
        public UpiVerificationResponse createFromParcel(Parcel in) {
            return new UpiVerificationResponse(in);
        }

        @Override
        public UpiVerificationResponse[] newArray(int size) {
            return new UpiVerificationResponse[size];
        }
    };

    /**
     * Returns the raw text; this class does not interpret or compare it, so each value's meaning
     * is left to callers.
     */
    public String getValidationStatus() {
        return ValidationStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ValidationStatus);
    }
}
