/*
 * Carries one UPI account record (account number and type, payment address, active flag, entity
 * and record ids, mobile number, IFSC, customer name) as nullable strings, so it can pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.zaltelin.centralbank.upi.model

import android.os.Parcel
import android.os.Parcelable

class UPIModel() : Parcelable {
    var accountNo: String? = null
    var accountType: String? = null
    var payment_address: String? = null
    var active: String? = null
    var entityID: String? = null
    var id: String? = null
    var mobileNo: String? = null
    var ifsc: String? = null
    var custName: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods.
     */
    constructor(parcel: Parcel) : this() {
        accountNo = parcel.readString()
        accountType = parcel.readString()
        payment_address = parcel.readString()
        active = parcel.readString()
        entityID = parcel.readString()
        id = parcel.readString()
        mobileNo = parcel.readString()
        ifsc = parcel.readString()
        custName = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNo)
        parcel.writeString(accountType)
        parcel.writeString(payment_address)
        parcel.writeString(active)
        parcel.writeString(entityID)
        parcel.writeString(id)
        parcel.writeString(mobileNo)
        parcel.writeString(ifsc)
        parcel.writeString(custName)
    }

    companion object CREATOR : Parcelable.Creator<UPIModel> {
        override fun createFromParcel(parcel: Parcel): UPIModel {
            return UPIModel(parcel)
        }

        override fun newArray(size: Int): Array<UPIModel?> {
            return arrayOfNulls(size)
        }
    }
}
