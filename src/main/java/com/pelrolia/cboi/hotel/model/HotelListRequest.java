/*
 * Describes a hotel search by location, check-in, check-out, room count and per-room occupancy,
 * and marks each field with Gson's @Expose. It is also Parcelable so it can pass between Android
 * components. Callers build it empty and fill it with setters. The private Parcel constructor,
 * reached through CREATOR, reads fields in the order writeToParcel writes them.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

import java.util.ArrayList;

/**
 * Hotel List Request model
 */
public class HotelListRequest extends Request<HotelListRequest> implements Parcelable {

    public HotelListRequest() {
    }

    /**
     * Three strings are read, then an int, then the two lists, mirroring writeToParcel. The int must stay fourth on
     * both sides, or Rooms would be read from string data.
     */
    private HotelListRequest(Parcel in) {
        CheckIn = in.readString();
        CheckOut = in.readString();
        Location = in.readString();
        Rooms = in.readInt();
        AdultsPerRoom = in.readArrayList(Integer.class.getClassLoader());
        // Each ChildrenDetailsModel was written by writeList together with its class name, so the
        // reader needs a class loader that can see that class. A null list reads back as null.
        ChildrenDetails = in.readArrayList(ChildrenDetailsModel.class.getClassLoader());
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



    @Expose
    public String CheckIn;
    @Expose
    public String CheckOut;

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public void setAdultsPerRoom(ArrayList<Integer> adultsPerRoom) {
        AdultsPerRoom = adultsPerRoom;
    }

    public void setChildrenDetails(ArrayList<ChildrenDetailsModel> childrenDetails) {
        ChildrenDetails = childrenDetails;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setRooms(int rooms) {
        Rooms = rooms;
    }

    /**
     * Its length is not tied to Rooms anywhere in this class; the two are set separately through
     * their own setters.
     */
    @Expose
    public ArrayList<Integer> AdultsPerRoom;
    @Expose
    public ArrayList<ChildrenDetailsModel> ChildrenDetails;
    @Expose
    public String Location;
    /**
     * A primitive, so it defaults to 0 when unset and is parcelled with writeInt.
     */
    @Expose
    public int Rooms;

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
        // writeList stores a type tag with each element, unlike the typed list in the
        // cancellation-policy request. The reader therefore finds each class by name rather than
        // being handed a CREATOR.
        dest.writeList(AdultsPerRoom);
        dest.writeList(ChildrenDetails);
    }
}
