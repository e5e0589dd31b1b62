/*
 * Holds a city's id, name and state from a city-list response plus an isFromCity flag, and passes
 * it between components as a Parcelable. Only the three strings carry @Expose, so a Gson built to
 * exclude unannotated fields skips isFromCity, while the parcel still carries it as a byte after
 * the strings.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GetBusCityListResponseModel implements Parcelable {
    @Expose
    private String Id;
    @Expose
    private String Name;
    @Expose
    private String State;
    /**
     * Starts false; under that Gson setting a city read from JSON stays false until setFromCity
     * changes it.
     */
    private boolean isFromCity;

    public GetBusCityListResponseModel() {

    }

    /**
     * Reads id, name and state in writeToParcel's order, then the flag byte, where any nonzero
     * value means true.
     */
    public GetBusCityListResponseModel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        State = in.readString();
        isFromCity = in.readByte() != 0;
    }

    public static final Creator<GetBusCityListResponseModel> CREATOR = new Creator<GetBusCityListResponseModel>() {
        @Override
        public GetBusCityListResponseModel createFromParcel(Parcel in) {
            return new GetBusCityListResponseModel(in);
        }

        @Override
        public GetBusCityListResponseModel[] newArray(int size) {
            return new GetBusCityListResponseModel[size];
        }
    };

    public static Creator<GetBusCityListResponseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(State);
        dest.writeByte((byte) (isFromCity ? 1 : 0));
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getState() {
        return State;
    }

    public boolean isFromCity() {
        return isFromCity;
    }

    public void setFromCity(boolean fromCity) {
        isFromCity = fromCity;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setState(String state) {
        State = state;
    }
}
