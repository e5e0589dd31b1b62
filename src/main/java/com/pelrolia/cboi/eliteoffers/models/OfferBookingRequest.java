/*
 * Carries an offer id and a quantity as a Request subtype. Both fields are marked @Expose, so a
 * Gson instance set to skip fields without that annotation still includes them. The Parcel form is
 * OfferId then Quantity, read back in the same order.
 */
package com.pelrolia.cboi.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class OfferBookingRequest extends Request implements Parcelable {

    @Expose
    public String OfferId;
    @Expose
    public int Quantity;

    /**
     * Reads OfferId before Quantity, mirroring writeToParcel; swapping them would read a string
     * where an int is stored.
     */
    public OfferBookingRequest(Parcel in) {
        OfferId = in.readString();
        Quantity = in.readInt();
    }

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

    /**
     * Leaves OfferId null and Quantity 0 until they are set.
     */
    public OfferBookingRequest() {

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
