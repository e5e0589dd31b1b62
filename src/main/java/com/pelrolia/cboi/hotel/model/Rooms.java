/*
 * Represents a room entry as four strings (code, type, view and description), parceled in that
 * order. OtherInfo holds lists of these and rebuilds them with CREATOR.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rooms implements Parcelable {

    public String Code;
    public String Type;
    public String View;
    public String Description;

    /**
     * This constructor is private. It reads Code, Type, View and Description in the order
     * writeToParcel writes them, so reordering either method would swap the texts between fields.
     */
    private Rooms(Parcel in) {
        Code = in.readString();
        Type = in.readString();
        View = in.readString();
        Description = in.readString();
    }

    public static final Creator<Rooms> CREATOR = new Creator<Rooms>() {
        @Override
        public Rooms createFromParcel(Parcel in) {
            return new Rooms(in);
        }

        @Override
        public Rooms[] newArray(int size) {
            return new Rooms[size];
        }
    };

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getView() {
        return View;
    }

    public void setView(String view) {
        this.View = view;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Type);
        dest.writeString(View);
        dest.writeString(Description);
    }
}
