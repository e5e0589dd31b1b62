/*
 * Holds a district name and its list of CentersModel entries, but only districtName is written to
 * the parcel.
 */
package com.zaltelin.centralbank.nli.model

import android.os.Parcel
import android.os.Parcelable

class DistrictsModel () : Parcelable
{
    var districtName:String?=null
    var centers:ArrayList<CentersModel>?=null

    // centers is not read here, so a district rebuilt from a Parcel has centers set to null even
    // when the sender's copy had entries.
    constructor(parcel: Parcel) : this() {
        districtName=parcel.readString()
    }



    override fun describeContents(): Int {
        return 0
    }

    // A null districtName gives an empty string rather than the text "null".
    override fun toString(): String {
        return districtName ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeString(districtName)
    }

    companion object CREATOR : Parcelable.Creator<DistrictsModel> {
        override fun createFromParcel(parcel: Parcel): DistrictsModel {
            return DistrictsModel(parcel)
        }

        override fun newArray(size: Int): Array<DistrictsModel?> {
            return arrayOfNulls(size)
        }
    }
}
