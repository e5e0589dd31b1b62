/*
 * Carries everything one review row shows about a flight: route cities and codes, class, stops,
 * travel time, fare category, traveller count, a return flag, a fare summary, baggage allowance, a
 * segment, layover details and an int view type. Instances start empty and are filled through
 * setters. The Parcelable methods move the sixteen values, three of them nested parcelables, in a
 * fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightReviewModel implements Parcelable {
    /**
     * Written and read first as a plain int; it is 0 unless setmViewType is called.
     */
    private int mViewType;
    private String mOriginCity;
    private String mDestinationCity;
    private String mFromCityCode;
    private String mToCityCode;
    private String mFlightClass;
    /**
     * Stop count, travel time and traveller count are kept as strings, so they are stored and
     * parcelled exactly as supplied, with no numeric parsing.
     */
    private String mTotalStops;
    private String mTotalTravelTime;
    private String mFareCategory;
    private String mTotalTravellers;
    private boolean isReturnFlight;
    private FareSummary mFareSummary;
    private BaggageAllowance mBaggageAllowance;
    /**
     * Holds a single Segment rather than a list, and it is parcelled last, after the layover
     * strings.
     */
    private Segment mSegments;
    private String mLayoverDuration;
    private String mLayoverAirport;

    /**
     * All references start null and isReturnFlight starts false until the setters fill them.
     */
    public FlightReviewModel() {
    }

    /**
     * Mirrors writeToParcel step for step: the int, nine strings, the return-flag byte, the fare
     * summary, the baggage allowance, the two layover strings and finally the segment. Each nested
     * object is read with its own class's loader so its CREATOR can be found.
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
        // Any non-zero byte is read as true.
        isReturnFlight = in.readByte() != 0;
        mFareSummary = in.readParcelable(FareSummary.class.getClassLoader());
        mBaggageAllowance = in.readParcelable(BaggageAllowance.class.getClassLoader());
        mLayoverDuration = in.readString();
        mLayoverAirport = in.readString();
        // Segment comes after the layover strings rather than in declaration order. Moving this
        // read without the matching write would shift every later value.
        mSegments = in.readParcelable(Segment.class.getClassLoader());
    }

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

    public static Creator<FlightReviewModel> getCREATOR() {
        return CREATOR;
    }

    public BaggageAllowance getmBaggageAllowance() {
        return mBaggageAllowance;
    }

    public String getmDestinationCity() {
        return mDestinationCity;
    }

    public String getmFareCategory() {
        return mFareCategory;
    }

    public FareSummary getmFareSummary() {
        return mFareSummary;
    }

    public String getmFlightClass() {
        return mFlightClass;
    }

    public String getmFromCityCode() {
        return mFromCityCode;
    }

    public String getmLayoverAirport() {
        return mLayoverAirport;
    }

    public String getmLayoverDuration() {
        return mLayoverDuration;
    }

    public String getmOriginCity() {
        return mOriginCity;
    }

    public Segment getmSegments() {
        return mSegments;
    }

    public String getmToCityCode() {
        return mToCityCode;
    }

    public String getmTotalStops() {
        return mTotalStops;
    }

    public String getmTotalTravelTime() {
        return mTotalTravelTime;
    }

    public String getmTotalTravellers() {
        return mTotalTravellers;
    }

    public int getmViewType() {
        return mViewType;
    }

    public boolean isReturnFlight() {
        return isReturnFlight;
    }

    public void setReturnFlight(boolean returnFlight) {
        isReturnFlight = returnFlight;
    }

    public void setmBaggageAllowance(BaggageAllowance mBaggageAllowance) {
        this.mBaggageAllowance = mBaggageAllowance;
    }

    public void setmDestinationCity(String mDestinationCity) {
        this.mDestinationCity = mDestinationCity;
    }

    public void setmFareCategory(String mFareCategory) {
        this.mFareCategory = mFareCategory;
    }

    public void setmFareSummary(FareSummary mFareSummary) {
        this.mFareSummary = mFareSummary;
    }

    public void setmFlightClass(String mFlightClass) {
        this.mFlightClass = mFlightClass;
    }

    public void setmFromCityCode(String mFromCityCode) {
        this.mFromCityCode = mFromCityCode;
    }

    public void setmLayoverAirport(String mLayoverAirport) {
        this.mLayoverAirport = mLayoverAirport;
    }

    public void setmLayoverDuration(String mLayoverDuration) {
        this.mLayoverDuration = mLayoverDuration;
    }

    public void setmOriginCity(String mOriginCity) {
        this.mOriginCity = mOriginCity;
    }

    public void setmSegments(Segment mSegments) {
        this.mSegments = mSegments;
    }

    public void setmToCityCode(String mToCityCode) {
        this.mToCityCode = mToCityCode;
    }

    public void setmTotalStops(String mTotalStops) {
        this.mTotalStops = mTotalStops;
    }

    public void setmTotalTravelTime(String mTotalTravelTime) {
        this.mTotalTravelTime = mTotalTravelTime;
    }

    public void setmTotalTravellers(String mTotalTravellers) {
        this.mTotalTravellers = mTotalTravellers;
    }

    public void setmViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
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
        // The return flag takes one byte: 1 for true, 0 for false.
        parcel.writeByte((byte) (isReturnFlight ? 1 : 0));
        // Nested objects are written with writeParcelable, which stores the class name before the
        // contents, so each may be null and is then read back as null.
        parcel.writeParcelable(mFareSummary, flags);
        parcel.writeParcelable(mBaggageAllowance, flags);
        parcel.writeString(mLayoverDuration);
        parcel.writeString(mLayoverAirport);
        // Must stay last to match the final readParcelable in the Parcel constructor.
        parcel.writeParcelable(mSegments, flags);
    }
}
