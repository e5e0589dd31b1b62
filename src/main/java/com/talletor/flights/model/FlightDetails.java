/*
 * Holds one journey's From, To and DateOfJourney strings with the IsCancelled and IsCancellable
 * flags, plus isSelectedForCancel, the only field with a setter. All six travel through a parcel
 * in declaration order: the strings first, then the three flags as single bytes.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightDetails implements Parcelable {
    String From;
    String To;
    String DateOfJourney;
    boolean IsCancelled;
    boolean IsCancellable;
    /**
     * Set only through setSelectedForCancel. It is written to the parcel too, so the selection
     * survives when the object is passed between components.
     */
    boolean isSelectedForCancel;

    public FlightDetails(Parcel in) {
        From = in.readString();
        To = in.readString();
        DateOfJourney = in.readString();
        // Each flag reads back as true for any nonzero byte, while writeToParcel only writes 1 or
        // 0.
        IsCancelled = in.readByte() != 0;
        IsCancellable = in.readByte() != 0;
        isSelectedForCancel = in.readByte() != 0;
    }

    public static final Creator<FlightDetails> CREATOR = new Creator<FlightDetails>() {
        @Override
        public FlightDetails createFromParcel(Parcel in) {
            return new FlightDetails(in);
        }

        @Override
        public FlightDetails[] newArray(int size) {
            return new FlightDetails[size];
        }
    };

    public String getDateOfJourney() {
        return DateOfJourney;
    }

    public String getFrom() {
        return From;
    }

    public String getTo() {
        return To;
    }

    public boolean isCancellable() {
        return IsCancellable;
    }

    public boolean isCancelled() {
        return IsCancelled;
    }

    public boolean isSelectedForCancel() {
        return isSelectedForCancel;
    }

    public void setSelectedForCancel(boolean selectedForCancel) {
        isSelectedForCancel = selectedForCancel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(From);
        parcel.writeString(To);
        parcel.writeString(DateOfJourney);
        parcel.writeByte((byte) (IsCancelled ? 1 : 0));
        parcel.writeByte((byte) (IsCancellable ? 1 : 0));
        parcel.writeByte((byte) (isSelectedForCancel ? 1 : 0));
    }
}
