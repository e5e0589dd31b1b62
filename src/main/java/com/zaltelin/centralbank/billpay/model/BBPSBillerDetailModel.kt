/*
 * Holds one biller's settings as seventeen nullable strings and passes them between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order. The parcel
 * constructor reads them back in that same order, and CREATOR's createFromParcel calls that
 * constructor. Numeric-looking values such as limits and counts stay text, so callers must parse
 * them.
 */
package com.zaltelin.centralbank.billpay.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty primary constructor leaves every field null, so an instance can be built blank and
 * then filled by assignment or by the parcel constructor.
 */
class BBPSBillerDetailModel() : Parcelable {
    var billerId: String? = null
    var subBillerCount: String? = null
    var penaltyAllow: String? = null
    var partPay: String? = null
    var specialServiceFlag: String? = null
    var excessPay: String? = null
    /**
     * minLimit and maxLimit are stored as text; nothing here checks that they are numbers or that
     * the minimum is not above the maximum.
     */
    var minLimit: String? = null
    var billerName: String? = null
    var categoryName: String? = null
    var minPay: String? = null
    var presentment: String? = null
    var adHocPresentment: String? = null
    var feeIndicator: String? = null
    var maxLimit: String? = null
    var referenceCount: String? = null
    var adHoc: String? = null
    var categoryId: String? = null

    /**
     * A Parcel holds no field names, so reads are purely positional. If two reads are swapped
     * against writeToParcel's order, their values land in each other's fields, e.g. billerName
     * ends up in minLimit.
     */
    constructor(parcel: Parcel) : this() {
        billerId = parcel.readString()
        subBillerCount = parcel.readString()
        penaltyAllow = parcel.readString()
        partPay = parcel.readString()
        specialServiceFlag = parcel.readString()
        excessPay = parcel.readString()
        minLimit = parcel.readString()
        billerName = parcel.readString()
        categoryName = parcel.readString()
        minPay = parcel.readString()
        presentment = parcel.readString()
        adHocPresentment = parcel.readString()
        feeIndicator = parcel.readString()
        maxLimit = parcel.readString()
        referenceCount = parcel.readString()
        adHoc = parcel.readString()
        categoryId = parcel.readString()
    }

    /**
     * flags is ignored. A null field is written as a null string and comes back as null when read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billerId)
        parcel.writeString(subBillerCount)
        parcel.writeString(penaltyAllow)
        parcel.writeString(partPay)
        parcel.writeString(specialServiceFlag)
        parcel.writeString(excessPay)
        parcel.writeString(minLimit)
        parcel.writeString(billerName)
        parcel.writeString(categoryName)
        parcel.writeString(minPay)
        parcel.writeString(presentment)
        parcel.writeString(adHocPresentment)
        parcel.writeString(feeIndicator)
        parcel.writeString(maxLimit)
        parcel.writeString(referenceCount)
        parcel.writeString(adHoc)
        parcel.writeString(categoryId)
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BBPSBillerDetailModel> {
        override fun createFromParcel(parcel: Parcel): BBPSBillerDetailModel {
            return BBPSBillerDetailModel(parcel)
        }

        /**
         * The framework uses this to get a sized array of nulls, which it then fills.
         */
        override fun newArray(size: Int): Array<BBPSBillerDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
