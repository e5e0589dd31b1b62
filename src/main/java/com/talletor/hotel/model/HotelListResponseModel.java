/*
 * Holds the result of a hotel search: a search id, a base URL, a currency, a total count and the
 * list of hotels returned. It is filled through setters or rebuilt from a Parcel, and
 * writeToParcel and the constructor move the five values in the same order. The total count is
 * stored on its own, and nothing here ties it to the size of the list.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotelListResponseModel implements Parcelable {

    private String HotelSearchId;
    private String BaseURL;
    private String Currency;

    private int TotalHotels;
    /**
     * The field shares its name with the Hotels type, and in an expression the variable name wins,
     * so this class spells the type in full, as in com.talletor.hotel.model.Hotels.CREATOR.
     */
    private ArrayList<Hotels> Hotels;

    public HotelListResponseModel(Parcel in) {
        HotelSearchId = in.readString();
        BaseURL = in.readString();
        Currency = in.readString();
        TotalHotels = in.readInt();
        Hotels = in.createTypedArrayList(com.talletor.hotel.model.Hotels.CREATOR);
    }

    public static final Creator<HotelListResponseModel> CREATOR = new Creator<HotelListResponseModel>() {
        @Override
        public HotelListResponseModel createFromParcel(Parcel in) {
            return new HotelListResponseModel(in);
        }

        @Override
        public HotelListResponseModel[] newArray(int size) {
            return new HotelListResponseModel[size];
        }
    };

    public String getBaseURL() {
        return BaseURL;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getHotelSearchId() {
        return HotelSearchId;
    }

    public ArrayList<com.talletor.hotel.model.Hotels> getHotels() {
        return Hotels;
    }

    public int getTotalHotels() {
        return TotalHotels;
    }

    public void setBaseURL(String baseURL) {
        BaseURL = baseURL;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setHotelSearchId(String hotelSearchId) {
        HotelSearchId = hotelSearchId;
    }

    public void setHotels(ArrayList<com.talletor.hotel.model.Hotels> hotels) {
        Hotels = hotels;
    }

    public void setTotalHotels(int totalHotels) {
        TotalHotels = totalHotels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HotelSearchId);
        dest.writeString(BaseURL);
        dest.writeString(Currency);
        dest.writeInt(TotalHotels);
        dest.writeTypedList(Hotels);
    }
}
