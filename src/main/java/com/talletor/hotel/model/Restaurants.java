/*
 * Holds a restaurant's name and description. They are written to a Parcel as two strings and read
 * back in the same order by the private constructor through CREATOR.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Restaurants implements Parcelable {

    private String Name;
    private String Description;

    /**
     * The constructor is private, so instances come only from a Parcel via CREATOR; the setters
     * can change them afterward.
     */
    private Restaurants(Parcel in) {
        Name = in.readString();
        Description = in.readString();
    }

    public static final Creator<Restaurants> CREATOR = new Creator<Restaurants>() {
        @Override
        public Restaurants createFromParcel(Parcel in) {
            return new Restaurants(in);
        }

        @Override
        public Restaurants[] newArray(int size) {
            return new Restaurants[size];
        }
    };

    public String getDescription() {
        return Description;
    }

    public String getName() {
        return Name;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name must stay first because the constructor reads it first.
        dest.writeString(Name);
        dest.writeString(Description);
    }
}
