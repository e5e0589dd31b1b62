/*
 * Holds the details of one purchased offer: names, end date, quantity, two amounts and a list of
 * brand images. It turns them into a Parcel and back. Only getters are exposed, so values come
 * from the Parcel constructor or the public fields.
 */
package com.pelrolia.cboi.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PurchasedOfferDetailsModel implements Parcelable {
    public String OfferName, OfferEndDate, BrandName, CategoryName;
    public int Quantity;
    /**
     * Amount and TotalAmountl are separate stored values; nothing here derives one from the other.
     */
    public double Amount, TotalAmountl;
    /**
     * Null until set or read from a Parcel.
     */
    public ArrayList<BrandImagesModel> BrandImages;

    /**
     * Reads eight fields in the same order that writeToParcel writes them.
     */
    public PurchasedOfferDetailsModel(Parcel in) {
        OfferName = in.readString();
        OfferEndDate = in.readString();
        BrandName = in.readString();
        CategoryName = in.readString();
        Quantity = in.readInt();
        Amount = in.readDouble();
        TotalAmountl = in.readDouble();
        // Pairs with writeList, which stores each element's type. The BrandImagesModel class
        // loader lets those types be resolved, and a null list written comes back null.
        BrandImages = in.readArrayList(BrandImagesModel.class.getClassLoader());
    }

    public static final Creator<PurchasedOfferDetailsModel> CREATOR = new Creator<PurchasedOfferDetailsModel>() {
        @Override
        public PurchasedOfferDetailsModel createFromParcel(Parcel in) {
            return new PurchasedOfferDetailsModel(in);
        }

        @Override
        public PurchasedOfferDetailsModel[] newArray(int size) {
            return new PurchasedOfferDetailsModel[size];
        }
    };

    public String getOfferName() {
        return OfferName;
    }

    public String getOfferEndDate() {
        return OfferEndDate;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public int getQuantity() {
        return Quantity;
    }

    public double getAmount() {
        return Amount;
    }

    public double getTotalAmountl() {
        return TotalAmountl;
    }

    public ArrayList<BrandImagesModel> getBrandImages() {
        return BrandImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(OfferName);
        parcel.writeString(OfferEndDate);
        parcel.writeString(BrandName);
        parcel.writeString(CategoryName);
        parcel.writeInt(Quantity);
        parcel.writeDouble(Amount);
        parcel.writeDouble(TotalAmountl);
        // Uses writeList rather than writeTypedList, so it must stay paired with readArrayList in
        // the constructor.
        parcel.writeList(BrandImages);
    }
}
