/*
 * Carries seven account-related text values between Android components by implementing Parcelable.
 * Two constructors fill two overlapping field sets, both sharing accNum and accType, and leave the
 * other fields null. The no-argument constructor leaves everything null so the fields can be set
 * later. writeToParcel writes all seven fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so both lists must change together.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class HelperModel : Parcelable {
    var accNum: String? = null
    var accType: String? = null
    var noOfLeaves: String? = null
    var chequeNo: String? = null
    var communicationAddress: String? = null
    var reason: String? = null
    var stopInstructionDate: String? = null


    /**
     * Fills the noOfLeaves and communicationAddress set; chequeNo, reason and stopInstructionDate
     * stay null.
     */
    constructor(
        accNum: String?,
        accType: String?,
        noOfLeaves: String?,
        communicationAddress: String?
    ) {
        this.accNum = accNum
        this.accType = accType
        this.noOfLeaves = noOfLeaves
        this.communicationAddress = communicationAddress
    }

    /**
     * Fills the chequeNo, reason and stopInstructionDate set; noOfLeaves and communicationAddress
     * stay null.
     */
    constructor(
        accNum: String?,
        accType: String?,
        chequeNo: String?,
        reason: String?,
        stopInstructionDate: String?
    ) {
        this.accNum = accNum
        this.accType = accType
        this.chequeNo = chequeNo
        this.reason = reason
        this.stopInstructionDate = stopInstructionDate
    }

    constructor() {

    }

    /**
     * Reads in exactly the order writeToParcel writes. A null written by writeString comes back as
     * null from readString, so fields left unset by either constructor keep their null through the
     * round trip.
     */
    constructor(parcel: Parcel) {
        accNum = parcel.readString()
        accType = parcel.readString()
        noOfLeaves = parcel.readString()
        chequeNo = parcel.readString()
        communicationAddress = parcel.readString()
        reason = parcel.readString()
        stopInstructionDate = parcel.readString()
    }

    override fun describeContents(): Int {
    return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.accNum)
        parcel.writeString(this.accType)
        parcel.writeString(this.noOfLeaves)
        parcel.writeString(this.chequeNo)
        parcel.writeString(this.communicationAddress)
        parcel.writeString(this.reason)
        parcel.writeString(this.stopInstructionDate)
    }

    companion object CREATOR : Parcelable.Creator<HelperModel> {
        override fun createFromParcel(parcel: Parcel): HelperModel {
            return HelperModel(parcel)
        }

        override fun newArray(size: Int): Array<HelperModel?> {
            return arrayOfNulls(size)
        }
    }
}
