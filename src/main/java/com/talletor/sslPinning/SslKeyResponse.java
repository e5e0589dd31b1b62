/*
 * Holds a list of public-key strings, a downtime flag and a message, and can be passed as a
 * Parcelable whose CREATOR comes from a separate creator class.
 */
package com.talletor.sslPinning;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.ui.SslKeyResponseCreator;

public class SslKeyResponse implements Parcelable {

    public static final Creator<SslKeyResponse> CREATOR = new SslKeyResponseCreator();
    List<String> ssl_public_key;
    boolean IsDownTime;
    String Message;

    public SslKeyResponse(Parcel in) {
        ssl_public_key = in.createStringArrayList();
        // Booleans travel as one byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        IsDownTime = in.readByte() != 0;
        Message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMessage() {
        return Message;
    }

    public List<String> getSsl_public_key() {
        return ssl_public_key;
    }

    public boolean isDownTime() {
        return IsDownTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeStringList(ssl_public_key);
        dest.writeByte((byte) (IsDownTime ? 1 : 0));
        dest.writeString(Message);
    }
}
