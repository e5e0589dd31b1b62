/*
 * Holds one contact-directory record as 32 nullable string fields, including location, service
 * flags, codes and coordinates, and makes it Parcelable. writeToParcel writes all fields in
 * declaration order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order; the two lists must change together or values land in the wrong fields. toString returns
 * the name, so the object displays as its name in string form.
 */
package com.zaltelin.centralbank.nli.model

import android.os.Parcel
import android.os.Parcelable

class ContactUsZoneModel() : Parcelable {
    var zone: String? = null
    var id: String? = null
    var stype: String? = null
    var name: String? = null
    var location: String? = null
    var city: String? = null
    var branchName: String? = null
    /**
     * Kept as text, not Boolean, so callers compare whatever string the source supplies.
     */
    var isActive: String? = null
    var state: String? = null
    var regionName: String? = null
    var pinCode: String? = null
    var email: String? = null
    var ifscCode: String? = null

    /**
     * These fields hold only strings, and no meaning is enforced on their values here.
     */
    var bancassurance: String? = null
    var asba: String? = null
    var demat: String? = null
    var taxes: String? = null
    var cgp: String? = null
    var nps: String? = null
    var forex: String? = null
    var ppf: String? = null
    var scss: String? = null
    var sent_on: String? = null
    var atm_log_id: String? = null
    var address: String? = null
    var bsr_code: String? = null
    var branch_code: String? = null
    var phone: String? = null
    /**
     * Field names such as lattitude are used exactly as spelled; renaming one does not affect the
     * parcel layout, which depends only on order.
     */
    var lattitude: String? = null
    var longitude: String? = null
    var entityId: String? = null
    var areaName: String? = null

    /**
     * Reads must follow writeToParcel's order. For example, if a write is added after ifscCode
     * without a matching read here, bancassurance receives that value and every later field shifts
     * by one.
     */
    constructor(parcel: Parcel) : this() {
        zone = parcel.readString()
        id = parcel.readString()
        stype = parcel.readString()
        name = parcel.readString()
        location = parcel.readString()
        city = parcel.readString()
        branchName = parcel.readString()
        isActive = parcel.readString()
        state = parcel.readString()
        regionName = parcel.readString()
        pinCode = parcel.readString()
        email = parcel.readString()
        ifscCode = parcel.readString()
        bancassurance = parcel.readString()
        asba = parcel.readString()
        demat = parcel.readString()
        taxes = parcel.readString()
        cgp = parcel.readString()
        nps = parcel.readString()
        forex = parcel.readString()
        ppf = parcel.readString()
        scss = parcel.readString()
        sent_on = parcel.readString()
        atm_log_id = parcel.readString()
        address = parcel.readString()
        bsr_code = parcel.readString()
        branch_code = parcel.readString()
        phone = parcel.readString()
        lattitude = parcel.readString()
        longitude = parcel.readString()
        entityId = parcel.readString()
        areaName = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A record whose name is null shows as an empty string rather than the text "null".
     */
    override fun toString(): String {
        return name ?: ""
    }

    /**
     * Writes in declaration order, mirrored by the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zone)
        parcel.writeString(id)
        parcel.writeString(stype)
        parcel.writeString(name)
        parcel.writeString(location)
        parcel.writeString(city)
        parcel.writeString(branchName)
        parcel.writeString(isActive)
        parcel.writeString(state)
        parcel.writeString(regionName)
        parcel.writeString(pinCode)
        parcel.writeString(email)
        parcel.writeString(ifscCode)
        parcel.writeString(bancassurance)
        parcel.writeString(asba)
        parcel.writeString(demat)
        parcel.writeString(taxes)
        parcel.writeString(cgp)
        parcel.writeString(nps)
        parcel.writeString(forex)
        parcel.writeString(ppf)
        parcel.writeString(scss)
        parcel.writeString(sent_on)
        parcel.writeString(atm_log_id)
        parcel.writeString(address)
        parcel.writeString(bsr_code)
        parcel.writeString(branch_code)
        parcel.writeString(phone)
        parcel.writeString(lattitude)
        parcel.writeString(longitude)
        parcel.writeString(entityId)
        parcel.writeString(areaName)
    }

    /**
     * Named CREATOR so Android finds the static field it needs to recreate records from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ContactUsZoneModel> {
        override fun createFromParcel(parcel: Parcel): ContactUsZoneModel {
            return ContactUsZoneModel(parcel)
        }

        /**
         * The array comes back with every slot null.
         */
        override fun newArray(size: Int): Array<ContactUsZoneModel?> {
            return arrayOfNulls(size)
        }
    }

}
