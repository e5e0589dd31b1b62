/*
 * Holds the fields of a nomination request as nullable strings, including age and date of birth,
 * and passes them between Android components as a Parcelable. The Parcel constructor reads the
 * eleven values in the same order writeToParcel writes them, ending with creddata. CREATOR lets
 * the framework rebuild single objects and arrays.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable

class NominationFacilityRequestModel() : Parcelable {
    var accountno: String? = null
    var nomineeFlagReq: String? = null
    var gurdianNameAndAddress: String? = null
    var nomineeDOB: String? = null
    var minorFlag: String? = null
    var nomineeAddress: String? = null
    var nomineeRelationCode: String? = null
    var nomineeAge: String? = null
    var nomineeName: String? = null
    var titleCode: String? = null

    var creddata: String? = null

    /**
     * Each readString returns null where a null was written, so unset fields stay null after the
     * round trip. A mismatch in order would silently swap values, for example putting the age into
     * the name.
     */
    constructor(parcel: Parcel) : this() {
        accountno = parcel.readString()
        nomineeFlagReq = parcel.readString()
        gurdianNameAndAddress = parcel.readString()
        nomineeDOB = parcel.readString()
        minorFlag = parcel.readString()
        nomineeAddress = parcel.readString()
        nomineeRelationCode = parcel.readString()
        nomineeAge = parcel.readString()
        nomineeName = parcel.readString()
        titleCode = parcel.readString()
        creddata = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountno)
        parcel.writeString(nomineeFlagReq)
        parcel.writeString(gurdianNameAndAddress)
        parcel.writeString(nomineeDOB)
        parcel.writeString(minorFlag)
        parcel.writeString(nomineeAddress)
        parcel.writeString(nomineeRelationCode)
        parcel.writeString(nomineeAge)
        parcel.writeString(nomineeName)
        parcel.writeString(titleCode)
        parcel.writeString(creddata)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NominationFacilityRequestModel> {
        override fun createFromParcel(parcel: Parcel): NominationFacilityRequestModel {
            return NominationFacilityRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<NominationFacilityRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
