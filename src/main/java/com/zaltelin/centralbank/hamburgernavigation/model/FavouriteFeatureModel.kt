/*
 * Holds one menu feature's title and whether the user has marked it as a favourite. It can be
 * passed in Android Parcels and, through Gson, stored in the JSON feature list.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class FavouriteFeatureModel() : Parcelable {
    var featureTitle : String? = null
    var isFavourite =false

    constructor(parcel: Parcel) : this() {
        featureTitle = parcel.readString()
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isFavourite = parcel.readByte() != 0.toByte()
    }

    constructor(title: String, isFavourite: Boolean) : this() {
        this.featureTitle = title
        this.isFavourite = isFavourite
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(featureTitle)
        parcel.writeByte(if (isFavourite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavouriteFeatureModel> {
        override fun createFromParcel(parcel: Parcel): FavouriteFeatureModel {
            return FavouriteFeatureModel(parcel)
        }

        override fun newArray(size: Int): Array<FavouriteFeatureModel?> {
            return arrayOfNulls(size)
        }
    }
}
