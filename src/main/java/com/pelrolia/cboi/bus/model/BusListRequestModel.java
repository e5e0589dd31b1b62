/*
 * Holds the search parameters for a bus list request: origin and destination city ids, departure
 * and return dates, and a round-trip flag. The public fields are marked @Expose for Gson and have
 * no @SerializedName, so their JSON keys are the field names as written, such as FromCityId. As a
 * Parcelable it writes the four strings and then the flag, and the Parcel constructor reads them
 * in that same order.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class BusListRequestModel extends Request<BusListRequestModel> implements Parcelable {

    @Expose
    public String FromCityId;

    @Expose
    public String ToCityId;

    @Expose
    public String DepartureDate;

    @Expose
    public String ReturnDate;

    @Expose
    public boolean IsRoundTrip;

    public BusListRequestModel() {
    }

    /**
     * Field order here must match writeToParcel exactly. All four strings are written the same
     * way, so swapping two reads would silently swap city ids or dates instead of failing.
     */
    public BusListRequestModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        DepartureDate = in.readString();
        ReturnDate = in.readString();
        IsRoundTrip = in.readByte() != 0;
    }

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

    public static Creator<BusListRequestModel> getCREATOR() {
        return CREATOR;
    }

    public String getFromCityId() {
        return FromCityId;
    }

    public String getToCityId() {
        return ToCityId;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public boolean isRoundTrip() {
        return IsRoundTrip;
    }

    public void setFromCityId(String fromCityId) {
        FromCityId = fromCityId;
    }

    public void setToCityId(String toCityId) {
        ToCityId = toCityId;
    }

    public void setRoundTrip(boolean roundTrip) {
        IsRoundTrip = roundTrip;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public void setReturnDate(String returnDate) {
        ReturnDate = returnDate;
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
        // A true IsRoundTrip is written as 1, so a request read back from this parcel has
        // IsRoundTrip true again.
        dest.writeByte((byte) (IsRoundTrip ? 1 : 0));
    }
}
