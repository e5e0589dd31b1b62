/*
 * Holds a message and a status flag from a pin or unpin call and carries them through Parcel. The
 * only constructor reads from a Parcel, and the two package-private fields have no getters or
 * setters, so other code in this package reaches them directly.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PinUnpinResponse implements Parcelable {

    String Message;
    /**
     * Parceled as one byte, 1 for true and 0 for false, and read back as true for any nonzero
     * byte.
     */
    boolean Status;

    public PinUnpinResponse(Parcel in) {
        Message = in.readString();
        Status = in.readByte() != 0;
    }

    public static final Creator<PinUnpinResponse> CREATOR = new Creator<PinUnpinResponse>() {
        @Override
        public PinUnpinResponse createFromParcel(Parcel in) {
            return new PinUnpinResponse(in);
        }

        @Override
        public PinUnpinResponse[] newArray(int size) {
            return new PinUnpinResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        dest.writeByte((byte) (Status ? 1 : 0));
    }
}
