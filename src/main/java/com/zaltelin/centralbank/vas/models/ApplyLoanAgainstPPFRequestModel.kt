/*
 * Carries a loan-against-PPF application as seventeen nullable string fields that can cross
 * Android component boundaries through Parcelable. Callers fill the public properties after using
 * the empty constructor. writeToParcel flattens them in declaration order, and the Parcel
 * constructor, reached through the CREATOR companion, reads them back in that same order. Amounts,
 * codes and the pin code are kept as strings, so no numeric parsing or validation happens here.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable

class ApplyLoanAgainstPPFRequestModel() : Parcelable {
    var customerId: String? = null
    var mobileNo: String? = null
    var ppfAccountNum: String? = null
    var rrn: String? = null
    var custName: String? = null
    var address: String? = null
    var address1: String? = null
    var address2: String? = null
    var address3: String? = null
    var pinCode: String? = null
    var bankCode: String? = null
    var amount: String? = null
    var accountno: String? = null
    var clientId: String? = null
    var credData: String? = null
    var channelName: String? = null
    var eligibleamtlad: String? = null

    /**
     * Each readString must match the writeString at the same position, so a new field has to be
     * added at the same spot in both methods.
     */
    constructor(parcel: Parcel) : this() {
        customerId = parcel.readString()
        mobileNo = parcel.readString()
        ppfAccountNum = parcel.readString()
        rrn = parcel.readString()
        custName = parcel.readString()
        address = parcel.readString()
        address1 = parcel.readString()
        address2 = parcel.readString()
        address3 = parcel.readString()
        pinCode = parcel.readString()
        bankCode = parcel.readString()
        amount = parcel.readString()
        accountno = parcel.readString()
        clientId = parcel.readString()
        credData = parcel.readString()
        channelName = parcel.readString()
        eligibleamtlad = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(mobileNo)
        parcel.writeString(ppfAccountNum)
        parcel.writeString(rrn)
        parcel.writeString(custName)
        parcel.writeString(address)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(address3)
        parcel.writeString(pinCode)
        parcel.writeString(bankCode)
        parcel.writeString(amount)
        parcel.writeString(accountno)
        parcel.writeString(clientId)
        parcel.writeString(credData)
        parcel.writeString(channelName)
        parcel.writeString(eligibleamtlad)
    }

    /**
     * Zero marks the contents as holding no file descriptors, since only strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyLoanAgainstPPFRequestModel> {
        override fun createFromParcel(parcel: Parcel): ApplyLoanAgainstPPFRequestModel {
            return ApplyLoanAgainstPPFRequestModel(parcel)
        }

        /**
         * Used when the platform needs a typed array; every slot starts null.
         */
        override fun newArray(size: Int): Array<ApplyLoanAgainstPPFRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
