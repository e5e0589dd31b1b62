/*
 * Holds a string plus four doubles (a min and max value and a min and max price) and passes them
 * between Android components as a Parcelable, where writeToParcel and the Parcel constructor must
 * handle the five fields in the same order.
 */
package com.talletor.rpgoals.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MilestonePoints implements Parcelable {


    /**
     * Lets Android rebuild an instance from a Parcel through the reading constructor.
     */
    public static final Creator<MilestonePoints> CREATOR = new Creator<MilestonePoints>() {
        @Override
        public MilestonePoints createFromParcel(Parcel in) {
            return new MilestonePoints(in);
        }

        @Override
        public MilestonePoints[] newArray(int size) {
            return new MilestonePoints[size];
        }
    };


    String mileStonePoints;
    double minValue, maxValue, minPrice, maxPrice;

    public MilestonePoints() {
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Reads the string, then minValue, maxValue, minPrice and maxPrice in the order they were
     * written; moving one read shifts every later field.
     */
    public MilestonePoints(Parcel in) {
        this.mileStonePoints = in.readString();
        this.minValue = in.readDouble();
        this.maxValue = in.readDouble();
        this.minPrice = in.readDouble();
        this.maxPrice = in.readDouble();
    }

    /**
     * An int argument picks this overload and is widened on assignment, so setMaxValue(5) stores
     * 5.0, the same as the double version would.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public String getMileStonePoints() {
        return mileStonePoints;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMileStonePoints(String mileStonePoints) {
        this.mileStonePoints = mileStonePoints;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written and read back as null, so mileStonePoints may stay unset across
        // a round trip.
        dest.writeString(this.mileStonePoints);
        dest.writeDouble(this.minValue);
        dest.writeDouble(this.maxValue);
        dest.writeDouble(this.minPrice);
        dest.writeDouble(this.maxPrice);
    }
}
