/*
 * Carries one key string and one value string through a Parcel. The public constructors create it
 * empty or filled, and CREATOR rebuilds it through the private Parcel constructor, which reads the
 * key before the value, as writeToParcel wrote them.
 */
package com.zaltelin.centralbank.fundTransfer.model

import android.os.Parcel
import android.os.Parcelable

class ConfirmationModel() : Parcelable {
    var confirmationkey: String? = null
    var confirmationvalue: String? = null

    constructor(confirmationkey: String?, confirmationvalue: String?) : this() {
        this.confirmationkey = confirmationkey
        this.confirmationvalue = confirmationvalue
    }

    /**
     * Private so that only CREATOR builds instances from a parcel; it runs the empty constructor
     * first and then reads the two strings.
     */
    private constructor(parcel: Parcel) : this() {
        confirmationkey = parcel.readString()
        confirmationvalue = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(confirmationkey)
        dest.writeString(confirmationvalue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationModel> =
            object : Parcelable.Creator<ConfirmationModel> {
                override fun createFromParcel(source: Parcel): ConfirmationModel {
                    return ConfirmationModel(source)
                }

                override fun newArray(size: Int): Array<ConfirmationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
