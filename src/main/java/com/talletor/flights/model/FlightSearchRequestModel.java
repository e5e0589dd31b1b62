/*
 * Carries a flight search: the @Expose fields hold the values sent with the request (route, dates,
 * cabin, airline filter, passenger counts, stops), while the unannotated fields hold labels and
 * city details kept alongside them. The class extends ApiRequest and is filled through setters
 * after the no-arg constructor. It is also Parcelable, so a search can move between Android
 * components. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, and CREATOR ties them together when the framework rebuilds an instance.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class FlightSearchRequestModel extends ApiRequest implements Parcelable {

    @Expose
    String RequestId;
    @Expose
    String RequestNo;
    @Expose
    String Origin;
    @Expose
    String Destination;
    @Expose
    String OnwardDate;
    @Expose
    String ReturnDate;
    @Expose
    String CabinType;
    @Expose
    String Airlines;
    /**
     * The counts and Stops are boxed Integers, so "not set" (null) stays distinct from zero; the
     * parcel code gives each one a presence byte for this.
     */
    @Expose
    Integer AdultPax;
    @Expose
    Integer ChildPax;
    @Expose
    Integer InfantPax;
    @Expose
    Integer Stops;

    private String cabinName;
    private String mPassenger;
    private String mDisplayDepDate;
    private String mDisplayReturnDate;
    private String mOriginCityCode;
    private String mDestCityCode;
    private String mDestCityName;
    private String mOriginCityName;

    /**
     * Reads in the exact order writeToParcel writes: eight request strings, four flagged Integers,
     * then eight display strings. Moving any read shifts every later field onto the wrong bytes.
     */
    public FlightSearchRequestModel(Parcel in) {
        RequestId = in.readString();
        RequestNo = in.readString();
        Origin = in.readString();
        Destination = in.readString();
        OnwardDate = in.readString();
        ReturnDate = in.readString();
        CabinType = in.readString();
        Airlines = in.readString();
        // A 0 byte means null and no int follows; any other byte means an int follows. For
        // example, an AdultPax of 2 is read as byte 1 then int 2, while a null AdultPax is just
        // byte 0.
        if (in.readByte() == 0) {
            AdultPax = null;
        } else {
            AdultPax = in.readInt();
        }
        if (in.readByte() == 0) {
            ChildPax = null;
        } else {
            ChildPax = in.readInt();
        }
        if (in.readByte() == 0) {
            InfantPax = null;
        } else {
            InfantPax = in.readInt();
        }
        if (in.readByte() == 0) {
            Stops = null;
        } else {
            Stops = in.readInt();
        }
        cabinName = in.readString();
        mPassenger = in.readString();
        mDisplayDepDate = in.readString();
        mDisplayReturnDate = in.readString();
        mOriginCityCode = in.readString();
        mDestCityCode = in.readString();
        mDestCityName = in.readString();
        mOriginCityName = in.readString();
    }

    /**
     * Leaves every field null, including the counts, until setters fill them.
     */
    public FlightSearchRequestModel() {
        // deliberately empty
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and typed arrays from a Parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<FlightSearchRequestModel> CREATOR = new Creator<FlightSearchRequestModel>() {
        @Override
        public FlightSearchRequestModel createFromParcel(Parcel in) {
            return new FlightSearchRequestModel(in);
        }

        @Override
        public FlightSearchRequestModel[] newArray(int size) {
            return new FlightSearchRequestModel[size];
        }
    };

    public static Parcelable.Creator<FlightSearchRequestModel> getCREATOR() {
        return CREATOR;
    }

    public Integer getAdultPax() {
        return AdultPax;
    }

    public String getAirlines() {
        return Airlines;
    }

    public String getCabinName() {
        return cabinName;
    }

    public String getCabinType() {
        return CabinType;
    }

    public Integer getChildPax() {
        return ChildPax;
    }

    public String getDestination() {
        return Destination;
    }

    public Integer getInfantPax() {
        return InfantPax;
    }

    public String getOnwardDate() {
        return OnwardDate;
    }

    public String getOrigin() {
        return Origin;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String getRequestNo() {
        return RequestNo;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public Integer getStops() {
        return Stops;
    }

    public String getmDestCityCode() {
        return mDestCityCode;
    }

    public String getmDestCityName() {
        return mDestCityName;
    }

    public String getmDisplayDepDate() {
        return mDisplayDepDate;
    }

    public String getmDisplayReturnDate() {
        return mDisplayReturnDate;
    }

    public String getmOriginCityCode() {
        return mOriginCityCode;
    }

    public String getmOriginCityName() {
        return mOriginCityName;
    }

    public String getmPassenger() {
        return mPassenger;
    }

    public void setAdultPax(Integer adultPax) {
        AdultPax = adultPax;
    }

    public void setAirlines(String airlines) {
        Airlines = airlines;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public void setChildPax(Integer childPax) {
        ChildPax = childPax;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public void setInfantPax(Integer infantPax) {
        InfantPax = infantPax;
    }

    public void setOnwardDate(String onwardDate) {
        OnwardDate = onwardDate;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setRequestNo(String requestNo) {
        RequestNo = requestNo;
    }

    public void setReturnDate(String returnDate) {
        ReturnDate = returnDate;
    }

    public void setStops(Integer stops) {
        Stops = stops;
    }

    public void setmDestCityCode(String mDestCityCode) {
        this.mDestCityCode = mDestCityCode;
    }

    public void setmDestCityName(String mDestCityName) {
        this.mDestCityName = mDestCityName;
    }

    public void setmDisplayDepDate(String mDisplayDepDate) {
        this.mDisplayDepDate = mDisplayDepDate;
    }

    public void setmDisplayReturnDate(String mDisplayReturnDate) {
        this.mDisplayReturnDate = mDisplayReturnDate;
    }

    public void setmOriginCityCode(String mOriginCityCode) {
        this.mOriginCityCode = mOriginCityCode;
    }

    public void setmOriginCityName(String mOriginCityName) {
        this.mOriginCityName = mOriginCityName;
    }

    public void setmPassenger(String mPassenger) {
        this.mPassenger = mPassenger;
    }


    /**
     * Returns 0 because nothing in this object is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used here, and the write order must stay in step with the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeString(RequestNo);
        dest.writeString(Origin);
        dest.writeString(Destination);
        dest.writeString(OnwardDate);
        dest.writeString(ReturnDate);
        dest.writeString(CabinType);
        dest.writeString(Airlines);
        // Null is written as a single 0 byte and writeInt is skipped, which avoids unboxing a null
        // Integer; a set value gets byte 1 followed by the int.
        if (AdultPax == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(AdultPax);
        }
        if (ChildPax == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(ChildPax);
        }
        if (InfantPax == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(InfantPax);
        }
        if (Stops == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(Stops);
        }
        // The display fields go last, after the four flagged counts, which is where the
        // constructor reads them.
        dest.writeString(cabinName);
        dest.writeString(mPassenger);
        dest.writeString(mDisplayDepDate);
        dest.writeString(mDisplayReturnDate);
        dest.writeString(mOriginCityCode);
        dest.writeString(mDestCityCode);
        dest.writeString(mDestCityName);
        dest.writeString(mOriginCityName);
    }
}
