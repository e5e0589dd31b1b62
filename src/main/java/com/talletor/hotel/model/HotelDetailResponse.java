/*
 * Groups a hotel's details into basic info, other info and a list of room rates, and lets the
 * whole tree cross Android component boundaries as one Parcelable. writeToParcel and the private
 * constructor handle the three parts in the same order, and each nested object writes and reads
 * its own fields.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotelDetailResponse implements Parcelable {

    private BasicInfo Basic_Info;
    private OtherInfo Other_Info;
    private ArrayList<RoomRates> Room_Rates;

    private HotelDetailResponse(Parcel in) {
        // readParcelable uses the class name that writeParcelable stored, together with the given
        // loader, to find the creator; a null written for either part comes back as null.
        Basic_Info = in.readParcelable(BasicInfo.class.getClassLoader());
        Other_Info = in.readParcelable(OtherInfo.class.getClassLoader());
        Room_Rates = in.createTypedArrayList(RoomRates.CREATOR);
    }

    public static final Creator<HotelDetailResponse> CREATOR = new Creator<HotelDetailResponse>() {
        @Override
        public HotelDetailResponse createFromParcel(Parcel in) {
            return new HotelDetailResponse(in);
        }

        @Override
        public HotelDetailResponse[] newArray(int size) {
            return new HotelDetailResponse[size];
        }
    };

    public BasicInfo getBasic_Info() {
        return Basic_Info;
    }

    public OtherInfo getOther_Info() {
        return Other_Info;
    }

    public ArrayList<RoomRates> getRoom_Rates() {
        return Room_Rates;
    }

    public void setBasic_Info(BasicInfo basic_Info) {
        Basic_Info = basic_Info;
    }

    public void setOther_Info(OtherInfo other_Info) {
        Other_Info = other_Info;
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
        // The order here must match the constructor: basic info, then other info, then room rates.
        dest.writeParcelable(Basic_Info, flags);
        dest.writeParcelable(Other_Info, flags);
        dest.writeTypedList(Room_Rates);
    }
}
