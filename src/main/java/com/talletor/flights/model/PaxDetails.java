/*
 * Describes one passenger (id, prefix, names, type) together with that passenger's list of
 * FlightDetails, and makes it Parcelable. Five strings and then the typed list go out in
 * writeToParcel and come back in the same order in the constructor.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Getter;

@Getter
public class PaxDetails implements Parcelable{

    String PaxDetailId;
    String Prefix;
    String PaxFirstName;
    String PaxLastName;
    String PaxType;

    ArrayList<FlightDetails> FlightDetails;

    public PaxDetails(Parcel in) {
        PaxDetailId = in.readString();
        Prefix = in.readString();
        PaxFirstName = in.readString();
        PaxLastName = in.readString();
        PaxType = in.readString();
        // The field named FlightDetails hides the type of the same name in this expression, so the
        // creator has to be reached through the fully qualified class name.
        FlightDetails = in.createTypedArrayList(com.talletor.flights.model.FlightDetails.CREATOR);
    }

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
        dest.writeTypedList(FlightDetails);
    }

    /**
     * Lombok skips generating a getter that already exists, so these hand-written methods take the
     * place of the generated getPaxDetailId and getFlightDetails.
     */
    public String getPaxDetailId() {
        return PaxDetailId;
    }





    public ArrayList<com.talletor.flights.model.FlightDetails> getFlightDetails() {
        return FlightDetails;
    }
}
