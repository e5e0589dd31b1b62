/*
 * Describes one bus in a result list: its type, pickup and drop-off points, cancellation rules,
 * amenities, status, route and timing strings, an m-ticket flag, an id and a filter flag. Gson
 * fills it from JSON, using the @SerializedName keys where given and field names elsewhere. As a
 * Parcelable it writes its fields in a fixed sequence ending with two boolean bytes and BusId. The
 * Parcel constructor must read every field in exactly that sequence.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusModel implements Parcelable {

    public boolean isFilterApply;

    @Expose
    @SerializedName("BusType")
    public BusTypeModel BusType;

    @Expose
    @SerializedName("Pickups")
    public ArrayList<PickupModel> Pickups;

    @Expose
    @SerializedName("Dropoffs")
    public ArrayList<DropoffModel> Dropoffs;

    @Expose
    @SerializedName("Cancellation")
    public ArrayList<CancellationModel> Cancellation;

    @Expose
    public ArrayList<String> Amenities;

    @Expose
    @SerializedName("BusStatus")
    public BusStatusModel BusStatus;

    public String CompanySuffix;

    public String ToCity;

    public String FromCity;

    public String Duration;

    public String BusLabel;

    public String CompanyName;

    public String ArrivalTime;

    public String DepartureTime;

    public boolean IsMTicket;

    public String BusId;

    public BusModel() {

    }

    public BusModel(Parcel in) {
        // Nested single models use readParcelable with their own class loader. This pairs with
        // writeParcelable and returns null when null was written.
        BusType = in.readParcelable(BusTypeModel.class.getClassLoader());
        // Typed lists are rebuilt through each item type's CREATOR. A list written as null comes
        // back as null.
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
        // The two flags are read as bytes in the order IsMTicket, then isFilterApply, matching
        // writeToParcel. Reversing the order on either side would swap them.
        IsMTicket = in.readByte() != 0;
        isFilterApply = in.readByte() != 0;
        // BusId is last in the parcel. Any field added must go at the same position in both this
        // constructor and writeToParcel.
        BusId = in.readString();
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

    public static Creator<BusModel> getCREATOR() {
        return CREATOR;
    }

    public BusTypeModel getBusType() {
        return BusType;
    }

    public void setBusType(BusTypeModel busType) {
        BusType = busType;
    }

    public ArrayList<PickupModel> getPickups() {
        return Pickups;
    }

    public void setPickups(ArrayList<PickupModel> pickups) {
        Pickups = pickups;
    }

    public ArrayList<DropoffModel> getDropoffs() {
        return Dropoffs;
    }

    public void setDropoffs(ArrayList<DropoffModel> dropoffs) {
        Dropoffs = dropoffs;
    }

    public ArrayList<CancellationModel> getCancellation() {
        return Cancellation;
    }

    public void setCancellation(ArrayList<CancellationModel> cancellation) {
        Cancellation = cancellation;
    }

    public ArrayList<String> getAmenities() {
        return Amenities;
    }

    public void setAmenities(ArrayList<String> amenities) {
        Amenities = amenities;
    }

    public BusStatusModel getBusStatus() {
        return BusStatus;
    }

    public void setBusStatus(BusStatusModel busStatus) {
        BusStatus = busStatus;
    }

    public String getCompanySuffix() {
        return CompanySuffix;
    }

    public void setCompanySuffix(String companySuffix) {
        CompanySuffix = companySuffix;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public String getFromCity() {
        return FromCity;
    }

    public void setFromCity(String fromCity) {
        FromCity = fromCity;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getBusLabel() {
        return BusLabel;
    }

    public void setBusLabel(String busLabel) {
        BusLabel = busLabel;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public boolean isMTicket() {
        return IsMTicket;
    }

    public void setMTicket(boolean MTicket) {
        IsMTicket = MTicket;
    }

    public boolean isFilterApply() {
        return isFilterApply;
    }

    public void setFilterApply(boolean filterApply) {
        isFilterApply = filterApply;
    }

    public String getBusId() {
        return BusId;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on so that nested models see the same write flags as this object.
        dest.writeParcelable(BusType, flags);
        dest.writeTypedList(Pickups);
        dest.writeTypedList(Dropoffs);
        dest.writeTypedList(Cancellation);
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
        dest.writeByte((byte) (IsMTicket ? 1 : 0));
        dest.writeByte((byte) (isFilterApply ? 1 : 0));
        // For example, a bus with IsMTicket true and isFilterApply false writes the bytes 1 then 0
        // before BusId. The constructor then reads 1 into IsMTicket and 0 into isFilterApply.
        dest.writeString(BusId);
    }
}
