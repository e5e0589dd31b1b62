/*
 * Holds a search id, a base URL, a currency, a hotel total and a list of Hotels, and parcels them
 * so they can pass between Android components. The Parcel constructor reads values in the order
 * writeToParcel writes them. Each Hotels element is in turn written and rebuilt by its own parcel
 * methods, so the whole tree travels in one Parcel.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Hotel List response model
 */
public class HotelListResponseModel implements Parcelable {

    public String HotelSearchId;
    public String BaseURL;
    public String Currency;
    /**
     * Stored and parcelled separately from the Hotels list, so nothing here keeps it equal to that
     * list's size.
     */
    public int TotalHotels;
    public ArrayList<Hotels> Hotels;

    public HotelListResponseModel(Parcel in) {
        HotelSearchId = in.readString();
        BaseURL = in.readString();
        Currency = in.readString();
        TotalHotels = in.readInt();
        // The full class name is required here: in an expression, Hotels refers to the list field
        // declared above, not the class, and the list has no CREATOR. A null list comes back as
        // null.
        Hotels = in.createTypedArrayList(com.pelrolia.cboi.hotel.model.Hotels.CREATOR);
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

    public String getHotelSearchId() {
        return HotelSearchId;
    }

    public String getBaseURL() {
        return BaseURL;
    }

    public String getCurrency() {
        return Currency;
    }

    public int getTotalHotels() {
        return TotalHotels;
    }

    /**
     * The full name is not needed in a type position, where Hotels resolves to the class, but it
     * keeps the meaning plain next to the field of the same name.
     */
    public ArrayList<com.pelrolia.cboi.hotel.model.Hotels> getHotels() {
        return Hotels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setHotelSearchId(String hotelSearchId) {
        HotelSearchId = hotelSearchId;
    }

    public void setBaseURL(String baseURL) {
        BaseURL = baseURL;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setTotalHotels(int totalHotels) {
        TotalHotels = totalHotels;
    }

    public void setHotels(ArrayList<com.pelrolia.cboi.hotel.model.Hotels> hotels) {
        Hotels = hotels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HotelSearchId);
        dest.writeString(BaseURL);
        dest.writeString(Currency);
        dest.writeInt(TotalHotels);
        // Written last to match the read in the constructor; the elements are written without
        // class names, so the reader must supply the Hotels CREATOR.
        dest.writeTypedList(Hotels);
    }
}
