/*
 * Describes one gift card product in detail: price bounds and price type as strings, a name, terms
 * text, redeem steps, a list of denomination strings and a list of ProductImageModel images. Gson
 * fills it from JSON, where the annotated lists take the keys "Denominations" and "Images". It is
 * passed between Android components as a Parcel. The Parcel constructor and writeToParcel must
 * keep one field order, with RedeemSteps last after both lists, or the data misaligns.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EgvDetailModel implements Parcelable {

    /**
     * The prices stay strings as received, so callers must parse MinPrice and MaxPrice before
     * comparing them.
     */
    String Id, MinPrice, MaxPrice, PriceType, TncMobile, Name, RedeemSteps;
    @SerializedName("Denominations")
    ArrayList<String> denominationsList;
    @SerializedName("Images")
    ArrayList<ProductImageModel> imageList;

    public EgvDetailModel(Parcel in) {
        Id = in.readString();
        MinPrice = in.readString();
        MaxPrice = in.readString();
        PriceType = in.readString();
        TncMobile = in.readString();
        Name = in.readString();
        // Reads the list written by writeStringList. A null list that was written is read back as
        // null, not as an empty list.
        denominationsList = in.createStringArrayList();
        // Needs ProductImageModel.CREATOR to rebuild each element, so that class's own field order
        // governs this stretch of the parcel.
        imageList = in.createTypedArrayList(ProductImageModel.CREATOR);
        RedeemSteps = in.readString();
    }

    public static final Creator<EgvDetailModel> CREATOR = new Creator<EgvDetailModel>() {
        @Override
        public EgvDetailModel createFromParcel(Parcel in) {
            return new EgvDetailModel(in);
        }

        @Override
        public EgvDetailModel[] newArray(int size) {
            return new EgvDetailModel[size];
        }
    };

    public static Creator<EgvDetailModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<String> getDenominationsList() {
        return denominationsList;
    }

    public void setDenominationsList(ArrayList<String> denominationsList) {
        this.denominationsList = denominationsList;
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

    public String getRedeemSteps() {
        return RedeemSteps;
    }

    public String getTncMobile() {
        return TncMobile;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImageList(ArrayList<ProductImageModel> imageList) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(MinPrice);
        dest.writeString(MaxPrice);
        dest.writeString(PriceType);
        dest.writeString(TncMobile);
        dest.writeString(Name);
        dest.writeStringList(denominationsList);
        dest.writeTypedList(imageList);
        dest.writeString(RedeemSteps);
    }
}
