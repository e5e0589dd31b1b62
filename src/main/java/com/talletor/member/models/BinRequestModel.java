/*
 * Carries an API key, a Gson JsonObject of parameters and a content string for a request. Its
 * fields are set through the setters and marked @Expose for Gson, and only the key and the content
 * string pass through the parcel methods.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class BinRequestModel extends ApiRequest implements Parcelable {

    /**
     * No-argument constructor for building a request and then filling it through the setters.
     */
    public BinRequestModel(){}

    public static Parcelable.Creator<BinRequestModel> getCREATOR() {
        return CREATOR;
    }

    @Expose
    String ApiKey;

    @Expose
    JsonObject ApiParameters;
    @Expose
    String Content;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApiKey() {
        return ApiKey;
    }

    public JsonObject getApiParameters() {
        return ApiParameters;
    }

    public String getContent() {
        return Content;
    }

    public void setApiKey(String apiKey) {
        ApiKey = apiKey;
    }

    public void setApiParameters(JsonObject apiParameters) {
        ApiParameters = apiParameters;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * Reads ApiKey and then Content, the same order writeToParcel uses; swapping the order on
     * either side would exchange the two values.
     */
    public BinRequestModel(Parcel parcel){
        ApiKey = parcel.readString();
        Content = parcel.readString();

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ApiKey);
        parcel.writeString(Content);
    }

   public static final Parcelable.Creator<BinRequestModel> CREATOR = new Parcelable.Creator<BinRequestModel>(){
       @Override
       public BinRequestModel createFromParcel(Parcel parcel) {
           return new BinRequestModel(parcel);
       }

       @Override
       public BinRequestModel[] newArray(int size) {
           return new BinRequestModel[size];
       }
   };

}
