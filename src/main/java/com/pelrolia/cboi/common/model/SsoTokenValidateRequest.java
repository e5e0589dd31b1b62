/*
 * Request body holding one SSO token string, exposed to Gson through @Expose and parcelled as a
 * single string in both directions.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class SsoTokenValidateRequest extends Request implements Parcelable {

    @Expose
    public String sso_token;

    public SsoTokenValidateRequest(Parcel in) {
        sso_token = in.readString();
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

    /**
     * Used together with setSso_token to build a request. sso_token is null until set, and a null
     * token is written and read back as null.
     */
    public SsoTokenValidateRequest() {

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
