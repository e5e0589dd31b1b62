/*
 * Holds a hotel's descriptive data and lets it travel between Android components as a Parcelable:
 * counts, free text, nested location and policy objects, and lists of rooms, restaurants and
 * images. The Parcel constructor and writeToParcel form a pair. writeToParcel emits two strings,
 * then four doubles, then two nested parcelables, then three typed lists, and the constructor must
 * read them back in exactly that order. CREATOR is the entry point Android uses to rebuild an
 * instance, and it delegates to that constructor. The getters and setters hand the same public
 * field values in and out as they are.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OtherInfo implements Parcelable {

    /**
     * Counts are stored as double and travel through writeDouble/readDouble, so any reader must
     * treat them as doubles, not ints.
     */
    public double Number_Of_Rooms;
    public double Number_Of_Floors;
    public double Max_Adults;
    public double Max_Children;
    public String Description;
    public String Facilities;
    public LocationInfo Location_Info;
    public PolicyInfo Policy_Info;
    public ArrayList<Rooms> Rooms_2;
    public ArrayList<Restaurants> Restaurants_2;
    public ArrayList<Images> Images_2;

    /**
     * Reads fields in the order writeToParcel wrote them. Reordering either side shifts every
     * later read; for example, swapping Description and Facilities in one method only would put
     * each text in the other field.
     */
    public OtherInfo(Parcel in) {
        Description = in.readString();
        Facilities = in.readString();
        Number_Of_Rooms = in.readDouble();
        Number_Of_Floors = in.readDouble();
        Max_Adults = in.readDouble();
        Max_Children = in.readDouble();
        // Each nested object is read with its own class loader so the framework can find its
        // CREATOR. A null written by writeParcelable comes back as null.
        Location_Info = in.readParcelable(LocationInfo.class.getClassLoader());
        Policy_Info = in.readParcelable(PolicyInfo.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so these lists may
        // be null after a round trip.
        Rooms_2 = in.createTypedArrayList(Rooms.CREATOR);
        Restaurants_2 = in.createTypedArrayList(Restaurants.CREATOR);
        Images_2 = in.createTypedArrayList(Images.CREATOR);
    }


    public static final Creator<OtherInfo> CREATOR = new Creator<OtherInfo>() {
        @Override
        public OtherInfo createFromParcel(Parcel in) {
            return new OtherInfo(in);
        }

        @Override
        public OtherInfo[] newArray(int size) {
            return new OtherInfo[size];
        }
    };

    public double getNumber_Of_Rooms() {
        return Number_Of_Rooms;
    }

    public void setNumber_Of_Rooms(double number_Of_Rooms) {
        this.Number_Of_Rooms = number_Of_Rooms;
    }

    public double getNumber_Of_Floors() {
        return Number_Of_Floors;
    }

    public void setNumber_Of_Floors(double number_Of_Floors) {
        this.Number_Of_Floors = number_Of_Floors;
    }

    public double getMax_Adults() {
        return Max_Adults;
    }

    public void setMax_Adults(double max_Adults) {
        this.Max_Adults = max_Adults;
    }

    public double getMax_Children() {
        return Max_Children;
    }

    public void setMax_Children(double max_Children) {
        this.Max_Children = max_Children;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getFacilities() {
        return Facilities;
    }

    public void setFacilities(String facilities) {
        this.Facilities = facilities;
    }

    public LocationInfo getLocation_Info() {
        return Location_Info;
    }

    public void setLocation_Info(LocationInfo location_Info) {
        this.Location_Info = location_Info;
    }

    public PolicyInfo getPolicy_Info() {
        return Policy_Info;
    }

    public void setPolicy_Info(PolicyInfo policy_Info) {
        this.Policy_Info = policy_Info;
    }

    public ArrayList<Rooms> getRooms() {
        return Rooms_2;
    }

    public void setRooms(ArrayList<Rooms> rooms) {
        this.Rooms_2 = rooms;
    }

    public ArrayList<Restaurants> getRestaurants() {
        return Restaurants_2;
    }

    public void setRestaurants(ArrayList<Restaurants> restaurants) {
        this.Restaurants_2 = restaurants;
    }

    public ArrayList<Images> getImages() {
        return Images_2;
    }

    public void setImages(ArrayList<Images> images) {
        this.Images_2 = images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror the Parcel constructor. flags is passed on to the nested
     * parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Description);
        dest.writeString(Facilities);
        dest.writeDouble(Number_Of_Rooms);
        dest.writeDouble(Number_Of_Floors);
        dest.writeDouble(Max_Adults);
        dest.writeDouble(Max_Children);
        dest.writeParcelable(Location_Info, flags);
        dest.writeParcelable(Policy_Info, flags);
        dest.writeTypedList(Rooms_2);
        dest.writeTypedList(Restaurants_2);
        dest.writeTypedList(Images_2);
    }
}
