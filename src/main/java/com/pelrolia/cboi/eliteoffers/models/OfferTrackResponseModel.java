/*
 * Holds a TrackingId and a RedirectUrl and turns them into a Parcel and back as two strings,
 * TrackingId first. The constructor and writeToParcel must keep that order, because swapped reads
 * would not fail but would exchange the values.
 */
package com.pelrolia.cboi.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferTrackResponseModel implements Parcelable {
    public String TrackingId,RedirectUrl;

    /**
     * Reads TrackingId before RedirectUrl, mirroring writeToParcel.
     */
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

    /**
     * Leaves both strings null until they are set.
     */
    public OfferTrackResponseModel() {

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
