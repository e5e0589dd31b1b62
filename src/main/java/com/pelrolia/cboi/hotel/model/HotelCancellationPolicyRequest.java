/*
 * Holds the booking code, stay dates, hotel and room-type identifiers, room count and occupancy
 * for a cancellation-policy lookup. Each field carries Gson's @Expose, and the object is
 * Parcelable so it can pass between Android components. Callers build it with the no-arg
 * constructor and setters. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, because a Parcel stores no field names.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

import java.util.ArrayList;

/**
 * Hotel Cancellation Policy Request model
 */
public class HotelCancellationPolicyRequest extends Request implements Parcelable {

    @Expose
    public String BookingCode;
    @Expose
    public String CheckIn;
    @Expose
    public String CheckOut;
    @Expose
    public ArrayList<Integer> AdultsPerRoom;
    /**
     * Parcelled as a typed list, so each ChildrenDetailsModel is written by its own writeToParcel
     * and rebuilt by its CREATOR, with no class name stored per element.
     */
    @Expose
    public ArrayList<ChildrenDetailsModel> EChildrenDetails;
    @Expose
    public String ProviderHotelID;
    @Expose
    public String RoomTypeCode;
    /**
     * A primitive, so an unset count is 0 rather than null, and it is parcelled with writeInt
     * without a null marker.
     */
    @Expose
    public int Rooms;

    public HotelCancellationPolicyRequest() {
    }

    /**
     * Read order must mirror writeToParcel: five strings, the room count, the child list, then the
     * adults-per-room list. A
     * null child list is written as a -1 count and comes back as null, not as an empty list.
     */
    public HotelCancellationPolicyRequest(Parcel in) {
        BookingCode = in.readString();
        CheckIn = in.readString();
        CheckOut = in.readString();
        ProviderHotelID = in.readString();
        RoomTypeCode = in.readString();
        Rooms = in.readInt();
        EChildrenDetails = in.createTypedArrayList(ChildrenDetailsModel.CREATOR);
        // Each element was written by writeList with its own type tag, so only a class loader is
        // needed here, not a CREATOR.
        AdultsPerRoom = in.readArrayList(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR by reflection when unparcelling; newArray only
     * allocates an array of nulls.
     */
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
        ProviderHotelID = providerHotelID;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        RoomTypeCode = roomTypeCode;
    }

    public void setRooms(int rooms) {
        Rooms = rooms;
    }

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
        // Only element contents are written, which is why the constructor must pass
        // ChildrenDetailsModel.CREATOR to rebuild them.
        dest.writeTypedList(EChildrenDetails);
        dest.writeList(AdultsPerRoom);
    }
}
