/*
 * Holds the URL and type of one product image and carries it through a parcel as two strings, Url
 * then Type. EgvDetailModel and EgvProductModel use its CREATOR to rebuild their image lists, and
 * getCREATOR returns that same creator.
 */
package com.pelrolia.cboi.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductImageModel implements Parcelable {
  public String Url;
  public String Type;

  public ProductImageModel(Parcel in) {
    Url = in.readString();
    Type = in.readString();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(Url);
    dest.writeString(Type);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<ProductImageModel> CREATOR = new Creator<ProductImageModel>() {
    @Override public ProductImageModel createFromParcel(Parcel in) {
      return new ProductImageModel(in);
    }

    @Override public ProductImageModel[] newArray(int size) {
      return new ProductImageModel[size];
    }
  };

  public static Creator<ProductImageModel> getCREATOR() {
    return CREATOR;
  }

  public String getType() {
    return Type;
  }

  public String getUrl() {
    return Url;
  }

  public void setType(String type) {
    Type = type;
  }

  public void setUrl(String url) {
    Url = url;
  }

}
