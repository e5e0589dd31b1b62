/*
 * Carries an offer ID and a quantity for a booking call; it extends ApiRequest and also supports
 * Parcel round trips. Both fields carry @Expose, so Gson includes them when its builder excludes
 * fields lacking that annotation. The Parcel form writes the ID and then the quantity, and the
 * Parcel constructor reads them back in that order.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class OfferBookingRequest extends ApiRequest implements Parcelable {

    public static final Creator<OfferBookingRequest> CREATOR = new Creator<OfferBookingRequest>() {
        @Override
        public OfferBookingRequest createFromParcel(Parcel in) {
            return new OfferBookingRequest(in);
        }

        @Override
        public OfferBookingRequest[] newArray(int size) {
            return new OfferBookingRequest[size];
        }
    };
    /**
     * Under Gson's default naming the JSON key is the field name as written, so renaming OfferId
     * or Quantity would change the key.
     */
    @Expose
    private String OfferId;
    @Expose
    private int Quantity;

    public OfferBookingRequest(Parcel in) {
        OfferId = in.readString();
        Quantity = in.readInt();
    }

    public OfferBookingRequest() {
    }

    public String getOfferId() {
        return OfferId;
    }

    public void setOfferId(String offerId) {
        OfferId = offerId;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OfferId);
        dest.writeInt(Quantity);
    }
}
