/*
 * Holds five nullable strings describing a category and carries them through a Parcel.
 * writeToParcel and the Parcel constructor share one field order.
 */
package com.zaltelin.centralbank.dashboard.model

import android.os.Parcel
import android.os.Parcelable

/**
 *Model for a category entry
 */
class CategoryModel : Parcelable {
    var catName: String? = null
    var catLocation: String? = null
    var categoryName: String? = null
    var categoryPriority: String? = null
    var categoryId: String? = null

    /**
     * Reads in exactly the order writeToParcel writes, so changing one side alone shifts values
     * into the wrong fields.
     */
    constructor(parcel: Parcel) {
        catName = parcel.readString()
        catLocation = parcel.readString()
        categoryName = parcel.readString()
        categoryPriority = parcel.readString()
        categoryId = parcel.readString()
    }

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(catName)
        parcel.writeString(catLocation)
        parcel.writeString(categoryName)
        parcel.writeString(categoryPriority)
        parcel.writeString(categoryId)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android needs
     * to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            return CategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }


}
