/*
 * Describes one airport from an airport list response (code, short and long names, aliases and
 * display text) plus a local isFromCity flag. The Gson-facing fields carry @Expose and the flag
 * does not. The class is Parcelable: the Parcel constructor reads five strings and then one byte,
 * in the same order writeToParcel writes them.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GetAirportListResponseModel implements Parcelable {

    @Expose
    private String Code;
    @Expose
    private String Name;
    @Expose
    private String AirportNameLong;
    @Expose
    private String AliasNames;
    @Expose
    private String DisplyText;
    private boolean isFromCity;

    public GetAirportListResponseModel(Parcel in) {
        Code = in.readString();
        Name = in.readString();
        AirportNameLong = in.readString();
        AliasNames = in.readString();
        DisplyText = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        isFromCity = in.readByte() != 0;
    }

    /**
     * Static CREATOR that Android uses to rebuild entries, and arrays of entries, from a Parcel.
     */
    public static final Creator<GetAirportListResponseModel> CREATOR = new Creator<GetAirportListResponseModel>() {
        @Override
        public GetAirportListResponseModel createFromParcel(Parcel in) {
            return new GetAirportListResponseModel(in);
        }

        @Override
        public GetAirportListResponseModel[] newArray(int size) {
            return new GetAirportListResponseModel[size];
        }
    };

    public static Parcelable.Creator<GetAirportListResponseModel> getCREATOR() {
        return CREATOR;
    }

    public String getAirportNameLong() {
        return AirportNameLong;
    }

    public String getAliasNames() {
        return AliasNames;
    }

    public String getCode() {
        return Code;
    }

    public String getDisplyText() {
        return DisplyText;
    }

    public String getName() {
        return Name;
    }

    public boolean isFromCity() {
        return isFromCity;
    }

    public void setAirportNameLong(String airportNameLong) {
        AirportNameLong = airportNameLong;
    }

    public void setAliasNames(String aliasNames) {
        AliasNames = aliasNames;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDisplyText(String displyText) {
        DisplyText = displyText;
    }

    public void setFromCity(boolean fromCity) {
        isFromCity = fromCity;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Name);
        dest.writeString(AirportNameLong);
        dest.writeString(AliasNames);
        dest.writeString(DisplyText);
        // True becomes byte 1 and false becomes byte 0, matching the read in the constructor.
        dest.writeByte((byte) (isFromCity ? 1 : 0));
    }
}
