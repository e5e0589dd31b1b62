/*
 * Holds one bus passenger's title, names, age, gender and seat number. It can be written to a
 * Parcel to pass between Android components, and Gson can write or fill the @Expose fields. An
 * object is built either from a seat, first and last name, gender and a numeric age string, or
 * rebuilt from a Parcel. The Parcel constructor and writeToParcel must keep the same seven-field
 * order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PassengerDetailModel implements Parcelable {
    public static final Creator<PassengerDetailModel> CREATOR = new Creator<PassengerDetailModel>() {
        @Override
        public PassengerDetailModel createFromParcel(Parcel in) {
            return new PassengerDetailModel(in);
        }

        @Override
        public PassengerDetailModel[] newArray(int size) {
            return new PassengerDetailModel[size];
        }
    };

    @Expose
    String Title;
    @Expose
    String FirstName;
    @Expose
    String MiddleName;
    @Expose
    String LastName;
    @Expose
    int Age;
    @Expose
    String Gender;
    @Expose
    String SeatNo;

    /**
     * Title and MiddleName stay null here. The age string must be a decimal integer, so "27" gives
     * Age 27, while null, "" or "27 yrs" makes Integer.parseInt throw NumberFormatException.
     */
    public PassengerDetailModel(String seatno, String fname, String lname, String gender, String age) {
        SeatNo = seatno;
        FirstName = fname;
        LastName = lname;
        Age = Integer.parseInt(age);
        Gender = gender;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with Age the only int among the
     * strings. Adding or moving a field in one method but not the other shifts every later value.
     */
    public PassengerDetailModel(Parcel in) {
        Title = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Age = in.readInt();
        Gender = in.readString();
        SeatNo = in.readString();
    }

    public static Creator<PassengerDetailModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are placed in the parcel.
        return 0;
    }

    public int getAge() {
        return Age;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getGender() {
        return Gender;
    }

    public String getLastName() {
        return LastName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public String getSeatNo() {
        return SeatNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setAge(int age) {
        Age = age;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public void setSeatNo(String seatNo) {
        SeatNo = seatNo;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Title);
        parcel.writeString(FirstName);
        parcel.writeString(MiddleName);
        parcel.writeString(LastName);
        parcel.writeInt(Age);
        parcel.writeString(Gender);
        parcel.writeString(SeatNo);
    }
}
