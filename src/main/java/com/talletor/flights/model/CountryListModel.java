package com.talletor.flights.model;

import java.util.ArrayList;
import android.os.Parcel;
import android.os.Parcelable;

/** CountryListModel as its callers use it. */
public class CountryListModel implements Parcelable {
    private String code;
    private String name;

    public CountryListModel() {
    }

    protected CountryListModel(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<CountryListModel> CREATOR = new Creator<CountryListModel>() {
        @Override
        public CountryListModel createFromParcel(Parcel in) {
            return new CountryListModel(in);
        }

        @Override
        public CountryListModel[] newArray(int size) {
            return new CountryListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
