/*
 * Holds a price range (a low and a high rate) with its currency and a disclaimer, and passes it
 * through a Parcel. writeToParcel writes the high rate, low rate, currency and disclaimer, and the
 * Parcel constructor that CREATOR calls reads the same four values in the same order.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RateInfo implements Parcelable {

    private double High_Rate;
    private double Low_Rate;
    private String Currency;
    private String Rate_Disclaimer;

    public RateInfo(Parcel in) {
        // High_Rate is read before Low_Rate because that is the write order. Reversing either side
        // would swap the range with no error, since both values are doubles.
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

    public String getCurrency() {
        return Currency;
    }

    public double getHigh_Rate() {
        return High_Rate;
    }

    public double getLow_Rate() {
        return Low_Rate;
    }

    public String getRate_Disclaimer() {
        return Rate_Disclaimer;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setHigh_Rate(double high_Rate) {
        High_Rate = high_Rate;
    }

    public void setLow_Rate(double low_Rate) {
        Low_Rate = low_Rate;
    }

    public void setRate_Disclaimer(String rate_Disclaimer) {
        Rate_Disclaimer = rate_Disclaimer;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(High_Rate);
        dest.writeDouble(Low_Rate);
        dest.writeString(Currency);
        dest.writeString(Rate_Disclaimer);
    }
}
