package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A category of a hotel's amenities with the amenities in it.
 */
public class Amenities implements Parcelable {

    public static final Creator<Amenities> CREATOR = new Creator<Amenities>() {
        @Override
        public Amenities createFromParcel(Parcel in) {
            return new Amenities(in);
        }

        @Override
        public Amenities[] newArray(int size) {
            return new Amenities[size];
        }
    };


    String Category;
    ArrayList<String> Amenity;

    public Amenities() {
    }

    protected Amenities(Parcel in) {
        Category = in.readString();
        Amenity = in.createStringArrayList();
    }

    public String getCategory() {
        return Category;
    }

    public ArrayList<String> getAmenity() {
        return Amenity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Category);
        dest.writeStringList(Amenity);
    }
}
