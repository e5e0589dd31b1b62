/*
 * Pairs an offer id with a member id as a Request subtype with @Expose fields. They are set only
 * through setters or the public fields, and go into a Parcel as two strings, OfferId first.
 */
package com.pelrolia.cboi.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class PinUnpinRequest extends Request implements Parcelable {
    @Expose
    public String OfferId, MemberUniqueId;

    /**
     * Reads OfferId then MemberUniqueId, the same order writeToParcel uses.
     */
    public PinUnpinRequest(Parcel in) {
        OfferId = in.readString();
        MemberUniqueId = in.readString();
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

    /**
     * Leaves both ids null until they are set.
     */
    public PinUnpinRequest() {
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
