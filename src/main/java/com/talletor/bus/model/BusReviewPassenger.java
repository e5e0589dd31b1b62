/*
 * Describes one passenger for review: title, name parts, age, gender and seat number. Six strings
 * and one double are written to a Parcel with Age in the fifth slot, and they are read back in the
 * same positions.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewPassenger implements Parcelable {
    String Title;
    String FirstName;
    String MiddleName;
    String LastName;
    /**
     * Age is a double, so it is written with writeDouble and must be read with readDouble at the
     * same point. Reading anything else there would misalign Gender and SeatNo.
     */
    double Age;
    String Gender;
    String SeatNo;

    /**
     * Mirrors writeToParcel: four strings, then the age, then Gender and SeatNo.
     */
    public BusReviewPassenger(Parcel in) {
        Title = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Age = in.readDouble();
        Gender = in.readString();
        SeatNo = in.readString();
    }

    public static Creator<BusReviewPassenger> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<BusReviewPassenger> CREATOR = new Creator<BusReviewPassenger>() {
        @Override
        public BusReviewPassenger createFromParcel(Parcel in) {
            return new BusReviewPassenger(in);
        }

        @Override
        public BusReviewPassenger[] newArray(int size) {
            return new BusReviewPassenger[size];
        }
    };

    public double getAge() {
        return Age;
    }

    public void setAge(double age) {
        Age = age;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getSeatNo() {
        return SeatNo;
    }

    public void setSeatNo(String seatNo) {
        SeatNo = seatNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString records the null, and readString returns null for it.
        dest.writeString(Title);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeDouble(Age);
        dest.writeString(Gender);
        dest.writeString(SeatNo);
    }
}
