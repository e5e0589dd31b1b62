/*
 * Describes one account: its number, type, branch, IFSC, status, opening date, name and customer
 * id, together with accountNickname, updatedNickname and an isNicknameUpdated flag. All ten text
 * fields and the flag can be written to and rebuilt from an Android Parcel, so the record can pass
 * between components.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class FetchNickNameModel() : Parcelable {
    var actStatus: String? = null
    var accountType: String? = null
    var customerId: String? = null
    var accountNickname: String? = null
    var updatedNickname: String? = null
    var branch: String? = null
    var accountNumber: String? = null
    var ifsc: String? = null
    var actOpeningDate: String? = null
    var accountName: String? = null
    var isNicknameUpdated = false

    constructor(parcel: Parcel) : this() {
        actStatus = parcel.readString()
        accountType = parcel.readString()
        customerId = parcel.readString()
        accountNickname = parcel.readString()
        updatedNickname = parcel.readString()
        branch = parcel.readString()
        accountNumber = parcel.readString()
        ifsc = parcel.readString()
        actOpeningDate = parcel.readString()
        accountName = parcel.readString()
        // The boolean is read last as a single byte, where any non-zero value means true. The ten
        // strings before it must keep the same order as in writeToParcel.
        isNicknameUpdated = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actStatus)
        parcel.writeString(accountType)
        parcel.writeString(customerId)
        parcel.writeString(accountNickname)
        parcel.writeString(updatedNickname)
        parcel.writeString(branch)
        parcel.writeString(accountNumber)
        parcel.writeString(ifsc)
        parcel.writeString(actOpeningDate)
        parcel.writeString(accountName)
        parcel.writeByte(if (isNicknameUpdated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FetchNickNameModel> {
        override fun createFromParcel(parcel: Parcel): FetchNickNameModel {
            return FetchNickNameModel(parcel)
        }

        override fun newArray(size: Int): Array<FetchNickNameModel?> {
            return arrayOfNulls(size)
        }
    }
}
