/*
 * Wraps one key and value string pair as a Parcelable. It can be built directly from the two
 * strings or rebuilt from a Parcel through CREATOR.
 */
package com.zaltelin.centralbank.dashboard.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

class PayBillDetailsModel:Parcelable {
    var key:String? = null
    var value:String? = null

    constructor(key: String?, value: String?) {
        this.key = key
        this.value = value
    }

    /**
     * Reads the key first and then the value, the same order writeToParcel writes them. Swapping
     * either side would swap the two fields after a round trip.
     */
    constructor(parcel: Parcel) {
        key = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayBillDetailsModel> {
            override fun createFromParcel(parcel: Parcel): PayBillDetailsModel? {
                return PayBillDetailsModel(parcel)
            }

            override fun newArray(size: Int): Array<PayBillDetailsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
