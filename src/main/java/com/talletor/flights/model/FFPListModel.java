/*
 * Pairs an airline code with a program name. It is the element type of FFPDetailsModel's FFPList
 * and parcels both strings in a fixed order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FFPListModel implements Parcelable {

    @Expose
    String AirlineCode;

    @Expose
    String ProgramName;

    /**
     * Reads AirlineCode and then ProgramName, the order writeToParcel uses; FFPDetailsModel's
     * createTypedArrayList calls this through CREATOR once for each element.
     */
    public FFPListModel(Parcel in) {
        AirlineCode = in.readString();
        ProgramName = in.readString();
    }

    public static final Creator<FFPListModel> CREATOR = new Creator<FFPListModel>() {
        @Override
        public FFPListModel createFromParcel(Parcel in) {
            return new FFPListModel(in);
        }

        @Override
        public FFPListModel[] newArray(int size) {
            return new FFPListModel[size];
        }
    };

    public static Creator<FFPListModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAirlineCode() {
        return AirlineCode;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public void setAirlineCode(String airlineCode) {
        AirlineCode = airlineCode;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }

    /**
     * Unlike writeValue, this writes no type tag, so a reader must know the class in advance, as
     * writeTypedList and createTypedArrayList do.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AirlineCode);
        dest.writeString(ProgramName);
    }
}
