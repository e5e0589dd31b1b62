/*
 * Holds an account's short name, name, number, type, type flag and balance as nullable strings,
 * plus a selected flag, and moves them through a Parcel in one fixed order. The Parcel constructor
 * reads that order back, and toString returns only the account number.
 */
package com.zaltelin.centralbank.dashboard.model

import android.os.Parcel
import android.os.Parcelable

class FetchAccountForNomineeResponseModel : Parcelable {
    var accountShortName: String? = null
    var accountName: String? = null
    var accountno: String? = null
    var accountType: String? = null
    var acntTypeFlag: String? = null
    var accountBalance: String? = null
    var isselected = false

    constructor(parcel: Parcel) {
        accountShortName = parcel.readString()
        accountName = parcel.readString()
        accountno = parcel.readString()
        accountType = parcel.readString()
        acntTypeFlag = parcel.readString()
        accountBalance = parcel.readString()
        // The flag is stored as one byte, and any nonzero value means selected.
        isselected = parcel.readByte().toInt() != 0
    }

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires accountno to be set, because the !! throws NullPointerException when it is null.
     * Instances built with the empty constructor need it assigned before they are shown or
     * printed.
     */
    override fun toString(): String {
        return accountno!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountShortName)
        parcel.writeString(accountName)
        parcel.writeString(accountno)
        parcel.writeString(accountType)
        parcel.writeString(acntTypeFlag)
        parcel.writeString(accountBalance)
        // The flag is written last, after the six strings, to match the read order.
        parcel.writeByte((if (isselected) 1 else 0).toByte())
    }

    companion object CREATOR : Parcelable.Creator<FetchAccountForNomineeResponseModel> {
        override fun createFromParcel(parcel: Parcel): FetchAccountForNomineeResponseModel {
            return FetchAccountForNomineeResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<FetchAccountForNomineeResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
