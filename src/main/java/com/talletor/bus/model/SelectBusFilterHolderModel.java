/*
 * Bundles the bus-search filter choices in one Parcel so they can be handed between Android
 * components: departure entries, selected bus types and operators, a price range and the isMTicket
 * flag. It also carries lower and upper seat selections with their counts, and a list of seat
 * availability entries. Every field is public and also has a getter and setter that pass the list
 * references themselves, so a change made through one path is visible through the other. The
 * Parcel constructor and writeToParcel must keep the same eleven-value order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelectBusFilterHolderModel implements Parcelable {
    public static final Creator<SelectBusFilterHolderModel> CREATOR = new Creator<SelectBusFilterHolderModel>() {
        @Override
        public SelectBusFilterHolderModel createFromParcel(Parcel in) {
            return new SelectBusFilterHolderModel(in);
        }

        @Override
        public SelectBusFilterHolderModel[] newArray(int size) {
            return new SelectBusFilterHolderModel[size];
        }
    };
    /**
     * These three lists are null on a no-arg instance, unlike the seat lists below, which start
     * empty.
     */
    public ArrayList<FlightFilteredStopsModel> mBusDepartureList;
    public ArrayList<BusNameModel> mSelectedBusType;
    public ArrayList<BusNameModel> mSelectedBusOperator;
    /**
     * Both bounds start at 0.0 on a no-arg instance and are stored as given, so callers decide
     * whether min stays at or below max.
     */
    public double mMinSeekPrice,mMaxSeekPrice;
    public boolean isMTicket;
    public ArrayList<String> mLowerSelectedSeats = new ArrayList<>();
    /**
     * Stored separately from mLowerSelectedSeats and never recomputed from it here, so the count
     * and the list can differ if only one is changed.
     */
    public int lowerseatCount = 0;
    public ArrayList<String> mUpperSelectedSeats = new ArrayList<>();
    public int upperseatCount = 0;
    public ArrayList<BusSeatsAvailModel> SeatsList = new ArrayList<>();

    public SelectBusFilterHolderModel(){}

    /**
     * Reads in writeToParcel order. The empty-list initialisers are replaced: a list written as
     * null by writeTypedList or writeStringList is recorded with size -1 and comes back null, so a
     * field set to null stays null after a round trip.
     */
    public SelectBusFilterHolderModel(Parcel in) {
        mBusDepartureList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mSelectedBusType = in.createTypedArrayList(BusNameModel.CREATOR);
        mSelectedBusOperator = in.createTypedArrayList(BusNameModel.CREATOR);
        mMinSeekPrice = in.readDouble();
        mMaxSeekPrice = in.readDouble();
        isMTicket = in.readByte() != 0;
        mLowerSelectedSeats = in.createStringArrayList();
        lowerseatCount = in.readInt();
        mUpperSelectedSeats = in.createStringArrayList();
        upperseatCount = in.readInt();
        SeatsList = in.createTypedArrayList(BusSeatsAvailModel.CREATOR);
    }

    public static Creator<SelectBusFilterHolderModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getLowerseatCount() {
        return lowerseatCount;
    }

    public ArrayList<BusSeatsAvailModel> getSeatsList() {
        return SeatsList;
    }

    public int getUpperseatCount() {
        return upperseatCount;
    }

    public ArrayList<FlightFilteredStopsModel> getmBusDepartureList() {
        return mBusDepartureList;
    }

    public ArrayList<String> getmLowerSelectedSeats() {
        return mLowerSelectedSeats;
    }

    public double getmMaxSeekPrice() {
        return mMaxSeekPrice;
    }

    public double getmMinSeekPrice() {
        return mMinSeekPrice;
    }

    public ArrayList<BusNameModel> getmSelectedBusOperator() {
        return mSelectedBusOperator;
    }

    public ArrayList<BusNameModel> getmSelectedBusType() {
        return mSelectedBusType;
    }

    public ArrayList<String> getmUpperSelectedSeats() {
        return mUpperSelectedSeats;
    }

    public boolean isMTicket() {
        return isMTicket;
    }

    /**
     * Changes only the number; mLowerSelectedSeats is left as it is.
     */
    public void setLowerseatCount(int lowerseatCount) {
        this.lowerseatCount = lowerseatCount;
    }

    public void setMTicket(boolean MTicket) {
        isMTicket = MTicket;
    }

    public void setSeatsList(ArrayList<BusSeatsAvailModel> seatsList) {
        SeatsList = seatsList;
    }

    public void setUpperseatCount(int upperseatCount) {
        this.upperseatCount = upperseatCount;
    }

    public void setmBusDepartureList(ArrayList<FlightFilteredStopsModel> mBusDepartureList) {
        this.mBusDepartureList = mBusDepartureList;
    }

    public void setmLowerSelectedSeats(ArrayList<String> mLowerSelectedSeats) {
        this.mLowerSelectedSeats = mLowerSelectedSeats;
    }

    public void setmMaxSeekPrice(double mMaxSeekPrice) {
        this.mMaxSeekPrice = mMaxSeekPrice;
    }

    public void setmMinSeekPrice(double mMinSeekPrice) {
        this.mMinSeekPrice = mMinSeekPrice;
    }

    public void setmSelectedBusOperator(ArrayList<BusNameModel> mSelectedBusOperator) {
        this.mSelectedBusOperator = mSelectedBusOperator;
    }

    public void setmSelectedBusType(ArrayList<BusNameModel> mSelectedBusType) {
        this.mSelectedBusType = mSelectedBusType;
    }

    public void setmUpperSelectedSeats(ArrayList<String> mUpperSelectedSeats) {
        this.mUpperSelectedSeats = mUpperSelectedSeats;
    }

    /**
     * The boolean goes as one byte, 1 for true and 0 for false. Each list is written with its size
     * first, which the matching create call reads to rebuild it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(mBusDepartureList);
        parcel.writeTypedList(mSelectedBusType);
        parcel.writeTypedList(mSelectedBusOperator);
        parcel.writeDouble(mMinSeekPrice);
        parcel.writeDouble(mMaxSeekPrice);
        parcel.writeByte((byte) (isMTicket ? 1 : 0));
        parcel.writeStringList(mLowerSelectedSeats);
        parcel.writeInt(lowerseatCount);
        parcel.writeStringList(mUpperSelectedSeats);
        parcel.writeInt(upperseatCount);
        parcel.writeTypedList(SeatsList);
    }
}
