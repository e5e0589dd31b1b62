/*
 * Holds a server reply whose payload is a list, together with an authorisation flag, a numeric
 * code, a message, a success flag and failure reasons. Gson fills it from JSON, and Parcelable
 * lets it pass between Android components. The Parcel constructor reads fields in the same order
 * writeToParcel writes them: isAuthorised, Code, Message, Success as a byte, then the
 * failure-reason list. Data is not part of the parcel, so a copy rebuilt from a Parcel has Data
 * null.
 */
package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonJsonArrayModel<T> implements Parcelable {
    @Expose
    public int isAuthorised;
    @Expose
    public int Code;
    @Expose
    public String Message;
    @Expose
    public boolean Success;
    public List<T> Data;
    @SerializedName("FailureReasons")
    @Expose
    public List<FailureReason> failureReasons = null;

    public CommonJsonArrayModel(Parcel in) {
        isAuthorised = in.readInt();
        Code = in.readInt();
        Message = in.readString();
        // Success is stored as one byte, and any nonzero value reads back as true.
        Success = in.readByte() != 0;
        // Gives null when a null list was written, so callers must handle a null failureReasons.
        failureReasons = in.createTypedArrayList(FailureReason.CREATOR);
    }

    /**
     * Declared with the raw type, so recreated instances lose their type argument.
     */
    public static final Creator<CommonJsonArrayModel> CREATOR = new Creator<CommonJsonArrayModel>() {
        @Override
        public CommonJsonArrayModel createFromParcel(Parcel in) {
            return new CommonJsonArrayModel(in);
        }

        @Override
        public CommonJsonArrayModel[] newArray(int size) {
            return new CommonJsonArrayModel[size];
        }
    };

    public static Creator<CommonJsonArrayModel> getCREATOR() {
        return CREATOR;
    }

    public List<FailureReason> getFailureReasons() {
        return failureReasons;
    }

    public void setFailureReasons(List<FailureReason> failureReasons) {
        this.failureReasons = failureReasons;
    }

    public int getIsAuthorised() {
        return isAuthorised;
    }

    public void setIsAuthorised(int isAuthorised) {
        this.isAuthorised = isAuthorised;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public List<T> getData() {
        return Data;
    }

    public void setData(List<T> Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isAuthorised);
        dest.writeInt(Code);
        dest.writeString(Message);
        dest.writeByte((byte) (Success ? 1 : 0));
        // Must stay in step with the reads in the Parcel constructor; adding a field means adding
        // it at the same position on both sides.
        dest.writeTypedList(failureReasons);
    }
}
