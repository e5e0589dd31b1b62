/*
 * Describes one leg of a booking for the cancellation flow: origin, destination, journey date,
 * whether it is already cancelled or can be cancelled, and whether the user picked it for
 * cancelling. Only isSelectedForCancel has a setter; the other fields come from the Parcel
 * constructor or direct assignment. The three booleans travel as single bytes after the three
 * strings.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightDetails implements Parcelable {

    public static final Parcelable.Creator<FlightDetails> CREATOR = new Parcelable.Creator<FlightDetails>() {
        public FlightDetails createFromParcel(Parcel in) {
            return new FlightDetails(in);
        }

        public FlightDetails[] newArray(int size) {
            return new FlightDetails[size];
        }
    };

    public String From;
    public String To;
    public String DateOfJourney;
    public boolean IsCancelled;
    public boolean IsCancellable;

    public boolean isSelectedForCancel() {
        return isSelectedForCancel;
    }

    public void setSelectedForCancel(boolean selectedForCancel) {
        isSelectedForCancel = selectedForCancel;
    }

    /**
     * Holds the user's choice rather than server data. It is parcelled too, so a selection
     * survives passing the object between screens.
     */
    public boolean isSelectedForCancel;


    public FlightDetails(Parcel parcelIn) {
        this.From = parcelIn.readString();
        this.To = parcelIn.readString();
        this.DateOfJourney = parcelIn.readString();
        this.IsCancelled = parcelIn.readByte()!=0;
        this.IsCancellable = parcelIn.readByte()!=0;
        // Third flag byte, matching the last write in writeToParcel; 1 reads as true and 0 as
        // false.
        this.isSelectedForCancel = parcelIn.readByte()!=0;
    }

    public String getFrom() {
        return From;
    }

    public String getTo() {
        return To;
    }

    public String getDateOfJourney() {
        return DateOfJourney;
    }

    public boolean isCancelled() {
        return IsCancelled;
    }

    public boolean isCancellable() {
        return IsCancellable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(this.From);
        parcel.writeString(this.To);
        parcel.writeString(this.DateOfJourney);
        parcel.writeByte((byte) (this.IsCancelled? 1:0));
        parcel.writeByte((byte) (this.IsCancellable? 1:0));
        parcel.writeByte((byte) (this.isSelectedForCancel? 1:0));


    }
}
