/*
 * Groups the fare data for one route, passenger info and pricing info index triple (fare basis
 * code, fare key, fare type) with its list of PricingElementModel entries. Gson maps the scalar
 * fields by their JSON names, while the element list carries no @Expose or @SerializedName.
 * Parceling writes six tagged values and then the list, and the constructor reads them back in
 * that order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PricingInfoList implements Parcelable{

    /**
     * Lombok accessors are turned off for this field, so the hand-written getPricingElementModels
     * and setPricingElementModels below stand in for them under different names.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private ArrayList<PricingElementModel> pricingElement = null;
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
    @SerializedName("FareBasisCode")
    private String fareBasisCode;
    @Expose
    @SerializedName("FareKey")
    private String fareKey;
    @Expose
    @SerializedName("FareType")
    private String fareType;


    public PricingInfoList() {
    }

    /**
     * Reads the six scalar values first, then the element list. readArrayList is given
     * PricingElementModel's class loader because writeList stores each element as a Parcelable
     * tagged with its class name, and that name must be resolved on reading.
     */
    public PricingInfoList(Parcel cursor) {
        routeIndex = (Integer) cursor.readValue(Integer.class.getClassLoader());
        paxInfoIndex = (Integer) cursor.readValue(Integer.class.getClassLoader());
        pricingInfoIndex = (Integer) cursor.readValue(Integer.class.getClassLoader());
        fareBasisCode = (String) cursor.readValue(String.class.getClassLoader());
        fareKey = (String) cursor.readValue(String.class.getClassLoader());
        fareType = (String) cursor.readValue(String.class.getClassLoader());
        // returns null when a null list was written
        pricingElement = cursor.readArrayList(PricingElementModel.class.getClassLoader());
    }

    public static final Creator<PricingInfoList> CREATOR = new Creator<PricingInfoList>() {
        @Override
        public PricingInfoList createFromParcel(Parcel in) {
            return new PricingInfoList(in);
        }

        @Override
        public PricingInfoList[] newArray(int size) {
            return new PricingInfoList[size];
        }
    };

    public ArrayList<PricingElementModel> getPricingElementModels() {
        return pricingElement;
    }

    public void setPricingElementModels(ArrayList<PricingElementModel> pricingElement) {
        this.pricingElement = pricingElement;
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
        parcel.writeValue(fareBasisCode);
        parcel.writeValue(fareKey);
        parcel.writeValue(fareType);
        // Written last so that the constructor reads it after the six scalar values; a null list
        // is written as a null marker.
        parcel.writeList(pricingElement);
    }
}
