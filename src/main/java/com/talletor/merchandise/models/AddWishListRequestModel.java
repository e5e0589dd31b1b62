/*
 * Holds the single product id sent to add a product to the wishlist; Gson serializes it through
 * @Expose, and as a Parcel it travels as just that one string.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

/*
Request data model for Add product to wishlist
 */
public class AddWishListRequestModel extends ApiRequest implements Parcelable {

    @Expose
    private String ProductId;

    public AddWishListRequestModel(Parcel in) {
        ProductId = in.readString();
    }

    /**
     * Android finds this field by its exact name, CREATOR, to rebuild the object, and each
     * instance it creates reads the product id the same way writeToParcel wrote it.
     */
    public static final Creator<AddWishListRequestModel> CREATOR = new Creator<AddWishListRequestModel>() {
        @Override
        public AddWishListRequestModel createFromParcel(Parcel in) {
            return new AddWishListRequestModel(in);
        }

        @Override
        public AddWishListRequestModel[] newArray(int size) {
            return new AddWishListRequestModel[size];
        }
    };

    public AddWishListRequestModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProductId);
    }
}
