/*
 * Holds the fields of a nominee request as nullable strings so that Android can pass it between
 * components as a Parcelable. The no-argument constructor leaves every field null for the caller
 * to fill. The Parcel constructor rebuilds an instance by reading the fields in exactly the order
 * writeToParcel writes them. The CREATOR companion is what the platform looks up to reach that
 * constructor.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable

class AddNomineeRequestModel() : Parcelable {
    var accountno: String? = null
    var nomineeFlagReq: String? = null
    var gurdianName: String? = null
    var gurdianAddress: String? = null
    var nomineeDOB: String? = null
    var minorFlag: String? = null
    var checker: String? = null
    var nomineeAddress: String? = null
    var nomineeRelationCode: String? = null
    var nomineeAge: String? = null
    var nomineeName: String? = null
    var nomineeMobile: String? = null
    var titleCode: String? = null
    var creddata: String? = null

    /** A request carrying the transaction password; the other fields are set after. */
    constructor(creddata: String?) : this() {
        this.creddata = creddata
    }

    /**
     * Reads fourteen strings in the same sequence that writeToParcel emits them. Adding, removing
     * or reordering a field on only one side shifts every later value into the wrong property. A
     * null written by writeString comes back as null here.
     */
    constructor(parcel: Parcel) : this() {
        accountno = parcel.readString()
        nomineeFlagReq = parcel.readString()
        gurdianName = parcel.readString()
        gurdianAddress = parcel.readString()
        nomineeDOB = parcel.readString()
        minorFlag = parcel.readString()
        checker = parcel.readString()
        nomineeAddress = parcel.readString()
        nomineeRelationCode = parcel.readString()
        nomineeAge = parcel.readString()
        nomineeName = parcel.readString()
        nomineeMobile = parcel.readString()
        titleCode = parcel.readString()
        creddata = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountno)
        parcel.writeString(nomineeFlagReq)
        parcel.writeString(gurdianName)
        parcel.writeString(gurdianAddress)
        parcel.writeString(nomineeDOB)
        parcel.writeString(minorFlag)
        parcel.writeString(checker)
        parcel.writeString(nomineeAddress)
        parcel.writeString(nomineeRelationCode)
        parcel.writeString(nomineeAge)
        parcel.writeString(nomineeName)
        parcel.writeString(nomineeMobile)
        parcel.writeString(titleCode)
        // creddata is written last, so a field appended after it must also be read after creddata
        // in the Parcel constructor.
        parcel.writeString(creddata)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddNomineeRequestModel> {
        override fun createFromParcel(parcel: Parcel): AddNomineeRequestModel {
            return AddNomineeRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<AddNomineeRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
