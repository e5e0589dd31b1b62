/*
 * Holds one card-range record as eleven string fields and moves it across Android parcels. Callers
 * fill it through the setters and read it back through the getters. writeToParcel and the parcel
 * constructor share one fixed slot order, and CREATOR hands that constructor to the framework
 * whenever a parcel is turned back into an instance or an array of instances is needed.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AllBinsModel implements Parcelable {

    /**
     * Returns the same CREATOR instance that is declared at the bottom of the class.
     */
    public static Parcelable.Creator<AllBinsModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * All fields are package-private strings with no defaults, so any field left unset stays null,
     * and writeString and readString carry that null across the parcel unchanged.
     */
    String bankName;
    String cardDescription;
    String number;
    String cardLength;
    String cardMode;
    String cardType;
    String corporateId;
    String id;
    String networkType;
    String programId;
    String status;

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, and none of them needs special marshalling.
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

    /**
     * Reads twelve string slots in exactly the order writeToParcel writes them. number occupies
     * both the third and the tenth slot, so the second read assigns number a second time.
     */
    public AllBinsModel(Parcel parcel){
        bankName = parcel.readString();
        cardDescription = parcel.readString();
        number = parcel.readString();
        cardLength = parcel.readString();
        cardMode = parcel.readString();
        cardType = parcel.readString();
        corporateId = parcel.readString();
        id = parcel.readString();
        networkType = parcel.readString();
        number = parcel.readString();
        programId = parcel.readString();
        status = parcel.readString();

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Twelve writes in a fixed order. Adding, removing or reordering a write here without the
        // same change in the parcel constructor shifts every later slot; for example, dropping the
        // second number write would leave number holding programId's value and programId holding
        // status's value.
        parcel.writeString(bankName);
        parcel.writeString(cardDescription);
        parcel.writeString(number);
        parcel.writeString(cardLength);
        parcel.writeString(cardMode);
        parcel.writeString(cardType);
        parcel.writeString(corporateId);
        parcel.writeString(id);
        parcel.writeString(networkType);
        parcel.writeString(number);
        parcel.writeString(programId);
        parcel.writeString(status);
    }

   /**
    * The framework finds this public static CREATOR field to rebuild instances. newArray only
    * allocates the array and leaves each element null.
    */
   public static final Parcelable.Creator<AllBinsModel> CREATOR = new Parcelable.Creator<AllBinsModel>(){
       @Override
       public AllBinsModel createFromParcel(Parcel parcel) {
           return new AllBinsModel(parcel);
       }

       @Override
       public AllBinsModel[] newArray(int size) {
           return new AllBinsModel[size];
       }
   };
}
