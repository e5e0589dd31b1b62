/*
 * Describes a single gift voucher product with its price limits, allowed denominations and images,
 * and carries it between Android components as a Parcelable. Gson fills it from JSON whose keys
 * match the field names, with the Denominations and Images keys mapped onto the two lists. The
 * Parcel constructor and writeToParcel then copy every field in one fixed order. Unlike
 * EgvProductModel, the prices here are kept as strings.
 */
package com.pelrolia.cboi.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EgvDetailModel implements Parcelable {
  public String Id;
  public String MinPrice;
  public String MaxPrice;
  public String PriceType;
  public String TncMobile;
  public String Name;
  /**
   * Null when the JSON has no Denominations key, and a null list stays null after the parcel round
   * trip.
   */
  @SerializedName("Denominations") public ArrayList<String> denominationsList;
  @SerializedName("Images") public ArrayList<ProductImageModel> imageList;

  /**
   * The only constructor. It reads the fields in the same order writeToParcel writes them, with
   * the two lists last, so both methods must change together.
   */
  public EgvDetailModel(Parcel in) {
    Id = in.readString();
    MinPrice = in.readString();
    MaxPrice = in.readString();
    PriceType = in.readString();
    TncMobile = in.readString();
    Name = in.readString();
    denominationsList = in.createStringArrayList();
    // The nested creator rebuilds each ProductImageModel. writeTypedList writes the elements
    // without class names, so the element type read here must match the type written.
    imageList = in.createTypedArrayList(ProductImageModel.CREATOR);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(Id);
    dest.writeString(MinPrice);
    dest.writeString(MaxPrice);
    dest.writeString(PriceType);
    dest.writeString(TncMobile);
    dest.writeString(Name);
    dest.writeStringList(denominationsList);
    dest.writeTypedList(imageList);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<EgvDetailModel> CREATOR = new Creator<EgvDetailModel>() {
    @Override public EgvDetailModel createFromParcel(Parcel in) {
      return new EgvDetailModel(in);
    }

    @Override public EgvDetailModel[] newArray(int size) {
      return new EgvDetailModel[size];
    }
  };

  /**
   * Returns the same creator as the CREATOR field.
   */
  public static Creator<EgvDetailModel> getCREATOR() {
    return CREATOR;
  }

  public ArrayList<String> getDenominationsList() {
    return denominationsList;
  }

  public String getId() {
    return Id;
  }

  public ArrayList<ProductImageModel> getImageList() {
    return imageList;
  }

  public String getMaxPrice() {
    return MaxPrice;
  }

  public String getMinPrice() {
    return MinPrice;
  }

  public String getName() {
    return Name;
  }

  public String getPriceType() {
    return PriceType;
  }

  public String getTncMobile() {
    return TncMobile;
  }

  public void setDenominationsList(ArrayList<String> denominationsList) {
    this.denominationsList = denominationsList;
  }

  public void setId(String id) {
    Id = id;
  }

  public void setImageList(
      ArrayList<ProductImageModel> imageList) {
    this.imageList = imageList;
  }

  public void setMaxPrice(String maxPrice) {
    MaxPrice = maxPrice;
  }

  public void setMinPrice(String minPrice) {
    MinPrice = minPrice;
  }

  public void setName(String name) {
    Name = name;
  }

  public void setPriceType(String priceType) {
    PriceType = priceType;
  }

  public void setTncMobile(String tncMobile) {
    TncMobile = tncMobile;
  }

}
