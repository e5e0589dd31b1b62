/*
 * Pairs a code with a name as two nullable strings and lets them travel through an Android Parcel.
 * They are written and read back in the order code, then name.
 */
package com.zaltelin.centralbank.common.model

import android.os.Parcel
import android.os.Parcelable

class NomineeCityModel() : Parcelable {
    var code: String? = null
    var name: String? = null

    /**
     * Reading name before code here would silently swap the two values, because Parcel reads by
     * position only.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NomineeCityModel> = object : Parcelable.Creator<NomineeCityModel> {
            override fun createFromParcel(parcel: Parcel): NomineeCityModel? {
                return NomineeCityModel(parcel)
            }

            override fun newArray(size: Int): Array<NomineeCityModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
