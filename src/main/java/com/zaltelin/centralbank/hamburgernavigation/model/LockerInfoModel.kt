/*
 * Holds seven nullable string values and makes them Parcelable, so a whole object can be put in an
 * Intent or Bundle and rebuilt on the other side. Fields are filled after the empty constructor,
 * and the Parcel constructor is reached through CREATOR. Reading and writing follow one fixed
 * field order.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class LockerInfoModel: Parcelable {
    var branchNumber: String? = null
    var lockerNumber: String? = null
    var cabinetNumber: String? = null
    var lodgementCounter: String? = null
    var lockerAccountnumber: String? = null
    var maintainceFeesTotal: String? = null
    var accountType: String? = null

    constructor(parcel: Parcel) {
        branchNumber = parcel.readString()
        lockerNumber = parcel.readString()
        cabinetNumber = parcel.readString()
        lodgementCounter = parcel.readString()
        lockerAccountnumber = parcel.readString()
        maintainceFeesTotal = parcel.readString()
        accountType = parcel.readString()
    }

    constructor() {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here must match the Parcel constructor. Because every field is a String, a swap would
     * put values in the wrong fields without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branchNumber)
        parcel.writeString(lockerNumber)
        parcel.writeString(cabinetNumber)
        parcel.writeString(lodgementCounter)
        parcel.writeString(lockerAccountnumber)
        parcel.writeString(maintainceFeesTotal)
        parcel.writeString(accountType)
    }

    companion object CREATOR : Parcelable.Creator<LockerInfoModel> {
        override fun createFromParcel(parcel: Parcel): LockerInfoModel {
            return LockerInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<LockerInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
