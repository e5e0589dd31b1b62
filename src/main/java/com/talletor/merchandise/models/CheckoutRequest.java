/*
 * Builds the checkout call from two saved address ids, one for shipping and one for billing. Both
 * are marked for Gson, and the object parcels with the shipping id written before the billing id.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

/*
Request data model for checkout API
 */
public class CheckoutRequest extends ApiRequest implements Parcelable{

    /**
     * The two ids are set independently, so both may hold the same value.
     */
    @Expose
    String ShippingAddressId;
    @Expose
    String BillingAddressId;

    /**
     * Reads shipping before billing, matching writeToParcel; swapping these two lines would
     * silently exchange the addresses.
     */
    public CheckoutRequest(Parcel in) {
        ShippingAddressId = in.readString();
        BillingAddressId = in.readString();
    }

    /**
     * Starts empty and is filled by the two setters; an id that is never set stays null.
     */
    public CheckoutRequest() {
    }

    public static final Creator<CheckoutRequest> CREATOR = new Creator<CheckoutRequest>() {
        @Override
        public CheckoutRequest createFromParcel(Parcel in) {
            return new CheckoutRequest(in);
        }

        @Override
        public CheckoutRequest[] newArray(int size) {
            return new CheckoutRequest[size];
        }
    };

    public static Creator<CheckoutRequest> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBillingAddressId() {
        return BillingAddressId;
    }

    public String getShippingAddressId() {
        return ShippingAddressId;
    }

    public void setBillingAddressId(String billingAddressId) {
        BillingAddressId = billingAddressId;
    }

    public void setShippingAddressId(String shippingAddressId) {
        ShippingAddressId = shippingAddressId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ShippingAddressId);
        dest.writeString(BillingAddressId);
    }
}
