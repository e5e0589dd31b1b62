/*
 * Gathers a donation request as nullable strings that can be passed between Android components:
 * account, amount, contact details and remarks. It is built with the empty constructor and
 * property setters. writeToParcel flattens the sixteen fields in declaration order, and a Parcel
 * constructor invoked via CREATOR restores them in that same order.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable

class DonationRequestModel() : Parcelable{
    var accountno: String? = null
    var txnAmount: String? = null
    var channelName: String? = null
    var credData: String? = null
    var donationType: String? = null
    var institution: String? = null
    var customerName: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var pinCode: String? = null
    var phoneNumber: String? = null
    var eMail: String? = null
    var accountType: String? = null
    var remarks: String? = null
    /**
     * The sixteen reads mirror the sixteen writes one for one. A field present in one list but not
     * the other misaligns everything after it. For example, dropping the institution read would
     * put customerName's value into institution.
     */
    constructor(parcel: Parcel) : this() {
        accountno = parcel.readString()
        txnAmount = parcel.readString()
        channelName = parcel.readString()
        credData = parcel.readString()
        donationType = parcel.readString()
        institution = parcel.readString()
        customerName = parcel.readString()
        address1 = parcel.readString()
        address2 = parcel.readString()
        city = parcel.readString()
        state = parcel.readString()
        pinCode = parcel.readString()
        phoneNumber = parcel.readString()
        eMail = parcel.readString()
        accountType = parcel.readString()
        remarks = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountno)
        parcel.writeString(txnAmount)
        parcel.writeString(channelName)
        parcel.writeString(credData)
        parcel.writeString(donationType)
        parcel.writeString(institution)
        parcel.writeString(customerName)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(pinCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(eMail)
        parcel.writeString(accountType)
        parcel.writeString(remarks)
    }

    /**
     * Returns 0 because only strings are stored and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DonationRequestModel> {
        override fun createFromParcel(parcel: Parcel): DonationRequestModel {
            return DonationRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<DonationRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
