/*
 * Collects what is needed to order a gift card: product id, amount, quantity, message, theme, and
 * separate billing and shipping addresses. Callers set the fields through setters, and every field
 * is marked @Expose for Gson. The Parcel form writes the scalar fields first and then each
 * Address, and the Parcel constructor reads them back in the same order.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class GiftCardRequest extends ApiRequest implements Parcelable {

    @Expose String Message, ProductId, Theme;
    @Expose int Quantity;
    @Expose double Amount;
    @Expose Address BillingAddress, ShippingAddress;

    public GiftCardRequest() {

    }

    public GiftCardRequest(Parcel in) {
        Message = in.readString();
        ProductId = in.readString();
        Theme = in.readString();
        Quantity = in.readInt();
        Amount = in.readDouble();
        // readParcelable reads the class name that writeParcelable wrote and loads it with
        // Address's class loader. A null address that was written comes back as null.
        BillingAddress = in.readParcelable(Address.class.getClassLoader());
        ShippingAddress = in.readParcelable(Address.class.getClassLoader());
    }

    public static final Creator<GiftCardRequest> CREATOR = new Creator<GiftCardRequest>() {
        @Override
        public GiftCardRequest createFromParcel(Parcel in) {
            return new GiftCardRequest(in);
        }

        @Override
        public GiftCardRequest[] newArray(int size) {
            return new GiftCardRequest[size];
        }
    };

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setBillingAddress(Address billingAddress) {
        BillingAddress = billingAddress;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setShippingAddress(Address shippingAddress) {
        ShippingAddress = shippingAddress;
    }

    public void setTheme(String theme) {
        Theme = theme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        dest.writeString(ProductId);
        dest.writeString(Theme);
        dest.writeInt(Quantity);
        dest.writeDouble(Amount);
        // Passing flags on lets each Address follow the same write rules as this object.
        dest.writeParcelable(BillingAddress, flags);
        dest.writeParcelable(ShippingAddress, flags);
    }
}
