/*
 * Pairs an id with a certificate type name, passes both through an Android Parcel in the order id
 * then certificatetype, and exposes only the name through toString.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class ECertificateTypeModel() : Parcelable {
    var id:String?=null
    var certificatetype:String?=null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        certificatetype = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(certificatetype)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Because of the string template, a null certificatetype renders as the text null rather than
     * as an empty string.
     */
    override fun toString(): String {
        return "$certificatetype"
    }


    companion object CREATOR : Parcelable.Creator<ECertificateTypeModel> {
        override fun createFromParcel(parcel: Parcel): ECertificateTypeModel {
            return ECertificateTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<ECertificateTypeModel?> {
            return arrayOfNulls(size)
        }
    }

}
