/*
 * Carries six nullable strings describing a card and its account, so the data can travel between
 * Android components inside a Parcel. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR rebuilds each instance through
 * that constructor. Adding or reordering a field means changing both lists together, or values end
 * up in the wrong fields.
 */
package com.zaltelin.centralbank.cardservices.model

import android.os.Parcel
import android.os.Parcelable

class NCMCModel() : Parcelable {

     var cardFlag: String? = null
     var maskedCardNumber: String? = null
    var cardNumber: String? = null
    var cardLimit: String? = null
    var cardBal: String? = null
    var accountNumber: String? = null

    /**
     * readString gives back null where a null was written, so unset fields stay null after the
     * round trip.
     */
    constructor(parcel: Parcel) : this() {
        cardFlag = parcel.readString()
        maskedCardNumber = parcel.readString()
        cardNumber = parcel.readString()
        cardLimit = parcel.readString()
        cardBal = parcel.readString()
        accountNumber = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same order as read by the Parcel constructor
        dest.writeString(cardFlag)
        dest.writeString(maskedCardNumber)
        dest.writeString(cardNumber)
        dest.writeString(cardLimit)
        dest.writeString(cardBal)
        dest.writeString(accountNumber)
    }

    companion object CREATOR : Parcelable.Creator<NCMCModel> {
        override fun createFromParcel(parcel: Parcel): NCMCModel {
            return NCMCModel(parcel)
        }

        override fun newArray(size: Int): Array<NCMCModel?> {
            return arrayOfNulls(size)
        }
    }
}
