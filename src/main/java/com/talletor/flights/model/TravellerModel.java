package com.talletor.flights.model;

import java.util.ArrayList;
import android.os.Parcel;
import android.os.Parcelable;

/** TravellerModel as its callers use it. */
public class TravellerModel implements Parcelable {
    private String paxType;
    private String prefix;
    private String firstName;
    private String lastName;
    private String dateOfBirth;
    private String nationality;
    private String birthCountry;
    private String passportNumber;
    private String passportIssueDate;
    private String passportExpiryDate;
    private String passportPlaceOfIssue;
    private ArrayList<PoiDetailListModel> poiDetailList;
    private boolean birthCountryRequired;
    private boolean nationalityRequired;
    private boolean passportRequired;
    private boolean poiDetailListRequired;

    public TravellerModel() {
    }

    protected TravellerModel(Parcel in) {
        paxType = in.readString();
        prefix = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        dateOfBirth = in.readString();
        nationality = in.readString();
        birthCountry = in.readString();
        passportNumber = in.readString();
        passportIssueDate = in.readString();
        passportExpiryDate = in.readString();
        passportPlaceOfIssue = in.readString();
        poiDetailList = in.createTypedArrayList(PoiDetailListModel.CREATOR);
        birthCountryRequired = in.readByte() != 0;
        nationalityRequired = in.readByte() != 0;
        passportRequired = in.readByte() != 0;
        poiDetailListRequired = in.readByte() != 0;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paxType);
        dest.writeString(prefix);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(dateOfBirth);
        dest.writeString(nationality);
        dest.writeString(birthCountry);
        dest.writeString(passportNumber);
        dest.writeString(passportIssueDate);
        dest.writeString(passportExpiryDate);
        dest.writeString(passportPlaceOfIssue);
        dest.writeTypedList(poiDetailList);
        dest.writeByte((byte) (birthCountryRequired ? 1 : 0));
        dest.writeByte((byte) (nationalityRequired ? 1 : 0));
        dest.writeByte((byte) (passportRequired ? 1 : 0));
        dest.writeByte((byte) (poiDetailListRequired ? 1 : 0));
    }

    public String getPaxType() {
        return paxType;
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

    public boolean isBirthCountryRequired() {
        return birthCountryRequired;
    }

    public boolean isNationalityRequired() {
        return nationalityRequired;
    }

    public boolean isPassportRequired() {
        return passportRequired;
    }

    public boolean isPoiDetailListRequired() {
        return poiDetailListRequired;
    }
}
