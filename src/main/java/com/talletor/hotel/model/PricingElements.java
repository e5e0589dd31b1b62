/*
 * Carries one priced item: a category, a code and an amount. CREATOR rebuilds it from a Parcel in
 * the order writeToParcel writes it: category, code, then amount.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PricingElements implements Parcelable {


    private String Category;
    private String Code;
    private double Amount;

    /**
     * The constructor is private, so outside code gets instances only through CREATOR, as when
     * RateBreakdown reads its list with createTypedArrayList.
     */
    private PricingElements(Parcel in) {
        Category = in.readString();
        Code = in.readString();
        Amount = in.readDouble();
    }

    public static final Creator<PricingElements> CREATOR = new Creator<PricingElements>() {
        @Override
        public PricingElements createFromParcel(Parcel in) {
            return new PricingElements(in);
        }

        @Override
        public PricingElements[] newArray(int size) {
            return new PricingElements[size];
        }
    };

    public double getAmount() {
        return Amount;
    }

    public String getCategory() {
        return Category;
    }

    public String getCode() {
        return Code;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setCode(String code) {
        Code = code;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits fields that are only strings
        // and a double.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Category);
        dest.writeString(Code);
        dest.writeDouble(Amount);
    }
}
