/*
 * Holds a member's cart: the member's id and a list of CartProduct entries. When parcelled, the id
 * is written first and the list after it, with each entry flattened by CartProduct's own
 * writeToParcel.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/*
Response data model for shopping cart item
 */
public class CartModel implements Parcelable {
    List<CartProduct> CartProducts;
    String MemberUniqueId;

    public CartModel(Parcel in) {
        MemberUniqueId = in.readString();
        // createTypedArrayList rebuilds each entry through CartProduct.CREATOR; a list written as
        // null comes back null, and an empty list comes back empty.
        CartProducts = in.createTypedArrayList(CartProduct.CREATOR);
    }

    public static final Creator<CartModel> CREATOR = new Creator<CartModel>() {
        @Override
        public CartModel createFromParcel(Parcel in) {
            return new CartModel(in);
        }

        @Override
        public CartModel[] newArray(int size) {
            return new CartModel[size];
        }
    };

    public static Creator<CartModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<CartProduct> getCartProducts() {
        return CartProducts;
    }

    public String getMemberUniqueId() {
        return MemberUniqueId;
    }

    public void setCartProducts(List<CartProduct> cartProducts) {
        CartProducts = cartProducts;
    }

    public void setMemberUniqueId(String memberUniqueId) {
        MemberUniqueId = memberUniqueId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MemberUniqueId);
        dest.writeTypedList(CartProducts);
    }
}
