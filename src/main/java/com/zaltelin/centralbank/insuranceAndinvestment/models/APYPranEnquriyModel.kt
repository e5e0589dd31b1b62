/*
 * Holds ten nullable string fields from an enquiry, including apy_pran_no and the apy account
 * balance, and makes them Parcelable for passing between Android components. writeToParcel writes
 * the values and the Parcel constructor rebuilds them through CREATOR. Both walk the same fixed
 * sequence, which starts with apy_account_available_bal and ends with rrn.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.models

import android.os.Parcel
import android.os.Parcelable

class APYPranEnquriyModel() : Parcelable {
    var apy_pran_no: String? = null
    var accountno: String? = null
    var rrn: String? = null
    var apy_joining_age: String? = null
    var dateOfBirth: String? = null
    var transactionTime: String? = null
    var contribution_period: String? = null
    var contrbtnPeriodAmt: String? = null
    var customerName: String? = null
    var apy_account_available_bal: String? = null

    /**
     * Reads strictly in write order: the ten readString calls must stay paired one-to-one with the
     * ten writeString calls, or each later field takes its neighbour's value.
     */
    constructor(parcel: Parcel) : this() {
        apy_account_available_bal = parcel.readString()
        apy_pran_no = parcel.readString()
        contribution_period = parcel.readString()
        contrbtnPeriodAmt = parcel.readString()
        accountno = parcel.readString()
        dateOfBirth = parcel.readString()
        transactionTime = parcel.readString()
        apy_joining_age = parcel.readString()
        customerName = parcel.readString()
        rrn = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apy_account_available_bal)
        parcel.writeString(apy_pran_no)
        parcel.writeString(contribution_period)
        parcel.writeString(contrbtnPeriodAmt)
        parcel.writeString(accountno)
        parcel.writeString(dateOfBirth)
        parcel.writeString(transactionTime)
        parcel.writeString(apy_joining_age)
        parcel.writeString(customerName)
        parcel.writeString(rrn)

    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<APYPranEnquriyModel> {
        override fun createFromParcel(parcel: Parcel): APYPranEnquriyModel {
            return APYPranEnquriyModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<APYPranEnquriyModel?> {
            return arrayOfNulls(size)
        }
    }
}
