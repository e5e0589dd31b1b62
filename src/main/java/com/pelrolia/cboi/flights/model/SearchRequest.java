/*
 * Carries the parameters of a flight search, with JSON keys fixed by the SerializedName
 * annotations for Gson, and moves between Android components as a Parcelable. All twelve fields
 * are boxed objects written with writeValue, which tags each value with its type, so null fields
 * come back as null. The Parcel constructor and writeToParcel walk the fields in one fixed order.
 * Adding, removing or reordering a field means editing both, or later values are read into the
 * wrong fields.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchRequest implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild search requests and arrays of them
     * from a parcel.
     */
    public static final Creator<SearchRequest> CREATOR = new Creator<SearchRequest>() {
        @Override
        public SearchRequest createFromParcel(Parcel source) {
            return new SearchRequest(source);
        }

        @Override
        public SearchRequest[] newArray(int size) {
            return new SearchRequest[size];
        }
    };
    /**
     * The Expose marks only matter when Gson is built to require them. The quoted keys must match
     * the JSON spelling exactly, whatever the Java field is called.
     */
    @SerializedName("RequestId")
    @Expose
    public String requestId;
    @SerializedName("RequestNo")
    @Expose
    public String requestNo;
    @SerializedName("Origin")
    @Expose
    public String origin;
    @SerializedName("Destination")
    @Expose
    public String destination;
    /**
     * Dates stay as raw strings; this class does no parsing or format check on them.
     */
    @SerializedName("OnwardDate")
    @Expose
    public String onwardDate;
    @SerializedName("ReturnDate")
    @Expose
    public String returnDate;
    /**
     * Passenger counts are boxed, so an unset count stays null rather than 0, and nothing here
     * checks their range.
     */
    @SerializedName("AdultPax")
    @Expose
    public Integer adultPax;
    @SerializedName("ChildPax")
    @Expose
    public Integer childPax;
    @SerializedName("InfantPax")
    @Expose
    public Integer infantPax;
    @SerializedName("CabinType")
    @Expose
    public String cabinType;
    @SerializedName("Airlines")
    @Expose
    public String airlines;
    @SerializedName("Stops")
    @Expose
    public Integer stops;

    /**
     * Gson and callers use this no-argument constructor, and every field starts null.
     */
    public SearchRequest() {
    }

    /**
     * Reads twelve values in the order writeToParcel wrote them. Each cast must match the type
     * stored at that position, or a ClassCastException results.
     */
    public SearchRequest(Parcel in) {
        this.requestId = ((String) in.readValue((String.class.getClassLoader())));
        this.requestNo = ((String) in.readValue((String.class.getClassLoader())));
        this.origin = ((String) in.readValue((String.class.getClassLoader())));
        this.destination = ((String) in.readValue((String.class.getClassLoader())));
        this.onwardDate = ((String) in.readValue((String.class.getClassLoader())));
        this.returnDate = ((String) in.readValue((String.class.getClassLoader())));
        this.adultPax = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.childPax = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.infantPax = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.cabinType = ((String) in.readValue((String.class.getClassLoader())));
        this.airlines = ((String) in.readValue((String.class.getClassLoader())));
        this.stops = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getOnwardDate() {
        return onwardDate;
    }

    public void setOnwardDate(String onwardDate) {
        this.onwardDate = onwardDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public Integer getAdultPax() {
        return adultPax;
    }

    public void setAdultPax(Integer adultPax) {
        this.adultPax = adultPax;
    }

    public Integer getChildPax() {
        return childPax;
    }

    public void setChildPax(Integer childPax) {
        this.childPax = childPax;
    }

    public Integer getInfantPax() {
        return infantPax;
    }

    public void setInfantPax(Integer infantPax) {
        this.infantPax = infantPax;
    }

    public String getCabinType() {
        return cabinType;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public String getAirlines() {
        return airlines;
    }

    public void setAirlines(String airlines) {
        this.airlines = airlines;
    }

    public Integer getStops() {
        return stops;
    }

    public void setStops(Integer stops) {
        this.stops = stops;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the first of twelve writes, and their order is the order the Parcel constructor
        // reads.
        dest.writeValue(requestId);
        dest.writeValue(requestNo);
        dest.writeValue(origin);
        dest.writeValue(destination);
        dest.writeValue(onwardDate);
        dest.writeValue(returnDate);
        dest.writeValue(adultPax);
        dest.writeValue(childPax);
        dest.writeValue(infantPax);
        dest.writeValue(cabinType);
        dest.writeValue(airlines);
        dest.writeValue(stops);
    }
}
