package com.talletor.hotel.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import android.os.Parcel;
import android.os.Parcelable;

/** BasicInfo as its callers use it. */
public class BasicInfo implements Parcelable {
    private String Hotel_Name;
    private String Address;
    private double Star_Rating;
    private String Thumb_Nail_Image;
    @SerializedName("Amenities")
    private ArrayList<Amenities> amenities;

    public BasicInfo() {
    }

    protected BasicInfo(Parcel in) {
        Hotel_Name = in.readString();
        Address = in.readString();
        Star_Rating = in.readDouble();
        Thumb_Nail_Image = in.readString();
        amenities = in.createTypedArrayList(Amenities.CREATOR);
    }

    public static final Creator<BasicInfo> CREATOR = new Creator<BasicInfo>() {
        @Override
        public BasicInfo createFromParcel(Parcel in) {
            return new BasicInfo(in);
        }

        @Override
        public BasicInfo[] newArray(int size) {
            return new BasicInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Hotel_Name);
        dest.writeString(Address);
        dest.writeDouble(Star_Rating);
        dest.writeString(Thumb_Nail_Image);
        dest.writeTypedList(amenities);
    }

    public String getHotel_Name() {
        return Hotel_Name;
    }

    public String getAddress() {
        return Address;
    }

    public double getStar_Rating() {
        return Star_Rating;
    }

    public String getThumb_Nail_Image() {
        return Thumb_Nail_Image;
    }

    public ArrayList<Amenities> getAmenities() {
        return amenities;
    }
}
