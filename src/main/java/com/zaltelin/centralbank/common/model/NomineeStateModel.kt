/*
 * Holds a code and a name as nullable strings and converts them to and from an Android Parcel. It
 * mirrors NomineeCityModel field for field.
 */
package com.zaltelin.centralbank.common.model

import android.os.Parcel
import android.os.Parcelable

class NomineeStateModel() : Parcelable {
    var code: String? = null
    var name: String? = null

    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        name = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This method comes after describeContents, which has no effect on parcelling. What matters is
     * that code is written before name, matching the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NomineeStateModel> = object : Parcelable.Creator<NomineeStateModel> {
            override fun createFromParcel(parcel: Parcel): NomineeStateModel? {
                return NomineeStateModel(parcel)
            }

            override fun newArray(size: Int): Array<NomineeStateModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
