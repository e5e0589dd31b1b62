/*
 * Holds three integer values that default to 0 and travel through Parcelable as three ints,
 * written and read in the same order.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable

class DenominationListModel() : Parcelable {
    var currency = 0
    var quantitiy = 0
    var amount = 0

    /**
     * Values come back by position, so swapping two readInt calls would silently exchange their
     * numbers. For example, currency 500 and quantitiy 3 would read back as 3 and 500.
     */
    constructor(parcel: Parcel) : this() {
        currency = parcel.readInt()
        quantitiy = parcel.readInt()
        amount = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currency)
        parcel.writeInt(quantitiy)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DenominationListModel> {
        override fun createFromParcel(parcel: Parcel): DenominationListModel {
            return DenominationListModel(parcel)
        }

        override fun newArray(size: Int): Array<DenominationListModel?> {
            return arrayOfNulls(size)
        }
    }
}
