/*
 * Holds one mini-statement transaction row as nullable strings and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the thirteen fields in a fixed sequence, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same sequence. Both
 * lists must stay aligned, or values land in the wrong fields.
 */
package com.zaltelin.centralbank.account.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

class MiniStatementModel : Parcelable {


    var tranId: String? = null

    var tranDate: String? = null

    var serialNo: String? = null

    var tranType: String? = null

    var tranSubType: String? = null

    var drCRIndicator: String? = null

    var tranValueDate: String? = null

    var tranAmount: String? = null

    var tranParticulars: String? = null

    var tranPostDate: String? = null

    var instrumentNumber: String? = null

    var balAfterTran: String? = null

    var isLastTran: String? = null

    /**
     * Reads fields strictly in the order writeToParcel wrote them; a null written by writeString
     * comes back as null, so absent values survive the round trip.
     */
    constructor(parcel: Parcel) {
        tranId = parcel.readString()
        tranDate = parcel.readString()
        serialNo = parcel.readString()
        tranType = parcel.readString()
        tranSubType = parcel.readString()
        drCRIndicator = parcel.readString()
        tranValueDate = parcel.readString()
        tranAmount = parcel.readString()
        tranParticulars = parcel.readString()
        tranPostDate = parcel.readString()
        instrumentNumber = parcel.readString()
        balAfterTran = parcel.readString()
        isLastTran = parcel.readString()
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tranId)
        parcel.writeString(tranDate)
        parcel.writeString(serialNo)
        parcel.writeString(tranType)
        parcel.writeString(tranSubType)
        parcel.writeString(drCRIndicator)
        parcel.writeString(tranValueDate)
        parcel.writeString(tranAmount)
        parcel.writeString(tranParticulars)
        parcel.writeString(tranPostDate)
        parcel.writeString(instrumentNumber)
        parcel.writeString(balAfterTran)
        parcel.writeString(isLastTran)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android framework finds the
         * factory when unparcelling.
         */
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR: Parcelable.Creator<MiniStatementModel> = object : Parcelable.Creator<MiniStatementModel> {
            override fun createFromParcel(parcel: Parcel): MiniStatementModel {
                return MiniStatementModel(parcel)
            }

            override fun newArray(size: Int): Array<MiniStatementModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
