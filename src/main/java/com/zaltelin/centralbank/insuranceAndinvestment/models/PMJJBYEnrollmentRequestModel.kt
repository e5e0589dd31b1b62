/*
 * Gathers an account number, health and rural details, nominee and guardian data, an amount and a
 * tpin as nullable strings, and sends them through a Parcel. writeToParcel emits the 14 strings in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Adding a property therefore means adding it at the same position in both methods.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.models

import android.os.Parcel
import android.os.Parcelable

/**
 * All properties start null, and callers set them one by one before the object is parcelled.
 */
class PMJJBYEnrollmentRequestModel () : Parcelable {
    var accountno: String? = null
    var healthStatus: String? = null
    var ruralCategory: String? = null
    var nominee_name: String? = null
    var nomineeDob: String? = null
    var nomineeAddress: String? = null
    var nomineeRelation: String? = null
    var nomineeMinor: String? = null
    var guardianName: String? = null
    var guardianAddress: String? = null
    var nominee_mobile: String? = null
    var nominee_email: String? = null
    var pensionAmount: String? = null
    var tpin: String? = null

    /**
     * Each readString takes the next value whatever its name. For example, nominee_mobile gets the
     * 11th string written, which writeToParcel fills from nominee_mobile.
     */
    constructor(parcel: Parcel) : this() {
        accountno = parcel.readString()
        healthStatus = parcel.readString()
        ruralCategory = parcel.readString()
        nominee_name = parcel.readString()
        nomineeDob = parcel.readString()
        nomineeAddress = parcel.readString()
        nomineeRelation = parcel.readString()
        nomineeMinor = parcel.readString()
        guardianName = parcel.readString()
        guardianAddress = parcel.readString()
        nominee_mobile = parcel.readString()
        nominee_email = parcel.readString()
        pensionAmount = parcel.readString()
        tpin = parcel.readString()
    }

    /**
     * Null properties are still written, which keeps the count at 14 so that later values keep
     * their positions when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountno)
        parcel.writeString(healthStatus)
        parcel.writeString(ruralCategory)
        parcel.writeString(nominee_name)
        parcel.writeString(nomineeDob)
        parcel.writeString(nomineeAddress)
        parcel.writeString(nomineeRelation)
        parcel.writeString(nomineeMinor)
        parcel.writeString(guardianName)
        parcel.writeString(guardianAddress)
        parcel.writeString(nominee_mobile)
        parcel.writeString(nominee_email)
        parcel.writeString(pensionAmount)
        parcel.writeString(tpin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PMJJBYEnrollmentRequestModel> {
        override fun createFromParcel(parcel: Parcel): PMJJBYEnrollmentRequestModel {
            return PMJJBYEnrollmentRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<PMJJBYEnrollmentRequestModel?> {
            return arrayOfNulls(size)
        }
    }


}
