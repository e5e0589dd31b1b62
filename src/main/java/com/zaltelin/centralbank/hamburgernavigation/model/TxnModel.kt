/*
 * Holds one transaction's details as seven nullable strings and makes them Parcelable, so
 * transactions can be passed between Android components. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class TxnModel() : Parcelable {
    var sequence: String?=null
    var transactionDate: String?=null
    var txnAmount: String?=null
    var txnType: String?=null
    var postTxnAmount: String?=null
    var narration: String?=null
    var acctNum: String?=null

    /**
     * The read order must stay identical to writeToParcel, because a field added to only one side
     * shifts all later values into the wrong properties.
     */
    constructor(parcel: Parcel) : this() {
        sequence = parcel.readString()
        transactionDate = parcel.readString()
        txnAmount = parcel.readString()
        txnType = parcel.readString()
        postTxnAmount = parcel.readString()
        narration = parcel.readString()
        acctNum = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sequence)
        parcel.writeString(transactionDate)
        parcel.writeString(txnAmount)
        parcel.writeString(txnType)
        parcel.writeString(postTxnAmount)
        parcel.writeString(narration)
        parcel.writeString(acctNum)
    }

    companion object CREATOR : Parcelable.Creator<TxnModel> {
        override fun createFromParcel(parcel: Parcel): TxnModel {
            return TxnModel(parcel)
        }

        override fun newArray(size: Int): Array<TxnModel?> {
            return arrayOfNulls(size)
        }
    }


}
