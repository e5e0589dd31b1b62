/*
 * Holds a Message and a Status flag and turns them into a Parcel and back as a string followed by
 * one byte. The only constructor shown takes a Parcel.
 */
package com.pelrolia.cboi.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PinUnpinResponse implements Parcelable {
    public String Message;
    public boolean Status;

    public PinUnpinResponse(Parcel in) {
        Message = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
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
        // Writes Status as 1 or 0 after Message, the order the constructor expects.
        dest.writeByte((byte) (Status ? 1 : 0));
    }
}
