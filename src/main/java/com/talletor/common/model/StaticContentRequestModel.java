/*
 * Request body of seven exposed string fields (program id, short name, language, type, URL, source
 * type and status) plus a contentType string. All fields are filled through setters, serialised by
 * Gson and also parceled. Only the fields marked @Expose appear in Gson output when the Gson
 * instance filters on that annotation.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.ui.ApiRequest;

public class StaticContentRequestModel extends ApiRequest implements Parcelable {

    @Expose
    String programId;
    @Expose
    String shortName;
    @Expose
    String Lang;
    @Expose
    String Type;
    /**
     * The Java field UrlName is sent under the JSON key url. The other exposed fields keep their
     * own names, capital letters included, such as Lang and Type.
     */
    @SerializedName("url")
    @Expose
    String UrlName;
    @Expose
    String sourceType;
    @Expose
    String Status;
    String contentType;

    public StaticContentRequestModel(){}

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

    public void setType(String type) {
        Type = type;
    }

    public void setUrlName(String urlName) {
        UrlName = urlName;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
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
}
