/*
 * Carries an id plus two flags, one for cancelling the onward journey and one for the return
 * journey, for Gson and for passing between Android components as a Parcelable.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CancellationInfoList implements Parcelable {
    @Expose
    String PaxDetailId;

    @Expose
    boolean IsOnwardJourneyCancell;

    @Expose
    boolean IsReturnJourneyCancell;

    public CancellationInfoList() {
    }

    /**
     * Reads in write order: the id string, then two bytes, where any nonzero byte means true.
     */
    public CancellationInfoList(Parcel in) {
        PaxDetailId = in.readString();
        IsOnwardJourneyCancell = in.readByte() != 0;
        IsReturnJourneyCancell = in.readByte() != 0;
    }

    public static final Creator<CancellationInfoList> CREATOR = new Creator<CancellationInfoList>() {
        @Override
        public CancellationInfoList createFromParcel(Parcel in) {
            return new CancellationInfoList(in);
        }

        @Override
        public CancellationInfoList[] newArray(int size) {
            return new CancellationInfoList[size];
        }
    };

    public boolean isOnwardJourneyCancell() {
        return IsOnwardJourneyCancell;
    }

    public boolean isReturnJourneyCancell() {
        return IsReturnJourneyCancell;
    }

    public void setOnwardJourneyCancell(boolean onwardJourneyCancell) {
        IsOnwardJourneyCancell = onwardJourneyCancell;
    }

    public void setPaxDetailId(String paxDetailId) {
        PaxDetailId = paxDetailId;
    }

    public void setReturnJourneyCancell(boolean returnJourneyCancell) {
        IsReturnJourneyCancell = returnJourneyCancell;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PaxDetailId);
        // Each boolean goes out as a single byte, 1 or 0, matching the readByte checks in the
        // constructor.
        dest.writeByte((byte) (IsOnwardJourneyCancell ? 1 : 0));
        dest.writeByte((byte) (IsReturnJourneyCancell ? 1 : 0));
    }
}
