/*
 * Holds one hotel's id, its BasicInfo and its list of RoomRates, and parcels them so hotels can
 * pass between Android components. HotelListResponseModel uses this to carry its typed list of
 * Hotels. Callers use the setters, and the Parcel constructor reads values in the order
 * writeToParcel writes them.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Hotels model
 */
public class Hotels implements Parcelable {

    public String hotel_id;
    public BasicInfo Basic_Info;
    public ArrayList<RoomRates> Room_Rates;

    /**
     * Reads hotel_id, then the room rate list, then the basic info, matching writeToParcel. A null
     * list comes back as null.
     */
    public Hotels(Parcel in) {
        hotel_id = in.readString();
        Room_Rates = in.createTypedArrayList(com.pelrolia.cboi.hotel.model.RoomRates.CREATOR);
        // readValue first consumes the type tag that writeValue stored, so a null BasicInfo comes
        // back as null and a non-null one is rebuilt from its stored class. This read must stay
        // paired with writeValue. The cast depends on writeToParcel having written a BasicInfo in
        // this position.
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

    public String getHotel_id() {
        return hotel_id;
    }

    public BasicInfo getBasic_Info() {
        return Basic_Info;
    }

    public ArrayList<com.pelrolia.cboi.hotel.model.RoomRates> getRoom_Rates() {
        return Room_Rates;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }

    public void setBasic_Info(BasicInfo basic_Info) {
        Basic_Info = basic_Info;
    }

    public void setRoom_Rates(ArrayList<com.pelrolia.cboi.hotel.model.RoomRates> room_Rates) {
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
        // Unlike writeParcelable in HotelDetailResponse, writeValue prefixes a type tag, so the
        // reader must consume it with readValue rather than readParcelable.
        dest.writeValue(Basic_Info);
    }
}
