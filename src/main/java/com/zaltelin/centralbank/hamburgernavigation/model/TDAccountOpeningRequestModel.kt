/*
 * Holds the fields of an account-opening request as seventeen nullable strings and lets Android
 * pass the object between components through a Parcel. Callers set the fields by assignment.
 * writeToParcel flattens them in declaration order, and the CREATOR rebuilds an object through the
 * Parcel constructor, which reads them back in that same order.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class TDAccountOpeningRequestModel(): Parcelable {
    var termOfAccount: String?=null
    var accountType: String?=null
    var accountno: String?=null
    var minorFlag: String?=null
    var txnAmount: String?=null
    var nomineeName: String?=null
    var nomineeAddress: String?=null
    var nomineeTitle: String?=null
    var nomineeRelation: String?=null
    var nomineeDob: String?=null
    var gurdianName: String?=null
    var nomineeRegistrationFlag: String?=null
    var tpin: String?=null
    var vacId: String?=null
    var checker: String?=null
    var autoRenew: String?=null
    var schemeCode: String?=null


    /**
     * Parcel stores values by position, not by name, so these reads must match the writes in
     * writeToParcel one for one. A field added in only one place shifts every later value into the
     * wrong property, and no error is raised.
     */
    constructor(parcel: Parcel) : this() {
        termOfAccount = parcel.readString()
        accountType = parcel.readString()
        accountno = parcel.readString()
        minorFlag = parcel.readString()
        txnAmount = parcel.readString()
        nomineeName = parcel.readString()
        nomineeAddress = parcel.readString()
        nomineeTitle = parcel.readString()
        nomineeRelation = parcel.readString()
        nomineeDob = parcel.readString()
        gurdianName = parcel.readString()
        nomineeRegistrationFlag = parcel.readString()
        tpin = parcel.readString()
        vacId = parcel.readString()
        checker = parcel.readString()
        autoRenew = parcel.readString()
        schemeCode = parcel.readString()
    }

    /**
     * Zero means the flattened form holds no file descriptors, which holds here because only
     * strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as a null string and read back as null, so unset fields come through
     * the round trip unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(termOfAccount)
        parcel.writeString(accountType)
        parcel.writeString(accountno)
        parcel.writeString(minorFlag)
        parcel.writeString(txnAmount)
        parcel.writeString(nomineeName)
        parcel.writeString(nomineeAddress)
        parcel.writeString(nomineeTitle)
        parcel.writeString(nomineeRelation)
        parcel.writeString(nomineeDob)
        parcel.writeString(gurdianName)
        parcel.writeString(nomineeRegistrationFlag)
        parcel.writeString(tpin)
        parcel.writeString(vacId)
        parcel.writeString(checker)
        parcel.writeString(autoRenew)
        parcel.writeString(schemeCode)
    }

    companion object CREATOR : Parcelable.Creator<TDAccountOpeningRequestModel> {
        override fun createFromParcel(parcel: Parcel): TDAccountOpeningRequestModel {
            return TDAccountOpeningRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<TDAccountOpeningRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
