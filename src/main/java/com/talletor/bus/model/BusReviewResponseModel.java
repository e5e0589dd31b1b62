/*
 * Carries the result of a bus booking review: identifiers, a round-trip flag, seat and amount
 * totals, a status, and nested departure and return booking details. Instances are rebuilt by the
 * Parcel constructor, which the CREATOR calls, and are flattened by writeToParcel. The two must
 * handle the same fields in the same order. Getters and setters expose each field directly and
 * make no copies.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewResponseModel implements Parcelable {

    private String RequestNo;
    private String ProgramId;
    private String ProviderDetailsId;
    private boolean IsRoundTrip;
    private double TotalSeats;
    private double TotalAmount;
    private String Status;
    private DepBookingDetails DepBookingDetails;
    private RetBookingDetails RetBookingDetails;

    /**
     * This is the only constructor declared. It rebuilds state from a Parcel and must read with
     * the same types and in the same order that writeToParcel writes, because a Parcel stores
     * values without names and one misread shifts every later field.
     */
    public BusReviewResponseModel(Parcel in) {
        RequestNo = in.readString();
        ProgramId = in.readString();
        ProviderDetailsId = in.readString();
        // The flag travels as one byte, and any nonzero byte reads back as true, so a written 1
        // gives true and 0 gives false.
        IsRoundTrip = in.readByte() != 0;
        TotalSeats = in.readDouble();
        TotalAmount = in.readDouble();
        Status = in.readString();
        // Each nested object is read with its own class's loader so Android can find its CREATOR,
        // and a null written by writeParcelable reads back as null. The type name is fully
        // qualified because a field here has the same simple name.
        DepBookingDetails = in.readParcelable(com.talletor.bus.model.DepBookingDetails.class.getClassLoader());
        RetBookingDetails = in.readParcelable(com.talletor.bus.model.RetBookingDetails.class.getClassLoader());
    }

    /**
     * This is Android's unparcelling entry point: createFromParcel hands the Parcel to the
     * constructor, and newArray allocates an empty typed array of the requested size.
     */
    public static final Creator<BusReviewResponseModel> CREATOR = new Creator<BusReviewResponseModel>() {
        @Override
        public BusReviewResponseModel createFromParcel(Parcel in) {
            return new BusReviewResponseModel(in);
        }

        @Override
        public BusReviewResponseModel[] newArray(int size) {
            return new BusReviewResponseModel[size];
        }
    };

    public static Creator<BusReviewResponseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the Parcel.
        return 0;
    }

    public com.talletor.bus.model.DepBookingDetails getDepBookingDetails() {
        return DepBookingDetails;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public String getProviderDetailsId() {
        return ProviderDetailsId;
    }

    public String getRequestNo() {
        return RequestNo;
    }

    public com.talletor.bus.model.RetBookingDetails getRetBookingDetails() {
        return RetBookingDetails;
    }

    public String getStatus() {
        return Status;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public double getTotalSeats() {
        return TotalSeats;
    }

    public boolean isRoundTrip() {
        return IsRoundTrip;
    }

    public void setDepBookingDetails(com.talletor.bus.model.DepBookingDetails depBookingDetails) {
        DepBookingDetails = depBookingDetails;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public void setProviderDetailsId(String providerDetailsId) {
        ProviderDetailsId = providerDetailsId;
    }

    public void setRequestNo(String requestNo) {
        RequestNo = requestNo;
    }

    public void setRetBookingDetails(com.talletor.bus.model.RetBookingDetails retBookingDetails) {
        RetBookingDetails = retBookingDetails;
    }

    public void setRoundTrip(boolean roundTrip) {
        IsRoundTrip = roundTrip;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setTotalSeats(double totalSeats) {
        TotalSeats = totalSeats;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestNo);
        dest.writeString(ProgramId);
        dest.writeString(ProviderDetailsId);
        // The flag is stored as byte 1 or 0 to match the single byte read in the constructor.
        dest.writeByte((byte) (IsRoundTrip ? 1 : 0));
        dest.writeDouble(TotalSeats);
        dest.writeDouble(TotalAmount);
        dest.writeString(Status);
        // The nested details are written last, after Status, to mirror the read order, and flags
        // is passed on to their own writeToParcel.
        dest.writeParcelable(DepBookingDetails, flags);
        dest.writeParcelable(RetBookingDetails, flags);
    }
}
