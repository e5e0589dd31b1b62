/*
 * Pairs a module name with a parameter name and parcels both as strings in that order. Any view or
 * log that renders the object through toString shows parameterName alone.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable

class ParamDataModel : Parcelable {
    var moduleName: String?=null
    var parameterName: String?=null

    constructor()

    constructor(parcel: Parcel) : this() {
        moduleName = parcel.readString()
        parameterName = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * parameterName must be non-null before this is called, or the !! throws NullPointerException.
     */
    override fun toString(): String {
        return parameterName!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(moduleName)
        parcel.writeString(parameterName)
    }

    companion object CREATOR : Parcelable.Creator<ParamDataModel> {
        override fun createFromParcel(parcel: Parcel): ParamDataModel {
            return ParamDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ParamDataModel?> {
            return arrayOfNulls(size)
        }
    }


}
