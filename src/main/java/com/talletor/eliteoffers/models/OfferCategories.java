package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category an offer belongs to: its name and its SKU, which also names the category's images.
 */
public class OfferCategories implements Parcelable {

    public String Name;
    public String SKU;

    protected OfferCategories(Parcel in) {
        Name = in.readString();
        SKU = in.readString();
    }

    public static final Creator<OfferCategories> CREATOR = new Creator<OfferCategories>() {
        @Override
        public OfferCategories createFromParcel(Parcel in) {
            return new OfferCategories(in);
        }

        @Override
        public OfferCategories[] newArray(int size) {
            return new OfferCategories[size];
        }
    };

    public String getName() {
        return Name;
    }

    public String getSKU() {
        return SKU;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(SKU);
    }
}
