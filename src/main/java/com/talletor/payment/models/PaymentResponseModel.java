/*
 * Holds a payment reply: an HTML form, a token, a success flag kept as a string, a payment
 * reference number and a gateway response URL. It is only built from a Parcel. Getters expose the
 * form, the token and the reference number, while the success flag and the URL travel through the
 * parcel without getters.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentResponseModel implements Parcelable {

    String HtmlForm;
    String Token;
    /**
     * Kept as text rather than a boolean; this class neither parses it nor exposes it.
     */
    String IsPaymentSuccessful;
    String PaymentReferenceNo;
    String PaymentGatewayResponseURL;

    /**
     * Reads the URL first even though it is declared last. writeToParcel also writes it first, and
     * that shared order, not the declaration order, is what must be kept.
     */
    public PaymentResponseModel(Parcel in) {
        PaymentGatewayResponseURL = in.readString();
        HtmlForm = in.readString();
        Token = in.readString();
        IsPaymentSuccessful = in.readString();
        PaymentReferenceNo = in.readString();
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

    public String getHtmlForm() {
        return HtmlForm;
    }

    public String getPaymentReferenceNo() {
        return PaymentReferenceNo;
    }

    public String getToken() {
        return Token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PaymentGatewayResponseURL);
        dest.writeString(HtmlForm);
        dest.writeString(Token);
        dest.writeString(IsPaymentSuccessful);
        dest.writeString(PaymentReferenceNo);
    }
}
