/*
 * Holds a customer id, a mobile number and a communication module id for requesting a payment OTP;
 * it is serialised by Gson and is parcelable.
 */
package com.pelrolia.cboi.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class PaymentOtpRequest extends Request implements Parcelable {
    /**
     * The field names mix lower-camel and capitalised styles, and under Gson's default naming the
     * JSON keys keep that mix.
     */
    @Expose
    public String uniqueCustomerId;
    @Expose
    public String mobile;
    @Expose
    public String CommunicationModuleId;

    public PaymentOtpRequest() {
    }

    /**
     * Reads uniqueCustomerId, mobile and CommunicationModuleId in the order writeToParcel writes
     * them; reordering one side alone would swap values between fields.
     */
    public PaymentOtpRequest(Parcel in) {
        this.uniqueCustomerId = in.readString();
        this.mobile = in.readString();
        this.CommunicationModuleId = in.readString();
    }

    public static final Creator<PaymentOtpRequest> CREATOR = new Creator<PaymentOtpRequest>() {
        @SuppressWarnings("unchecked")
        @Override
        public PaymentOtpRequest createFromParcel(Parcel in) {
            return new PaymentOtpRequest(in);
        }

        @Override
        public PaymentOtpRequest[] newArray(int size) {
            return new PaymentOtpRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(mobile);
        dest.writeString(CommunicationModuleId);
    }

    /**
     * The setters assign values as they are, with no trimming or format check on the mobile
     * number.
     */
    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCommunicationModuleId(String communicationModuleId) {
        this.CommunicationModuleId = communicationModuleId;
    }
}
