/*
 * Carries one nominee record (fourteen nullable strings and a selection flag) between Android
 * components as a Parcelable. writeToParcel emits the fields in declaration order, and the Parcel
 * constructor consumes them in that same order, so the two must always change together. CREATOR
 * rebuilds instances and arrays for the framework.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable

class ManageNomineeListModel() : Parcelable {
    var id: String? = null
    var entityId: String? =null
    var refno: String? =null
    var accountno :String? =null
    var nomineeTitle: String? =null
    var createdOn: String? =null
    var updatedOn: String? =null
    var isActive: String? =null
    var nomineeName: String? =null
    var relation: String? =null
    var nomineeAddress: String? =null
    var dob: String? =null
    var guardianNameAdress:String? =null
    var customerId: String? =null

    /**
     * Starts false on new instances. Unlike the string fields it is non-nullable, so it travels in
     * the parcel as a single trailing byte.
     */
    var isselected: Boolean=false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        entityId = parcel.readString()
        refno = parcel.readString()
        accountno = parcel.readString()
        nomineeTitle = parcel.readString()
        createdOn = parcel.readString()
        updatedOn = parcel.readString()
        isActive = parcel.readString()
        nomineeName = parcel.readString()
        relation = parcel.readString()
        nomineeAddress = parcel.readString()
        dob = parcel.readString()
        guardianNameAdress = parcel.readString()
        customerId = parcel.readString()
        // Any nonzero byte decodes as true. writeToParcel only writes 1 or 0, so a selected record
        // writes 1 and reads back true, while an unselected one writes 0 and reads back false.
        isselected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(entityId)
        parcel.writeString(refno)
        parcel.writeString(accountno)
        parcel.writeString(nomineeTitle)
        parcel.writeString(createdOn)
        parcel.writeString(updatedOn)
        parcel.writeString(isActive)
        parcel.writeString(nomineeName)
        parcel.writeString(relation)
        parcel.writeString(nomineeAddress)
        parcel.writeString(dob)
        parcel.writeString(guardianNameAdress)
        parcel.writeString(customerId)
        // This must remain the last value written, matching the final readByte in the Parcel
        // constructor. Otherwise the flag would be read from a string slot.
        parcel.writeByte(if (isselected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManageNomineeListModel> {
        override fun createFromParcel(parcel: Parcel): ManageNomineeListModel {
            return ManageNomineeListModel(parcel)
        }

        override fun newArray(size: Int): Array<ManageNomineeListModel?> {
            return arrayOfNulls(size)
        }
    }

}
