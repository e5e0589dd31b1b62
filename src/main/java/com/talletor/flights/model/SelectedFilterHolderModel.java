/*
 * Holds a set of filter values for flight results: three lists of stop and departure entries, a
 * list of airline entries, three min/max pairs of doubles and four flags. It passes them between
 * Android components as a Parcelable. Unlike the Gson models, it has no JSON annotations and uses
 * typed writes: writeTypedList for the lists, writeDouble for the ranges and one byte per flag.
 * The Parcel constructor reads lists, then doubles, then flags, in the same order writeToParcel
 * writes them, which is not the field declaration order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelectedFilterHolderModel implements Parcelable {
    /**
     * Android looks up this static field by name; getCREATOR returns the same instance.
     */
    public static final Creator<SelectedFilterHolderModel> CREATOR = new Creator<SelectedFilterHolderModel>() {
        @Override
        public SelectedFilterHolderModel createFromParcel(Parcel in) {
            return new SelectedFilterHolderModel(in);
        }

        @Override
        public SelectedFilterHolderModel[] newArray(int size) {
            return new SelectedFilterHolderModel[size];
        }
    };
    /**
     * These four flags default to false in the no-argument constructor, and each is parcelled as
     * one byte.
     */
    public boolean isMultipleAirlineSingle;
    public boolean isMultipleAirlineReturn;
    public boolean hideMultipleAirlines;
    public boolean isLayoverDurationChanged;
    /**
     * Min/max pairs default to 0.0. Nothing in this class makes a minimum stay at or below its
     * maximum; the values round-trip exactly as set.
     */
    public double mMinSeekPrice, mMaxSeekPrice;
    public double mMinTripDuration, mMaxTripDuration;
    public double mMinLayoverDuration, mMaxLayoverDuration;
    /**
     * These lists stay null until set. writeTypedList and createTypedArrayList carry null through,
     * so a null list comes back null rather than empty.
     */
    public ArrayList<FlightFilteredStopsModel> mFlightStopsList, mFlightDepartureList,
            mReturnDepartureList;
    public ArrayList<FlightNamesModel> mSelectedAirline;

    public SelectedFilterHolderModel() {
    }

    /**
     * Reads four typed lists, six doubles and four bytes, mirroring writeToParcel. Inserting a
     * field in one method but not the other shifts every later read.
     */
    public SelectedFilterHolderModel(Parcel in) {
        // Each CREATOR rebuilds the elements, so the element type here must match what
        // writeToParcel wrote at this position.
        mFlightStopsList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mFlightDepartureList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mReturnDepartureList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mSelectedAirline = in.createTypedArrayList(FlightNamesModel.CREATOR);
        mMinSeekPrice = in.readDouble();
        mMaxSeekPrice = in.readDouble();
        mMinTripDuration = in.readDouble();
        mMaxTripDuration = in.readDouble();
        mMinLayoverDuration = in.readDouble();
        mMaxLayoverDuration = in.readDouble();
        // Any non-zero byte reads as true. Because writeToParcel writes only 1 or 0, true goes out
        // as 1 and comes back as true.
        isMultipleAirlineSingle = in.readByte() != 0;
        isMultipleAirlineReturn = in.readByte() != 0;
        hideMultipleAirlines = in.readByte() != 0;
        isLayoverDurationChanged = in.readByte() != 0;
    }

    /**
     * Static accessor for CREATOR that returns the same object as the public field.
     */
    public static Creator<SelectedFilterHolderModel> getCREATOR() {
        return CREATOR;
    }

    public boolean isMultipleAirlineSingle() {
        return isMultipleAirlineSingle;
    }

    public void setMultipleAirlineSingle(boolean multipleAirlineSingle) {
        isMultipleAirlineSingle = multipleAirlineSingle;
    }

    public boolean isMultipleAirlineReturn() {
        return isMultipleAirlineReturn;
    }

    public void setMultipleAirlineReturn(boolean multipleAirlineReturn) {
        isMultipleAirlineReturn = multipleAirlineReturn;
    }

    public boolean isHideMultipleAirlines() {
        return hideMultipleAirlines;
    }

    public void setHideMultipleAirlines(boolean hideMultipleAirlines) {
        this.hideMultipleAirlines = hideMultipleAirlines;
    }

    public boolean isLayoverDurationChanged() {
        return isLayoverDurationChanged;
    }

    public void setLayoverDurationChanged(boolean layoverDurationChanged) {
        isLayoverDurationChanged = layoverDurationChanged;
    }

    public double getmMinSeekPrice() {
        return mMinSeekPrice;
    }

    public void setmMinSeekPrice(double mMinSeekPrice) {
        this.mMinSeekPrice = mMinSeekPrice;
    }

    public double getmMaxSeekPrice() {
        return mMaxSeekPrice;
    }

    public void setmMaxSeekPrice(double mMaxSeekPrice) {
        this.mMaxSeekPrice = mMaxSeekPrice;
    }

    public double getmMinTripDuration() {
        return mMinTripDuration;
    }

    public void setmMinTripDuration(double mMinTripDuration) {
        this.mMinTripDuration = mMinTripDuration;
    }

    public double getmMaxTripDuration() {
        return mMaxTripDuration;
    }

    public void setmMaxTripDuration(double mMaxTripDuration) {
        this.mMaxTripDuration = mMaxTripDuration;
    }

    public double getmMinLayoverDuration() {
        return mMinLayoverDuration;
    }

    public void setmMinLayoverDuration(double mMinLayoverDuration) {
        this.mMinLayoverDuration = mMinLayoverDuration;
    }

    public double getmMaxLayoverDuration() {
        return mMaxLayoverDuration;
    }

    public void setmMaxLayoverDuration(double mMaxLayoverDuration) {
        this.mMaxLayoverDuration = mMaxLayoverDuration;
    }

    /**
     * List getters return the stored list itself, not a copy, so callers that change it change
     * this holder.
     */
    public ArrayList<FlightFilteredStopsModel> getmFlightStopsList() {
        return mFlightStopsList;
    }

    public void setmFlightStopsList(ArrayList<FlightFilteredStopsModel> mFlightStopsList) {
        this.mFlightStopsList = mFlightStopsList;
    }

    public ArrayList<FlightFilteredStopsModel> getmFlightDepartureList() {
        return mFlightDepartureList;
    }

    public void setmFlightDepartureList(ArrayList<FlightFilteredStopsModel> mFlightDepartureList) {
        this.mFlightDepartureList = mFlightDepartureList;
    }

    public ArrayList<FlightFilteredStopsModel> getmReturnDepartureList() {
        return mReturnDepartureList;
    }

    public void setmReturnDepartureList(ArrayList<FlightFilteredStopsModel> mReturnDepartureList) {
        this.mReturnDepartureList = mReturnDepartureList;
    }

    public ArrayList<FlightNamesModel> getmSelectedAirline() {
        return mSelectedAirline;
    }

    public void setmSelectedAirline(ArrayList<FlightNamesModel> mSelectedAirline) {
        this.mSelectedAirline = mSelectedAirline;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list writes come first and match the first four createTypedArrayList calls; each
        // element is written through its own writeToParcel.
        dest.writeTypedList(mFlightStopsList);
        dest.writeTypedList(mFlightDepartureList);
        dest.writeTypedList(mReturnDepartureList);
        dest.writeTypedList(mSelectedAirline);
        dest.writeDouble(mMinSeekPrice);
        dest.writeDouble(mMaxSeekPrice);
        dest.writeDouble(mMinTripDuration);
        dest.writeDouble(mMaxTripDuration);
        dest.writeDouble(mMinLayoverDuration);
        dest.writeDouble(mMaxLayoverDuration);
        // Flags are written last as 1 or 0. For example, a true isMultipleAirlineSingle writes
        // byte 1, and the constructor reads that back as true.
        dest.writeByte((byte) (isMultipleAirlineSingle ? 1 : 0));
        dest.writeByte((byte) (isMultipleAirlineReturn ? 1 : 0));
        dest.writeByte((byte) (hideMultipleAirlines ? 1 : 0));
        dest.writeByte((byte) (isLayoverDurationChanged ? 1 : 0));
    }
}
