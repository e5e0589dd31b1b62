/*
 * Holds a server reply with a single payload of type T, plus a string code, a message, a success
 * flag and failure reasons. Gson maps it from JSON and Android moves it between components as a
 * Parcelable. The Parcel constructor reads Code, Message, Success as a byte and the failure list
 * in exactly the order writeToParcel writes them. Data is not written, so it comes back null.
 */
package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonJsonObjModel<T>  implements Parcelable {

    @Expose
    @SerializedName("Success")
    public boolean Success;
    public T Data;
    @SerializedName("FailureReasons")
    @Expose
    public ArrayList<FailureReason> failureReasons = null;
    /**
     * Unlike CommonJsonArrayModel, the code here is a String and is parceled as one.
     */
    @SerializedName("Code")
    @Expose
    public String Code;
    @SerializedName("Message")
    @Expose
    public String Message;

    /**
     * The no-argument constructor lets callers and Gson create an empty instance.
     */
    public CommonJsonObjModel() {
    }

    public CommonJsonObjModel(Parcel in) {
        Code = in.readString();
        Message = in.readString();
        Success = in.readByte() != 0;
        // A null list that was written reads back as null.
        failureReasons = in.createTypedArrayList(FailureReason.CREATOR);
    }

    public static final Creator<CommonJsonObjModel> CREATOR = new Creator<CommonJsonObjModel>() {
        @Override
        public CommonJsonObjModel createFromParcel(Parcel in) {
            return new CommonJsonObjModel(in);
        }

        @Override
        public CommonJsonObjModel[] newArray(int size) {
            return new CommonJsonObjModel[size];
        }
    };

    public static Creator<CommonJsonObjModel> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<FailureReason> getFailureReasons() {
        return failureReasons;
    }

    public void setFailureReasons(ArrayList<FailureReason> failureReasons) {
        this.failureReasons = failureReasons;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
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

    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Message);
        dest.writeByte((byte) (Success ? 1 : 0));
        // Any change in write order must match the reads in the Parcel constructor.
        dest.writeTypedList(failureReasons);
    }


}
