/*
 * Carries an offer ID and a member ID for a pin or unpin call; it is an ApiRequest that can also
 * go through Parcel. The fields are package-private with setters only. writeToParcel writes
 * OfferId and then MemberUniqueId, and the Parcel constructor reads them in that order.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class PinUnpinRequest extends ApiRequest implements Parcelable {

    @Expose
    String OfferId;
    @Expose
    String MemberUniqueId;

    /**
     * Two strings are read back to back, so swapping these lines would not fail but would exchange
     * the offer and member IDs.
     */
    public PinUnpinRequest(Parcel in) {
        OfferId = in.readString();
        MemberUniqueId = in.readString();
    }

    public PinUnpinRequest() {
    }

    public static final Creator<PinUnpinRequest> CREATOR = new Creator<PinUnpinRequest>() {
        @Override
        public PinUnpinRequest createFromParcel(Parcel in) {
            return new PinUnpinRequest(in);
        }

        @Override
        public PinUnpinRequest[] newArray(int size) {
            return new PinUnpinRequest[size];
        }
    };

    public void setOfferId(String offerId) {
        OfferId = offerId;
    }

    public void setMemberUniqueId(String memberUniqueId) {
        MemberUniqueId = memberUniqueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OfferId);
        dest.writeString(MemberUniqueId);
    }
}
