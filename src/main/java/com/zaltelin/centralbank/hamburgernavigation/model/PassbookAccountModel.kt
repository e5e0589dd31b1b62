/*
 * Carries seven nullable text fields describing a passbook account and makes them Parcelable so
 * they can travel in Intents or Bundles. The secondary constructor and writeToParcel mirror each
 * other field by field, and the companion CREATOR is what Android calls to rebuild an instance.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class PassbookAccountModel() : Parcelable {
    var customerId: String?=null
        var accountNo: String?=null
        var activationDate: String?=null
        var lastUpdatedDate: String?=null
        var activationStatus: String?=null
        var  updateStatus: String?=null
        var  id: String?=null


    /**
     * The field order must match writeToParcel, because values are matched only by position.
     */
    constructor(parcel: Parcel) : this() {
        customerId = parcel.readString()
        accountNo = parcel.readString()
        activationDate = parcel.readString()
        lastUpdatedDate = parcel.readString()
        activationStatus = parcel.readString()
        updateStatus= parcel.readString()
        id= parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(accountNo)
        parcel.writeString(activationDate)
        parcel.writeString(lastUpdatedDate)
        parcel.writeString(activationStatus)
        parcel.writeString(updateStatus)
        parcel.writeString(id)

    }

    /**
     * Naming the companion CREATOR makes it appear as the static CREATOR field that Android looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PassbookAccountModel> {
        override fun createFromParcel(parcel: Parcel): PassbookAccountModel {
            return PassbookAccountModel(parcel)
        }

        override fun newArray(size: Int): Array<PassbookAccountModel?> {
            return arrayOfNulls(size)
        }
    }
}
