package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the FailureReasons list that the rewards API puts in its envelopes.
 */
public class FailureReason implements Parcelable {

    @SerializedName("Code")
    @Expose
    public String code;
    @SerializedName("Message")
    @Expose
    public String message;

    public FailureReason() {
    }

    protected FailureReason(Parcel in) {
        code = in.readString();
        message = in.readString();
    }

    public static final Creator<FailureReason> CREATOR = new Creator<FailureReason>() {
        @Override
        public FailureReason createFromParcel(Parcel in) {
            return new FailureReason(in);
        }

        @Override
        public FailureReason[] newArray(int size) {
            return new FailureReason[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
    }
}
