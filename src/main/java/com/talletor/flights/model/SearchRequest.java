/*
 * Builds the parameters of a flight search (request ids, origin and destination, dates, passenger
 * counts, cabin, airlines and stops), which Gson maps under the capitalised keys given in
 * @SerializedName. A caller fills it through the no-arg constructor and setters. To pass it
 * between Android components, writeToParcel writes it field by field with writeValue, and the
 * Parcel constructor rebuilds it in the same order. Boxed Integer counts let an unset count stay
 * null rather than becoming 0 across the Parcel.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchRequest implements Parcelable {

    /**
     * Both id fields are plain strings; nothing here generates or checks them.
     */
    @Expose
    @SerializedName("RequestId")
    private String requestId;
    @Expose
    @SerializedName("RequestNo")
    private String requestNo;
    @Expose
    @SerializedName("Origin")
    private String origin;
    @Expose
    @SerializedName("Destination")
    private String destination;
    /**
     * Dates are held as strings in whatever format the caller supplies; no parsing or validation
     * is done here, and a null returnDate is written and read back as null.
     */
    @Expose
    @SerializedName("OnwardDate")
    private String onwardDate;
    @Expose
    @SerializedName("ReturnDate")
    private String returnDate;
    /**
     * The three passenger counts are boxed, so null means not set; writeValue tags a null and
     * readValue returns it as null, where writeInt would need an actual number.
     */
    @Expose
    @SerializedName("AdultPax")
    private Integer adultPax;
    @Expose
    @SerializedName("ChildPax")
    private Integer childPax;
    @Expose
    @SerializedName("InfantPax")
    private Integer infantPax;
    @Expose
    @SerializedName("CabinType")
    private String cabinType;
    @Expose
    @SerializedName("Airlines")
    private String airlines;
    /**
     * Also boxed, and no range is enforced, so any Integer the caller sets is sent as is.
     */
    @Expose
    @SerializedName("Stops")
    private Integer stops;
    /**
     * The Parcel-taking createFromParcel is the interface method the platform calls, and it
     * delegates to the Parcel constructor below.
     */
    public final static Creator<SearchRequest> CREATOR = new Creator<SearchRequest>() {


        @SuppressWarnings({
            "unchecked"
        })
        public SearchRequest createFromParcel() {
            return createFromParcel();
        }

        @Override
        public SearchRequest[] newArray(int size) {
            return (new SearchRequest[size]);
        }

        @Override
        public SearchRequest createFromParcel(Parcel in) {
            return new SearchRequest(in);
        }
    };

    /**
     * No args constructor for use in serialization
     */
    public SearchRequest() {
    }

    /**
     * Twelve readValue calls in the exact order of writeToParcel: six id, place and date strings,
     * three passenger counts, then cabin, airlines and stops. Each cast must match what was
     * written, because reading an Integer slot as a String throws ClassCastException. Any added
     * field must go at the same position in both methods.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not needed, since every field is a String or Integer handled by
     * writeValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
