/*
 * Asks for the stock of one brand product at one denomination, holding both as strings marked
 * @Expose for Gson. A no-argument constructor plus setters build a request in code. The Parcel
 * constructor matches writeToParcel, BrandProductCode first and then Denomination.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class StockBalanceRequest extends ApiRequest implements Parcelable {

    /**
     * Denomination is a string, like the entries in EgvDetailModel's denominations list, so a
     * value from that list can be passed on without conversion.
     */
    @Expose String BrandProductCode, Denomination;

    public StockBalanceRequest(Parcel in) {
        BrandProductCode = in.readString();
        Denomination = in.readString();
    }

    public StockBalanceRequest() {

    }

    public static final Creator<StockBalanceRequest> CREATOR = new Creator<StockBalanceRequest>() {
        @Override
        public StockBalanceRequest createFromParcel(Parcel in) {
            return new StockBalanceRequest(in);
        }

        @Override
        public StockBalanceRequest[] newArray(int size) {
            return new StockBalanceRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBrandProductCode() {
        return BrandProductCode;
    }

    public String getDenomination() {
        return Denomination;
    }

    public void setBrandProductCode(String brandProductCode) {
        BrandProductCode = brandProductCode;
    }

    public void setDenomination(String denomination) {
        Denomination = denomination;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(BrandProductCode);
        dest.writeString(Denomination);
    }
}
