/*
 * Holds the parameters of a request for a hotel room's cancellation policy: booking code, check-in
 * and check-out, provider hotel id, room type code, room count, adults per room and child details.
 * Callers fill it through the setters, since the class has no getters. The @Expose marks let Gson
 * include these fields when Gson is configured to honour that annotation. writeToParcel and the
 * Parcel constructor move the same eight values in the same order, so the object can pass between
 * Android components and come back unchanged.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import app.ui.ApiRequest;

public class HotelCancellationPolicyRequest extends ApiRequest implements Parcelable {

    @Expose
    private String BookingCode;
    @Expose
    private String CheckIn;
    @Expose
    private String CheckOut;
    @Expose
    private String ProviderHotelID;
    @Expose
    private String RoomTypeCode;
    @Expose
    private int Rooms;
    @Expose
    private ArrayList<Integer> AdultsPerRoom;
    /**
     * Child details are read back through ChildrenDetailsModel.CREATOR, so each element must
     * itself be Parcelable; a null list is written as a length of -1 and read back as null.
     */
    @Expose
    private ArrayList<ChildrenDetailsModel> EChildrenDetails;

    public HotelCancellationPolicyRequest() {
    }


    public void setAdultsPerRoom(ArrayList<Integer> adultsPerRoom) {
        AdultsPerRoom = adultsPerRoom;
    }

    public void setBookingCode(String bookingCode) {
        BookingCode = bookingCode;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public void setEChildrenDetails(ArrayList<ChildrenDetailsModel> EChildrenDetails) {
        this.EChildrenDetails = EChildrenDetails;
    }

    public void setProviderHotelID(String providerHotelID) {
        this.ProviderHotelID = providerHotelID;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        RoomTypeCode = roomTypeCode;
    }

    public void setRooms(int rooms) {
        Rooms = rooms;
    }


    public HotelCancellationPolicyRequest(Parcel in) {
        BookingCode = in.readString();
        CheckIn = in.readString();
        CheckOut = in.readString();
        ProviderHotelID = in.readString();
        RoomTypeCode = in.readString();
        Rooms = in.readInt();
        // writeList tags each element with its type, so readArrayList needs a class loader to
        // restore the Integer values; a null list reads back as null.
        AdultsPerRoom = in.readArrayList(Integer.class.getClassLoader());
        EChildrenDetails = in.createTypedArrayList(ChildrenDetailsModel.CREATOR);
    }

    public static final Creator<HotelCancellationPolicyRequest> CREATOR = new Creator<HotelCancellationPolicyRequest>() {
        @Override
        public HotelCancellationPolicyRequest createFromParcel(Parcel in) {
            return new HotelCancellationPolicyRequest(in);
        }

        @Override
        public HotelCancellationPolicyRequest[] newArray(int size) {
            return new HotelCancellationPolicyRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BookingCode);
        dest.writeString(CheckIn);
        dest.writeString(CheckOut);
        dest.writeString(ProviderHotelID);
        dest.writeString(RoomTypeCode);
        dest.writeInt(Rooms);
        dest.writeList(AdultsPerRoom);
        dest.writeTypedList(EChildrenDetails);
    }
}
