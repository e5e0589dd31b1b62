/*
 * Wraps a single UPI id as a Gson-exposed request field that is also Parcelable. Callers create it
 * empty and call setUpiId, and the parcel holds just that one string.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class UpiVerificationRequest extends ApiRequest implements Parcelable {

    @Expose
    String UpiId;

    public UpiVerificationRequest() {
    }

    public void setUpiId(String upiId) {
        UpiId = upiId;
    }

    public UpiVerificationRequest(Parcel in) {
        UpiId = in.readString();
    }

    public static final Creator<UpiVerificationRequest> CREATOR = new Creator<UpiVerificationRequest>() {
        @Override
        public UpiVerificationRequest createFromParcel(Parcel in) {
            return new UpiVerificationRequest(in);
        }

        @Override
        public UpiVerificationRequest[] newArray(int size) {
            return new UpiVerificationRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only UpiId, and the Parcel constructor reads back only that string, so no superclass
     * state is carried through a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UpiId);
    }
}
