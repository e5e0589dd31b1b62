/*
 * Carries one deposit record (a nullable integer id plus nullable strings) between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point the framework calls
 * to rebuild single instances and arrays.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable

class GreenChannelDepositListModel() : Parcelable {
    var id: Int?=null
    var rrn: String? = null
    var amount: String? = null
    var account: String? = null
    var ifsc: String? = null
    var panNo: String? = null
    var status: String? = null
    var dateCapture: String? = null
    var customerId: String? = null
    var mobileNo: String? =null
    var entityId: String? = null
    var createdon: String? = null

    /**
     * Reads must follow exactly the write order in writeToParcel. Adding, removing or reordering a
     * field on only one side shifts every later value into the wrong property, with no error
     * raised.
     */
    constructor(parcel: Parcel) : this() {
        // The id goes through writeValue and readValue so that a null id survives the round trip.
        // The safe cast leaves id null if anything other than an Int is read.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        rrn = parcel.readString()
        amount = parcel.readString()
        account = parcel.readString()
        ifsc = parcel.readString()
        panNo = parcel.readString()
        status = parcel.readString()
        dateCapture = parcel.readString()
        customerId = parcel.readString()
        mobileNo = parcel.readString()
        entityId = parcel.readString()
        createdon = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(rrn)
        parcel.writeString(amount)
        parcel.writeString(account)
        parcel.writeString(ifsc)
        parcel.writeString(panNo)
        parcel.writeString(status)
        parcel.writeString(dateCapture)
        parcel.writeString(customerId)
        parcel.writeString(mobileNo)
        parcel.writeString(entityId)
        parcel.writeString(createdon)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GreenChannelDepositListModel> {
        override fun createFromParcel(parcel: Parcel): GreenChannelDepositListModel {
            return GreenChannelDepositListModel(parcel)
        }

        override fun newArray(size: Int): Array<GreenChannelDepositListModel?> {
            return arrayOfNulls(size)
        }
    }


}
