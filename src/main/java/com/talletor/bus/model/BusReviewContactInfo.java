/*
 * Holds a contact's title, three name parts, email, phone and mobile as seven strings. The Parcel
 * constructor and writeToParcel move them in one fixed order, title first and mobile last. The
 * getters and setters only read or replace single fields.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewContactInfo implements Parcelable {
    /**
     * Fields are package-private, so classes in this package can read or set them without the
     * accessors.
     */
    String Title;
    String FirstName;
    String MiddleName;
    String LastName;
    String Email;
    String Phone;
    String Mobile;

    /**
     * All seven values are strings, so a wrong read order would not fail. It would quietly put,
     * say, the email into LastName, so keep this list in step with writeToParcel.
     */
    public BusReviewContactInfo(Parcel in) {
        Title = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Email = in.readString();
        Phone = in.readString();
        Mobile = in.readString();
    }

    public static Creator<BusReviewContactInfo> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<BusReviewContactInfo> CREATOR = new Creator<BusReviewContactInfo>() {
        @Override
        public BusReviewContactInfo createFromParcel(Parcel in) {
            return new BusReviewContactInfo(in);
        }

        @Override
        public BusReviewContactInfo[] newArray(int size) {
            return new BusReviewContactInfo[size];
        }
    };

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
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
        // writeString accepts null, so an unset field such as MiddleName round-trips as null
        // rather than as an empty string.
        dest.writeString(Title);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeString(Email);
        dest.writeString(Phone);
        dest.writeString(Mobile);
    }
}
