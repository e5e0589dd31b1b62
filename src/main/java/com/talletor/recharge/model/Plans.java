/*
 * One plan entry, with amount, value and validity kept as strings, that Android can pass in a
 * Parcel on its own or inside a typed list. writeToParcel and the Parcel constructor handle the
 * five fields in declaration order. CREATOR is what a reader of such a list uses to rebuild each
 * entry.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Plans implements Parcelable {

    public String CategoryId;
    public String Amount;
    public String Value;
    public String Validity;
    public String FullDescription;

    /**
     * As the only declared constructor, it removes Java's default no-argument one, so ordinary
     * code can get a Plans only by reading it from a Parcel.
     */
    public Plans(Parcel in) {
        CategoryId = in.readString();
        Amount = in.readString();
        Value = in.readString();
        Validity = in.readString();
        FullDescription = in.readString();
    }

    public String getAmount() {
        return Amount;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public String getFullDescription() {
        return FullDescription;
    }

    public String getValidity() {
        return Validity;
    }

    public String getValue() {
        return Value;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public void setFullDescription(String fullDescription) {
        FullDescription = fullDescription;
    }

    public void setValidity(String validity) {
        Validity = validity;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CategoryId);
        dest.writeString(Amount);
        dest.writeString(Value);
        dest.writeString(Validity);
        dest.writeString(FullDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * RechargePlans passes this CREATOR to createTypedArrayList to rebuild each list element.
     */
    public static final Creator<Plans> CREATOR = new Creator<Plans>() {
        @Override
        public Plans createFromParcel(Parcel in) {
            return new Plans(in);
        }

        @Override
        public Plans[] newArray(int size) {
            return new Plans[size];
        }
    };
}
