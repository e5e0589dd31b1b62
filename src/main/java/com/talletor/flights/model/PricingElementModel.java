/*
 * Models one priced component of a fare. Integer indexes tie it to a route, a passenger info entry
 * and a pricing info entry, and it also carries an amount and a string category and code, which
 * Gson maps from their JSON names. It round-trips through a Parcel with writeValue and readValue,
 * which tag each value with its type, so the three Integer indexes may be null. The read order in
 * the constructor must mirror writeToParcel exactly.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PricingElementModel implements Parcelable {

    @Expose
    @SerializedName("RouteIndex")
    private Integer routeIndex;
    @Expose
    @SerializedName("PaxInfoIndex")
    private Integer paxInfoIndex;
    @Expose
    @SerializedName("PricingInfoIndex")
    private Integer pricingInfoIndex;
    @Expose
    @SerializedName("Amount")
    private double amount;
    @Expose
    @SerializedName("Category")
    private String category;
    @Expose
    @SerializedName("Code")
    private String code;


    public PricingElementModel() {
    }

    public PricingElementModel(Parcel cursor) {
        routeIndex = (Integer) cursor.readValue(Integer.class.getClassLoader());
        paxInfoIndex = (Integer) cursor.readValue(Integer.class.getClassLoader());
        pricingInfoIndex = (Integer) cursor.readValue(Integer.class.getClassLoader());
        // amount is a primitive, so writeValue always boxes a real Double and this cast and
        // unboxing never meet null; for example 125.5 is written as a Double tag plus the number
        // and unboxes back to 125.5.
        amount = (Double) cursor.readValue(Double.class.getClassLoader());
        category = (String) cursor.readValue(String.class.getClassLoader());
        code = (String) cursor.readValue(String.class.getClassLoader());
    }

    public static final Creator<PricingElementModel> CREATOR = new Creator<PricingElementModel>() {
        @Override
        public PricingElementModel createFromParcel(Parcel in) {
            return new PricingElementModel(in);
        }

        @Override
        public PricingElementModel[] newArray(int size) {
            return new PricingElementModel[size];
        }
    };

    public static Creator<PricingElementModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(routeIndex);
        parcel.writeValue(paxInfoIndex);
        parcel.writeValue(pricingInfoIndex);
        parcel.writeValue(amount);
        parcel.writeValue(category);
        parcel.writeValue(code);
    }
}
