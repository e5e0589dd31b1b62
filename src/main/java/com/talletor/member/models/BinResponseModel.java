/*
 * Holds a response's HTTP status code and content, both as strings, and parcels them as two string
 * slots in a fixed order, status code first and content second.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BinResponseModel implements Parcelable {

    /**
     * The only declared constructor. It reads HttpStatusCode and then Content, matching the order
     * in writeToParcel.
     */
    public BinResponseModel(Parcel parcel){
        HttpStatusCode = parcel.readString();
        Content = parcel.readString();

    }

    public static Parcelable.Creator<BinResponseModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * HttpStatusCode is a String, not a number, so comparing it against a numeric code needs
     * either a parse or a comparison against the code's text.
     */
    @Expose
    String HttpStatusCode;
    @Expose
    String Content;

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
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(HttpStatusCode);
        parcel.writeString(Content);
    }

   public static final Parcelable.Creator<BinResponseModel> CREATOR = new Parcelable.Creator<BinResponseModel>(){
       @Override
       public BinResponseModel createFromParcel(Parcel parcel) {
           return new BinResponseModel(parcel);
       }

       @Override
       public BinResponseModel[] newArray(int size) {
           return new BinResponseModel[size];
       }
   };
}
