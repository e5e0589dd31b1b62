/*
 * Parcelable holder of a response's Content and HttpStatusCode, both strings, marked @Expose so
 * Gson can fill them. The parcel order is HttpStatusCode then Content in both the constructor and
 * writeToParcel.
 */
package com.pelrolia.cboi.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BinResponseModel implements Parcelable
{

    @Expose
    public String Content;
    @Expose
    public String HttpStatusCode;

    public BinResponseModel(Parcel in) {
        HttpStatusCode = in.readString();
        Content = in.readString();
    }

    /**
     * Lets Android rebuild the object from a Parcel by calling the Parcel constructor.
     */
    public static final Creator<BinResponseModel> CREATOR = new Creator<BinResponseModel>() {
        @Override
        public BinResponseModel createFromParcel(Parcel in) {
            return new BinResponseModel(in);
        }

        @Override
        public BinResponseModel[] newArray(int size) {
            return new BinResponseModel[size];
        }
    };

    public static Creator<BinResponseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return Content;
    }

    public String getHttpStatusCode() {
        return HttpStatusCode;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setHttpStatusCode(String httpStatusCode) {
        HttpStatusCode = httpStatusCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HttpStatusCode);
        dest.writeString(Content);
    }
}
