/*
 * Holds a state name and its DistrictsModel list, and toString gives the name, or an empty string
 * when the name is null.
 */
package com.zaltelin.centralbank.nli.model

import android.os.Parcel
import android.os.Parcelable

class LocateUsStateDisCenModel() : Parcelable {
    var Statename: String? = null
    var districts: ArrayList<DistrictsModel>? = null

    /**
     * Only Statename is written to the parcel, so after createFromParcel the districts field stays
     * null and the receiver gets no district list from it.
     */
    constructor(parcel: Parcel) : this() {
        Statename = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return Statename ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Statename)
    }

    companion object CREATOR : Parcelable.Creator<LocateUsStateDisCenModel> {
        override fun createFromParcel(parcel: Parcel): LocateUsStateDisCenModel {
            return LocateUsStateDisCenModel(parcel)
        }

        override fun newArray(size: Int): Array<LocateUsStateDisCenModel?> {
            return arrayOfNulls(size)
        }
    }
}
