/*
 * Reports stock for a brand as two strings, AvailableQuantity and BrandName. Gson reads them from
 * JSON by field name, and they travel through a Parcel in that same order.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class StockBalanceResponse implements Parcelable {

    /**
     * AvailableQuantity arrives as text, so a caller must parse it before comparing it with the
     * int quantity of a GiftCardRequest.
     */
    String AvailableQuantity, BrandName;

    public StockBalanceResponse(Parcel in) {
        AvailableQuantity = in.readString();
        BrandName = in.readString();
    }

    public static final Creator<StockBalanceResponse> CREATOR = new Creator<StockBalanceResponse>() {
        @Override
        public StockBalanceResponse createFromParcel(Parcel in) {
            return new StockBalanceResponse(in);
        }

        @Override
        public StockBalanceResponse[] newArray(int size) {
            return new StockBalanceResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null if the response omitted the field, so any parsing must handle that case.
     */
    public String getAvailableQuantity() {
        return AvailableQuantity;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setAvailableQuantity(String availableQuantity) {
        AvailableQuantity = availableQuantity;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(AvailableQuantity);
        dest.writeString(BrandName);
    }
}
