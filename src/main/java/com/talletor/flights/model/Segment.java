/*
 * Describes one flight leg from a search result: carrier, flight number, airports, times,
 * terminals, durations, booking class and provider data, plus nested stop details and baggage
 * allowances. Gson fills the fields from JSON using the quoted keys, and the class moves between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel share one order
 * that differs from the field declarations: stopDetails sits between layoverDuration and
 * availClass, and baggageAllowance comes last. Scalars use writeValue and the two lists use
 * writeList, so each field must keep the same position and the same call kind in both methods.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Segment implements Parcelable {
    /**
     * Android looks up this static CREATOR by name to rebuild segments; it only delegates to the
     * Parcel constructor.
     */
    public static final Creator<Segment> CREATOR = new Creator<Segment>() {
        @Override
        public Segment createFromParcel(Parcel source) {
            return new Segment(source);
        }

        @Override
        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };
    /**
     * routeIndex and index are boxed Integers taken straight from JSON, and this class never
     * checks them against anything.
     */
    @SerializedName("RouteIndex")
    @Expose
    public Integer routeIndex;
    @SerializedName("Index")
    @Expose
    public Integer index;
    /**
     * airline, operatingAirline and the airport codes each sit beside separate name fields. The
     * class keeps both as sent and never fills one from the other.
     */
    @SerializedName("Airline")
    @Expose
    public String airline;
    @SerializedName("AirlineName")
    @Expose
    public String airlineName;
    @SerializedName("FlightNumber")
    @Expose
    public String flightNumber;
    @SerializedName("OperatingAirline")
    @Expose
    public String operatingAirline;
    @SerializedName("ArrivalAirport")
    @Expose
    public String arrivalAirport;
    @SerializedName("ArrivalAirportName")
    @Expose
    public String arrivalAirportName;
    @SerializedName("DepartureAirport")
    @Expose
    public String departureAirport;
    @SerializedName("DepartureAirportName")
    @Expose
    public String departureAirportName;
    /**
     * Date-times are kept as the raw strings from JSON; no parsing happens here, so any format the
     * server sends passes through unchanged.
     */
    @SerializedName("DepartureDateTime")
    @Expose
    public String departureDateTime;
    @SerializedName("ArrivalDateTime")
    @Expose
    public String arrivalDateTime;
    @SerializedName("ArrivalTerminal")
    @Expose
    public String arrivalTerminal;
    /**
     * Gson matches the quoted key in the JSON, so the key must keep exactly this spelling even if
     * the Java field is renamed.
     */
    @SerializedName("DepartureTermianl")
    @Expose
    public String departureTermianl;
    @SerializedName("Stops")
    @Expose
    public Integer stops;
    /**
     * duration is an Integer, while totalDuration and layoverDuration are strings. All three are
     * stored as received and never derived from one another here.
     */
    @SerializedName("Duration")
    @Expose
    public Integer duration;
    @SerializedName("TotalDuration")
    @Expose
    public String totalDuration;
    @SerializedName("LayoverDuration")
    @Expose
    public String layoverDuration;
    @SerializedName("AvailClass")
    @Expose
    public String availClass;
    @SerializedName("BookingClass")
    @Expose
    public String bookingClass;
    @SerializedName("ProviderCode")
    @Expose
    public String providerCode;
    @SerializedName("ProviderRefNo")
    @Expose
    public String providerRefNo;
    /**
     * Boxed Boolean, so a value missing from the JSON stays null rather than false.
     */
    @SerializedName("IsLegReturn")
    @Expose
    public Boolean isLegReturn;
    /**
     * Both lists start null, and Gson replaces them when the key is present. The Parcel
     * constructor always sets them to new lists.
     */
    @SerializedName("StopDetails")
    @Expose
    public ArrayList<StopDetail> stopDetails = null;
    @SerializedName("BaggageAllowance")
    @Expose
    public ArrayList<BaggageAllowance> baggageAllowance = null;

    /**
     * No-argument constructor used by Gson and callers; every field starts null.
     */
    public Segment() {
    }

    /**
     * Reads twenty-five entries in the order writeToParcel produced them. Each cast must match the
     * type written at that position; a mismatch throws ClassCastException, or, when the types
     * happen to agree, puts values into the wrong fields without any error.
     */
    public Segment(Parcel in) {
        this.routeIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.index = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.airline = ((String) in.readValue((String.class.getClassLoader())));
        this.airlineName = ((String) in.readValue((String.class.getClassLoader())));
        this.flightNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.operatingAirline = ((String) in.readValue((String.class.getClassLoader())));
        this.arrivalAirport = ((String) in.readValue((String.class.getClassLoader())));
        this.arrivalAirportName = ((String) in.readValue((String.class.getClassLoader())));
        this.departureAirport = ((String) in.readValue((String.class.getClassLoader())));
        this.departureAirportName = ((String) in.readValue((String.class.getClassLoader())));
        this.departureDateTime = ((String) in.readValue((String.class.getClassLoader())));
        this.arrivalDateTime = ((String) in.readValue((String.class.getClassLoader())));
        this.arrivalTerminal = ((String) in.readValue((String.class.getClassLoader())));
        this.departureTermianl = ((String) in.readValue((String.class.getClassLoader())));
        this.stops = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.duration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.totalDuration = ((String) in.readValue((String.class.getClassLoader())));
        this.layoverDuration = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so one must be present
        this.stopDetails = new ArrayList<StopDetail>();
        // The StopDetail class loader lets readList find the element class that writeList
        // recorded. A null list written out comes back here as an empty list.
        in.readList(this.stopDetails, (StopDetail.class.getClassLoader()));
        // Reading resumes with the scalars that follow stopDetails in writeToParcel.
        this.availClass = ((String) in.readValue((String.class.getClassLoader())));
        this.bookingClass = ((String) in.readValue((String.class.getClassLoader())));
        this.providerCode = ((String) in.readValue((String.class.getClassLoader())));
        this.providerRefNo = ((String) in.readValue((String.class.getClassLoader())));
        // writeValue stores a Boolean as its own type, so null, true and false all come back as
        // they were.
        this.isLegReturn = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // baggageAllowance is the last entry in the parcel. Any field added after it must be read
        // after this call and written after the final writeList.
        this.baggageAllowance = new ArrayList<BaggageAllowance>();
        in.readList(this.baggageAllowance, (BaggageAllowance.class.getClassLoader()));
    }

    public Integer getRouteIndex() {
        return routeIndex;
    }

    public void setRouteIndex(Integer routeIndex) {
        this.routeIndex = routeIndex;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getOperatingAirline() {
        return operatingAirline;
    }

    public void setOperatingAirline(String operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public String getArrivalAirportName() {
        return arrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        this.arrivalAirportName = arrivalAirportName;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public String getDepartureAirportName() {
        return departureAirportName;
    }

    public void setDepartureAirportName(String departureAirportName) {
        this.departureAirportName = departureAirportName;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public String getDepartureTermianl() {
        return departureTermianl;
    }

    public void setDepartureTermianl(String departureTermianl) {
        this.departureTermianl = departureTermianl;
    }

    public Integer getStops() {
        return stops;
    }

    public void setStops(Integer stops) {
        this.stops = stops;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getLayoverDuration() {
        return layoverDuration;
    }

    public void setLayoverDuration(String layoverDuration) {
        this.layoverDuration = layoverDuration;
    }

    public String getAvailClass() {
        return availClass;
    }

    public void setAvailClass(String availClass) {
        this.availClass = availClass;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getProviderRefNo() {
        return providerRefNo;
    }

    public void setProviderRefNo(String providerRefNo) {
        this.providerRefNo = providerRefNo;
    }

    public Boolean getIsLegReturn() {
        return isLegReturn;
    }

    public void setIsLegReturn(Boolean isLegReturn) {
        this.isLegReturn = isLegReturn;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this segment.
     */
    public ArrayList<StopDetail> getStopDetails() {
        return stopDetails;
    }

    public void setStopDetails(ArrayList<StopDetail> stopDetails) {
        this.stopDetails = stopDetails;
    }

    public ArrayList<BaggageAllowance> getBaggageAllowance() {
        return baggageAllowance;
    }

    public void setBaggageAllowance(ArrayList<BaggageAllowance> baggageAllowance) {
        this.baggageAllowance = baggageAllowance;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(routeIndex);
        dest.writeValue(index);
        dest.writeValue(airline);
        dest.writeValue(airlineName);
        dest.writeValue(flightNumber);
        dest.writeValue(operatingAirline);
        dest.writeValue(arrivalAirport);
        dest.writeValue(arrivalAirportName);
        dest.writeValue(departureAirport);
        dest.writeValue(departureAirportName);
        dest.writeValue(departureDateTime);
        dest.writeValue(arrivalDateTime);
        dest.writeValue(arrivalTerminal);
        dest.writeValue(departureTermianl);
        dest.writeValue(stops);
        dest.writeValue(duration);
        dest.writeValue(totalDuration);
        dest.writeValue(layoverDuration);
        // writeList writes each StopDetail through writeValue, so elements must be a type the
        // parcel can write, such as a Parcelable.
        dest.writeList(stopDetails);
        dest.writeValue(availClass);
        dest.writeValue(bookingClass);
        dest.writeValue(providerCode);
        dest.writeValue(providerRefNo);
        dest.writeValue(isLegReturn);
        // Written last, to match the final readList in the Parcel constructor.
        dest.writeList(baggageAllowance);
    }
}
