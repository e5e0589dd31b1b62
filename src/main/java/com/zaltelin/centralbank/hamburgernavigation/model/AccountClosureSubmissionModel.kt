/*
 * Carries four nullable strings between Android components by writing them to a Parcel and reading
 * them back in the order fromAcc, credAcc, reason, tpin. The Parcel constructor and CREATOR use
 * that order to rebuild the object on the receiving side.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class AccountClosureSubmissionModel() : Parcelable {
    var fromAcc: String? = null
    var credAcc: String? = null
    var reason: String? = null
    var tpin: String? = null

    /**
     * This order must match writeToParcel exactly, because values are read back by position alone.
     */
    constructor(parcel: Parcel) : this() {
        fromAcc = parcel.readString()
        credAcc = parcel.readString()
        reason = parcel.readString()
        tpin = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromAcc)
        parcel.writeString(credAcc)
        parcel.writeString(reason)
        parcel.writeString(tpin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountClosureSubmissionModel> {
        override fun createFromParcel(parcel: Parcel): AccountClosureSubmissionModel {
            return AccountClosureSubmissionModel(parcel)
        }

        override fun newArray(size: Int): Array<AccountClosureSubmissionModel?> {
            return arrayOfNulls(size)
        }
    }

}
