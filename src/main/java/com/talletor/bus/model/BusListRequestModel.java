/*
 * Holds the search query for a bus list call: origin and destination city ids, departure and
 * return dates, and a round-trip flag. Every field except the flag is a string. The class extends
 * ApiRequest and marks each query field with @Expose for Gson. It also implements Parcelable so
 * the query can be handed between Android components. The constructor reads the Parcel fields in
 * exactly the order writeToParcel writes them.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class BusListRequestModel extends ApiRequest implements Parcelable {

    public static final Creator<BusListRequestModel> CREATOR = new Creator<BusListRequestModel>() {
        @Override
        public BusListRequestModel createFromParcel(Parcel in) {
            return new BusListRequestModel(in);
        }

        @Override
        public BusListRequestModel[] newArray(int size) {
            return new BusListRequestModel[size];
        }
    };
    @Expose
    String FromCityId;
    @Expose
    String ToCityId;
    @Expose
    String DepartureDate;
    @Expose
    String ReturnDate;
    @Expose
    boolean IsRoundTrip;

    public BusListRequestModel() {

    }

    /**
     * Reads four strings and then one byte. Changing this order without changing writeToParcel
     * would shift values into the wrong fields, for example putting the departure date into
     * ToCityId.
     */
    public BusListRequestModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        DepartureDate = in.readString();
        ReturnDate = in.readString();
        IsRoundTrip = in.readByte() != 0;
    }

    public static Creator<BusListRequestModel> getCREATOR() {
        return CREATOR;
    }

    public String getFromCityId() {
        return FromCityId;
    }

    public void setFromCityId(String fromCityId) {
        FromCityId = fromCityId;
    }

    public String getToCityId() {
        return ToCityId;
    }

    public void setToCityId(String toCityId) {
        ToCityId = toCityId;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public void setReturnDate(String returnDate) {
        ReturnDate = returnDate;
    }

    public boolean isRoundTrip() {
        return IsRoundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        IsRoundTrip = roundTrip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * IsRoundTrip goes last as a single byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FromCityId);
        dest.writeString(ToCityId);
        dest.writeString(DepartureDate);
        dest.writeString(ReturnDate);
        dest.writeByte((byte) (IsRoundTrip ? 1 : 0));
    }
}
