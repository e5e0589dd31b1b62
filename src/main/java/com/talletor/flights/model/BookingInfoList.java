/*
 * Holds one booking record (route, pax and segment indexes, class, status, three PNR strings and a
 * ticket number), the element type FareBreakUp keeps in its bookingInfoList. Gson maps it by
 * explicit JSON keys, and Parcelable lets it travel between Android components. writeToParcel
 * writes the ten fields in a fixed order and the Parcel constructor reads them back in the same
 * order, so the two must change together. Every field is a boxed type written with writeValue, so
 * null fields survive the round trip.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingInfoList  implements Parcelable{
    @SerializedName("BookingInfoIndex")
    @Expose
    private Integer bookingInfoIndex;
    @SerializedName("RouteIndex")
    @Expose
    private Integer routeIndex;
    @SerializedName("PaxInfoIndex")
    @Expose
    private Integer paxInfoIndex;
    @SerializedName("SegmentIndex")
    @Expose
    private Integer segmentIndex;
    @SerializedName("BookingClass")
    @Expose
    private String bookingClass;
    @SerializedName("BookingStatus")
    @Expose
    private String bookingStatus;
    @SerializedName("AirlinePNR")
    @Expose
    private String airlinePNR;
    @SerializedName("GdsPNR")
    @Expose
    private String gdsPNR;
    @SerializedName("VendorPNR")
    @Expose
    private String vendorPNR;
    @SerializedName("TicketNumber")
    @Expose
    private String ticketNumber;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, bookingInfoIndex first and
     * ticketNumber tenth. Swapping two lines would put, for example, the route index into the
     * booking index, or fail a String cast. readValue returns null where null was written, so
     * absent indexes stay null rather than becoming 0.
     */
    public BookingInfoList(Parcel in) {
        bookingInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        routeIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        paxInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        segmentIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        bookingClass = (String) in.readValue(String.class.getClassLoader());
        bookingStatus = (String) in.readValue(String.class.getClassLoader());
        airlinePNR = (String) in.readValue(String.class.getClassLoader());
        gdsPNR = (String) in.readValue(String.class.getClassLoader());
        vendorPNR = (String) in.readValue(String.class.getClassLoader());
        ticketNumber = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * When the object is read back, for example as an element of FareBreakUp's bookingInfoList,
     * this field is looked up by name, so it must stay public, static and named CREATOR.
     */
    public static final Creator<BookingInfoList> CREATOR = new Creator<BookingInfoList>() {
        @Override
        public BookingInfoList createFromParcel(Parcel in) {
            return new BookingInfoList(in);
        }

        @Override
        public BookingInfoList[] newArray(int size) {
            return new BookingInfoList[size];
        }
    };

    /**
     * Leaves every field null; Gson fills them by reflection, and other callers use the setters.
     */
    public BookingInfoList() {

    }

    public String getAirlinePNR() {
        return airlinePNR;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public Integer getBookingInfoIndex() {
        return bookingInfoIndex;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getGdsPNR() {
        return gdsPNR;
    }

    public Integer getPaxInfoIndex() {
        return paxInfoIndex;
    }

    public Integer getRouteIndex() {
        return routeIndex;
    }

    public Integer getSegmentIndex() {
        return segmentIndex;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getVendorPNR() {
        return vendorPNR;
    }

    public void setAirlinePNR(String airlinePNR) {
        this.airlinePNR = airlinePNR;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public void setBookingInfoIndex(Integer bookingInfoIndex) {
        this.bookingInfoIndex = bookingInfoIndex;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setGdsPNR(String gdsPNR) {
        this.gdsPNR = gdsPNR;
    }

    public void setPaxInfoIndex(Integer paxInfoIndex) {
        this.paxInfoIndex = paxInfoIndex;
    }

    public void setRouteIndex(Integer routeIndex) {
        this.routeIndex = routeIndex;
    }

    public void setSegmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setVendorPNR(String vendorPNR) {
        this.vendorPNR = vendorPNR;
    }

    /**
     * Zero, because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeValue writes a type tag before the value, which lets the constructor's readValue
     * restore either null or the right boxed type; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bookingInfoIndex);
        dest.writeValue(routeIndex);
        dest.writeValue(paxInfoIndex);
        dest.writeValue(segmentIndex);
        dest.writeValue(bookingClass);
        dest.writeValue(bookingStatus);
        dest.writeValue(airlinePNR);
        dest.writeValue(gdsPNR);
        dest.writeValue(vendorPNR);
        dest.writeValue(ticketNumber);
    }
}
