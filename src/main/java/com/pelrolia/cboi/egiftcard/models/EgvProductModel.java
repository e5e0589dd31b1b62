/*
 * Summarises a gift voucher product for a listing: its identifiers, name, price type, numeric
 * minimum and maximum price, and images. It is Parcelable: the Parcel constructor reads the
 * strings, then two doubles, then the image list, in the same order writeToParcel writes them.
 * toString prints every field for logging.
 */
package com.pelrolia.cboi.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EgvProductModel implements Parcelable {
  public String Id;
  public String Sku;
  public String Name;
  public String PriceType;
  /**
   * Kept as doubles, so the parcel moves them with writeDouble and readDouble, unlike the string
   * prices in EgvDetailModel.
   */
  public double MinPrice;
  public double MaxPrice;
  @SerializedName("Images") public ArrayList<ProductImageModel> imageList;

  /**
   * Reads in write order: four strings, the two prices, then the image list.
   */
  public EgvProductModel(Parcel in) {
    Id = in.readString();
    Sku = in.readString();
    Name = in.readString();
    PriceType = in.readString();
    MinPrice = in.readDouble();
    MaxPrice = in.readDouble();
    // A null image list stays null after the round trip.
    imageList = in.createTypedArrayList(ProductImageModel.CREATOR);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(Id);
    dest.writeString(Sku);
    dest.writeString(Name);
    dest.writeString(PriceType);
    dest.writeDouble(MinPrice);
    dest.writeDouble(MaxPrice);
    dest.writeTypedList(imageList);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<EgvProductModel> CREATOR = new Creator<EgvProductModel>() {
    @Override public EgvProductModel createFromParcel(Parcel in) {
      return new EgvProductModel(in);
    }

    @Override public EgvProductModel[] newArray(int size) {
      return new EgvProductModel[size];
    }
  };

  public static Creator<EgvProductModel> getCREATOR() {
    return CREATOR;
  }

  public String getId() {
    return Id;
  }

  public ArrayList<ProductImageModel> getImageList() {
    return imageList;
  }

  public String getName() {
    return Name;
  }

  public String getPriceType() {
    return PriceType;
  }

  public String getSku() {
    return Sku;
  }

  public void setId(String id) {
    Id = id;
  }

  public void setImageList(
      ArrayList<ProductImageModel> imageList) {
    this.imageList = imageList;
  }

  public double getMaxPrice() {
    return MaxPrice;
  }

  public double getMinPrice() {
    return MinPrice;
  }

  public void setMaxPrice(double maxPrice) {
    MaxPrice = maxPrice;
  }

  public void setMinPrice(double minPrice) {
    MinPrice = minPrice;
  }

  public void setName(String name) {
    Name = name;
  }

  public void setPriceType(String priceType) {
    PriceType = priceType;
  }

  public void setSku(String sku) {
    Sku = sku;
  }

  /**
   * imageList is printed with ArrayList's own formatting, and null fields appear as the text null.
   */
  @Override public String toString() {
    return "EgvProductModel{" +
        "Id='" + Id + '\'' +
        ", Sku='" + Sku + '\'' +
        ", Name='" + Name + '\'' +
        ", PriceType='" + PriceType + '\'' +
        ", MinPrice=" + MinPrice +
        ", MaxPrice=" + MaxPrice +
        ", imageList=" + imageList +
        '}';
  }
}
