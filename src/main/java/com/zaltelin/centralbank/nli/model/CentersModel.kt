/*
 * Wraps a single nullable center name as a Parcelable whose toString yields that name. A null name
 * yields "" instead of "null", so the object reads as its name wherever its string form is shown.
 * The one field is written and read back through the CREATOR companion.
 */
package com.zaltelin.centralbank.nli.model

import android.os.Parcel
import android.os.Parcelable

class CentersModel() : Parcelable {

    var centerName: String? = null

    constructor(parcel: Parcel) : this() {
        centerName = parcel.readString()
    }



    override fun describeContents(): Int {
        return 0
    }


    override fun toString(): String {
        return centerName ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(centerName)
    }

    companion object CREATOR : Parcelable.Creator<CentersModel> {
        override fun createFromParcel(parcel: Parcel): CentersModel {
            return CentersModel(parcel)
        }

        override fun newArray(size: Int): Array<CentersModel?> {
            return arrayOfNulls(size)
        }
    }
}
