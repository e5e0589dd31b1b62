/*
 * Holds one cancellation rule as three doubles, an amount, a percentage and a minutes value, and
 * moves it through a Parcel in that order. BusSeatsAvailDepartureModel keeps a list of these as
 * its Cancellation entries.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusSeatsAvailCancellationModel implements Parcelable {

    /**
     * The fields are package-private, so classes in the same package can use them without the
     * accessors.
     */
    double Amount;
    double Percentage;
    double Minutes;

    /**
     * It reads Amount, then Percentage, then Minutes. This order must stay in step with
     * writeToParcel because Parcel values carry no names.
     */
    public BusSeatsAvailCancellationModel(Parcel in) {
        Amount = in.readDouble();
        Percentage = in.readDouble();
        Minutes = in.readDouble();
    }

    /**
     * Android finds this CREATOR through the class loader when the departure model reads its
     * Cancellation list with readArrayList, and also for direct unparcelling.
     */
    public static final Creator<BusSeatsAvailCancellationModel> CREATOR = new Creator<BusSeatsAvailCancellationModel>() {
        @Override
        public BusSeatsAvailCancellationModel createFromParcel(Parcel in) {
            return new BusSeatsAvailCancellationModel(in);
        }

        @Override
        public BusSeatsAvailCancellationModel[] newArray(int size) {
            return new BusSeatsAvailCancellationModel[size];
        }
    };

    public static Creator<BusSeatsAvailCancellationModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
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
    public void writeToParcel(Parcel dest, int flags) {
        // The three doubles are written in the order the constructor reads them.
        dest.writeDouble(Amount);
        dest.writeDouble(Percentage);
        dest.writeDouble(Minutes);
    }
}
