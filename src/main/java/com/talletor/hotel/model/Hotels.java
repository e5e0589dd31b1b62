/*
 * Represents one hotel in a search result: its id, its basic info and its room rates. The getters
 * and setters expose the three parts, and the Parcelable pair carries them in the order id, rates,
 * basic info.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Hotels implements Parcelable {

    BasicInfo Basic_Info;
    String hotel_id;
    ArrayList<RoomRates> Room_Rates;

    /**
     * Reads hotel_id, the rate list, then the basic info, the same three values writeToParcel
     * writes. A null rate list reads back as null.
     */
    public Hotels(Parcel in) {
        hotel_id = in.readString();
        Room_Rates = in.createTypedArrayList(RoomRates.CREATOR);
        Basic_Info = (BasicInfo) in.readValue(BasicInfo.class.getClassLoader());
    }

    public static final Creator<Hotels> CREATOR = new Creator<Hotels>() {
        @Override
        public Hotels createFromParcel(Parcel in) {
            return new Hotels(in);
        }

        @Override
        public Hotels[] newArray(int size) {
            return new Hotels[size];
        }
    };

    public BasicInfo getBasic_Info() {
        return Basic_Info;
    }

    public String getHotel_id() {
        return hotel_id;
    }

    public ArrayList<RoomRates> getRoom_Rates() {
        return Room_Rates;
    }

    public void setBasic_Info(BasicInfo basic_Info) {
        Basic_Info = basic_Info;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }

    public void setRoom_Rates(ArrayList<RoomRates> room_Rates) {
        Room_Rates = room_Rates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(hotel_id);
        dest.writeTypedList(Room_Rates);
        // writeValue writes a type tag and, for a Parcelable, its class name before the content,
        // so the constructor must read it back with readValue and a cast rather than
        // readParcelable; a null is written as a null tag and reads back as null.
        dest.writeValue(Basic_Info);
    }
}
