/*
 * Sends a new quantity for a cart entry identified by its id, with both fields marked for Gson and
 * the object movable as a Parcel. Here the id is written before the quantity, the reverse of
 * AddToCartRequest, and the Parcel constructor reads in that same order.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

/*
Request data model for cart update request
 */
public class CartUpdateRequest extends ApiRequest implements Parcelable {

    @Expose
    String Id;
    /**
     * Quantity stays 0 when setQuantity is never called, and that 0 is what Gson and the Parcel
     * then carry.
     */
    @Expose
    int Quantity;

    public CartUpdateRequest(Parcel in) {
        Id = in.readString();
        Quantity = in.readInt();
    }

    public CartUpdateRequest() {
    }

    public static final Creator<CartUpdateRequest> CREATOR = new Creator<CartUpdateRequest>() {
        @Override
        public CartUpdateRequest createFromParcel(Parcel in) {
            return new CartUpdateRequest(in);
        }

        @Override
        public CartUpdateRequest[] newArray(int size) {
            return new CartUpdateRequest[size];
        }
    };

    public static Creator<CartUpdateRequest> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return Id;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeInt(Quantity);
    }
}
