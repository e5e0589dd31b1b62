/*
 * Bundles five nullable string properties into a Parcelable so they can be passed between Android
 * components. CREATOR rebuilds an instance through the Parcel constructor, which reads the values
 * in the same order writeToParcel writes them.
 */
package com.zaltelin.centralbank.common.model

import android.os.Parcel
import android.os.Parcelable

class NomineeCodeModel() : Parcelable {
    var codeC: String? = null
    var entityId: String? = null
    var id: String? = null
    var codeIdentity: String? = null
    var detail: String? = null

    /**
     * The order is codeC, entityId, id, codeIdentity, detail. Adding a property means inserting it
     * at the same position in both this constructor and writeToParcel, or every later value shifts
     * into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        codeC = parcel.readString()
        entityId = parcel.readString()
        id = parcel.readString()
        codeIdentity = parcel.readString()
        detail = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codeC)
        parcel.writeString(entityId)
        parcel.writeString(id)
        parcel.writeString(codeIdentity)
        parcel.writeString(detail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NomineeCodeModel> = object : Parcelable.Creator<NomineeCodeModel> {
            override fun createFromParcel(parcel: Parcel): NomineeCodeModel? {
                return NomineeCodeModel(parcel)
            }

            override fun newArray(size: Int): Array<NomineeCodeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
