/*
 * Gathers the data for one flight review entry. It holds a view type, origin and destination names
 * and codes, flight class, stops, travel time, traveller count, fare category, layover details, a
 * return-flight flag, and nested FareSummary, BaggageAllowance and Segment objects. Counts and
 * durations are kept as Strings, and no arithmetic or validation is done on them here.
 * writeToParcel and the Parcel constructor walk the same sequence of sixteen fields, which differs
 * from the declaration order. Each nested object is written with writeParcelable and restored
 * through its own class loader.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightReviewModel implements Parcelable {

    /**
     * No values for mViewType are defined or checked in this class. It is the first value written
     * to and read from the Parcel.
     */
    public int mViewType;
    public String mOriginCity;
    public String mDestinationCity;
    public String mFromCityCode;
    public String mToCityCode;
    public String mFlightClass;
    public String mTotalStops;
    public String mTotalTravelTime;
    public String mTotalTravellers;
    public String mFareCategory;
    public String mLayoverDuration;
    public String mLayoverAirport;
    public boolean isReturnFlight;
    public FareSummary mFareSummary;
    public BaggageAllowance mBaggageAllowance;
    /**
     * Holds a single Segment object, not a collection, and it is the last value in the Parcel.
     */
    public Segment mSegments;


    public static final Creator<FlightReviewModel> CREATOR = new Creator<FlightReviewModel>() {
        @Override
        public FlightReviewModel createFromParcel(Parcel in) {
            return new FlightReviewModel(in);
        }

        @Override
        public FlightReviewModel[] newArray(int size) {
            return new FlightReviewModel[size];
        }
    };

    /**
     * Leaves strings and nested objects null, mViewType at 0 and isReturnFlight false. A partly
     * filled instance can still be parceled, since writeString and writeParcelable accept null.
     */
    public FlightReviewModel() {}

    /**
     * Reads in this order: view type; nine strings from origin city through traveller count, with
     * fare category before traveller count; the return flag; fare summary and baggage allowance;
     * the two layover strings; then segments. The order must match writeToParcel exactly. Swapping
     * two String reads would not fail; it would silently exchange their values.
     */
    public FlightReviewModel(Parcel in) {
        mViewType = in.readInt();
        mOriginCity = in.readString();
        mDestinationCity = in.readString();
        mFromCityCode = in.readString();
        mToCityCode = in.readString();
        mFlightClass = in.readString();
        mTotalStops = in.readString();
        mTotalTravelTime = in.readString();
        mFareCategory = in.readString();
        mTotalTravellers = in.readString();
        // A single byte, where any nonzero value means true.
        isReturnFlight = in.readByte() != 0;
        // Passing the nested class's loader lets readParcelable resolve the class name stored with
        // the object and find that type's CREATOR.
        mFareSummary = in.readParcelable(FareSummary.class.getClassLoader());
        mBaggageAllowance = in.readParcelable(BaggageAllowance.class.getClassLoader());
        mLayoverDuration = in.readString();
        mLayoverAirport = in.readString();
        mSegments = in.readParcelable(Segment.class.getClassLoader());
    }

    public static Creator<FlightReviewModel> getCREATOR() {
        return CREATOR;
    }

    public int getmViewType() {
        return mViewType;
    }

    public void setmViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    public String getmOriginCity() {
        return mOriginCity;
    }

    public void setmOriginCity(String mOriginCity) {
        this.mOriginCity = mOriginCity;
    }

    public String getmDestinationCity() {
        return mDestinationCity;
    }

    public void setmDestinationCity(String mDestinationCity) {
        this.mDestinationCity = mDestinationCity;
    }

    public String getmFromCityCode() {
        return mFromCityCode;
    }

    public void setmFromCityCode(String mFromCityCode) {
        this.mFromCityCode = mFromCityCode;
    }

    public String getmToCityCode() {
        return mToCityCode;
    }

    public void setmToCityCode(String mToCityCode) {
        this.mToCityCode = mToCityCode;
    }

    public String getmFlightClass() {
        return mFlightClass;
    }

    public void setmFlightClass(String mFlightClass) {
        this.mFlightClass = mFlightClass;
    }

    public String getmTotalStops() {
        return mTotalStops;
    }

    public void setmTotalStops(String mTotalStops) {
        this.mTotalStops = mTotalStops;
    }

    public String getmTotalTravelTime() {
        return mTotalTravelTime;
    }

    public void setmTotalTravelTime(String mTotalTravelTime) {
        this.mTotalTravelTime = mTotalTravelTime;
    }

    public String getmFareCategory() {
        return mFareCategory;
    }

    public void setmFareCategory(String mFareCategory) {
        this.mFareCategory = mFareCategory;
    }

    public String getmTotalTravellers() {
        return mTotalTravellers;
    }

    public void setmTotalTravellers(String mTotalTravellers) {
        this.mTotalTravellers = mTotalTravellers;
    }

    public String getmLayoverDuration() {
        return mLayoverDuration;
    }

    public void setmLayoverDuration(String mLayoverDuration) {
        this.mLayoverDuration = mLayoverDuration;
    }

    public String getmLayoverAirport() {
        return mLayoverAirport;
    }

    public void setmLayoverAirport(String mLayoverAirport) {
        this.mLayoverAirport = mLayoverAirport;
    }

    public boolean isReturnFlight() {
        return isReturnFlight;
    }

    public void setReturnFlight(boolean returnFlight) {
        isReturnFlight = returnFlight;
    }

    public FareSummary getmFareSummary() {
        return mFareSummary;
    }

    public void setmFareSummary(FareSummary mFareSummary) {
        this.mFareSummary = mFareSummary;
    }

    public BaggageAllowance getmBaggageAllowance() {
        return mBaggageAllowance;
    }

    public void setmBaggageAllowance(BaggageAllowance mBaggageAllowance) {
        this.mBaggageAllowance = mBaggageAllowance;
    }

    public Segment getmSegments() {
        return mSegments;
    }

    public void setmSegments(Segment mSegments) {
        this.mSegments = mSegments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags value i is forwarded unchanged to all three nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mViewType);
        parcel.writeString(mOriginCity);
        parcel.writeString(mDestinationCity);
        parcel.writeString(mFromCityCode);
        parcel.writeString(mToCityCode);
        parcel.writeString(mFlightClass);
        parcel.writeString(mTotalStops);
        parcel.writeString(mTotalTravelTime);
        parcel.writeString(mFareCategory);
        parcel.writeString(mTotalTravellers);
        parcel.writeByte((byte) (isReturnFlight ? 1 : 0));
        // writeParcelable stores the object's class name before its own fields, and writes a null
        // marker when the field is null, so a null nested object reads back as null.
        parcel.writeParcelable(mFareSummary, i);
        parcel.writeParcelable(mBaggageAllowance, i);
        parcel.writeString(mLayoverDuration);
        parcel.writeString(mLayoverAirport);
        parcel.writeParcelable(mSegments, i);
    }
}
