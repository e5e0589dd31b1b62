/*
 * Holds one title and value pair of text and carries it between Android components as a
 * Parcelable; only the two strings travel through the parcel.
 */
package com.zaltelin.centralbank.account.model

import android.os.Parcel
import android.os.Parcelable

class AccDetails(var title: String?, var value: String?) : Parcelable {
    /**
     * Neither visibility flag is written in writeToParcel, so a copy rebuilt from a parcel starts
     * with both false.
     */
    var isAadhaarVisible = false
    var isPANVisible = false
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
    }

    constructor(`in`: Parcel) : this(`in`.readString(), `in`.readString()) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccDetails> = object : Parcelable.Creator<AccDetails> {
            override fun createFromParcel(source: Parcel): AccDetails {
                return AccDetails(source)
            }

            override fun newArray(size: Int): Array<AccDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
