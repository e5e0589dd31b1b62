/*
 * Groups the seat-availability data for one bus departure: city and bus identifiers, a journey
 * date, lists of seats, pickup points, drop-off points and cancellation rules, and chart
 * information. Gson fills it from JSON through the SerializedName keys, and it moves between
 * Android components as a Parcelable. writeToParcel writes Seats and Pickups as typed lists but
 * Dropoffs and Cancellation as generic lists. The Parcel constructor reads each list with the
 * matching typed or generic call, and both sides must keep that pairing.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusSeatsAvailDepartureModel implements Parcelable {


    String FromCityId;
    String ToCityId;
    String JourneyDate;
    String BusId;

    /**
     * The JSON key equals the field name, so the annotation keeps the mapping fixed even if the
     * field is later renamed.
     */
    @SerializedName("Seats")
    ArrayList<BusSeatsAvailModel> Seats;

    @SerializedName("Pickups")
    ArrayList<BusSeatsAvailPickupModel> Pickups;

    @SerializedName("Dropoffs")
    ArrayList<BusSeatsAvailDropModel> Dropoffs;

    @SerializedName("Cancellation")
    ArrayList<BusSeatsAvailCancellationModel> Cancellation;

    @SerializedName("ChartInfo")
    ChartInfoModel ChartInfo;

    /**
     * This no-arg constructor is for callers that populate the object through setters, and every
     * field starts null.
     */
    public BusSeatsAvailDepartureModel() {
    }

    /**
     * Reads in the order writeToParcel writes: four strings, the seats list, the pickups list,
     * the dropoffs list, the cancellation list, then ChartInfo.
     */
    public BusSeatsAvailDepartureModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        JourneyDate = in.readString();
        BusId = in.readString();
        // createTypedArrayList pairs with writeTypedList and builds each element through the
        // element type's CREATOR. A null list written there reads back as null.
        Seats = in.createTypedArrayList(BusSeatsAvailModel.CREATOR);
        Pickups = in.createTypedArrayList(BusSeatsAvailPickupModel.CREATOR);
        // readArrayList pairs with writeList, which tags each element with its class name, so a
        // class loader is needed to find each element's CREATOR.
        Dropoffs = in.readArrayList(BusSeatsAvailDropModel.class.getClassLoader());
        Cancellation = in.readArrayList(BusSeatsAvailCancellationModel.class.getClassLoader());
        // ChartInfo is read last, with its own class loader, to match the final writeParcelable.
        ChartInfo = in.readParcelable(ChartInfoModel.class.getClassLoader());
    }

    public static final Creator<BusSeatsAvailDepartureModel> CREATOR = new Creator<BusSeatsAvailDepartureModel>() {
        @Override
        public BusSeatsAvailDepartureModel createFromParcel(Parcel in) {
            return new BusSeatsAvailDepartureModel(in);
        }

        @Override
        public BusSeatsAvailDepartureModel[] newArray(int size) {
            return new BusSeatsAvailDepartureModel[size];
        }
    };

    public static Creator<BusSeatsAvailDepartureModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBusId() {
        return BusId;
    }

    public ArrayList<BusSeatsAvailCancellationModel> getCancellation() {
        return Cancellation;
    }

    public ChartInfoModel getChartInfo() {
        return ChartInfo;
    }

    public ArrayList<BusSeatsAvailDropModel> getDropoffs() {
        return Dropoffs;
    }

    public String getFromCityId() {
        return FromCityId;
    }

    public String getJourneyDate() {
        return JourneyDate;
    }

    public ArrayList<BusSeatsAvailPickupModel> getPickups() {
        return Pickups;
    }

    public ArrayList<BusSeatsAvailModel> getSeats() {
        return Seats;
    }

    public String getToCityId() {
        return ToCityId;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public void setCancellation(ArrayList<BusSeatsAvailCancellationModel> cancellation) {
        Cancellation = cancellation;
    }

    public void setChartInfo(ChartInfoModel chartInfo) {
        ChartInfo = chartInfo;
    }

    public void setDropoffs(ArrayList<BusSeatsAvailDropModel> dropoffs) {
        Dropoffs = dropoffs;
    }

    public void setFromCityId(String fromCityId) {
        FromCityId = fromCityId;
    }

    public void setJourneyDate(String journeyDate) {
        JourneyDate = journeyDate;
    }

    public void setPickups(ArrayList<BusSeatsAvailPickupModel> pickups) {
        Pickups = pickups;
    }

    public void setSeats(ArrayList<BusSeatsAvailModel> seats) {
        Seats = seats;
    }

    public void setToCityId(String toCityId) {
        ToCityId = toCityId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FromCityId);
        dest.writeString(ToCityId);
        dest.writeString(JourneyDate);
        dest.writeString(BusId);
        // Typed lists store no per-element class name, so reading them back needs the same CREATOR
        // the constructor passes.
        dest.writeTypedList(Seats);
        dest.writeTypedList(Pickups);
        // Generic lists tag each element with its type. Changing these calls to writeTypedList
        // would require the constructor to switch to createTypedArrayList at the same positions.
        dest.writeList(Dropoffs);
        dest.writeList(Cancellation);
        // A null ChartInfo is written as null and comes back null from readParcelable.
        dest.writeParcelable(ChartInfo, flags);
    }
}
