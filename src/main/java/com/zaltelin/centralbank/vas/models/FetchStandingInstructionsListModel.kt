/*
 * Describes standing-instruction data as nullable strings, parcelled so it can be handed between
 * Android components: frequency, start and end dates, amount and account details. Writing and
 * reading both walk the eight fields in declaration order, and CREATOR lets the platform rebuild
 * instances.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable

class FetchStandingInstructionsListModel() : Parcelable {
    var frequencyMode: String? = null
    var startDateSI: String? = null
    var endDateSI: String? = null
    var siNextPage: String? = null
    var siAccType: String? = null
    var siAmount: String? = null
    var siaccounts: String? = null
    var siKEY: String? = null

    /**
     * Dates and amounts are restored as the raw strings that were written, with no parsing, so
     * their format is whatever the caller stored. The read order must match writeToParcel field
     * for field.
     */
    constructor(parcel: Parcel) : this() {
        frequencyMode = parcel.readString()
        startDateSI = parcel.readString()
        endDateSI = parcel.readString()
        siNextPage = parcel.readString()
        siAccType = parcel.readString()
        siAmount = parcel.readString()
        siaccounts = parcel.readString()
        siKEY = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frequencyMode)
        parcel.writeString(startDateSI)
        parcel.writeString(endDateSI)
        parcel.writeString(siNextPage)
        parcel.writeString(siAccType)
        parcel.writeString(siAmount)
        parcel.writeString(siaccounts)
        parcel.writeString(siKEY)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FetchStandingInstructionsListModel> {
        override fun createFromParcel(parcel: Parcel): FetchStandingInstructionsListModel {
            return FetchStandingInstructionsListModel(parcel)
        }

        override fun newArray(size: Int): Array<FetchStandingInstructionsListModel?> {
            return arrayOfNulls(size)
        }
    }
}
