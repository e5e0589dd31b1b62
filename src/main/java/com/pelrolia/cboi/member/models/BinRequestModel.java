/*
 * Request subclass that also carries Content, ApiKey and an ApiParameters JSON object, each marked
 * @Expose for Gson serialization. It can be passed through a Parcel, but only ApiKey and Content
 * are written and read, so ApiParameters is null after unparcelling.
 */
package com.pelrolia.cboi.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class BinRequestModel extends Request implements Parcelable {

    @Expose
    public String Content;
    @Expose
    public String ApiKey;
    @Expose
    public JsonObject ApiParameters;


    /**
     * Reads ApiKey then Content, matching writeToParcel's order.
     */
    public BinRequestModel(Parcel in) {
        ApiKey = in.readString();
        Content = in.readString();

    }

    public static final Creator<BinRequestModel> CREATOR = new Creator<BinRequestModel>() {
        @Override
        public BinRequestModel createFromParcel(Parcel in) {
            return new BinRequestModel(in);
        }

        @Override
        public BinRequestModel[] newArray(int size) {
            return new BinRequestModel[size];
        }
    };

    /**
     * No-arg constructor for building a request in code; the fields stay null until the setters
     * run.
     */
    public BinRequestModel() {

    }

    public static Creator<BinRequestModel> getCREATOR() {
        return CREATOR;
    }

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
        this.ApiKey = apiKey;
    }

    public void setApiParameters(JsonObject apiParameters) {
        this.ApiParameters = apiParameters;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ApiKey);
        dest.writeString(Content);

    }
}
