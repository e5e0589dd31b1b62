package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A traveller of a flight itinerary: the names and documents the airline asks for, and flags that
 * say which documents it requires. Read from the itinerary (Traveller) and sent back filled in
 * (PaxDetail).
 */
public class TravellerModel implements Parcelable {

    public static final Creator<TravellerModel> CREATOR = new Creator<TravellerModel>() {
        @Override
        public TravellerModel createFromParcel(Parcel in) {
            return new TravellerModel(in);
        }

        @Override
        public TravellerModel[] newArray(int size) {
            return new TravellerModel[size];
        }
    };

    @SerializedName("Prefix")
    @Expose
    private String prefix;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("PaxType")
    @Expose
    private String paxType;
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("Nationality")
    @Expose
    private String nationality;
    @SerializedName("BirthCountry")
    @Expose
    private String birthCountry;
    @SerializedName("PassportNumber")
    @Expose
    private String passportNumber;
    @SerializedName("PassportIssueDate")
    @Expose
    private String passportIssueDate;
    @SerializedName("PassportExpiryDate")
    @Expose
    private String passportExpiryDate;
    @SerializedName("PassportPlaceOfIssue")
    @Expose
    private String passportPlaceOfIssue;
    @SerializedName("PoiDetailList")
    @Expose
    private ArrayList<PoiDetailListModel> poiDetailList;
    @SerializedName("IsPassportRequired")
    @Expose
    private boolean passportRequired;
    @SerializedName("IsNationalityRequired")
    @Expose
    private boolean nationalityRequired;
    @SerializedName("IsBirthCountryRequired")
    @Expose
    private boolean birthCountryRequired;
    @SerializedName("IsPoiDetailListRequired")
    @Expose
    private boolean poiDetailListRequired;

    public TravellerModel() {
    }

    protected TravellerModel(Parcel in) {
        prefix = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        paxType = in.readString();
        dateOfBirth = in.readString();
        nationality = in.readString();
        birthCountry = in.readString();
        passportNumber = in.readString();
        passportIssueDate = in.readString();
        passportExpiryDate = in.readString();
        passportPlaceOfIssue = in.readString();
        poiDetailList = in.createTypedArrayList(PoiDetailListModel.CREATOR);
        passportRequired = in.readByte() != 0;
        nationalityRequired = in.readByte() != 0;
        birthCountryRequired = in.readByte() != 0;
        poiDetailListRequired = in.readByte() != 0;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPaxType() {
        return paxType;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPassportIssueDate() {
        return passportIssueDate;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        this.passportIssueDate = passportIssueDate;
    }

    public String getPassportExpiryDate() {
        return passportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        this.passportExpiryDate = passportExpiryDate;
    }

    public String getPassportPlaceOfIssue() {
        return passportPlaceOfIssue;
    }

    public void setPassportPlaceOfIssue(String passportPlaceOfIssue) {
        this.passportPlaceOfIssue = passportPlaceOfIssue;
    }

    public ArrayList<PoiDetailListModel> getPoiDetailList() {
        return poiDetailList;
    }

    public void setPoiDetailList(ArrayList<PoiDetailListModel> poiDetailList) {
        this.poiDetailList = poiDetailList;
    }

    public boolean isPassportRequired() {
        return passportRequired;
    }

    public boolean isNationalityRequired() {
        return nationalityRequired;
    }

    public boolean isBirthCountryRequired() {
        return birthCountryRequired;
    }

    public boolean isPoiDetailListRequired() {
        return poiDetailListRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prefix);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(paxType);
        dest.writeString(dateOfBirth);
        dest.writeString(nationality);
        dest.writeString(birthCountry);
        dest.writeString(passportNumber);
        dest.writeString(passportIssueDate);
        dest.writeString(passportExpiryDate);
        dest.writeString(passportPlaceOfIssue);
        dest.writeTypedList(poiDetailList);
        dest.writeByte((byte) (passportRequired ? 1 : 0));
        dest.writeByte((byte) (nationalityRequired ? 1 : 0));
        dest.writeByte((byte) (birthCountryRequired ? 1 : 0));
        dest.writeByte((byte) (poiDetailListRequired ? 1 : 0));
    }
}
