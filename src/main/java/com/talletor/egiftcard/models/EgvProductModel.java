/*
 * Summarises a gift card product for a listing: identifiers, a name, a price type, a numeric
 * minimum and maximum price, and its images. Unlike EgvDetailModel it keeps the prices as doubles,
 * so they can be compared directly, and it carries no denominations or terms. Gson fills it by
 * field name, except for the Images list. Parcel round trips rely on the constructor and
 * writeToParcel sharing one order, ending with the image list.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EgvProductModel implements Parcelable {


    String Id, Sku, Name, PriceType;
    /**
     * Doubles default to 0.0 when the JSON leaves them out, so a missing price and a zero price
     * look the same.
     */
    double MinPrice, MaxPrice;

    @SerializedName("Images")
    ArrayList<ProductImageModel> imageList;

    public EgvProductModel(Parcel in) {
        Id = in.readString();
        Sku = in.readString();
        Name = in.readString();
        PriceType = in.readString();
        // readDouble must pair with writeDouble at the same position. Reading a string where a
        // double was written would misread the bytes.
        MinPrice = in.readDouble();
        MaxPrice = in.readDouble();
        imageList = in.createTypedArrayList(ProductImageModel.CREATOR);
    }

    public static final Creator<EgvProductModel> CREATOR = new Creator<EgvProductModel>() {
        @Override
        public EgvProductModel createFromParcel(Parcel in) {
            return new EgvProductModel(in);
        }

        @Override
        public EgvProductModel[] newArray(int size) {
            return new EgvProductModel[size];
        }
    };

    public static Creator<EgvProductModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return Id;
    }

    public ArrayList<ProductImageModel> getImageList() {
        return imageList;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public double getMinPrice() {
        return MinPrice;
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

    public void setImageList(ArrayList<ProductImageModel> imageList) {
        this.imageList = imageList;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Sku);
        dest.writeString(Name);
        dest.writeString(PriceType);
        dest.writeDouble(MinPrice);
        dest.writeDouble(MaxPrice);
        dest.writeTypedList(imageList);
    }

    @Override
    public String toString() {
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
