/*
 * Carries the state of one bus booking between screens: the route, city ids and names, dates, the
 * chosen bus, fare, tax and seat details, pickup and drop-off lists with the chosen point from
 * each, the seat-availability list, a request id and contact info. All of it is passed as a
 * Parcel. The parcel constructor and writeToParcel follow an order that differs from the field
 * declaration order, and each must keep matching the other, because values are read back purely by
 * position. Everything except CREATOR can be changed through setters, so a caller can fill in the
 * object step by step.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommonBusDataModel implements Parcelable {
    public static final Creator<CommonBusDataModel> CREATOR = new Creator<CommonBusDataModel>() {
        @Override
        public CommonBusDataModel createFromParcel(Parcel in) {
            return new CommonBusDataModel(in);
        }

        @Override
        public CommonBusDataModel[] newArray(int size) {
            return new CommonBusDataModel[size];
        }
    };
    /**
     * The no-arg constructor leaves every field null until a setter or the parcel constructor sets
     * it.
     */
    private String fromCityId;
    private String toCityId;
    private String travelDate;
    private String fromCity;
    private String toCity;
    private String requestID;
    private String tommorrowDate;
    private String dayAfterTommorrowDate;
    private String busId;
    private String busName;
    private String duration;
    private String departureTime;
    private String seatList;
    private String singleFare;
    private String tax;
    private String seatCount;
    /**
     * The pickup and drop-off lists hold the choices offered, while mSelectedPickupModel and
     * mSelectedDropModel below hold the one picked from each.
     */
    private ArrayList<PickupModel> mBusPickupList;
    private ArrayList<DropoffModel> mBusDropOffList;
    private ArrayList<BusSeatsAvailModel> mBusSeatsAvailModel;
    private PickupModel mSelectedPickupModel;
    private DropoffModel mSelectedDropModel;
    private ContactInfoModel contactInfoModel;

    public CommonBusDataModel() {
    }

    /**
     * Read order: fromCityId, toCityId, busId, travelDate, fromCity, toCity, the two date strings,
     * busName, duration, the pickup and drop-off lists, departureTime, the two selected points,
     * seatList, seatCount, singleFare, tax, the seat list, requestID and contactInfoModel. Adding
     * a field to only one side shifts every later value.
     */
    public CommonBusDataModel(Parcel in) {
        fromCityId = in.readString();
        toCityId = in.readString();
        // busId is read third, after the city ids, even though it is declared later, because
        // writeToParcel writes it third.
        busId = in.readString();
        travelDate = in.readString();
        fromCity = in.readString();
        toCity = in.readString();
        tommorrowDate = in.readString();
        dayAfterTommorrowDate = in.readString();
        busName = in.readString();
        duration = in.readString();
        // Each typed list is rebuilt with its element's CREATOR, and a list written as null comes
        // back null.
        mBusPickupList = in.createTypedArrayList(PickupModel.CREATOR);
        mBusDropOffList = in.createTypedArrayList(DropoffModel.CREATOR);
        departureTime = in.readString();
        // The selected pickup and drop points are written with writeParcelable, which stores the
        // class name, so they are read with readParcelable and a class loader instead of a
        // CREATOR.
        mSelectedPickupModel = in.readParcelable(PickupModel.class.getClassLoader());
        mSelectedDropModel = in.readParcelable(DropoffModel.class.getClassLoader());
        seatList = in.readString();
        seatCount = in.readString();
        singleFare = in.readString();
        tax = in.readString();
        // The seat-availability list is written late, after the fare and tax strings, and is read
        // in that same place.
        mBusSeatsAvailModel = in.createTypedArrayList(BusSeatsAvailModel.CREATOR);
        requestID = in.readString();
        // contactInfoModel is the last value written and therefore the last one read.
        contactInfoModel = in.readParcelable(ContactInfoModel.class.getClassLoader());

    }

    public static Creator<CommonBusDataModel> getCREATOR() {
        return CREATOR;
    }

    public String getBusId() {
        return busId;
    }

    public String getBusName() {
        return busName;
    }

    public ContactInfoModel getContactInfoModel() {
        return contactInfoModel;
    }

    public String getDayAfterTommorrowDate() {
        return dayAfterTommorrowDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getFromCity() {
        return fromCity;
    }

    public String getFromCityId() {
        return fromCityId;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public String getSeatList() {
        return seatList;
    }

    public String getSingleFare() {
        return singleFare;
    }

    public String getTax() {
        return tax;
    }

    public String getToCity() {
        return toCity;
    }

    public String getToCityId() {
        return toCityId;
    }

    public String getTommorrowDate() {
        return tommorrowDate;
    }

    public String getTravelDate() {
        return travelDate;
    }

    /**
     * Getters such as this return the stored list object itself, so changes a caller makes to it
     * also affect this model.
     */
    public ArrayList<DropoffModel> getmBusDropOffList() {
        return mBusDropOffList;
    }

    public ArrayList<PickupModel> getmBusPickupList() {
        return mBusPickupList;
    }

    public ArrayList<BusSeatsAvailModel> getmBusSeatsAvailModel() {
        return mBusSeatsAvailModel;
    }

    public DropoffModel getmSelectedDropModel() {
        return mSelectedDropModel;
    }

    public PickupModel getmSelectedPickupModel() {
        return mSelectedPickupModel;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public void setContactInfoModel(ContactInfoModel contactInfoModel) {
        this.contactInfoModel = contactInfoModel;
    }

    public void setDayAfterTommorrowDate(String dayAfterTommorrowDate) {
        this.dayAfterTommorrowDate = dayAfterTommorrowDate;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The parameter is named fromCityId, but it sets the city name field fromCity, not the id.
     */
    public void setFromCity(String fromCityId) {
        this.fromCity = fromCityId;
    }

    public void setFromCityId(String fromCityId) {
        this.fromCityId = fromCityId;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public void setSeatList(String seatList) {
        this.seatList = seatList;
    }

    public void setSingleFare(String singleFare) {
        this.singleFare = singleFare;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    /**
     * The parameter is named toCityId, but it sets the city name field toCity; setToCityId sets
     * the id.
     */
    public void setToCity(String toCityId) {
        this.toCity = toCityId;
    }

    public void setToCityId(String toCityId) {
        this.toCityId = toCityId;
    }

    public void setTommorrowDate(String tommorrowDate) {
        this.tommorrowDate = tommorrowDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public void setmBusDropOffList(ArrayList<DropoffModel> mBusDropOffList) {
        this.mBusDropOffList = mBusDropOffList;
    }

    public void setmBusPickupList(ArrayList<PickupModel> mBusPickupList) {
        this.mBusPickupList = mBusPickupList;
    }

    public void setmBusSeatsAvailModel(ArrayList<BusSeatsAvailModel> mBusSeatsAvailModel) {
        this.mBusSeatsAvailModel = mBusSeatsAvailModel;
    }

    public void setmSelectedDropModel(DropoffModel mSelectedDropModel) {
        this.mSelectedDropModel = mSelectedDropModel;
    }

    public void setmSelectedPickupModel(PickupModel mSelectedPickupModel) {
        this.mSelectedPickupModel = mSelectedPickupModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the parcel constructor reads. Any field added here must be added at
     * the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromCityId);
        dest.writeString(toCityId);
        dest.writeString(busId);
        dest.writeString(travelDate);
        dest.writeString(fromCity);
        dest.writeString(toCity);
        dest.writeString(tommorrowDate);
        dest.writeString(dayAfterTommorrowDate);
        dest.writeString(busName);
        dest.writeString(duration);
        // writeTypedList stores the count and then each element's contents, and a null list is
        // written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(mBusPickupList);
        dest.writeTypedList(mBusDropOffList);
        dest.writeString(departureTime);
        // writeParcelable stores the class name before the contents, and a null selection is
        // written in a form that readParcelable returns as null.
        dest.writeParcelable(mSelectedPickupModel, flags);
        dest.writeParcelable(mSelectedDropModel, flags);
        dest.writeString(seatList);
        dest.writeString(seatCount);
        dest.writeString(singleFare);
        dest.writeString(tax);
        dest.writeTypedList(mBusSeatsAvailModel);
        dest.writeString(requestID);
        // Written last so that it matches the constructor's final read.
        dest.writeParcelable(contactInfoModel, flags);
    }
}
