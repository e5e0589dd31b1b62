/*
 * Holds a room type code and description that can be set only by reading a Parcel. The constructor
 * is private and there are no setters, so once CREATOR builds an instance its values stay fixed.
 * RoomRates reads it back as its Room_Type.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomType implements Parcelable {

    private String Room_Type_Code;
    private String Room_Description;

    private RoomType(Parcel in) {
        Room_Type_Code = in.readString();
        Room_Description = in.readString();
    }

    public static final Creator<RoomType> CREATOR = new Creator<RoomType>() {
        @Override
        public RoomType createFromParcel(Parcel in) {
            return new RoomType(in);
        }

        @Override
        public RoomType[] newArray(int size) {
            return new RoomType[size];
        }
    };

    public String getRoom_Description() {
        return Room_Description;
    }

    public String getRoom_Type_Code() {
        return Room_Type_Code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written first to match the read order in the constructor.
        dest.writeString(Room_Type_Code);
        dest.writeString(Room_Description);
    }
}
