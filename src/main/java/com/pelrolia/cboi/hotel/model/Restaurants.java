/*
 * Holds a restaurant's name and description and parcels them as two strings; OtherInfo carries
 * lists of these.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Restaurants implements Parcelable {

    public String Name;
    public String Description;

    /**
     * This constructor is private, so instances are rebuilt from parcels through CREATOR. It reads
     * Name before Description, as writeToParcel writes them.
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

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Either string may be null, because writeString and readString carry null through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Description);
    }
}
