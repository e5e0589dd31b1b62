/*
 * Groups an FFP list with an index, a number, an airline code and a program name, for Gson and for
 * Parcel transfer. The list elements are FFPListModel objects, parcelled through
 * FFPListModel.CREATOR, so each element carries only its two strings. The constructor and
 * writeToParcel share the field order PaxInfoIndex, FFPList, FFPNumber, AirlineCode, ProgramName.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FFPDetailsModel implements Parcelable {

    /**
     * A primitive int defaults to 0 when the JSON omits it, so a 0 here cannot be told apart from
     * a missing value.
     */
    @Expose
    int PaxInfoIndex;

    @SerializedName("FFPList")
    @Expose
    ArrayList<FFPListModel> FFPList;

    /**
     * This is held as an int, so the JSON value must parse as a 32-bit whole number.
     */
    @Expose
    int FFPNumber;

    @Expose
    String AirlineCode;

    @Expose
    String ProgramName;

    public FFPDetailsModel(Parcel in) {
        PaxInfoIndex = in.readInt();
        // createTypedArrayList pairs with writeTypedList: a null list comes back as null, and an
        // empty list as an empty list.
        FFPList = in.createTypedArrayList(FFPListModel.CREATOR);
        FFPNumber = in.readInt();
        AirlineCode = in.readString();
        ProgramName = in.readString();
    }

    public static final Creator<FFPDetailsModel> CREATOR = new Creator<FFPDetailsModel>() {
        @Override
        public FFPDetailsModel createFromParcel(Parcel in) {
            return new FFPDetailsModel(in);
        }

        @Override
        public FFPDetailsModel[] newArray(int size) {
            return new FFPDetailsModel[size];
        }
    };

    public static Creator<FFPDetailsModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAirlineCode() {
        return AirlineCode;
    }

    public ArrayList<FFPListModel> getFFPList() {
        return FFPList;
    }

    public int getFFPNumber() {
        return FFPNumber;
    }

    public int getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public void setAirlineCode(String airlineCode) {
        AirlineCode = airlineCode;
    }

    public void setFFPList(ArrayList<FFPListModel> FFPList) {
        this.FFPList = FFPList;
    }

    public void setFFPNumber(int FFPNumber) {
        this.FFPNumber = FFPNumber;
    }

    public void setPaxInfoIndex(int paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PaxInfoIndex);
        dest.writeTypedList(FFPList);
        dest.writeInt(FFPNumber);
        dest.writeString(AirlineCode);
        dest.writeString(ProgramName);
    }
}
