/*
 * Carries one deposit interest-rate record: four nullable strings plus two nullable lists of
 * DepositServiceRateOfInterestNLI entries. It implements Parcelable so the record can be placed in
 * an Android Parcel. writeToParcel writes the fields in a fixed sequence. CREATOR.createFromParcel
 * passes the Parcel to the secondary constructor, which reads the fields back in that same
 * sequence.
 */
package com.zaltelin.centralbank.nli.model

import android.os.Parcel
import android.os.Parcelable

class DepositServiceInterestRateNLIModel() : Parcelable
{
    var interestRate: String? = null
    var effective_date: String? = null
    var transactionTime: String? = null
    var rrn: String? = null
    var depositServiceRateOfInterestGrt1C: ArrayList<DepositServiceRateOfInterestNLI>?=null
    var depositServiceRateOfInterestLst1C:ArrayList<DepositServiceRateOfInterestNLI>?=null

    constructor(parcel: Parcel) : this() {
        interestRate = parcel.readString()
        effective_date =  parcel.readString()
        transactionTime = parcel.readString()
        rrn = parcel.readString()
        // readArrayList needs the entry class's loader to rebuild each
        // DepositServiceRateOfInterestNLI, and a list written as null comes back as null, which
        // the nullable cast allows.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        depositServiceRateOfInterestGrt1C = parcel.readArrayList(DepositServiceRateOfInterestNLI::class.java.classLoader) as ArrayList<DepositServiceRateOfInterestNLI>?
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        depositServiceRateOfInterestLst1C = parcel.readArrayList(DepositServiceRateOfInterestNLI::class.java.classLoader) as ArrayList<DepositServiceRateOfInterestNLI>?
    }

    // Returns zero because none of the fields holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // This write order is the read order of the parcel constructor: interestRate, effective_date,
    // transactionTime, rrn, depositServiceRateOfInterestGrt1C, depositServiceRateOfInterestLst1C.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(interestRate)
        parcel.writeString(effective_date)
        parcel.writeString(transactionTime)
        parcel.writeString(rrn)
        // writeList writes each entry through that entry's own writeToParcel, so changing the
        // field order in DepositServiceRateOfInterestNLI also changes the layout of this parcel.
        parcel.writeList(depositServiceRateOfInterestGrt1C)
        parcel.writeList(depositServiceRateOfInterestLst1C)
    }

    companion object CREATOR : Parcelable.Creator<DepositServiceInterestRateNLIModel> {
        override fun createFromParcel(parcel: Parcel): DepositServiceInterestRateNLIModel {
            return DepositServiceInterestRateNLIModel(parcel)
        }

        override fun newArray(size: Int): Array<DepositServiceInterestRateNLIModel?> {
            return arrayOfNulls(size)
        }
    }
}
