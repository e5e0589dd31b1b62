/*
 * Describes one purchased offer, with names, an end date, a quantity, two amounts and a list of
 * brand images, and moves it through Parcel. Fields are package-private and exposed through
 * getters only, so within this class only the Parcel constructor sets them. writeToParcel writes
 * them in declaration order. BrandImages goes through writeList, which tags each element with its
 * type, and the constructor rebuilds it with readArrayList using the BrandImagesModel class
 * loader.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PurchasedOfferDetailsModel implements Parcelable {

    String OfferName;
    String OfferEndDate;
    String BrandName;
    String CategoryName;
    int Quantity;
    double Amount;
    double TotalAmountl;
    /**
     * Stays null unless filled from a parcel; writeList on null writes a -1 length and
     * readArrayList returns null for it, so null round-trips.
     */
    ArrayList<BrandImagesModel> BrandImages;

    /**
     * Reads four strings, then Quantity as an int, then Amount and TotalAmountl as doubles, then
     * BrandImages, matching writeToParcel. The four strings can swap among themselves without any read error,
     * so keep the order exact.
     */
    public PurchasedOfferDetailsModel(Parcel in) {
        OfferName = in.readString();
        OfferEndDate = in.readString();
        BrandName = in.readString();
        CategoryName = in.readString();
        Quantity = in.readInt();
        Amount = in.readDouble();
        TotalAmountl = in.readDouble();
        // readArrayList needs the BrandImagesModel class loader because writeList stored each
        // element with a type tag that must be resolved to rebuild it.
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OfferName);
        dest.writeString(OfferEndDate);
        dest.writeString(BrandName);
        dest.writeString(CategoryName);
        // Quantity goes out as an int and both amounts as doubles, matching the readInt and
        // readDouble calls; the types must line up as well as the order, or every later value is
        // misread.
        dest.writeInt(Quantity);
        dest.writeDouble(Amount);
        dest.writeDouble(TotalAmountl);
        dest.writeList(BrandImages);
    }
}
