/*
 * Carries three nullable strings, session key, access token and ID token, as a Parcelable. The
 * Parcel constructor reads them back in the order writeToParcel writes them. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.zaltelin.centralbank.cardservices.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Authman() : Parcelable {
    var sessionKey: String? = null
    var accessToken: String? = null
    var idToken: String? = null

    /**
     * The read order has to match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this() {
        sessionKey = parcel.readString()
        accessToken = parcel.readString()
        idToken = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionKey)
        dest.writeString(accessToken)
        dest.writeString(idToken)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Named CREATOR so the Parcelable framework can find it.
     */
    companion object CREATOR : Parcelable.Creator<Authman> {
        override fun createFromParcel(parcel: Parcel): Authman {
            return Authman(parcel)
        }

        override fun newArray(size: Int): Array<Authman?> {
            return arrayOfNulls(size)
        }
    }
}
