/*
 * Describes one bus offering: its type, status, pickup and drop-off points, cancellation rules,
 * amenities, company, cities, times, duration and two flags. Gson fills the annotated fields from
 * their JSON keys. The Parcel constructor and writeToParcel copy all seventeen fields, which lets
 * a bus travel inside a BusFilterResultModel list. Nested models are written either as single
 * Parcelables or as typed lists through each model's CREATOR. The read sequence mirrors the write
 * sequence field for field, and that shared order is the only thing tying each value to its field.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusModel implements Parcelable {
    @Expose
    @SerializedName("BusType")
    private BusTypeModel BusType;
    @Expose
    @SerializedName("Pickups")
    private ArrayList<PickupModel> Pickups;
    @Expose
    @SerializedName("Dropoffs")
    private ArrayList<DropoffModel> Dropoffs;
    @SerializedName("Cancellation")
    @Expose
    private ArrayList<CancellationModel> Cancellation;
    @Expose
    private ArrayList<String> Amenities;
    @Expose
    @SerializedName("BusStatus")
    private BusStatusModel BusStatus;
    private String CompanySuffix;
    private String ToCity;
    private String FromCity;
    private String Duration;
    private String BusLabel;
    private String CompanyName;
    private String ArrivalTime;
    private String DepartureTime;
    private boolean IsMTicket;
    private boolean isFilterApply;
    private String BusId;

    public BusModel() {
    }

    /**
     * Reads in the same order writeToParcel writes: a nested object, three typed lists, the
     * amenity strings, another nested object, eight strings, two flag bytes and finally the id.
     */
    public BusModel(Parcel in) {
        // readParcelable needs a class loader that can find BusTypeModel, so the model's own
        // loader is passed. A null written by writeParcelable reads back as null.
        BusType = in.readParcelable(BusTypeModel.class.getClassLoader());
        // Each typed list is rebuilt with its element type's CREATOR. A list written as null
        // returns null, and an empty list returns empty.
        Pickups = in.createTypedArrayList(PickupModel.CREATOR);
        Dropoffs = in.createTypedArrayList(DropoffModel.CREATOR);
        Cancellation = in.createTypedArrayList(CancellationModel.CREATOR);
        Amenities = in.createStringArrayList();
        BusStatus = in.readParcelable(BusStatusModel.class.getClassLoader());
        CompanySuffix = in.readString();
        ToCity = in.readString();
        FromCity = in.readString();
        Duration = in.readString();
        BusLabel = in.readString();
        CompanyName = in.readString();
        ArrivalTime = in.readString();
        DepartureTime = in.readString();
        // The two flag bytes come in a fixed order, IsMTicket first and then isFilterApply;
        // swapping them on one side would silently swap the two booleans.
        IsMTicket = in.readByte() != 0;
        isFilterApply = in.readByte() != 0;
        // BusId is read last because writeToParcel appends it after the flags.
        BusId = in.readString();
    }

    public static Creator<BusModel> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<BusModel> CREATOR = new Creator<BusModel>() {
        @Override
        public BusModel createFromParcel(Parcel in) {
            return new BusModel(in);
        }

        @Override
        public BusModel[] newArray(int size) {
            return new BusModel[size];
        }
    };

    public ArrayList<String> getAmenities() {
        return Amenities;
    }

    public void setAmenities(ArrayList<String> amenities) {
        Amenities = amenities;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getBusId() {
        return BusId;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public String getBusLabel() {
        return BusLabel;
    }

    public void setBusLabel(String busLabel) {
        BusLabel = busLabel;
    }

    public BusStatusModel getBusStatus() {
        return BusStatus;
    }

    public void setBusStatus(BusStatusModel busStatus) {
        BusStatus = busStatus;
    }

    public BusTypeModel getBusType() {
        return BusType;
    }

    public void setBusType(BusTypeModel busType) {
        BusType = busType;
    }

    public ArrayList<CancellationModel> getCancellation() {
        return Cancellation;
    }

    public void setCancellation(ArrayList<CancellationModel> cancellation) {
        Cancellation = cancellation;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanySuffix() {
        return CompanySuffix;
    }

    public void setCompanySuffix(String companySuffix) {
        CompanySuffix = companySuffix;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public ArrayList<DropoffModel> getDropoffs() {
        return Dropoffs;
    }

    public void setDropoffs(ArrayList<DropoffModel> dropoffs) {
        Dropoffs = dropoffs;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getFromCity() {
        return FromCity;
    }

    public void setFromCity(String fromCity) {
        FromCity = fromCity;
    }

    public boolean isMTicket() {
        return IsMTicket;
    }

    public void setMTicket(boolean MTicket) {
        IsMTicket = MTicket;
    }

    public ArrayList<PickupModel> getPickups() {
        return Pickups;
    }

    public void setPickups(ArrayList<PickupModel> pickups) {
        Pickups = pickups;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public boolean isFilterApply() {
        return isFilterApply;
    }

    public void setFilterApply(boolean filterApply) {
        isFilterApply = filterApply;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed through so nested models are written with the same context as this
        // object.
        dest.writeParcelable(BusType, flags);
        dest.writeTypedList(Pickups);
        dest.writeTypedList(Dropoffs);
        dest.writeTypedList(Cancellation);
        // Amenities are plain strings, so writeStringList is used instead of writeTypedList.
        dest.writeStringList(Amenities);
        dest.writeParcelable(BusStatus, flags);
        dest.writeString(CompanySuffix);
        dest.writeString(ToCity);
        dest.writeString(FromCity);
        dest.writeString(Duration);
        dest.writeString(BusLabel);
        dest.writeString(CompanyName);
        dest.writeString(ArrivalTime);
        dest.writeString(DepartureTime);
        // Booleans go out as single bytes, 1 or 0, matching the != 0 checks in the constructor.
        dest.writeByte((byte) (IsMTicket ? 1 : 0));
        dest.writeByte((byte) (isFilterApply ? 1 : 0));
        dest.writeString(BusId);
    }
}
