/*
 * Holds a tracking ID and a redirect URL from a tracking result and moves them through Parcel as
 * two strings. writeToParcel writes TrackingId before RedirectUrl, and the Parcel constructor
 * reads them in that same order. Because both are strings, a mismatch would swap them without
 * raising any error.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferTrackResponseModel implements Parcelable {

    private String TrackingId;
    /**
     * Kept as an unparsed string; nothing here checks that it is a well-formed URL.
     */
    private String RedirectUrl;

    public OfferTrackResponseModel() {
    }

    public OfferTrackResponseModel(Parcel in) {
        TrackingId = in.readString();
        RedirectUrl = in.readString();
    }

    public static final Creator<OfferTrackResponseModel> CREATOR = new Creator<OfferTrackResponseModel>() {
        @Override
        public OfferTrackResponseModel createFromParcel(Parcel in) {
            return new OfferTrackResponseModel(in);
        }

        @Override
        public OfferTrackResponseModel[] newArray(int size) {
            return new OfferTrackResponseModel[size];
        }
    };

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        RedirectUrl = redirectUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TrackingId);
        dest.writeString(RedirectUrl);
    }
}
