/*
 * Holds the access token, refresh token and expiry value that Gson reads from the snake_case JSON
 * keys access_token, refresh_token and expiry. The object is Parcelable and writes the two strings
 * and then the long. There are getters but no setters, though the fields themselves are public.
 */
package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberTokenResponse implements Parcelable {
    @SerializedName("access_token")
    @Expose
    public String accessToken;
    @SerializedName("refresh_token")
    @Expose
    public String refreshToken;
    @SerializedName("expiry")
    @Expose
    public long expiry;

    public MemberTokenResponse(Parcel in) {
        accessToken = in.readString();
        refreshToken = in.readString();
        // expiry is read last as a long, matching its position in writeToParcel.
        expiry = in.readLong();
    }

    public static final Creator<MemberTokenResponse> CREATOR = new Creator<MemberTokenResponse>() {
        @Override
        public MemberTokenResponse createFromParcel(Parcel in) {
            return new MemberTokenResponse(in);
        }

        @Override
        public MemberTokenResponse[] newArray(int size) {
            return new MemberTokenResponse[size];
        }
    };

    /**
     * Gson and callers use this constructor to build an empty instance; the fields start as null
     * and 0.
     */
    public MemberTokenResponse() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiry() {
        return expiry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeLong(expiry);
    }
}
