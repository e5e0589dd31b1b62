/*
 * Carries the baggage allowance for one flight segment: its index, segment text, cabin and
 * check-in allowances and extra info. Gson maps it from JSON, and it is passed between components
 * as a Parcelable. Every field is written and read with writeValue and readValue in the same fixed
 * order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaggageAllowance implements Parcelable
{

    @SerializedName("SegmentIndex")
    @Expose
    public Integer segmentIndex;
    @SerializedName("Segment")
    @Expose
    public String segment;
    @SerializedName("CabinBaggage")
    @Expose
    public String cabinBaggage;
    @SerializedName("CheckInBaggage")
    @Expose
    public String checkInBaggage;
    @SerializedName("BaggageInfo")
    @Expose
    public String baggageInfo;

    /**
     * Creates an empty instance with all fields null, to be filled later by the setters.
     */
    public BaggageAllowance() {
    }

    public BaggageAllowance(Parcel in) {
        // readValue reads the type tag written by writeValue, so a null field comes back as null;
        // the order of these reads must match writeToParcel.
        segmentIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        segment = ((String) in.readValue((String.class.getClassLoader())));
        cabinBaggage = ((String) in.readValue((String.class.getClassLoader())));
        checkInBaggage = ((String) in.readValue((String.class.getClassLoader())));
        baggageInfo = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Creator<BaggageAllowance> CREATOR = new Creator<BaggageAllowance>() {
        @Override
        public BaggageAllowance createFromParcel(Parcel in) {
            return new BaggageAllowance(in);
        }

        @Override
        public BaggageAllowance[] newArray(int size) {
            return new BaggageAllowance[size];
        }
    };

    /**
     * Returns a boxed Integer that may be null, so unboxing it needs a check.
     */
    public Integer getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getCabinBaggage() {
        return cabinBaggage;
    }

    public void setCabinBaggage(String cabinBaggage) {
        this.cabinBaggage = cabinBaggage;
    }

    public String getCheckInBaggage() {
        return checkInBaggage;
    }

    public void setCheckInBaggage(String checkInBaggage) {
        this.checkInBaggage = checkInBaggage;
    }

    public String getBaggageInfo() {
        return baggageInfo;
    }

    public void setBaggageInfo(String baggageInfo) {
        this.baggageInfo = baggageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which lets nulls and the boxed Integer
        // round-trip without separate presence bytes.
        dest.writeValue(segmentIndex);
        dest.writeValue(segment);
        dest.writeValue(cabinBaggage);
        dest.writeValue(checkInBaggage);
        dest.writeValue(baggageInfo);
    }
}
