/*
 * Describes one debit card type option with a numeric id and several text fields, and passes it
 * through an Android Parcel. writeToParcel and the parcel constructor use the same field order.
 * toString returns the card type for display.
 */
package com.zaltelin.centralbank.cardservices.model

import android.os.Parcel
import android.os.Parcelable

class DebitCardTypeResponseModel() : Parcelable {
    var id: Int? = null
    var cardType: String? = null
    var openClose: String? = null
    var cardValue: String? = null
    var issuanceFee: String? = null
    var amc: String? = null

    constructor(parcel: Parcel) : this() {
        // The id goes through writeValue and readValue, which store a type tag alongside the
        // value, so a null id comes back as null. The as? cast also yields null if the stored
        // value is not an Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        cardType = parcel.readString()
        openClose = parcel.readString()
        cardValue = parcel.readString()
        issuanceFee = parcel.readString()
        amc = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the literal text "null" when cardType is null.
     */
    override fun toString(): String {
        return cardType.toString()
    }

    /**
     * This write order must match the read order in the parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(cardType)
        parcel.writeString(openClose)
        parcel.writeString(cardValue)
        parcel.writeString(issuanceFee)
        parcel.writeString(amc)
    }

    companion object CREATOR : Parcelable.Creator<DebitCardTypeResponseModel> {
        override fun createFromParcel(parcel: Parcel): DebitCardTypeResponseModel {
            return DebitCardTypeResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<DebitCardTypeResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
