/*
 * Holds a pop-up entry: an id, text, image and url strings, an active marker kept as text, and an
 * optional Bitmap. All six values are written to a Parcel and read back in one fixed order.
 */
package com.zaltelin.centralbank.dashboard.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

class PopUPModel() : Parcelable {
    var id: Int = 0
    var text: String? = null

    var image:String? = null
    var url:String? = null
    var isActive: String? = null

    var bitmap: Bitmap? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        text = parcel.readString()
        image = parcel.readString()
        url = parcel.readString()
        isActive = parcel.readString()
        // Bitmap is itself Parcelable. A null bitmap written by writeParcelable reads back here as
        // null, so the field stays optional.
        bitmap = parcel.readParcelable(Bitmap::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeString(isActive)
        parcel.writeParcelable(bitmap, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopUPModel> {
        override fun createFromParcel(parcel: Parcel): PopUPModel {
            return PopUPModel(parcel)
        }

        override fun newArray(size: Int): Array<PopUPModel?> {
            return arrayOfNulls(size)
        }
    }
}
