/*
 * Holds a registered biller's account entry as five nullable strings and passes it between Android
 * components as a Parcelable. The parcel constructor reads BillerId, BillerAccountId,
 * BillerShortName, Status and Auth in the same order that writeToParcel writes them. A new field
 * must go at the same position in both.
 */
package com.zaltelin.centralbank.billpay.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty constructor leaves all five fields null until they are assigned.
 */
class RegisterBillerBillDetailsModel() : Parcelable {
    var BillerId: String? = null
    var BillerAccountId: String? = null
    var BillerShortName: String? = null
    var Status: String? = null
    var Auth: String? = null

    constructor(parcel: Parcel) : this() {
        BillerId = parcel.readString()
        BillerAccountId = parcel.readString()
        BillerShortName = parcel.readString()
        Status = parcel.readString()
        Auth = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BillerId)
        parcel.writeString(BillerAccountId)
        parcel.writeString(BillerShortName)
        parcel.writeString(Status)
        parcel.writeString(Auth)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this companion by the name CREATOR to rebuild instances, and
     * createFromParcel hands the work to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<RegisterBillerBillDetailsModel> {
        override fun createFromParcel(parcel: Parcel): RegisterBillerBillDetailsModel {
            return RegisterBillerBillDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<RegisterBillerBillDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
