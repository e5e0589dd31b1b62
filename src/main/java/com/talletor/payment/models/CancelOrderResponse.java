/*
 * Wraps a single status name from a cancel-order response and can be passed between components in
 * a Parcel.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelOrderResponse implements Parcelable {
    /**
     * The field is public and has no getter, so readers access StatusMasterName directly.
     */
    public String StatusMasterName;


    /**
     * This is the sole constructor; its one readString matches the one writeString below.
     */
    public CancelOrderResponse(Parcel in) {
        StatusMasterName = in.readString();
    }


    /**
     * CREATOR is what Parcel lookups use to rebuild the object.
     */
    public static final Creator<CancelOrderResponse> CREATOR = new Creator<CancelOrderResponse>() {
        @SuppressWarnings("unchecked")
        @Override
        public CancelOrderResponse createFromParcel(Parcel in) {
            return new CancelOrderResponse(in);
        }

        @Override
        public CancelOrderResponse[] newArray(int size) {
            return new CancelOrderResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StatusMasterName);
    }
}
