/*
 * Stores a high rate, a low rate, a currency and a disclaimer text. They are parceled as two
 * doubles followed by two strings, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RateInfo implements Parcelable {

    /**
     * Nothing here checks that High_Rate is at least Low_Rate; both are stored and carried as
     * given.
     */
    public double High_Rate;
    public double Low_Rate;
    public String Currency;
    public String Rate_Disclaimer;

    public RateInfo(Parcel in) {
        High_Rate = in.readDouble();
        Low_Rate = in.readDouble();
        Currency = in.readString();
        Rate_Disclaimer = in.readString();
    }

    public static final Creator<RateInfo> CREATOR = new Creator<RateInfo>() {
        @Override
        public RateInfo createFromParcel(Parcel in) {
            return new RateInfo(in);
        }

        @Override
        public RateInfo[] newArray(int size) {
            return new RateInfo[size];
        }
    };

    public double getHigh_Rate() {
        return High_Rate;
    }

    public void setHigh_Rate(double high_Rate) {
        this.High_Rate = high_Rate;
    }

    public double getLow_Rate() {
        return Low_Rate;
    }

    public void setLow_Rate(double low_Rate) {
        this.Low_Rate = low_Rate;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        this.Currency = currency;
    }

    public String getRate_Disclaimer() {
        return Rate_Disclaimer;
    }

    public void setRate_Disclaimer(String rate_Disclaimer) {
        this.Rate_Disclaimer = rate_Disclaimer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Doubles go before strings, matching the constructor. The order, not the field names, decides
     * which value lands in which field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(High_Rate);
        dest.writeDouble(Low_Rate);
        dest.writeString(Currency);
        dest.writeString(Rate_Disclaimer);
    }
}
