/*
 * Holds a hotel's extended details: description and facilities text, room and floor counts,
 * occupancy limits, location and policy info, and lists of rooms, restaurants and images. Getters
 * and setters expose each part. The Parcelable pair flattens the whole tree in one order, writing
 * LocationInfo and PolicyInfo with their class names and the three lists through their creators.
 * That order differs from the declaration order, so the constructor and writeToParcel must be
 * changed together.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OtherInfo implements Parcelable {

   private String Description;
   private String Facilities;
   /**
    * The room and floor counts are held as doubles, so a caller that needs whole numbers must
    * convert them itself.
    */
   private double Number_Of_Rooms, Number_Of_Floors;
   private LocationInfo Location_Info;
   private PolicyInfo Policy_Info;
   /**
    * These three list fields share their names with the Rooms, Restaurants and Images types. In an
    * expression the variable name wins, so this class spells those types in full wherever it
    * reaches their CREATOR.
    */
   private ArrayList<Rooms> Rooms;
   private ArrayList<Restaurants> Restaurants;
   private ArrayList<Images> Images;
   private double Max_Adults;
   private double Max_Children;

    /**
     * Reads the two strings, then the four doubles as rooms, floors, max adults and max children,
     * then the two nested objects and the three lists, exactly as writeToParcel writes them.
     */
    public OtherInfo(Parcel in) {

        Description = in.readString();
        Facilities = in.readString();
        Number_Of_Rooms = in.readDouble();
        Number_Of_Floors = in.readDouble();
        Max_Adults = in.readDouble();
        Max_Children = in.readDouble();
        // readParcelable uses this loader to find the class from the name that writeParcelable
        // stored, and returns null when null was written.
        Location_Info = in.readParcelable(LocationInfo.class.getClassLoader());
        Policy_Info = in.readParcelable(PolicyInfo.class.getClassLoader());
        Rooms = in.createTypedArrayList(com.talletor.hotel.model.Rooms.CREATOR);
        Restaurants = in.createTypedArrayList(com.talletor.hotel.model.Restaurants.CREATOR);
        Images = in.createTypedArrayList(com.talletor.hotel.model.Images.CREATOR);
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

    public String getDescription() {
        return Description;
    }

    public String getFacilities() {
        return Facilities;
    }

    public double getNumber_Of_Floors() {
        return Number_Of_Floors;
    }

    public double getNumber_Of_Rooms() {
        return Number_Of_Rooms;
    }

    public ArrayList<com.talletor.hotel.model.Images> getImages() {
        return Images;
    }

    public LocationInfo getLocation_Info() {
        return Location_Info;
    }

    public double getMax_Adults() {
        return Max_Adults;
    }

    public double getMax_Children() {
        return Max_Children;
    }

    public PolicyInfo getPolicy_Info() {
        return Policy_Info;
    }

    public ArrayList<com.talletor.hotel.model.Restaurants> getRestaurants() {
        return Restaurants;
    }

    public ArrayList<com.talletor.hotel.model.Rooms> getRooms() {
        return Rooms;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFacilities(String facilities) {
        Facilities = facilities;
    }

    public void setImages(ArrayList<com.talletor.hotel.model.Images> images) {
        Images = images;
    }

    public void setLocation_Info(LocationInfo location_Info) {
        Location_Info = location_Info;
    }

    public void setMax_Adults(double max_Adults) {
        Max_Adults = max_Adults;
    }

    public void setMax_Children(double max_Children) {
        Max_Children = max_Children;
    }

    public void setNumber_Of_Floors(double number_Of_Floors) {
        Number_Of_Floors = number_Of_Floors;
    }

    public void setNumber_Of_Rooms(double number_Of_Rooms) {
        Number_Of_Rooms = number_Of_Rooms;
    }

    public void setPolicy_Info(PolicyInfo policy_Info) {
        Policy_Info = policy_Info;
    }

    public void setRestaurants(ArrayList<com.talletor.hotel.model.Restaurants> restaurants) {
        Restaurants = restaurants;
    }

    public void setRooms(ArrayList<com.talletor.hotel.model.Rooms> rooms) {
        Rooms = rooms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(Description);
        dest.writeString(Facilities);
        dest.writeDouble(Number_Of_Rooms);
        dest.writeDouble(Number_Of_Floors);
        dest.writeDouble(Max_Adults);
        dest.writeDouble(Max_Children);
        // writeParcelable records the class name before the object's own fields and passes the
        // same flags to the nested object.
        dest.writeParcelable(Location_Info, flags);
        dest.writeParcelable(Policy_Info, flags);
        // Each typed list is written as -1 when null, or as a count followed by its elements, and
        // createTypedArrayList reverses this with the matching CREATOR.
        dest.writeTypedList(Rooms);
        dest.writeTypedList(Restaurants);
        dest.writeTypedList(Images);

    }
}
