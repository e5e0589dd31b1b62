/*
 * Groups a hotel's BasicInfo, OtherInfo and list of RoomRates, and parcels them as one object for
 * passing between Android components. The two single objects are parcelled together with their
 * class names, and the room rates as a typed list. The private constructor, reached only through
 * CREATOR, reads them back in the same order.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Hotel Detail Response model
 */
public class HotelDetailResponse implements Parcelable {

    public BasicInfo Basic_Info;
    public OtherInfo Other_Info;
    public ArrayList<RoomRates> Room_Rates;

    private HotelDetailResponse(Parcel in) {
        // readParcelable reads the class name that writeParcelable stored and loads the class with
        // this loader; a null field is written as a null name and comes back as null.
        Basic_Info = in.readParcelable(BasicInfo.class.getClassLoader());
        Other_Info = in.readParcelable(OtherInfo.class.getClassLoader());
        // Read last because writeTypedList runs last in writeToParcel. RoomRates.CREATOR rebuilds
        // each element, and a null list comes back as null.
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
        dest.writeParcelable(Basic_Info, flags);
        dest.writeParcelable(Other_Info, flags);
        dest.writeTypedList(Room_Rates);
    }
}
