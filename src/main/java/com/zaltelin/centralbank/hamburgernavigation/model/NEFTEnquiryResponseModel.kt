/*
 * Holds the eight nullable text fields of an NEFT enquiry result and makes them Parcelable so
 * Android can pass the object between components. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR is the entry point
 * Android uses to rebuild instances.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class NEFTEnquiryResponseModel() : Parcelable {
    var utrnumber: String?=null
        var fromAccountNumber: String?=null
        var toAccountNumber: String?=null
        var transactionTime: String?=null
        var avail_bal: String?=null
        var utrStatus: String?=null
        var txnDate: String?=null
        var rrn: String?=null


    /**
     * Reads the fields in exactly the order writeToParcel writes them, since a Parcel keeps no
     * field names; reordering either side would put values into the wrong properties.
     */
    constructor(parcel: Parcel) : this() {
        utrnumber = parcel.readString()
        fromAccountNumber = parcel.readString()
        toAccountNumber = parcel.readString()
        transactionTime = parcel.readString()
        avail_bal = parcel.readString()
        utrStatus = parcel.readString()
        txnDate= parcel.readString()
        rrn= parcel.readString()
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(utrnumber)
        parcel.writeString(fromAccountNumber)
        parcel.writeString(toAccountNumber)
        parcel.writeString(transactionTime)
        parcel.writeString(avail_bal)
        parcel.writeString(utrStatus)
        parcel.writeString(txnDate)
        parcel.writeString(rrn)

    }

    companion object CREATOR : Parcelable.Creator<NEFTEnquiryResponseModel> {
        override fun createFromParcel(parcel: Parcel): NEFTEnquiryResponseModel {
            return NEFTEnquiryResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<NEFTEnquiryResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
