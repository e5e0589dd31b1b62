/*
 * Carries one bus search and booking flow's state between Android components: cities, their ids,
 * dates, the chosen bus, pickup and drop points, seats, fare, tax and contact details. Every field
 * is public and also has a getter and setter pair, so code can use either. The Parcel constructor
 * and writeToParcel form a positional pair: writeToParcel emits twenty-two values and the
 * constructor reads them back in exactly that order. Nested models travel through their own
 * CREATOR or parcel methods. Fields that were never set round-trip as null.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommonBusDataModel implements Parcelable {
    /**
     * City names, city ids and dates are plain strings, so nothing here parses them or checks
     * their format.
     */
    public String fromCity, fromCityId, toCity, toCityId, travelDate;
    public String tommorrowDate, departureTime;
    /**
     * Fare, seat list and seat count are strings too, so no arithmetic or validation happens in
     * this class.
     */
    public String dayAfterTommorrowDate, singleFare, seatList, seatCount;

    /**
     * Parcelled as a typed list through BusSeatsAvailModel.CREATOR. A null list round-trips as
     * null, not as an empty list.
     */
    public ArrayList<BusSeatsAvailModel> mBusSeatsAvailModel;

    public String busId;
    public String busName;
    public String tax;
    public String duration,requestID;
    /**
     * The selected pickup and drop are parcelled separately from the two lists below. After
     * unparcelling they are distinct instances, so an identity check against list elements fails
     * even when the values match.
     */
    public PickupModel mSelectedPickupModel;
    public DropoffModel mSelectedDropModel;
    public ArrayList<PickupModel> mBusPickupList;
    public ArrayList<DropoffModel> mBusDropOffList;
    public ContactInfoModel contactInfoModel;

    /**
     * The Parcel carries no field names, only positions. If two readString calls are swapped here
     * but not in writeToParcel, values land in the wrong fields without any error; swapping the
     * first two, for example, would put toCityId into fromCityId.
     */
    public CommonBusDataModel(Parcel in) {
        fromCityId = in.readString();
        toCityId = in.readString();
        busId = in.readString();
        travelDate = in.readString();
        fromCity = in.readString();
        toCity = in.readString();
        tommorrowDate = in.readString();
        dayAfterTommorrowDate = in.readString();
        busName = in.readString();
        duration = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, and
        // otherwise builds a new ArrayList through each model's CREATOR.
        mBusPickupList = in.createTypedArrayList(PickupModel.CREATOR);
        mBusDropOffList = in.createTypedArrayList(DropoffModel.CREATOR);
        departureTime = in.readString();
        // The class loader lets readParcelable find the nested class by the name stored in the
        // stream. A null written by writeParcelable reads back as null.
        mSelectedPickupModel = in.readParcelable(PickupModel.class.getClassLoader());
        mSelectedDropModel = in.readParcelable(DropoffModel.class.getClassLoader());
        seatList = in.readString();
        seatCount = in.readString();
        singleFare = in.readString();
        tax = in.readString();
        mBusSeatsAvailModel = in.createTypedArrayList(BusSeatsAvailModel.CREATOR);
        // requestID and contactInfoModel are the last two values. A new field must go at the same
        // position in both this constructor and writeToParcel.
        requestID=in.readString();
        contactInfoModel=in.readParcelable(ContactInfoModel.class.getClassLoader());
    }

    /**
     * Android looks up this exact public static field named CREATOR to rebuild instances from a
     * Parcel. It also builds the arrays used when a parcel holds many instances.
     */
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
     * Returns the same shared CREATOR instance; it never makes a new one.
     */
    public static Creator<CommonBusDataModel> getCREATOR() {
        return CREATOR;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }


    public String getTommorrowDate() {
        return tommorrowDate;
    }

    public void setTommorrowDate(String tommorrowDate) {
        this.tommorrowDate = tommorrowDate;
    }

    public String getDayAfterTommorrowDate() {
        return dayAfterTommorrowDate;
    }

    public void setDayAfterTommorrowDate(String dayAfterTommorrowDate) {
        this.dayAfterTommorrowDate = dayAfterTommorrowDate;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public String getDuration() {

        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public ArrayList<PickupModel> getmBusPickupList() {
        return mBusPickupList;
    }

    public void setmBusPickupList(ArrayList<PickupModel> mBusPickupList) {
        this.mBusPickupList = mBusPickupList;
    }

    public ArrayList<DropoffModel> getmBusDropOffList() {
        return mBusDropOffList;
    }

    public void setmBusDropOffList(ArrayList<DropoffModel> mBusDropOffList) {
        this.mBusDropOffList = mBusDropOffList;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public PickupModel getmSelectedPickupModel() {
        return mSelectedPickupModel;
    }

    public void setmSelectedPickupModel(PickupModel mSelectedPickupModel) {
        this.mSelectedPickupModel = mSelectedPickupModel;
    }

    public DropoffModel getmSelectedDropModel() {
        return mSelectedDropModel;
    }

    public void setmSelectedDropModel(DropoffModel mSelectedDropModel) {
        this.mSelectedDropModel = mSelectedDropModel;
    }

    public String getSeatList() {
        return seatList;
    }

    public void setSeatList(String seatList) {
        this.seatList = seatList;
    }

    public String getSingleFare() {
        return singleFare;
    }

    public void setSingleFare(String singleFare) {
        this.singleFare = singleFare;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public String getFromCityId() {
        return fromCityId;
    }

    public void setFromCityId(String fromCityId) {
        this.fromCityId = fromCityId;
    }

    public String getToCityId() {
        return toCityId;
    }

    public void setToCityId(String toCityId) {
        this.toCityId = toCityId;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    /**
     * Leaves every reference field null until a setter or direct field write fills it;
     * writeToParcel still works in that state.
     */
    public CommonBusDataModel() {


    }

    public ArrayList<BusSeatsAvailModel> getmBusSeatsAvailModel() {
        return mBusSeatsAvailModel;
    }

    public void setmBusSeatsAvailModel(ArrayList<BusSeatsAvailModel> mBusSeatsAvailModel) {
        this.mBusSeatsAvailModel = mBusSeatsAvailModel;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public ContactInfoModel getContactInfoModel() {
        return contactInfoModel;
    }

    public void setContactInfoModel(ContactInfoModel contactInfoModel) {
        this.contactInfoModel = contactInfoModel;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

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
        dest.writeTypedList(mBusPickupList);
        dest.writeTypedList(mBusDropOffList);
        dest.writeString(departureTime);
        dest.writeParcelable(mSelectedPickupModel, flags);
        dest.writeParcelable(mSelectedDropModel, flags);
        dest.writeString(seatList);
        dest.writeString(seatCount);
        dest.writeString(singleFare);
        dest.writeString(tax);
        dest.writeTypedList(mBusSeatsAvailModel);
        dest.writeString(requestID);
        dest.writeParcelable(contactInfoModel,flags);
    }
}
