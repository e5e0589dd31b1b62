/*
 * Carries the details of an enrollment request as nullable string fields so it can be passed
 * between Android components as a Parcelable. The parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them. CREATOR rebuilds an instance by handing the parcel
 * to that constructor.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.models

import android.os.Parcel
import android.os.Parcelable

class PMSBYEnrollmentRequestModel() : Parcelable {
    var accNum: String? = null
    var healthStatus: String? = null
    var ruralCategory: String? = null
    var nomineeName: String? = null
    var nomineeDOB: String? = null
    var nomineeAddress: String? = null
    var nomineeRelationship: String? = null
    var nomineeMinor: String? = null
    var nomineeGuardianName: String? = null
    var nomineeGuardianAddr: String? = null
    var mobileNo: String? = null
    var emailId: String? = null
    var pensionAmount: String? = null
    var tpin: String? = null

    /**
     * Parcel strings are read by position, not by name, so this order must match writeToParcel
     * field for field. A field added to one list but not the other would shift every later value
     * into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        accNum = parcel.readString()
        healthStatus = parcel.readString()
        ruralCategory = parcel.readString()
        nomineeName = parcel.readString()
        nomineeDOB = parcel.readString()
        nomineeAddress = parcel.readString()
        nomineeRelationship = parcel.readString()
        nomineeMinor = parcel.readString()
        nomineeGuardianName = parcel.readString()
        nomineeGuardianAddr = parcel.readString()
        mobileNo = parcel.readString()
        emailId = parcel.readString()
        pensionAmount = parcel.readString()
        tpin = parcel.readString()
    }

    /**
     * A null field is written as a null string and comes back as null through readString, so unset
     * fields survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accNum)
        parcel.writeString(healthStatus)
        parcel.writeString(ruralCategory)
        parcel.writeString(nomineeName)
        parcel.writeString(nomineeDOB)
        parcel.writeString(nomineeAddress)
        parcel.writeString(nomineeRelationship)
        parcel.writeString(nomineeMinor)
        parcel.writeString(nomineeGuardianName)
        parcel.writeString(nomineeGuardianAddr)
        parcel.writeString(mobileNo)
        parcel.writeString(emailId)
        parcel.writeString(pensionAmount)
        parcel.writeString(tpin)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion under the name CREATOR when it unparcels the class, so renaming
     * it would stop instances from being rebuilt.
     */
    companion object CREATOR : Parcelable.Creator<PMSBYEnrollmentRequestModel> {
        override fun createFromParcel(parcel: Parcel): PMSBYEnrollmentRequestModel {
            return PMSBYEnrollmentRequestModel(parcel)
        }

        /**
         * The slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<PMSBYEnrollmentRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
