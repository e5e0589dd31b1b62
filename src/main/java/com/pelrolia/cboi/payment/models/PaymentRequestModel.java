/*
 * Holds the data for one payment request: amounts, order and one-time-password identifiers, member
 * and redemption details, and an optional nested card. Each field is marked with Gson's @Expose,
 * so a Gson instance set to include only exposed fields writes all of them. The object can also
 * cross Android component boundaries as a Parcelable: writeToParcel and the Parcel constructor
 * must visit the same fields in the same order, and that order differs from the order the fields
 * are declared in. CardInfo follows the same pattern for the card and is written as a nested
 * Parcelable.
 */
package com.pelrolia.cboi.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class PaymentRequestModel extends Request implements Parcelable {

    @Expose
    public double PayByCardAmount, ProcessingFeeAmount, PayByPointAmount;

    @Expose
    public String RedemptionType, RequestId, MemberId;

    @Expose
    public String OrderId, OTP, OTPReferenceId;

    @Expose
    public String OriginUrl;

    @Expose
    public CardInfo CardData;

    public PaymentRequestModel() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them: two doubles, six strings, the
     * card, MemberId, then ProcessingFeeAmount last. If either side is reordered without the
     * other, every later value is read into the wrong field.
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
        // CardInfo's class loader is passed so the nested object can be rebuilt. A null card
        // written by writeParcelable comes back as null.
        CardData = in.readParcelable(CardInfo.class.getClassLoader());
        MemberId = in.readString();
        ProcessingFeeAmount = in.readDouble();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel, and it delegates to the Parcel
     * constructor.
     */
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
     * Returns zero because none of the fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract the Parcel constructor relies on. The flags are passed on to
     * the nested card.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(PayByCardAmount);
        parcel.writeDouble(PayByPointAmount);
        parcel.writeString(RedemptionType);
        parcel.writeString(RequestId);
        parcel.writeString(OrderId);
        parcel.writeString(OTP);
        parcel.writeString(OTPReferenceId);
        parcel.writeString(OriginUrl);
        parcel.writeParcelable(CardData, i);
        parcel.writeString(MemberId);
        parcel.writeDouble(ProcessingFeeAmount);
    }

    /**
     * Holds card details plus an email and a response URL, all as strings. It is parceled as nine
     * strings in a fixed order that differs from the declaration order.
     */
    public static class CardInfo implements Parcelable {
        @Expose
        public String CardNumber, CashPaymentReponseUrl;

        @Expose
        public String ExpiryMonth, CVV;

        @Expose
        public String ExpiryYear, CardType, CardHolderName, CardCompany, EmailId;

        public CardInfo() {

        }

        /**
         * Starts with CardCompany and ends with CashPaymentReponseUrl, matching writeToParcel
         * below. Swapping two reads here would silently swap those values, for example the card
         * number and the company.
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

        @Override
        public int describeContents() {
            return 0;
        }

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

        /**
         * Writes only strings, so the flags are not used. Keep this sequence in step with the
         * Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(CardCompany);
            parcel.writeString(CardNumber);
            parcel.writeString(ExpiryMonth);
            parcel.writeString(CardHolderName);
            parcel.writeString(CVV);
            parcel.writeString(CardType);
            parcel.writeString(ExpiryYear);
            parcel.writeString(EmailId);
            parcel.writeString(CashPaymentReponseUrl);
        }
    }
}
