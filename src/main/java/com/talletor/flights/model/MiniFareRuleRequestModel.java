/*
 * Builds the request for a mini fare rule lookup: identifiers, airports, currency and country,
 * operating airline, trip flags, passenger counts, base price, and departure and arrival lists of
 * MiniFareRuleSolutionModel. It extends ApiRequest, and every field carries @Expose, so Gson
 * serializes all of them when it honors the annotation. The request is filled through setters
 * after the no-arg constructor. As a Parcelable, its Parcel constructor and writeToParcel move the
 * fields in one fixed order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import app.ui.ApiRequest;

public class MiniFareRuleRequestModel extends ApiRequest implements Parcelable {

    @Expose
    String RequestId;
    @Expose
    String ProviderDetailsCode;
    @Expose
    String DepartureAirport;
    @Expose
    String ArrivalAirport;
    @Expose
    String SourceCurrency;
    @Expose
    String sid;
    @Expose
    String OperatingAirline;
    @Expose
    String SourceCountry;
    /**
     * The three trip flags are primitive booleans that default to false and travel in the parcel
     * as one byte each.
     */
    @Expose
    boolean isInernational;
    @Expose
    boolean isRoundtrip;
    @Expose
    boolean isrouted;
    /**
     * Counts are primitive ints, so unset means 0. Unlike the nullable Integers in
     * FlightSearchRequestModel, they have no null state and no presence byte.
     */
    @Expose
    int AdultCount;
    @Expose
    int ChildCount;
    @Expose
    int InfantCount;
    /**
     * The base price is a raw double and stays 0.0 until set.
     */
    @Expose
    double baseprice;
    /**
     * Both lists may be null: writeTypedList records a null list as length -1, and
     * createTypedArrayList turns that back into null, while an empty list stays empty.
     */
    @Expose
    ArrayList<MiniFareRuleSolutionModel> departureSolutionList;
    @Expose
    ArrayList<MiniFareRuleSolutionModel> arrivalSolutionList;


    /**
     * Reads eight strings, three flag bytes, three ints, one double and then the two lists,
     * exactly as writeToParcel writes them; any reorder misreads every later field.
     */
    public MiniFareRuleRequestModel(Parcel in) {
        RequestId = in.readString();
        ProviderDetailsCode = in.readString();
        DepartureAirport = in.readString();
        ArrivalAirport = in.readString();
        SourceCurrency = in.readString();
        sid = in.readString();
        OperatingAirline = in.readString();
        SourceCountry = in.readString();
        isInernational = in.readByte() != 0;
        isRoundtrip = in.readByte() != 0;
        isrouted = in.readByte() != 0;
        AdultCount = in.readInt();
        ChildCount = in.readInt();
        InfantCount = in.readInt();
        baseprice = in.readDouble();
        // Each element is rebuilt with MiniFareRuleSolutionModel.CREATOR, so the list must hold
        // data for that class as written by writeTypedList.
        departureSolutionList = in.createTypedArrayList(MiniFareRuleSolutionModel.CREATOR);
        arrivalSolutionList = in.createTypedArrayList(MiniFareRuleSolutionModel.CREATOR);
    }

    /**
     * Leaves strings and lists null, flags false, counts 0 and the base price 0.0 until setters
     * run.
     */
    public MiniFareRuleRequestModel() {
        // deliberately empty
    }

    public static final Creator<MiniFareRuleRequestModel> CREATOR = new Creator<MiniFareRuleRequestModel>() {
        @Override
        public MiniFareRuleRequestModel createFromParcel(Parcel in) {
            return new MiniFareRuleRequestModel(in);
        }

        @Override
        public MiniFareRuleRequestModel[] newArray(int size) {
            return new MiniFareRuleRequestModel[size];
        }
    };

    public static Parcelable.Creator<MiniFareRuleRequestModel> getCREATOR() {
        return CREATOR;
    }

    public int getAdultCount() {
        return AdultCount;
    }

    public String getArrivalAirport() {
        return ArrivalAirport;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this request.
     */
    public ArrayList<MiniFareRuleSolutionModel> getArrivalSolutionList() {
        return arrivalSolutionList;
    }

    public double getBaseprice() {
        return baseprice;
    }

    public int getChildCount() {
        return ChildCount;
    }

    public String getDepartureAirport() {
        return DepartureAirport;
    }

    public ArrayList<MiniFareRuleSolutionModel> getDepartureSolutionList() {
        return departureSolutionList;
    }

    public int getInfantCount() {
        return InfantCount;
    }

    public String getOperatingAirline() {
        return OperatingAirline;
    }

    public String getProviderDetailsCode() {
        return ProviderDetailsCode;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String getSid() {
        return sid;
    }

    public String getSourceCountry() {
        return SourceCountry;
    }

    public String getSourceCurrency() {
        return SourceCurrency;
    }

    public boolean isInernational() {
        return isInernational;
    }

    public boolean isIsrouted() {
        return isrouted;
    }

    public boolean isRoundtrip() {
        return isRoundtrip;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public void setArrivalAirport(String arrivalAirport) {
        ArrivalAirport = arrivalAirport;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here.
     */
    public void setArrivalSolutionList(ArrayList<MiniFareRuleSolutionModel> arrivalSolutionList) {
        this.arrivalSolutionList = arrivalSolutionList;
    }

    public void setBaseprice(double baseprice) {
        this.baseprice = baseprice;
    }

    public void setChildCount(int childCount) {
        ChildCount = childCount;
    }

    public void setDepartureAirport(String departureAirport) {
        DepartureAirport = departureAirport;
    }

    public void setDepartureSolutionList(ArrayList<MiniFareRuleSolutionModel> departureSolutionList) {
        this.departureSolutionList = departureSolutionList;
    }

    public void setInernational(boolean inernational) {
        isInernational = inernational;
    }

    public void setInfantCount(int infantCount) {
        InfantCount = infantCount;
    }

    public void setIsrouted(boolean isrouted) {
        this.isrouted = isrouted;
    }

    public void setOperatingAirline(String operatingAirline) {
        OperatingAirline = operatingAirline;
    }

    public void setProviderDetailsCode(String providerDetailsCode) {
        ProviderDetailsCode = providerDetailsCode;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setRoundtrip(boolean roundtrip) {
        isRoundtrip = roundtrip;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSourceCountry(String sourceCountry) {
        SourceCountry = sourceCountry;
    }

    public void setSourceCurrency(String sourceCurrency) {
        SourceCurrency = sourceCurrency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused here, and the order must mirror the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeString(ProviderDetailsCode);
        dest.writeString(DepartureAirport);
        dest.writeString(ArrivalAirport);
        dest.writeString(SourceCurrency);
        dest.writeString(sid);
        dest.writeString(OperatingAirline);
        dest.writeString(SourceCountry);
        dest.writeByte((byte) (isInernational ? 1 : 0));
        dest.writeByte((byte) (isRoundtrip ? 1 : 0));
        dest.writeByte((byte) (isrouted ? 1 : 0));
        dest.writeInt(AdultCount);
        dest.writeInt(ChildCount);
        dest.writeInt(InfantCount);
        dest.writeDouble(baseprice);
        // The departure list is written first and then the arrival list, matching the reads in the
        // constructor.
        dest.writeTypedList(departureSolutionList);
        dest.writeTypedList(arrivalSolutionList);
    }
}
