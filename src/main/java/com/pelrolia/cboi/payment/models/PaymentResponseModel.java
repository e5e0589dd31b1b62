/*
 * Carries a payment gateway's reply as five strings: a response URL, an HTML form, a token, a
 * success indicator and a reference number. It is passed between Android components as a
 * Parcelable. The only constructor declared here reads from a Parcel, and it reads in the same
 * order that writeToParcel writes.
 */
package com.pelrolia.cboi.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentResponseModel implements Parcelable {
    /**
     * IsPaymentSuccessful is held as a String, not a boolean, so callers must compare its text.
     */
    public String
            PaymentGatewayResponseURL,
            HtmlForm,
            Token,
            IsPaymentSuccessful,
            PaymentReferenceNo;

    /**
     * The read order must match writeToParcel: URL, form, token, success flag, then reference
     * number.
     */
    public PaymentResponseModel(Parcel in) {
        PaymentGatewayResponseURL = in.readString();
        HtmlForm = in.readString();
        Token = in.readString();
        IsPaymentSuccessful = in.readString();
        PaymentReferenceNo = in.readString();
    }

    public String getHtmlForm() {
        return HtmlForm;
    }

    public String getPaymentReferenceNo() {
        return PaymentReferenceNo;
    }

    public String getToken() {
        return Token;
    }

    public static final Creator<PaymentResponseModel> CREATOR = new Creator<PaymentResponseModel>() {
        @Override
        public PaymentResponseModel createFromParcel(Parcel in) {
            return new PaymentResponseModel(in);
        }

        @Override
        public PaymentResponseModel[] newArray(int size) {
            return new PaymentResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(PaymentGatewayResponseURL);
        parcel.writeString(HtmlForm);
        parcel.writeString(Token);
        parcel.writeString(IsPaymentSuccessful);
        parcel.writeString(PaymentReferenceNo);
    }
}
