/*
 * Holds one cancellation rule as three doubles (Amount, Percentage and Minutes) and moves them
 * across a Parcel in that fixed order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CancellationModel implements Parcelable {
    public static final Creator<CancellationModel> CREATOR = new Creator<CancellationModel>() {
        @Override
        public CancellationModel createFromParcel(Parcel in) {
            return new CancellationModel(in);
        }

        @Override
        public CancellationModel[] newArray(int size) {
            return new CancellationModel[size];
        }
    };
    /**
     * Minutes is a double too, like the two other values.
     */
    private double Amount;
    private double Percentage;
    private double Minutes;

    /**
     * Reads the three doubles in the order writeToParcel writes them. Because all three share one
     * type, swapping any two on one side would exchange their values with no error, for example
     * Amount with Minutes.
     */
    public CancellationModel(Parcel in) {
        Amount = in.readDouble();
        Percentage = in.readDouble();
        Minutes = in.readDouble();
    }

    public static Creator<CancellationModel> getCREATOR() {
        return CREATOR;
    }

    public double getAmount() {
        return Amount;
    }

    public double getMinutes() {
        return Minutes;
    }

    public double getPercentage() {
        return Percentage;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setMinutes(double minutes) {
        Minutes = minutes;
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

        // The order Amount, Percentage, Minutes must match the constructor's reads.
        dest.writeDouble(Amount);
        dest.writeDouble(Percentage);
        dest.writeDouble(Minutes);
    }
}
