/*
 * Describes one cart line: its own id, the product it holds as a nested
 * SalesProductModel.Products, a quantity, and status and modification strings. The product is
 * parcelled inside this object, so a cart line travels whole between Android components.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

/*
Response data model for shopping cart product item
 */
public class CartProduct implements Parcelable {

    String Id;
    SalesProductModel.Products Product;
    String ModifiedOn;
    String Status;
    int Quantity;

    public CartProduct(Parcel in) {
        Id = in.readString();
        // Passing the class loader of Products lets readParcelable find the product's CREATOR; a
        // product written as null is read back as null.
        Product = in.readParcelable(SalesProductModel.Products.class.getClassLoader());
        Quantity = in.readInt();
        Status = in.readString();
        ModifiedOn = in.readString();
    }

    public static final Creator<CartProduct> CREATOR = new Creator<CartProduct>() {
        @Override
        public CartProduct createFromParcel(Parcel in) {
            return new CartProduct(in);
        }

        @Override
        public CartProduct[] newArray(int size) {
            return new CartProduct[size];
        }
    };

    public static Creator<CartProduct> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return Id;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public SalesProductModel.Products getProduct() {
        return Product;
    }

    public int getQuantity() {
        return Quantity;
    }

    public String getStatus() {
        return Status;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setProduct(SalesProductModel.Products product) {
        Product = product;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        // writeParcelable stores the product's class name ahead of its data, which is what lets
        // readParcelable pick the matching CREATOR on the way back.
        dest.writeParcelable(Product, flags);
        dest.writeInt(Quantity);
        dest.writeString(Status);
        dest.writeString(ModifiedOn);
    }
}
