/*
 * Represents one priced item with a category, a code and an amount, parceled as two strings
 * followed by one double.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PricingElements implements Parcelable {

    public String Category;
    public String Code;
    public double Amount;

    /**
     * This constructor is private, so outside this class instances come from a Parcel through
     * CREATOR. It reads Category, Code, then Amount, matching writeToParcel.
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

    public void setAmount(double amount) {
        this.Amount = amount;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        this.Category = category;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Amount is written last as a double and the constructor reads it last, so fields appended
     * after it leave the existing order intact.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Category);
        dest.writeString(Code);
        dest.writeDouble(Amount);
    }
}
