/*
 * Holds one branch or ATM location record as fourteen nullable string fields, and lets it move
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order.
 * The Parcel constructor, reached through the CREATOR companion, reads them back in exactly that
 * order. A Parcel stores no field names, so the two orders must stay matched; changing one alone
 * shifts values into the wrong fields. Coordinates and distance are kept as text, so callers must
 * parse them before doing any arithmetic.
 */
package com.zaltelin.centralbank.nli.model

import android.os.Parcel
import android.os.Parcelable

class BranchATMLocationInfoModel() : Parcelable {
    var email_id: String? = null
    var pincode: String? = null
    var address: String? = null
    var city: String? = null
    var Latitude: String? = null
    var Longitude: String? = null
    var ifsc_code: String? = null
    var branchCode: String? = null
    var SType: String? = null
    var branch_name: String? = null
    var micr_code: String? = null
    var phone_number: String? = null
    var state: String? = null
    var Distance: String? = null
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email_id)
        parcel.writeString(pincode)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(Latitude)
        parcel.writeString(Longitude)
        parcel.writeString(ifsc_code)
        parcel.writeString(branchCode)
        parcel.writeString(SType)
        parcel.writeString(branch_name)
        parcel.writeString(micr_code)
        parcel.writeString(phone_number)
        parcel.writeString(state)
        parcel.writeString(Distance)


    }

    /**
     * this() runs first, so every field starts null before being overwritten. writeString and
     * readString carry null values through unchanged.
     */
    constructor(parcel: Parcel) : this() {
        email_id = parcel.readString()
        pincode = parcel.readString()
        address = parcel.readString()
        city = parcel.readString()
        Latitude = parcel.readString()
        Longitude = parcel.readString()
        ifsc_code = parcel.readString()
        branchCode = parcel.readString()
        SType = parcel.readString()
        branch_name = parcel.readString()
        micr_code = parcel.readString()
        phone_number = parcel.readString()
        state = parcel.readString()
        Distance = parcel.readString()
    }

    /**
     * The companion is named CREATOR, so the class exposes the static CREATOR field that Android
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BranchATMLocationInfoModel> {
        override fun createFromParcel(parcel: Parcel): BranchATMLocationInfoModel {
            return BranchATMLocationInfoModel(parcel)
        }

        /**
         * Every slot of the returned array is null until filled.
         */
        override fun newArray(size: Int): Array<BranchATMLocationInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
