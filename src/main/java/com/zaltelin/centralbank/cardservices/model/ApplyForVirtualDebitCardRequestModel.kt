package com.zaltelin.centralbank.cardservices.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable request for a virtual debit card. Every field may be null, and null survives the
 * parcel round trip.
 */
class ApplyForVirtualDebitCardRequestModel() : Parcelable {
    var accountno: String? = null
    var nameonCard: String? = null
    var cardVariant: String? = null
    var tpin: String? = null

    /**
     * Reads must follow the write order exactly: accountno, nameonCard, cardVariant, tpin. Any
     * mismatch shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        accountno = parcel.readString()
        nameonCard = parcel.readString()
        cardVariant = parcel.readString()
        tpin = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountno)
        parcel.writeString(nameonCard)
        parcel.writeString(cardVariant)
        parcel.writeString(tpin)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyForVirtualDebitCardRequestModel> {
        override fun createFromParcel(parcel: Parcel): ApplyForVirtualDebitCardRequestModel {
            return ApplyForVirtualDebitCardRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ApplyForVirtualDebitCardRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
