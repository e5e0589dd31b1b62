/*
 * Carries the route ids, journey date, bus id, pickup and drop-off codes and a passenger list,
 * built with setters or read and written by Gson, and passed between components as a Parcelable.
 * writeToParcel writes the six strings and then the passengers as a typed list, and the Parcel
 * constructor reads them in that order, using PassengerDetailModel.CREATOR for each passenger.
 * Every field carries @Expose, so a Gson that excludes unannotated fields still includes them all.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PassengerDepartureModel implements Parcelable {
    @Expose
    String FromCityId;
    @Expose
    String ToCityId;
    @Expose
    String JourneyDate;
    @Expose
    String BusId;
    @Expose
    String PickUpCode;
    @Expose
    String DropOffCode;
    @Expose
    @SerializedName("Passengers")
    ArrayList<PassengerDetailModel> Passengers;

    /**
     * Every field starts null, Passengers included, so the list is null rather than empty until
     * set.
     */
    public PassengerDepartureModel() {
    }

    public PassengerDepartureModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        JourneyDate = in.readString();
        BusId = in.readString();
        PickUpCode = in.readString();
        DropOffCode = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and rebuilds each entry
        // through PassengerDetailModel.CREATOR; a list written as null reads back null, and an
        // empty list reads back empty.
        Passengers = in.createTypedArrayList(PassengerDetailModel.CREATOR);
    }

    public static final Creator<PassengerDepartureModel> CREATOR = new Creator<PassengerDepartureModel>() {
        @Override
        public PassengerDepartureModel createFromParcel(Parcel in) {
            return new PassengerDepartureModel(in);
        }

        @Override
        public PassengerDepartureModel[] newArray(int size) {
            return new PassengerDepartureModel[size];
        }
    };

    public static Creator<PassengerDepartureModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FromCityId);
        dest.writeString(ToCityId);
        dest.writeString(JourneyDate);
        dest.writeString(BusId);
        dest.writeString(PickUpCode);
        dest.writeString(DropOffCode);
        // writeTypedList writes each passenger's own fields without a class name, so reading
        // depends on PassengerDetailModel.CREATOR matching the element type.
        dest.writeTypedList(Passengers);
    }

    public String getBusId() {
        return BusId;
    }

    public String getDropOffCode() {
        return DropOffCode;
    }

    public String getFromCityId() {
        return FromCityId;
    }

    public String getJourneyDate() {
        return JourneyDate;
    }

    public ArrayList<PassengerDetailModel> getPassengers() {
        return Passengers;
    }

    public String getPickUpCode() {
        return PickUpCode;
    }

    public String getToCityId() {
        return ToCityId;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public void setDropOffCode(String dropOffCode) {
        DropOffCode = dropOffCode;
    }

    public void setFromCityId(String fromCityId) {
        FromCityId = fromCityId;
    }

    public void setJourneyDate(String journeyDate) {
        JourneyDate = journeyDate;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public void setPassengers(ArrayList<PassengerDetailModel> passengers) {
        Passengers = passengers;
    }

    public void setPickUpCode(String pickUpCode) {
        PickUpCode = pickUpCode;
    }

    public void setToCityId(String toCityId) {
        ToCityId = toCityId;
    }
}
