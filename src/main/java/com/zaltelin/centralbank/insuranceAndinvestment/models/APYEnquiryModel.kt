/*
 * Holds eight nullable string fields of an enquiry result and makes them Parcelable so the object
 * can be passed between Android components. The Parcel constructor reads back in exactly the
 * sequence writeToParcel writes, which differs from the declaration order. CREATOR is the entry
 * point the framework calls to rebuild instances.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.models

import android.os.Parcel
import android.os.Parcelable

class APYEnquiryModel() : Parcelable {
    var accountno: String? = null
    var rrn: String? = null
    var contrbtnPeriodType: String? = null
    var ageOfJoining: String? = null
    var dateOfBirth: String? = null
    var transactionTime: String? = null
    var contrbtnPeriodAmt: String? = null
    var avail_bal: String? = null

    /**
     * Reads fields by position: swapping two lines here without swapping them in writeToParcel
     * would silently shift values, so contrbtnPeriodAmt could receive the account number.
     */
    constructor(parcel: Parcel) : this() {
        contrbtnPeriodType = parcel.readString()
        contrbtnPeriodAmt = parcel.readString()
        accountno = parcel.readString()
        ageOfJoining = parcel.readString()
        dateOfBirth = parcel.readString()
        transactionTime = parcel.readString()
        avail_bal = parcel.readString()
        rrn = parcel.readString()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contrbtnPeriodType)
        parcel.writeString(this.contrbtnPeriodAmt)
        parcel.writeString(accountno)
        parcel.writeString(ageOfJoining)
        parcel.writeString(dateOfBirth)
        parcel.writeString(transactionTime)
        parcel.writeString(avail_bal)
        parcel.writeString(rrn)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<APYEnquiryModel> {
        override fun createFromParcel(parcel: Parcel): APYEnquiryModel {
            return APYEnquiryModel(parcel)
        }

        override fun newArray(size: Int): Array<APYEnquiryModel?> {
            return arrayOfNulls(size)
        }
    }
}
