/*
 * Builds a payment request that Gson serializes and that can also be parcelled. It holds the
 * amounts paid by card and by points, a redemption type, request and order ids, an OTP with its
 * reference id, an origin URL, a member id, a processing fee, a PG payment type and a nested
 * CardInfo. Callers use the empty constructor and fill it through setters; only the order id and
 * the card amount have getters. CardInfo is parcelled as its own nested Parcelable, so the outer
 * constructor and writeToParcel depend on CardInfo's CREATOR and field order as well as their own.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class PaymentRequestModel extends ApiRequest implements Parcelable {

    /**
     * The card and point amounts are separate doubles. Nothing here checks that they are
     * non-negative or that they add up to any total.
     */
    @Expose private double PayByCardAmount;
    @Expose private double PayByPointAmount;
    @Expose private String RedemptionType;
    @Expose private String RequestId;
    @Expose private String OrderId;
    @Expose private String OTP;
    @Expose private String OTPReferenceId;
    @Expose private String OriginUrl;
    /**
     * CardData, MemberId and ProcessingFeeAmount lack private, so code in this package can read or
     * replace them directly as well as through their setters.
     */
    @Expose CardInfo CardData;
    @Expose String MemberId;
    @Expose double ProcessingFeeAmount;
    @Expose private String PGPaymentType;

    public PaymentRequestModel(){}

    public String getOrderId() {
        return OrderId;
    }

    public double getPayByCardAmount() {
        return PayByCardAmount;
    }

    public void setCardData(CardInfo cardData) {
        CardData = cardData;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public void setOTPReferenceId(String OTPReferenceId) {
        this.OTPReferenceId = OTPReferenceId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOriginUrl(String originUrl) {
        OriginUrl = originUrl;
    }

    public void setPGPaymentType(String PGPaymentType) {
        this.PGPaymentType = PGPaymentType;
    }

    public void setPayByCardAmount(double payByCardAmount) {
        PayByCardAmount = payByCardAmount;
    }

    public void setPayByPointAmount(double payByPointAmount) {
        PayByPointAmount = payByPointAmount;
    }

    public void setProcessingFeeAmount(double processingFeeAmount) {
        ProcessingFeeAmount = processingFeeAmount;
    }

    public void setRedemptionType(String redemptionType) {
        RedemptionType = redemptionType;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    /**
     * Reads twelve values in writeToParcel order: two doubles, six strings, the nested CardInfo, a
     * string, a double and a final string.
     */
    public PaymentRequestModel(Parcel in) {
        PayByCardAmount = in.readDouble();
        PayByPointAmount = in.readDouble();
        RedemptionType = in.readString();
        RequestId = in.readString();
        OrderId = in.readString();
        OTP = in.readString();
        OTPReferenceId = in.readString();
        OriginUrl = in.readString();
        // readParcelable uses CardInfo's class loader to find the CREATOR named by the class name
        // written beside the data. A null CardData written by writeParcelable comes back as null.
        CardData = in.readParcelable(CardInfo.class.getClassLoader());
        MemberId = in.readString();
        ProcessingFeeAmount = in.readDouble();
        PGPaymentType = in.readString();
    }

    public static final Creator<PaymentRequestModel> CREATOR = new Creator<PaymentRequestModel>() {
        @Override
        public PaymentRequestModel createFromParcel(Parcel in) {
            return new PaymentRequestModel(in);
        }

        @Override
        public PaymentRequestModel[] newArray(int size) {
            return new PaymentRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(PayByCardAmount);
        dest.writeDouble(PayByPointAmount);
        dest.writeString(RedemptionType);
        dest.writeString(RequestId);
        dest.writeString(OrderId);
        dest.writeString(OTP);
        dest.writeString(OTPReferenceId);
        dest.writeString(OriginUrl);
        // writeParcelable records CardInfo's class name before its fields, which is what lets
        // readParcelable in the constructor pick the right CREATOR. The flags are passed on
        // unchanged.
        dest.writeParcelable(CardData, flags);
        dest.writeString(MemberId);
        dest.writeDouble(ProcessingFeeAmount);
        dest.writeString(PGPaymentType);
    }
    /**
     * Groups the payment instrument fields as strings: card company, number, expiry month and
     * year, holder name, CVV, card type, an email, a cash-payment response URL and a UPI id. Each
     * field is set on its own, and no setter checks format or length.
     */
    public static class CardInfo implements Parcelable {

        @Expose private String CardCompany;
        @Expose private String CardNumber;
        @Expose private String ExpiryMonth;
        @Expose private String CardHolderName;
        @Expose private String CVV;
        @Expose private String CardType;
        @Expose private String ExpiryYear;
        @Expose private String EmailId;
        @Expose private String CashPaymentReponseUrl;
        @Expose private String UpiId;
        
        public CardInfo(){}

        /**
         * Reads ten strings in writeToParcel order. Every field is a String, so reordering one
         * side would not throw; it would, for example, move the card number into ExpiryMonth.
         */
        public CardInfo(Parcel in) {
            CardCompany = in.readString();
            CardNumber = in.readString();
            ExpiryMonth = in.readString();
            CardHolderName = in.readString();
            CVV = in.readString();
            CardType = in.readString();
            ExpiryYear = in.readString();
            EmailId = in.readString();
            CashPaymentReponseUrl = in.readString();
            UpiId = in.readString();
        }

        public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
            @Override
            public CardInfo createFromParcel(Parcel in) {
                return new CardInfo(in);
            }

            @Override
            public CardInfo[] newArray(int size) {
                return new CardInfo[size];
            }
        };

        public void setCVV(String CVV) {
            this.CVV = CVV;
        }

        public void setCardCompany(String cardCompany) {
            CardCompany = cardCompany;
        }

        public void setCardHolderName(String cardHolderName) {
            CardHolderName = cardHolderName;
        }

        public void setCardNumber(String cardNumber) {
            CardNumber = cardNumber;
        }

        public void setCardType(String cardType) {
            CardType = cardType;
        }

        public void setCashPaymentReponseUrl(String cashPaymentReponseUrl) {
            CashPaymentReponseUrl = cashPaymentReponseUrl;
        }

        public void setEmailId(String emailId) {
            EmailId = emailId;
        }

        public void setExpiryMonth(String expiryMonth) {
            ExpiryMonth = expiryMonth;
        }

        public void setExpiryYear(String expiryYear) {
            ExpiryYear = expiryYear;
        }

        public void setUpiId(String upiId) {
            UpiId = upiId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(CardCompany);
            dest.writeString(CardNumber);
            dest.writeString(ExpiryMonth);
            dest.writeString(CardHolderName);
            dest.writeString(CVV);
            dest.writeString(CardType);
            dest.writeString(ExpiryYear);
            dest.writeString(EmailId);
            dest.writeString(CashPaymentReponseUrl);
            dest.writeString(UpiId);
        }
    }
}
