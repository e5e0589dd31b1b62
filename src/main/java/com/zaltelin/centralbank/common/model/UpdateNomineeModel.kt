/*
 * Holds the fields of one nominee update request as nullable strings: account, nominee, guardian
 * and request details. It lets Android carry the object between components inside a Parcel.
 * writeToParcel writes the fields in one fixed sequence, and the Parcel constructor reads them
 * back in that same sequence. CREATOR is the entry point the framework uses to rebuild instances.
 */
package com.zaltelin.centralbank.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument constructor leaves every field null, and all fields stay publicly mutable, so
 * callers fill in only what a request needs.
 */
class UpdateNomineeModel() : Parcelable {
    var flag: String? = null
    var accountType: String? = null
    var accNum: String? = null
    var mobileNo: String? = null
    var nomineeName: String? = null
    var nomineeDOB: String? = null
    var nomineeRelationship: String? = null
    var nomineeAddress: String? = null
    var nomineeAddress2: String? = null
    var nomineeCity: String? = null
    var nomineeState: String? = null
    var nomineeCountry: String? = null
    var nomineePin: String? = null
    /**
     * Kept as a String like every other field, so the Parcel code can treat all fields the same
     * way.
     */
    var isNomineeMinor: String? = null
    var guardianName: String? = null
    var gender: String? = null
    var dob: String? = null
    var guardianAddress: String? = null
    var guardianAddress2: String? = null
    var guardianCity: String? = null
    var guardianState: String? = null
    var guardianCountry: String? = null
    var guardianPinCode: String? = null
    var channelName: String? = null
    var requestType: String? = null
    var product: String? = null
    var nomSrNo: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no field
     * names; a field added or moved in one method must match in the other, or every later value
     * shifts into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        flag = parcel.readString()
        accountType = parcel.readString()
        accNum = parcel.readString()
        mobileNo = parcel.readString()
        nomineeName = parcel.readString()
        nomineeDOB = parcel.readString()
        nomineeRelationship = parcel.readString()
        nomineeAddress = parcel.readString()
        nomineeAddress2 = parcel.readString()
        nomineeCity = parcel.readString()
        nomineeState = parcel.readString()
        nomineeCountry = parcel.readString()
        nomineePin = parcel.readString()
        isNomineeMinor = parcel.readString()
        guardianName = parcel.readString()
        gender = parcel.readString()
        dob = parcel.readString()
        guardianAddress = parcel.readString()
        guardianAddress2 = parcel.readString()
        guardianCity = parcel.readString()
        guardianState = parcel.readString()
        guardianCountry = parcel.readString()
        guardianPinCode = parcel.readString()
        channelName = parcel.readString()
        requestType = parcel.readString()
        product = parcel.readString()
        nomSrNo = parcel.readString()
    }

    /**
     * Zero because the object holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The flags argument is ignored; null fields are written as null and come back as null through
     * readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(flag)
        dest.writeString(accountType)
        dest.writeString(accNum)
        dest.writeString(mobileNo)
        dest.writeString(nomineeName)
        dest.writeString(nomineeDOB)
        dest.writeString(nomineeRelationship)
        dest.writeString(nomineeAddress)
        dest.writeString(nomineeAddress2)
        dest.writeString(nomineeCity)
        dest.writeString(nomineeState)
        dest.writeString(nomineeCountry)
        dest.writeString(nomineePin)
        dest.writeString(isNomineeMinor)
        dest.writeString(guardianName)
        dest.writeString(gender)
        dest.writeString(dob)
        dest.writeString(guardianAddress)
        dest.writeString(guardianAddress2)
        dest.writeString(guardianCity)
        dest.writeString(guardianState)
        dest.writeString(guardianCountry)
        dest.writeString(guardianPinCode)
        dest.writeString(channelName)
        dest.writeString(requestType)
        dest.writeString(product)
        dest.writeString(nomSrNo)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateNomineeModel> = object : Parcelable.Creator<UpdateNomineeModel> {
            // Always builds a new instance from the parcel, although the return type allows null.
            override fun createFromParcel(parcel: Parcel): UpdateNomineeModel? {
                return UpdateNomineeModel(parcel)
            }

            // Returns an array of nulls of the requested size, which the framework then fills.
            override fun newArray(size: Int): Array<UpdateNomineeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
