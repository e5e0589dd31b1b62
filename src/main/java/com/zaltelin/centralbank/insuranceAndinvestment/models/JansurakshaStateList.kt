/*
 * Holds state and district codes and names, along with ids and an active flag, as nullable
 * strings. It sends them through a Parcel by writing and reading its eight strings in one fixed
 * order, and its toString shows only the district name.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.models

import android.os.Parcel
import android.os.Parcelable

class JansurakshaStateList() : Parcelable {
    var id: String? = null
    var branchCode: String? = null
    var stateCode: String? = null
    var state: String? = null
    var districtCode: String? = null
    var district: String? = null
    var entityId: String? = null
    var isActive: String? = null


    /**
     * The reads must follow the eight writes in writeToParcel one for one, or values land in the
     * wrong properties without any error.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        branchCode = parcel.readString()
        stateCode = parcel.readString()
        state = parcel.readString()
        districtCode = parcel.readString()
        district = parcel.readString()
        entityId = parcel.readString()
        isActive = parcel.readString()
    }


    /**
     * Any view or log that turns this object into text shows only district. A null district comes
     * out as the text "null", not as an empty string.
     */
    override fun toString(): String {
        return district.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(branchCode)
        parcel.writeString(stateCode)
        parcel.writeString(state)
        parcel.writeString(districtCode)
        parcel.writeString(district)
        parcel.writeString(entityId)
        parcel.writeString(isActive)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JansurakshaStateList> {
        override fun createFromParcel(parcel: Parcel): JansurakshaStateList {
            return JansurakshaStateList(parcel)
        }

        override fun newArray(size: Int): Array<JansurakshaStateList?> {
            return arrayOfNulls(size)
        }
    }


}
