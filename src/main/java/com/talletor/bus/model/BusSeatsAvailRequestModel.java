/*
 * Holds the parameters of a seat-availability request: origin and destination city ids, departure
 * and return dates and bus ids, and a round-trip flag. As an ApiRequest subclass it can be
 * serialized for sending, and as a Parcelable it can be passed between Android components. The
 * parcel constructor and writeToParcel must handle the seven fields in the same order, because a
 * Parcel stores values by position and not by name.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class BusSeatsAvailRequestModel extends ApiRequest implements Parcelable {
    @Expose
    private String FromCityId;
    @Expose
    private String ToCityId;
    @Expose
    private String DepartureDate;
    @Expose
    private String ReturnDate;
    @Expose
    private String DepartureBusId;
    @Expose
    private String ReturnBusId;
    @Expose
    private boolean IsRoundTrip;

    /**
     * Lets callers create an empty request and fill it through the setters before sending it.
     */
    public BusSeatsAvailRequestModel() {
    }

    /**
     * Reads the six strings and then the flag, in exactly the order writeToParcel writes them. All
     * six are strings, so swapping two reads would not fail but would quietly exchange their
     * values, for example FromCityId with ToCityId.
     */
    public BusSeatsAvailRequestModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        DepartureDate = in.readString();
        ReturnDate = in.readString();
        DepartureBusId = in.readString();
        ReturnBusId = in.readString();
        // Parcel has no plain boolean read here, so the flag travels as a byte: any nonzero byte
        // reads back as true.
        IsRoundTrip = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<BusSeatsAvailRequestModel> CREATOR = new Creator<BusSeatsAvailRequestModel>() {
        @Override
        public BusSeatsAvailRequestModel createFromParcel(Parcel in) {
            return new BusSeatsAvailRequestModel(in);
        }

        @Override
        public BusSeatsAvailRequestModel[] newArray(int size) {
            return new BusSeatsAvailRequestModel[size];
        }
    };

    public static Creator<BusSeatsAvailRequestModel> getCREATOR() {
        return CREATOR;
    }

    public String getDepartureBusId() {
        return DepartureBusId;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getFromCityId() {
        return FromCityId;
    }

    public String getReturnBusId() {
        return ReturnBusId;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public String getToCityId() {
        return ToCityId;
    }

    public boolean isRoundTrip() {
        return IsRoundTrip;
    }

    public void setDepartureBusId(String departureBusId) {
        DepartureBusId = departureBusId;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public void setFromCityId(String fromCityId) {
        FromCityId = fromCityId;
    }

    public void setReturnBusId(String returnBusId) {
        ReturnBusId = returnBusId;
    }

    public void setReturnDate(String returnDate) {
        ReturnDate = returnDate;
    }

    public void setRoundTrip(boolean roundTrip) {
        IsRoundTrip = roundTrip;
    }

    public void setToCityId(String toCityId) {
        ToCityId = toCityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FromCityId);
        dest.writeString(ToCityId);
        dest.writeString(DepartureDate);
        dest.writeString(ReturnDate);
        dest.writeString(DepartureBusId);
        dest.writeString(ReturnBusId);
        // Encodes the flag as 1 or 0, which the constructor decodes with != 0.
        dest.writeByte((byte) (IsRoundTrip ? 1 : 0));
    }
}
