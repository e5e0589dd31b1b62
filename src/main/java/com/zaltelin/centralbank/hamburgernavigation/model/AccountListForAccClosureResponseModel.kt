/*
 * Holds ten nullable strings describing one account and lets Android pass it between components
 * through a Parcel. writeToParcel writes the fields in declaration order, the Parcel constructor
 * reads them back in that order, and CREATOR invokes that constructor. toString joins the type and
 * the number into a short label.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class AccountListForAccClosureResponseModel() : Parcelable {
    var customerId: String? = null
    var accountType: String? = null
    var accountNumber: String? = null
    var accountNickname: String? = null
    var ifsc: String? = null
    var branchAddress: String? = null
    var id: String? = null
    var actStatus: String? = null
    var actClosingDate: String? = null
    var actOpeningDate: String? = null

    /**
     * The reads are positional, so changing this order without the same change in writeToParcel
     * puts each later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        customerId = parcel.readString()
        accountType = parcel.readString()
        accountNumber = parcel.readString()
        accountNickname = parcel.readString()
        ifsc = parcel.readString()
        branchAddress = parcel.readString()
        id = parcel.readString()
        actStatus = parcel.readString()
        actClosingDate = parcel.readString()
        actOpeningDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(accountType)
        parcel.writeString(accountNumber)
        parcel.writeString(accountNickname)
        parcel.writeString(ifsc)
        parcel.writeString(branchAddress)
        parcel.writeString(id)
        parcel.writeString(actStatus)
        parcel.writeString(actClosingDate)
        parcel.writeString(actOpeningDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The string template prints a null field as the text null, so accountType "SB" with a null
     * accountNumber yields "SB-null".
     */
    override fun toString(): String {
        return "$accountType-$accountNumber"
    }

    companion object CREATOR : Parcelable.Creator<AccountListForAccClosureResponseModel> {
        override fun createFromParcel(parcel: Parcel): AccountListForAccClosureResponseModel {
            return AccountListForAccClosureResponseModel(parcel)
        }

        /**
         * Every slot starts as null, so a size of 0 gives an empty array and any slot left
         * unfilled stays null.
         */
        override fun newArray(size: Int): Array<AccountListForAccClosureResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
