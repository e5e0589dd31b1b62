/*
 * Holds one cancellation entry as three doubles, Amount, Percentage and Minutes, and carries them
 * across a Parcel in that order. Its only constructor reads from a Parcel.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewCancellation implements Parcelable {

    public double Amount;
    public double Percentage;
    public double Minutes;

    public BusReviewCancellation(Parcel in) {
        Amount = in.readDouble();
        Percentage = in.readDouble();
        // The order must match writeToParcel. All three fields are doubles, so a swap would not
        // fail but would mix up values, for example reading a Minutes value of 30 into Percentage.
        Minutes = in.readDouble();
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

    public static Creator<BusReviewCancellation> getCREATOR() {
        return CREATOR;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getPercentage() {
        return Percentage;
    }

    public void setPercentage(double percentage) {
        Percentage = percentage;
    }

    public double getMinutes() {
        return Minutes;
    }

    public void setMinutes(double minutes) {
        Minutes = minutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Amount);
        dest.writeDouble(Percentage);
        // Each double takes eight bytes, so one entry occupies 24 bytes of the parcel.
        dest.writeDouble(Minutes);
    }
}
