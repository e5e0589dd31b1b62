/*
 * Carries one card's account number, card type, masked number and full number as a Parcelable. All
 * four are nullable strings. writeToParcel and the Parcel constructor move them in the same fixed
 * order, and CREATOR rebuilds instances from a Parcel.
 */
package com.zaltelin.centralbank.cardservices.model

import android.os.Parcel
import android.os.Parcelable

class CardEnquiryModel() : Parcelable {
    var accountno: String? = null
    var cardtype: String? = null
    var maskedCardNumber: String? = null
    var cardNumber: String? = null

    /**
     * Fields are read in the order written: account, type, masked number, full number.
     */
    constructor(parcel: Parcel) : this() {
        accountno = parcel.readString()
        cardtype = parcel.readString()
        maskedCardNumber = parcel.readString()
        cardNumber = parcel.readString()
    }

    /**
     * Any reordering here must be mirrored in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountno)
        parcel.writeString(cardtype)
        parcel.writeString(maskedCardNumber)
        parcel.writeString(cardNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardEnquiryModel> {
        override fun createFromParcel(parcel: Parcel): CardEnquiryModel {
            return CardEnquiryModel(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<CardEnquiryModel?> {
            return arrayOfNulls(size)
        }
    }
}
