/*
 * Carries the product id and quantity for an add-to-cart call, marked for Gson serialization and
 * also passable between Android components as a Parcel. The Parcel constructor and writeToParcel
 * must keep the same field order, quantity first and then product id, or the values land in the
 * wrong fields.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

/*
Request data model for add product to cart API
 */
public class AddToCartRequest extends ApiRequest implements Parcelable {

    @Expose
    String ProductId;
    @Expose
    int Quantity;

    public AddToCartRequest(Parcel in) {
        Quantity = in.readInt();
        ProductId = in.readString();
    }

    public AddToCartRequest() {
    }

    public static final Creator<AddToCartRequest> CREATOR = new Creator<AddToCartRequest>() {
        @Override
        public AddToCartRequest createFromParcel(Parcel in) {
            return new AddToCartRequest(in);
        }

        @Override
        public AddToCartRequest[] newArray(int size) {
            return new AddToCartRequest[size];
        }
    };

    public static Creator<AddToCartRequest> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProductId() {
        return ProductId;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Quantity);
        dest.writeString(ProductId);
    }
}
