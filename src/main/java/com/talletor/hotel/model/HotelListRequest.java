/*
 * Holds a hotel search: check-in and check-out, location, number of rooms, adults per room and
 * child details. The setters fill it, and @Expose marks every field for Gson when Gson is
 * configured for that annotation. The Parcelable pair writes and reads the same six values in one
 * fixed order, which differs from the declaration order.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import app.ui.ApiRequest;

public class HotelListRequest extends ApiRequest implements Parcelable {

    @Expose
    private ArrayList<Integer> AdultsPerRoom;
    @Expose
    private ArrayList<ChildrenDetailsModel> ChildrenDetails;
    @Expose
    private String CheckIn;
    @Expose
    private String CheckOut;
    @Expose
    private String Location;
    /**
     * Unlike the other fields this one has package access, so code in the same package can set it
     * without going through setRooms.
     */
    @Expose
    int Rooms;

    public HotelListRequest() {
    }

    public void setAdultsPerRoom(ArrayList<Integer> adultsPerRoom) {
        this.AdultsPerRoom = adultsPerRoom;
    }

    public void setCheckIn(String checkIn) {
        this.CheckIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        this.CheckOut = checkOut;
    }

    public void setChildrenDetails(ArrayList<ChildrenDetailsModel> childrenDetails) {
        this.ChildrenDetails = childrenDetails;
    }

    public void setLocation(String location) {
        this.Location = location;
    }

    public void setRooms(int rooms) {
        this.Rooms = rooms;
    }

    /**
     * Reads CheckIn, CheckOut, Location, Rooms, AdultsPerRoom, then ChildrenDetails, mirroring
     * writeToParcel. The int must keep its place, or its four bytes would be read as part of a string.
     */
    private HotelListRequest(Parcel in) {
        CheckIn = in.readString();
        CheckOut = in.readString();
        Location = in.readString();
        Rooms = in.readInt();
        // writeList stores a type tag for each element, so this read needs a class loader to
        // restore the Integer values; a null list comes back as null.
        AdultsPerRoom = in.readArrayList(Integer.class.getClassLoader());
        ChildrenDetails = in.createTypedArrayList(ChildrenDetailsModel.CREATOR);
    }

    public static final Creator<HotelListRequest> CREATOR = new Creator<HotelListRequest>() {
        @Override
        public HotelListRequest createFromParcel(Parcel in) {
            return new HotelListRequest(in);
        }

        @Override
        public HotelListRequest[] newArray(int size) {
            return new HotelListRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CheckIn);
        dest.writeString(CheckOut);
        dest.writeString(Location);
        dest.writeInt(Rooms);
        dest.writeList(AdultsPerRoom);
        // writeTypedList writes -1 for a null list, which createTypedArrayList turns back into
        // null; otherwise it writes a count followed by each element.
        dest.writeTypedList(ChildrenDetails);
    }
}
