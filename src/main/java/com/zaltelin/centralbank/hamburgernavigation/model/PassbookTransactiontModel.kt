/*
 * Holds one passbook transaction as seven nullable strings and implements Parcelable so it can be
 * passed between Android components. Writing and reading share a field order that differs from the
 * declaration order: balance and narration come right after the type, and amount and remarks come
 * last.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class PassbookTransactiontModel() : Parcelable {
    var txn_date: String?=null
        var txn_type: String?=null
        var txn_amount: String?=null
        var remarks: String?=null
        var Id: String?=null
        var post_txn_balance: String?=null
        var narration: String?=null


    /**
     * Follows writeToParcel's order, not the declaration order; for example, the third string read
     * goes into post_txn_balance, not txn_amount.
     */
    constructor(parcel: Parcel) : this() {
        txn_date = parcel.readString()
        txn_type = parcel.readString()
        post_txn_balance = parcel.readString()
        narration = parcel.readString()
        Id = parcel.readString()
        txn_amount= parcel.readString()
        remarks= parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txn_date)
        parcel.writeString(txn_type)
        parcel.writeString(post_txn_balance)
        parcel.writeString(narration)
        parcel.writeString(Id)
        parcel.writeString(txn_amount)
        parcel.writeString(remarks)

    }

    companion object CREATOR : Parcelable.Creator<PassbookTransactiontModel> {
        override fun createFromParcel(parcel: Parcel): PassbookTransactiontModel {
            return PassbookTransactiontModel(parcel)
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<PassbookTransactiontModel?> {
            return arrayOfNulls(size)
        }
    }
}
