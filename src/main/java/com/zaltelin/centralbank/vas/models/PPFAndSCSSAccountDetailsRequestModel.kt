/*
 * Holds the text of a PPF/SCSS account request (account, customer, nominee, amount and checker
 * values) as nullable strings, and lets Android pass the object between components as a
 * Parcelable. writeToParcel writes the 22 fields in a fixed sequence. The Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. The two lists must stay aligned:
 * parcel strings carry no names, so a swap would quietly put values in the wrong fields.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable

class PPFAndSCSSAccountDetailsRequestModel : Parcelable {

    /**
     * Leaves every field null so callers can set properties one by one before parcelling.
     */
    constructor()

    /**
     * Rebuilds an instance from a parcel; a field written as null comes back as null, since
     * writeString and readString both carry nulls.
     */
    constructor(parcel: Parcel) : this() {
        accountType = parcel.readString()
        termOfAccount = parcel.readString()
        accountno = parcel.readString()
        titleCode = parcel.readString()
        customerfullName = parcel.readString()
        customerFirstName = parcel.readString()
        customerLastName = parcel.readString()
        dateOfBirth = parcel.readString()
        Address1 = parcel.readString()
        Address2 = parcel.readString()
        nomineeTitle = parcel.readString()
        nomineeName = parcel.readString()
        nomineeAddress = parcel.readString()
        nomineeRelation = parcel.readString()
        nomineeDob = parcel.readString()
        minorFlag = parcel.readString()
        gurdianName = parcel.readString()
        nomineePercentage = parcel.readString()
        nomineeRegistrationFlag = parcel.readString()
        txn_amount = parcel.readString()
        tpin = parcel.readString()
        checker = parcel.readString()
    }

    /**
     * Nothing here checks formats, so values such as dateOfBirth or txn_amount travel exactly as
     * they were set.
     */
    var accountType: String?=null
    var termOfAccount: String?=null
    var accountno: String?=null
    var titleCode: String?=null
    var customerfullName: String?=null
    var customerFirstName: String?=null
    var customerLastName: String?=null
    var dateOfBirth: String?=null
    var Address1: String?=null
    var Address2: String?=null
    var nomineeTitle: String?=null
    var nomineeName: String?=null
    var nomineeAddress: String?=null
    var nomineeRelation: String?=null
    var nomineeDob: String?=null
    var minorFlag: String?=null
    var gurdianName: String?=null
    var nomineePercentage: String?=null
    var nomineeRegistrationFlag: String?=null
    var txn_amount: String?=null
    var tpin: String?=null
    var checker: String?=null

    /**
     * A new field must be added here and in the Parcel constructor at the same position, for
     * example appended after checker as the 23rd write and the 23rd read; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountType)
        parcel.writeString(termOfAccount)
        parcel.writeString(accountno)
        parcel.writeString(titleCode)
        parcel.writeString(customerfullName)
        parcel.writeString(customerFirstName)
        parcel.writeString(customerLastName)
        parcel.writeString(dateOfBirth)
        parcel.writeString(Address1)
        parcel.writeString(Address2)
        parcel.writeString(nomineeTitle)
        parcel.writeString(nomineeName)
        parcel.writeString(nomineeAddress)
        parcel.writeString(nomineeRelation)
        parcel.writeString(nomineeDob)
        parcel.writeString(minorFlag)
        parcel.writeString(gurdianName)
        parcel.writeString(nomineePercentage)
        parcel.writeString(nomineeRegistrationFlag)
        parcel.writeString(txn_amount)
        parcel.writeString(tpin)
        parcel.writeString(checker)
    }

    /**
     * Zero declares that the parcel holds no file descriptors, which matches the fact that only
     * strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's unparcelling looks up a static field of
     * that name on the class.
     */
    companion object CREATOR : Parcelable.Creator<PPFAndSCSSAccountDetailsRequestModel> {
        override fun createFromParcel(parcel: Parcel): PPFAndSCSSAccountDetailsRequestModel {
            return PPFAndSCSSAccountDetailsRequestModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PPFAndSCSSAccountDetailsRequestModel?> {
            return arrayOfNulls(size)
        }
    }


}
