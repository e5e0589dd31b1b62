/*
 * Holds one person's name and contact strings so they can be turned into JSON by Gson and passed
 * between Android components in a Parcel. An instance is filled either by the no-argument
 * constructor and then the setters, or by the Parcel constructor reading back what writeToParcel
 * wrote. @Expose on each field keeps it in Gson output when excludeFieldsWithoutExposeAnnotation
 * is set.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * One contact entry, parcelled as seven strings. It is also the element type of
 * CreateOrderRequestModel.ContactDetails.
 */
public class ContactDetails implements Parcelable {
    @Expose
    public String MiddleName;
    @Expose
    public String Email;
    @Expose
    public String Telephone;
    @Expose
    public String Mobile;
    @Expose
    public String FirstName;
    @Expose
    public String Prefix;
    @Expose
    public String LastName;

    /**
     * This sequence is the parcel format: MiddleName, Email, Telephone, Mobile, FirstName, Prefix,
     * LastName. Keep writeToParcel in step with it.
     */
    public ContactDetails(Parcel in) {
        MiddleName = in.readString();
        Email = in.readString();
        Telephone = in.readString();
        Mobile = in.readString();
        FirstName = in.readString();
        Prefix = in.readString();
        LastName = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel hands off to
     * the Parcel constructor.
     */
    public static final Creator<ContactDetails> CREATOR = new Creator<ContactDetails>() {
        @Override
        public ContactDetails createFromParcel(Parcel in) {
            return new ContactDetails(in);
        }

        @Override
        public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };
    /**
     * Leaves all seven fields null until the setters run.
     */
    public ContactDetails() {
    }

    @Override
    public int describeContents() {
        // Zero because every field is a plain string, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null and readString returns it as null.
        dest.writeString(MiddleName);
        dest.writeString(Email);
        dest.writeString(Telephone);
        dest.writeString(Mobile);
        dest.writeString(FirstName);
        dest.writeString(Prefix);
        dest.writeString(LastName);
    }

    /**
     * Each setter stores its argument as given, with no null check or trimming.
     */
    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }
}
