/*
 * Holds one product image as a URL and a type string, used as list elements by EgvDetailModel and
 * EgvProductModel. Both fields go through the Parcel as Url then Type, and the list code in those
 * classes depends on that order.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductImageModel implements Parcelable {

    String Url, Type;

    public ProductImageModel(Parcel in) {
        Url = in.readString();
        Type = in.readString();
    }

    public static final Creator<ProductImageModel> CREATOR = new Creator<ProductImageModel>() {
        @Override
        public ProductImageModel createFromParcel(Parcel in) {
            return new ProductImageModel(in);
        }

        @Override
        public ProductImageModel[] newArray(int size) {
            return new ProductImageModel[size];
        }
    };

    /**
     * Returns the same CREATOR instance the parcel readers use.
     */
    public static Creator<ProductImageModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Url);
        dest.writeString(Type);
    }
}
