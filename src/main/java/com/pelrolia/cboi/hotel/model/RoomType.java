/*
 * Holds a room type code and description as two strings, parceled and read back in that order. It
 * has only getters, so values arrive through the Parcel constructor or the public fields.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomType implements Parcelable {

    public String Room_Type_Code;
    public String Room_Description;

    /**
     * This is the only declared constructor and it is private, so other code obtains instances
     * through CREATOR.
     */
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

    public String getRoom_Type_Code() {
        return Room_Type_Code;
    }

    public String getRoom_Description() {
        return Room_Description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Room_Type_Code);
        dest.writeString(Room_Description);
    }
}
