/*
 * Pairs a parameter name with its value so the pair can pass through an Android Parcel;
 * RecentTransactionModel keeps lists of these.
 */
package com.zaltelin.centralbank.dashboard.model

import android.os.Parcel
import android.os.Parcelable

class ParamModel : Parcelable {
    var parameter_name: String? = null
    var value:String? = null

    /**
     * This is the only constructor, so instances come only from a Parcel. It must read the name
     * first and then the value, the same order writeToParcel uses.
     */
    constructor(parcel: Parcel) {
        parameter_name = parcel.readString()
        value = parcel.readString()
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parameter_name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParamModel> {
            override fun createFromParcel(parcel: Parcel): ParamModel? {
                return ParamModel(parcel)
            }

            override fun newArray(size: Int): Array<ParamModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
