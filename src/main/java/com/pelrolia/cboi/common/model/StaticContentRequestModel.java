/*
 * Request body describing which static content to fetch: program id, short name, language, type,
 * URL name, source type, status and content type. Seven fields carry @Expose for Gson, and UrlName
 * is sent under the JSON key url. contentType has no @Expose and is declared at the end of the
 * class. All eight strings, contentType included, are parcelled in one fixed order.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelrolia.cboi.networking.request.Request;

public class StaticContentRequestModel extends Request implements Parcelable {
    public static final Creator<StaticContentRequestModel> CREATOR = new Creator<StaticContentRequestModel>() {
        @Override
        public StaticContentRequestModel createFromParcel(Parcel in) {
            return new StaticContentRequestModel(in);
        }

        @Override
        public StaticContentRequestModel[] newArray(int size) {
            return new StaticContentRequestModel[size];
        }
    };
    @Expose
    public String programId;

    @Expose
    public  String shortName;

    @Expose
    public  String Lang;

    @Expose
    public  String Type;

    @Expose
    @SerializedName("url")
    public  String UrlName;

    @Expose
    public  String sourceType;

    @Expose
    public  String Status;

        /**
         * Reads the eight strings in the order writeToParcel writes them, ending with contentType.
         * The Parcel has no field names, so moving one call shifts every later value into the
         * wrong field.
         */
        public StaticContentRequestModel(Parcel in) {
        programId = in.readString();
            shortName = in.readString();
            Lang = in.readString();
            Type = in.readString();
            UrlName = in.readString();
            sourceType = in.readString();
            Status = in.readString();
            contentType = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(programId);
        dest.writeString(shortName);
        dest.writeString(Lang);
        dest.writeString(Type);
        dest.writeString(UrlName);
        dest.writeString(sourceType);
        dest.writeString(Status);
        dest.writeString(contentType);

    }


    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUrlName(String urlName) {
        UrlName = urlName;
    }


    public String contentType;

    /**
     * Leaves every field null until it is set through the setters.
     */
    public StaticContentRequestModel() {
    }
}
