/*
 * Describes one airline with its code, name and seven nullable flags, mapped by Gson from the
 * capitalised JSON keys and passed between Android components as a Parcelable. writeToParcel
 * writes the two strings and then one byte per flag, and the Parcel constructor reads them back in
 * that same order, so both lists must change together. The byte encoding keeps a missing flag
 * distinct from false.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields are public and also reachable through getters and setters whose names drop the is prefix.
 */
public class AirlineInScopeModel implements Parcelable {

  /**
   * Expose marks each field for a Gson instance configured to honour that annotation.
   */
  @SerializedName("AirlineCode")
  @Expose
  public String airlineCode;
  @SerializedName("AirlineName")
  @Expose
  public String airlineName;
  @SerializedName("IsDomestic")
  @Expose
  public Boolean isDomestic;
  @SerializedName("IsInternational")
  @Expose
  public Boolean isInternational;
  @SerializedName("IsLCC")
  @Expose
  public Boolean isLCC;
  @SerializedName("IsEconomy")
  @Expose
  public Boolean isEconomy;
  @SerializedName("IsBusiness")
  @Expose
  public Boolean isBusiness;
  @SerializedName("IsGDS")
  @Expose
  public Boolean isGDS;
  @SerializedName("IsPassportRequired")
  @Expose
  public Boolean isPassportRequired;

  // Nullable booleans are parcelled as 0 = null, 1 = true, 2 = false.
  public AirlineInScopeModel(Parcel in) {
    // The two strings come first, matching the first two writes in writeToParcel.
    airlineCode = in.readString();
    airlineName = in.readString();
    byte isDomesticVal = in.readByte();
    // Byte 0 gives null, 1 gives true, and 2 or any other value gives false.
    isDomestic = isDomesticVal == 0x00 ? null : isDomesticVal == 0x01;
    byte isInternationalVal = in.readByte();
    isInternational = isInternationalVal == 0x00 ? null : isInternationalVal == 0x01;
    byte isLCCVal = in.readByte();
    isLCC = isLCCVal == 0x00 ? null : isLCCVal == 0x01;
    byte isEconomyVal = in.readByte();
    isEconomy = isEconomyVal == 0x00 ? null : isEconomyVal == 0x01;
    byte isBusinessVal = in.readByte();
    isBusiness = isBusinessVal == 0x00 ? null : isBusinessVal == 0x01;
    byte isGDSVal = in.readByte();
    isGDS = isGDSVal == 0x00 ? null : isGDSVal == 0x01;
    byte isPassportRequiredVal = in.readByte();
    isPassportRequired =
        isPassportRequiredVal == 0x00 ? null : isPassportRequiredVal == 0x01;
  }

  /**
   * Used by Parcel to rebuild instances; createFromParcel delegates to the Parcel constructor.
   */
  public static final Creator<AirlineInScopeModel> CREATOR = new Creator<AirlineInScopeModel>() {
    @Override
    public AirlineInScopeModel createFromParcel(Parcel in) {
      return new AirlineInScopeModel(in);
    }

    @Override
    public AirlineInScopeModel[] newArray(int size) {
      return new AirlineInScopeModel[size];
    }
  };

  public static Creator<AirlineInScopeModel> getCREATOR() {
    return CREATOR;
  }

  public String getAirlineCode() {
    return airlineCode;
  }

  public void setAirlineCode(String airlineCode) {
    this.airlineCode = airlineCode;
  }

  public String getAirlineName() {
    return airlineName;
  }

  public void setAirlineName(String airlineName) {
    this.airlineName = airlineName;
  }

  /**
   * Can return null, so unboxing the result to a primitive boolean needs a null check first.
   */
  public Boolean getDomestic() {
    return isDomestic;
  }

  public void setDomestic(Boolean domestic) {
    isDomestic = domestic;
  }

  public Boolean getInternational() {
    return isInternational;
  }

  public void setInternational(Boolean international) {
    isInternational = international;
  }

  public Boolean getLCC() {
    return isLCC;
  }

  public void setLCC(Boolean LCC) {
    isLCC = LCC;
  }

  public Boolean getEconomy() {
    return isEconomy;
  }

  public void setEconomy(Boolean economy) {
    isEconomy = economy;
  }

  public Boolean getBusiness() {
    return isBusiness;
  }

  public void setBusiness(Boolean business) {
    isBusiness = business;
  }

  public Boolean getGDS() {
    return isGDS;
  }

  public void setGDS(Boolean GDS) {
    isGDS = GDS;
  }

  public Boolean getPassportRequired() {
    return isPassportRequired;
  }

  public void setPassportRequired(Boolean passportRequired) {
    isPassportRequired = passportRequired;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(airlineCode);
    parcel.writeString(airlineName);
    // For example, true writes 0x01, false writes 0x02 and null writes 0x00, which the constructor
    // maps back to the same three values.
    parcel.writeByte((byte) (isDomestic == null ? 0x00 : isDomestic ? 0x01 : 0x02));
    parcel.writeByte((byte) (isInternational == null ? 0x00 : isInternational ? 0x01 : 0x02));
    parcel.writeByte((byte) (isLCC == null ? 0x00 : isLCC ? 0x01 : 0x02));

    parcel.writeByte((byte) (isEconomy == null ? 0x00 : isEconomy ? 0x01 : 0x02));
    parcel.writeByte((byte) (isBusiness == null ? 0x00 : isBusiness ? 0x01 : 0x02));
    parcel.writeByte((byte) (isGDS == null ? 0x00 : isGDS ? 0x01 : 0x02));
    // The last flag written is the last byte read; adding a field on only one side misaligns every
    // read after it.
    parcel.writeByte((byte) (isPassportRequired == null ? 0x00 : isPassportRequired ?
        0x01 : 0x02));
  }
}
