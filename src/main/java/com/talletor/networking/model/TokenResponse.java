/*
 * Holds an access token, refresh token and expiry, mapped by Gson from the camelCase JSON keys
 * accessToken, refreshToken and expiry, with getters and setters for each. Parcelable support lets
 * it pass between Android components.
 */
package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse implements Parcelable {

    @SerializedName("accessToken")
    @Expose
    public String accessToken;
    /**
     * Declared between the two tokens, but parceled last; the parcel format follows writeToParcel,
     * not the field order here.
     */
    @SerializedName("expiry")
    @Expose
    public long expiry;
    @SerializedName("refreshToken")
    @Expose
    public String refreshToken;


    public TokenResponse(Parcel in) {
        accessToken = in.readString();
        // Reads follow the write order accessToken, refreshToken, expiry; reordering either side
        // mixes up the values.
        refreshToken = in.readString();
        expiry = in.readLong();
    }

    public static final Creator<TokenResponse> CREATOR = new Creator<TokenResponse>() {
        @Override
        public TokenResponse createFromParcel(Parcel in) {
            return new TokenResponse(in);
        }

        @Override
        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };

    public static Creator<TokenResponse> getCREATOR() {
        return CREATOR;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiry() {
        return expiry;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        // expiry is written as a long, so the full 64-bit value survives the parcel.
        dest.writeLong(expiry);
    }
}
