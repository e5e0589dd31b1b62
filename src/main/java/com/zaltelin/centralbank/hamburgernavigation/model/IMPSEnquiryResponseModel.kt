/*
 * Holds the text fields of one enquiry result as nullable strings and lets Android pass it in
 * Intents or Bundles through Parcelable. Every field is mutable and starts null. Callers either
 * set the fields after the empty constructor or get a copy rebuilt by CREATOR from a Parcel. The
 * Parcel constructor and writeToParcel walk the ten fields in one shared order, so adding or
 * moving a field means editing both in step.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class IMPSEnquiryResponseModel : Parcelable {

    var Status: String? = null
    var fromAccountNumber: String? = null
    var bankRefNo: String? = null
    var toAccountNumber: String? = null
    var beneficiaryMMID: String? = null
    var opstatus: String? = null
    var txn_amount: String? = null
    var remitterMMID: String? = null
    var txnDate: String? = null
    var Result: String? = null

    constructor() {}

    constructor(`in`: Parcel) {
        Status = `in`.readString()
        fromAccountNumber = `in`.readString()
        bankRefNo = `in`.readString()
        toAccountNumber = `in`.readString()
        beneficiaryMMID = `in`.readString()
        opstatus = `in`.readString()
        txn_amount = `in`.readString()
        remitterMMID = `in`.readString()
        txnDate = `in`.readString()
        Result = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Status)
        dest.writeString(fromAccountNumber)
        dest.writeString(bankRefNo)
        dest.writeString(toAccountNumber)
        dest.writeString(beneficiaryMMID)
        dest.writeString(opstatus)
        dest.writeString(txn_amount)
        dest.writeString(remitterMMID)
        dest.writeString(txnDate)
        dest.writeString(Result)
    }

    /**
     * Named CREATOR so that Kotlin exposes it as the static field Android looks up when
     * unparceling this class.
     */
    companion object CREATOR : Parcelable.Creator<IMPSEnquiryResponseModel> {
        override fun createFromParcel(`in`: Parcel): IMPSEnquiryResponseModel {
            return IMPSEnquiryResponseModel(`in`)
        }

        override fun newArray(size: Int): Array<IMPSEnquiryResponseModel?> {
            return arrayOfNulls(size)
        }
    }


}
