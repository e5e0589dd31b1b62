/*
 * Holds a room's code, type, view and description. They are written to a Parcel as four strings
 * and read back in the same order by the private constructor that CREATOR calls.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rooms implements Parcelable {

    private String Code;
    private String Type;
    private String View;
    private String Description;

    /**
     * All four values are strings, so the reads must follow writeToParcel exactly; swapping Type
     * and View would silently trade their values.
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

    public String getDescription() {
        return Description;
    }

    public String getType() {
        return Type;
    }

    public String getView() {
        return View;
    }

    /**
     * The setters are the only way to change an instance, since the only way to create one is from
     * a Parcel.
     */
    public void setCode(String code) {
        Code = code;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setView(String view) {
        View = view;
    }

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
