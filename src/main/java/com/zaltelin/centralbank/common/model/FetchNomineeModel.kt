/*
 * Carries a flat set of nullable string properties (nominee, guardian, code and name pairs, and
 * transaction metadata) so they can pass between Android components inside a Parcel. Callers
 * either set the properties after the no-argument constructor, or let CREATOR rebuild an instance
 * from a Parcel. writeToParcel flattens the fields and the Parcel constructor reads them back in
 * the same positional order. Nothing is validated or parsed, so dates and codes stay exactly as
 * the strings they were given.
 */
package com.zaltelin.centralbank.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property starts as null, so a freshly built instance written to a Parcel writes only
 * nulls.
 */
class FetchNomineeModel() : Parcelable {
    var nomcitycode: String? = null
    var nomGuardName : String? = null
    var nomGuardCityCode : String? = null
    var nomPinCode : String? = null
    var nomAddr2 : String? = null
    var nomGuardCntryCode : String? = null
    var nomStateCode : String? = null
    var nomAddr1 : String? = null
    var transactionTime : String? = null
    var nomReltnCode : String? = null
    var minorGuardCode : String? = null
    var rrn : String? = null
    var nomGuardStateCode : String? = null
    var nomGuardPinCode : String? = null
    var nomName : String? = null
    var nomCntrYCode : String? = null
    var nomDateOfBirth : String? = null
    var nomGuardAddr1 : String? = null
    var nomGuardAddr2 : String? = null
    var nomReltnName : String? = null
    var nomCityName : String? = null
    var nomStateName : String? = null
    var nomCntryName : String? = null
    var nomSrNo : String? = null
    var nomGuardStateName: String? = null
    var nomGuardCntryName: String? = null
    var nomGuardCityName: String? = null


    /**
     * Parcel reads by position, not by name, so this sequence must match writeToParcel one for
     * one. If nomPinCode and nomAddr2 were swapped in only one of the two methods, the second
     * address line would come back in the PIN field, and no error would be raised.
     */
    constructor(parcel: Parcel) : this() {
        nomcitycode = parcel.readString()
        nomGuardName = parcel.readString()
        nomGuardCityCode = parcel.readString()
        nomPinCode = parcel.readString()
        nomAddr2 = parcel.readString()
        nomGuardCntryCode = parcel.readString()
        nomStateCode = parcel.readString()
        nomAddr1 = parcel.readString()
        transactionTime = parcel.readString()
        nomReltnCode = parcel.readString()
        minorGuardCode = parcel.readString()
        rrn = parcel.readString()
        nomGuardStateCode = parcel.readString()
        nomGuardPinCode = parcel.readString()
        nomName = parcel.readString()
        nomCntrYCode = parcel.readString()
        nomDateOfBirth = parcel.readString()
        nomGuardAddr1 = parcel.readString()
        nomGuardAddr2 = parcel.readString()
        nomReltnName = parcel.readString()
        nomCityName = parcel.readString()
        nomStateName = parcel.readString()
        nomCntryName = parcel.readString()
        nomSrNo = parcel.readString()
        nomGuardStateName = parcel.readString()
        nomGuardCntryName = parcel.readString()
        nomGuardCityName = parcel.readString()
    }

    /**
     * flags is ignored because every property is a plain String. writeString accepts null, so a
     * property that was null on write reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nomcitycode)
        parcel.writeString(nomGuardName)
        parcel.writeString(nomGuardCityCode)
        parcel.writeString(nomPinCode)
        parcel.writeString(nomAddr2)
        parcel.writeString(nomGuardCntryCode)
        parcel.writeString(nomStateCode)
        parcel.writeString(nomAddr1)
        parcel.writeString(transactionTime)
        parcel.writeString(nomReltnCode)
        parcel.writeString(minorGuardCode)
        parcel.writeString(rrn)
        parcel.writeString(nomGuardStateCode)
        parcel.writeString(nomGuardPinCode)
        parcel.writeString(nomName)
        parcel.writeString(nomCntrYCode)
        parcel.writeString(nomDateOfBirth)
        parcel.writeString(nomGuardAddr1)
        parcel.writeString(nomGuardAddr2)
        parcel.writeString(nomReltnName)
        parcel.writeString(nomCityName)
        parcel.writeString(nomStateName)
        parcel.writeString(nomCntryName)
        parcel.writeString(nomSrNo)
        parcel.writeString(nomGuardStateName)
        parcel.writeString(nomGuardCntryName)
        parcel.writeString(nomGuardCityName)
    }

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FetchNomineeModel> = object : Parcelable.Creator<FetchNomineeModel> {
            override fun createFromParcel(parcel: Parcel): FetchNomineeModel? {
                return FetchNomineeModel(parcel)
            }

            // Returns an array of the requested size filled with nulls, for the framework to fill
            // slot by slot.
            override fun newArray(size: Int): Array<FetchNomineeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
