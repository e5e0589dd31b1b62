/*
 * Holds one booking record from a review response: airline, GDS and vendor PNRs, booking class and
 * status, a ticket number, and four numeric indexes. The indexes are doubles that Gson reads from
 * JSON numbers and that are parcelled with writeDouble, so a 2 comes back as 2.0 and needs a cast
 * to int before it can index a Java list. writeToParcel and the Parcel constructor move the ten
 * fields in one shared order, and the class does no checks or lookups of its own.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespBookingInfoList implements Parcelable {

    @Expose
    String AirlinePNR;
    @Expose
    String BookingClass;
    /**
     * BookingInfoIndex, PaxInfoIndex, RouteIndex and SegmentIndex accept any double, with no range
     * or whole-number check.
     */
    @Expose
    double BookingInfoIndex;
    @Expose
    String BookingStatus;
    @Expose
    String GdsPNR;
    @Expose
    double PaxInfoIndex;
    @Expose
    double RouteIndex;
    @Expose
    double SegmentIndex;
    @Expose
    String TicketNumber;
    @Expose
    String VendorPNR;

    /**
     * Reads a string, a string, a double, two strings, three doubles and two strings, matching
     * writeToParcel; a string read in a double slot would misread every byte that follows.
     */
    public ReviewRespBookingInfoList(Parcel in) {
        AirlinePNR = in.readString();
        BookingClass = in.readString();
        BookingInfoIndex = in.readDouble();
        BookingStatus = in.readString();
        GdsPNR = in.readString();
        PaxInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
        SegmentIndex = in.readDouble();
        TicketNumber = in.readString();
        VendorPNR = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling; newArray only allocates an array
     * of nulls.
     */
    public static final Creator<ReviewRespBookingInfoList> CREATOR = new Creator<ReviewRespBookingInfoList>() {
        @Override
        public ReviewRespBookingInfoList createFromParcel(Parcel in) {
            return new ReviewRespBookingInfoList(in);
        }

        @Override
        public ReviewRespBookingInfoList[] newArray(int size) {
            return new ReviewRespBookingInfoList[size];
        }
    };

    public static Creator<ReviewRespBookingInfoList> getCREATOR() {
        return CREATOR;
    }

    public String getAirlinePNR() {
        return AirlinePNR;
    }

    public String getBookingClass() {
        return BookingClass;
    }

    public double getBookingInfoIndex() {
        return BookingInfoIndex;
    }

    public String getBookingStatus() {
        return BookingStatus;
    }

    public String getGdsPNR() {
        return GdsPNR;
    }

    public double getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public double getRouteIndex() {
        return RouteIndex;
    }

    public double getSegmentIndex() {
        return SegmentIndex;
    }

    public String getTicketNumber() {
        return TicketNumber;
    }

    public String getVendorPNR() {
        return VendorPNR;
    }

    public void setAirlinePNR(String airlinePNR) {
        AirlinePNR = airlinePNR;
    }

    public void setBookingClass(String bookingClass) {
        BookingClass = bookingClass;
    }

    public void setBookingInfoIndex(double bookingInfoIndex) {
        BookingInfoIndex = bookingInfoIndex;
    }

    public void setBookingStatus(String bookingStatus) {
        BookingStatus = bookingStatus;
    }

    public void setGdsPNR(String gdsPNR) {
        GdsPNR = gdsPNR;
    }

    public void setPaxInfoIndex(double paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
    }

    public void setRouteIndex(double routeIndex) {
        RouteIndex = routeIndex;
    }

    public void setSegmentIndex(double segmentIndex) {
        SegmentIndex = segmentIndex;
    }

    public void setTicketNumber(String ticketNumber) {
        TicketNumber = ticketNumber;
    }

    public void setVendorPNR(String vendorPNR) {
        VendorPNR = vendorPNR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AirlinePNR);
        dest.writeString(BookingClass);
        dest.writeDouble(BookingInfoIndex);
        dest.writeString(BookingStatus);
        dest.writeString(GdsPNR);
        dest.writeDouble(PaxInfoIndex);
        dest.writeDouble(RouteIndex);
        dest.writeDouble(SegmentIndex);
        dest.writeString(TicketNumber);
        dest.writeString(VendorPNR);
    }
}
