/*
 * Holds thirteen nullable text fields of an enquiry result and moves them through an Android
 * Parcel, so the object can be passed in an Intent or Bundle. writeToParcel writes the fields in a
 * fixed sequence, the Parcel constructor reads them back in that same sequence, and CREATOR calls
 * that constructor when the platform rebuilds the object. Every value stays a String, so amounts,
 * rates and dates are neither parsed nor checked here.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class AccountClosureEquiryResponseModel() : Parcelable {
    var interestRate: String? = null
    var TdsPreviousYear: String? = null
    var amount_deposited: String? = null
    var transactionTime: String? = null
    var rrn: String? = null
    var InterestAmount: String? = null
    var TdsCurrentYear: String? = null
    var ClosingBalance: String? = null
    var depositeDate: String? = null
    var maturityAmount: String? = null
    var preMature: String? = null
    var chargesApplied: String? = null
    var accountno: String? = null

    /**
     * Reads must follow the exact order of writeToParcel, because a Parcel carries no field names
     * and matches values only by position. Adding a field to one list but not the other shifts
     * every later value into the wrong property. A null written by writeString reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        interestRate = parcel.readString()
        TdsPreviousYear = parcel.readString()
        amount_deposited = parcel.readString()
        transactionTime = parcel.readString()
        rrn = parcel.readString()
        InterestAmount = parcel.readString()
        TdsCurrentYear = parcel.readString()
        ClosingBalance = parcel.readString()
        depositeDate = parcel.readString()
        maturityAmount = parcel.readString()
        preMature = parcel.readString()
        chargesApplied = parcel.readString()
        accountno = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(interestRate)
        parcel.writeString(TdsPreviousYear)
        parcel.writeString(amount_deposited)
        parcel.writeString(transactionTime)
        parcel.writeString(rrn)
        parcel.writeString(InterestAmount)
        parcel.writeString(TdsCurrentYear)
        parcel.writeString(ClosingBalance)
        parcel.writeString(depositeDate)
        parcel.writeString(maturityAmount)
        parcel.writeString(preMature)
        parcel.writeString(chargesApplied)
        parcel.writeString(accountno)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR to rebuild Parcelable objects, and naming the
     * companion CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<AccountClosureEquiryResponseModel> {
        override fun createFromParcel(parcel: Parcel): AccountClosureEquiryResponseModel {
            return AccountClosureEquiryResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<AccountClosureEquiryResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
