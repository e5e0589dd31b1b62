/*
 * Request body carrying a single SSO token string set through its one setter. It is serialised by
 * Gson via @Expose and also parceled as one string.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class SsoTokenValidateRequest extends ApiRequest implements Parcelable {

    @Expose
    String sso_token;

    public SsoTokenValidateRequest(Parcel in) {
        sso_token = in.readString();
    }

    public SsoTokenValidateRequest() {

    }

    public static final Creator<SsoTokenValidateRequest> CREATOR = new Creator<SsoTokenValidateRequest>() {
        @Override
        public SsoTokenValidateRequest createFromParcel(Parcel in) {
            return new SsoTokenValidateRequest(in);
        }

        @Override
        public SsoTokenValidateRequest[] newArray(int size) {
            return new SsoTokenValidateRequest[size];
        }
    };

    public void setSso_token(String sso_token) {
        this.sso_token = sso_token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sso_token);
    }
}
