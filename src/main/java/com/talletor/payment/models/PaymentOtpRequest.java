/*
 * Holds three strings, a customer id, a mobile number and a communication module id, set through
 * setters and serialized by Gson through their @Expose marks. The class is also Parcelable: it
 * writes and reads the three strings in one shared order, so it can be rebuilt from a Parcel.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class PaymentOtpRequest extends ApiRequest implements Parcelable {

    @Expose
    String uniqueCustomerId;

    @Expose
    String mobile;

    @Expose
    String CommunicationModuleId;

    /**
     * Leaves all three fields null; the setters fill them before the object is sent or parcelled.
     */
    public PaymentOtpRequest(){}

    /**
     * Reads in writeToParcel order: customer id, mobile, module id. All three are strings, so a
     * mismatch would not throw but would put values in the wrong fields.
     */
    public PaymentOtpRequest(Parcel in) {
        uniqueCustomerId = in.readString();
        mobile = in.readString();
        CommunicationModuleId = in.readString();
    }

    public static final Creator<PaymentOtpRequest> CREATOR = new Creator<PaymentOtpRequest>() {
        @Override
        public PaymentOtpRequest createFromParcel(Parcel in) {
            return new PaymentOtpRequest(in);
        }

        @Override
        public PaymentOtpRequest[] newArray(int size) {
            return new PaymentOtpRequest[size];
        }
    };

    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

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
}
