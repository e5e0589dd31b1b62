package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A hotel's name, address, location, rating, picture and amenities, as the list and detail
 * responses carry them.
 */
public class BasicInfo implements Parcelable {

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


    String Hotel_Name;
    String Address;
    String Country;
    String Country_Code;
    String Locality_Latitude;
    String Locality_Longitude;
    double Star_Rating;
    String Thumb_Nail_Image;
    ArrayList<Amenities> Amenities;

    public BasicInfo() {
    }

    protected BasicInfo(Parcel in) {
        Hotel_Name = in.readString();
        Address = in.readString();
        Country = in.readString();
        Country_Code = in.readString();
        Locality_Latitude = in.readString();
        Locality_Longitude = in.readString();
        Star_Rating = in.readDouble();
        Thumb_Nail_Image = in.readString();
        Amenities = in.createTypedArrayList(com.talletor.hotel.model.Amenities.CREATOR);
    }

    public String getHotel_Name() {
        return Hotel_Name;
    }

    public String getAddress() {
        return Address;
    }

    public String getCountry() {
        return Country;
    }

    public String getCountry_Code() {
        return Country_Code;
    }

    public void setCountry_Code(String country_Code) {
        Country_Code = country_Code;
    }

    public String getLocality_Latitude() {
        return Locality_Latitude;
    }

    public String getLocality_Longitude() {
        return Locality_Longitude;
    }

    public double getStar_Rating() {
        return Star_Rating;
    }

    public String getThumb_Nail_Image() {
        return Thumb_Nail_Image;
    }

    public ArrayList<Amenities> getAmenities() {
        return Amenities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Hotel_Name);
        dest.writeString(Address);
        dest.writeString(Country);
        dest.writeString(Country_Code);
        dest.writeString(Locality_Latitude);
        dest.writeString(Locality_Longitude);
        dest.writeDouble(Star_Rating);
        dest.writeString(Thumb_Nail_Image);
        dest.writeTypedList(Amenities);
    }
}
