/*
 * Parcelable holder of eleven string fields describing a card entry: bank name, card description,
 * length, mode, type, network type, number, status and three ids, with plain getters and setters.
 * The object can be sent through a Parcel, and writeToParcel and the Parcel constructor must keep
 * exactly the same order for each value to land in the right field.
 */
package com.pelrolia.cboi.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AllBinsModel implements Parcelable {
    public String bankName;
    public String cardDescription;
    public String cardLength;
    public String cardMode;
    public String cardType;
    public String corporateId;
    public String id;
    public String networkType;
    public String number;
    public String programId;
    public String status;


    /**
     * Reads twelve strings in writeToParcel's order. number is read in the third and tenth slots,
     * and writeToParcel puts the same number in both, so the second read leaves the value
     * unchanged.
     */
    public AllBinsModel(Parcel in) {
        bankName = in.readString();
        cardDescription = in.readString();
        number = in.readString();
        cardLength = in.readString();
        cardMode = in.readString();
        cardType = in.readString();
        corporateId = in.readString();
        id = in.readString();
        networkType = in.readString();
        number = in.readString();
        programId = in.readString();
        status = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild this class from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<AllBinsModel> CREATOR = new Creator<AllBinsModel>() {
        @Override
        public AllBinsModel createFromParcel(Parcel in) {
            return new AllBinsModel(in);
        }

        @Override
        public AllBinsModel[] newArray(int size) {
            return new AllBinsModel[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance.
     */
    public static Creator<AllBinsModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardDescription() {
        return cardDescription;
    }

    public String getCardLength() {
        return cardLength;
    }

    public String getCardMode() {
        return cardMode;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public String getId() {
        return id;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getNumber() {
        return number;
    }

    public String getProgramId() {
        return programId;
    }

    public String getStatus() {
        return status;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    public void setCardLength(String cardLength) {
        this.cardLength = cardLength;
    }

    public void setCardMode(String cardMode) {
        this.cardMode = cardMode;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCorporateId(String corporateId) {
        this.corporateId = corporateId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be written and read at the same position in the constructor,
        // or every later field shifts by one.
        dest.writeString(bankName);
        dest.writeString(cardDescription);
        dest.writeString(number);
        dest.writeString(cardLength);
        dest.writeString(cardMode);
        dest.writeString(cardType);
        dest.writeString(corporateId);
        dest.writeString(id);
        dest.writeString(networkType);
        dest.writeString(number);
        dest.writeString(programId);
        dest.writeString(status);

    }
}
