/*
 * Groups the fare details for one route and passenger entry: three integer indexes plus a fare
 * basis code, fare key and fare type, with the list of PricingElementModel pieces that make up
 * that fare. The scalar fields carry Gson annotations mapping capitalised JSON keys; the element
 * list does not. Parcelling writes the six scalars with writeValue and then the list with
 * writeList, and the parcel constructor reads them back in that order.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PricingInfoList implements Parcelable {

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

    @SerializedName("RouteIndex")
    @Expose
    public Integer routeIndex;

    @SerializedName("PaxInfoIndex")
    @Expose
    public Integer paxInfoIndex;

    @SerializedName("PricingInfoIndex")
    @Expose
    public Integer pricingInfoIndex;

    @SerializedName("FareBasisCode")
    @Expose
    public String fareBasisCode;

    @SerializedName("FareKey")
    @Expose
    public String fareKey;

    @SerializedName("FareType")
    @Expose
    public String fareType;

    /**
     * Starts as null until it is set or read from a Parcel.
     */
    public ArrayList<PricingElementModel> pricingElement = null;

    public PricingInfoList() {}


    /**
     * readValue with the matching class loader restores each tagged value, including null Integer
     * indexes.
     */
    public PricingInfoList(Parcel in) {
        this.routeIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paxInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pricingInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fareBasisCode = (String) in.readValue(String.class.getClassLoader());
        this.fareKey = (String) in.readValue(String.class.getClassLoader());
        this.fareType = (String) in.readValue(String.class.getClassLoader());
        // readList adds into the given list, so it must exist first
        this.pricingElement = new ArrayList<>();
        // Each element is rebuilt through PricingElementModel's CREATOR, found from the class name
        // that writeList stored. A list written as null reads back as this empty list, not as
        // null.
        in.readList(this.pricingElement,  PricingElementModel.class.getClassLoader());
    }


    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public String getFareKey() {
        return fareKey;
    }

    public String getFareType() {
        return fareType;
    }

    public Integer getPaxInfoIndex() {
        return paxInfoIndex;
    }

    /**
     * Returns the live list, so changes made through it alter this object.
     */
    public ArrayList<PricingElementModel> getPricingElementModels() {
        return pricingElement;
    }

    public Integer getPricingInfoIndex() {
        return pricingInfoIndex;
    }

    public Integer getRouteIndex() {
        return routeIndex;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public void setFareKey(String fareKey) {
        this.fareKey = fareKey;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setPaxInfoIndex(Integer paxInfoIndex) {
        this.paxInfoIndex = paxInfoIndex;
    }

    /**
     * Stores the caller's list as is. A null stored here is parcelled as a null list and comes
     * back as an empty one.
     */
    public void setPricingElementModels(ArrayList<PricingElementModel> pricingElement) {
        this.pricingElement = pricingElement;
    }

    public void setPricingInfoIndex(Integer pricingInfoIndex) {
        this.pricingInfoIndex = pricingInfoIndex;
    }

    public void setRouteIndex(Integer routeIndex) {
        this.routeIndex = routeIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(routeIndex);
            dest.writeValue(paxInfoIndex);
            dest.writeValue(pricingInfoIndex);
            dest.writeValue(fareBasisCode);
            dest.writeValue(fareKey);
            dest.writeValue(fareType);
            // The list goes last because the constructor reads it after the six scalar values.
            dest.writeList(pricingElement);
    }
}
