/*
 * Holds a bus's availability figure, total tax and a list of base fares, and moves them across a
 * Parcel. Two doubles go first and the list goes last, and reads follow the same order as writes.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusStatusModel implements Parcelable {
    public static final Creator<BusStatusModel> CREATOR = new Creator<BusStatusModel>() {
        @Override
        public BusStatusModel createFromParcel(Parcel in) {
            return new BusStatusModel(in);
        }

        @Override
        public BusStatusModel[] newArray(int size) {
            return new BusStatusModel[size];
        }
    };
    /**
     * All three numeric values are doubles, including Availability.
     */
    private double Availability;
    private ArrayList<Double> BaseFares;
    private double TotalTax;

    /**
     * Reads Availability, TotalTax then BaseFares, the order writeToParcel writes them. The first two are doubles, so
     * swapping one side would not fail but would exchange the values.
     */
    public BusStatusModel(Parcel in) {
        Availability = in.readDouble();
        TotalTax = in.readDouble();
        // readArrayList rebuilds the list that writeList stored element by element, using Double's
        // class loader. A null list written by writeList is read back as null.
        BaseFares = in.readArrayList(Double.class.getClassLoader());
    }

    public static Creator<BusStatusModel> getCREATOR() {
        return CREATOR;
    }

    public double getAvailability() {
        return Availability;
    }

    /**
     * Returns the same list object the field holds, so changes the caller makes to it also change
     * this model.
     */
    public ArrayList<Double> getBaseFares() {
        return BaseFares;
    }

    public double getTotalTax() {
        return TotalTax;
    }

    public void setAvailability(double availability) {
        Availability = availability;
    }

    public void setBaseFares(ArrayList<Double> baseFares) {
        BaseFares = baseFares;
    }

    public void setTotalTax(double totalTax) {
        TotalTax = totalTax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Availability);
        dest.writeDouble(TotalTax);
        // Each Double element is written with its type tag, and readArrayList needs those tags to
        // restore the values.
        dest.writeList(BaseFares);

    }
}
