/*
 * Describes one passenger: an id, a name prefix, first and last name, a passenger type and a list
 * of flight details. It can be passed through a Parcel. Fields are public with getters only, and
 * the only constructor takes a Parcel.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaxDetails implements Parcelable {

    public static final Creator<PaxDetails> CREATOR = new Creator<PaxDetails>() {
        @Override
        public PaxDetails createFromParcel(Parcel in) {
            return new PaxDetails(in);
        }

        @Override
        public PaxDetails[] newArray(int size) {
            return new PaxDetails[size];
        }
    };

    /**
     * Returns the list held in FlightDetails_2; the getter name drops that suffix.
     */
    public ArrayList<FlightDetails> getFlightDetails() {
        return FlightDetails_2;
    }

    public String PaxDetailId;
    public String Prefix;
    public String PaxType;
    public ArrayList<FlightDetails> FlightDetails_2;

    /**
     * Fields are read in the order writeToParcel writes them. That order includes first and last
     * name even though they are declared further down the class.
     */
    public PaxDetails(Parcel in) {
        PaxDetailId = in.readString();
        Prefix = in.readString();
        PaxFirstName = in.readString();
        PaxLastName = in.readString();
        PaxType = in.readString();
        // Each flight entry is rebuilt through FlightDetails.CREATOR. A list written as null reads
        // back as null.
        FlightDetails_2 = in.createTypedArrayList(FlightDetails.CREATOR);

    }

    public String getPaxDetailId() {
        return PaxDetailId;
    }

    public String getPrefix() {
        return Prefix;
    }

    public String getPaxFirstName() {
        return PaxFirstName;
    }

    public String getPaxLastName() {
        return PaxLastName;
    }

    public String getPaxType() {
        return PaxType;
    }

    public String PaxFirstName;
    public String PaxLastName;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(PaxDetailId);
            dest.writeString(Prefix);
            dest.writeString(PaxFirstName);
            dest.writeString(PaxLastName);
            dest.writeString(PaxType);
            dest.writeTypedList(FlightDetails_2);

    }
}
