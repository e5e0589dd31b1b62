/*
 * Keeps one cancellation rule as three doubles, amount, percentage and minutes, and moves them
 * through a Parcel in that order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewCancellation implements Parcelable {
    double Amount;
    double Percentage;
    /**
     * Minutes is a double, so fractional values survive the Parcel round trip unchanged.
     */
    double Minutes;

    /**
     * Reads amount, then percentage, then minutes. If the read order differed from writeToParcel,
     * a rule written with amount 50 and percentage 10 would come back as amount 10 and percentage
     * 50.
     */
    public BusReviewCancellation(Parcel in) {
        Amount = in.readDouble();
        Percentage = in.readDouble();
        Minutes = in.readDouble();
    }

    public static Creator<BusReviewCancellation> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<BusReviewCancellation> CREATOR = new Creator<BusReviewCancellation>() {
        @Override
        public BusReviewCancellation createFromParcel(Parcel in) {
            return new BusReviewCancellation(in);
        }

        @Override
        public BusReviewCancellation[] newArray(int size) {
            return new BusReviewCancellation[size];
        }
    };

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getMinutes() {
        return Minutes;
    }

    public void setMinutes(double minutes) {
        Minutes = minutes;
    }

    public double getPercentage() {
        return Percentage;
    }

    public void setPercentage(double percentage) {
        Percentage = percentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Amount);
        dest.writeDouble(Percentage);
        dest.writeDouble(Minutes);
    }
}
