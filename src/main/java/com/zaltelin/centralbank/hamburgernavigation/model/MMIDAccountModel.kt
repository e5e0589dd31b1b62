/*
 * Pairs two nullable strings, accountNo and mmid_no, in a Parcelable so Android can pass them
 * between components. writeToParcel writes accountNo and then mmid_no, and the Parcel constructor
 * reads them back in that order.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class MMIDAccountModel: Parcelable {
    var accountNo: String? = null
    var mmid_no: String? = null

    constructor() {

    }

    constructor(parcel: Parcel) {

        accountNo = parcel.readString()
        mmid_no = parcel.readString()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNo)
        parcel.writeString(mmid_no)
    }

    /**
     * Rebuilds an object from a Parcel, and supplies null-filled arrays when Android unparcels a
     * typed array.
     */
    companion object CREATOR : Parcelable.Creator<MMIDAccountModel> {
        override fun createFromParcel(parcel: Parcel): MMIDAccountModel {
            return MMIDAccountModel(parcel)
        }

        override fun newArray(size: Int): Array<MMIDAccountModel?> {
            return arrayOfNulls(size)
        }
    }

}
