/*
 * Collects the details of a gift card order: message, product, theme, quantity, amount, and
 * billing and shipping addresses. It extends Request and is filled through the no-argument
 * constructor and the setters. It is Parcelable, with the two addresses nested as parcelables
 * after the scalar fields. Every field declared here carries @Expose for Gson's exposed-only
 * serialization.
 */
package com.pelrolia.cboi.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class GiftCardRequest extends Request implements Parcelable {
  @Expose public String Message;
  @Expose public String ProductId;
  @Expose public String Theme;
  @Expose public int Quantity;
  @Expose public double Amount;
  @Expose public Address BillingAddress;
  @Expose public Address ShippingAddress;

  public GiftCardRequest() {}

  /**
   * Reads in the order written. The addresses use Address's class loader so that readParcelable
   * can find Address.CREATOR, and an address written as null comes back as null.
   */
  public GiftCardRequest(Parcel in) {
    Message = in.readString();
    ProductId = in.readString();
    Theme = in.readString();
    Quantity = in.readInt();
    Amount = in.readDouble();
    BillingAddress = in.readParcelable(Address.class.getClassLoader());
    ShippingAddress = in.readParcelable(Address.class.getClassLoader());
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(Message);
    dest.writeString(ProductId);
    dest.writeString(Theme);
    dest.writeInt(Quantity);
    dest.writeDouble(Amount);
    // Each address is written with its class name, which readParcelable uses to choose the
    // creator.
    dest.writeParcelable(BillingAddress, flags);
    dest.writeParcelable(ShippingAddress, flags);
  }

  public static final Creator<GiftCardRequest> CREATOR = new Creator<GiftCardRequest>() {
    @Override public GiftCardRequest createFromParcel(Parcel in) {
      return new GiftCardRequest(in);
    }

    @Override public GiftCardRequest[] newArray(int size) {
      return new GiftCardRequest[size];
    }
  };

  public void setAmount(double amount) {
    Amount = amount;
  }

  public void setBillingAddress(
      Address billingAddress) {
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

  public void setShippingAddress(
      Address shippingAddress) {
    ShippingAddress = shippingAddress;
  }

  public void setTheme(String theme) {
    Theme = theme;
  }
}
