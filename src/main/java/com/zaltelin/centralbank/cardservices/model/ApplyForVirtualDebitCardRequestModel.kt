/*
 * Holds a virtual debit card application: account number, name on the card, card variant and
 * password. The form-side constructor copies these from the chosen account and the password field.
 * validateRequest then yields the first problem as a message, or null. The Parcel constructor and
 * writeToParcel move the four strings in the same fixed order.
 */
package com.zaltelin.centralbank.cardservices.model

import android.os.Parcel
import android.os.Parcelable

class ApplyForVirtualDebitCardRequestModel() : Parcelable {
    var accountno: String? = null
    var nameonCard: String? = null
    var cardVariant: String? = null
    var tpin: String? = null

    /** The request as the form fills it: the chosen account (number and name on the card), the variant and the typed password. */
    constructor(account: com.zaltelin.centralbank.dashboard.model.AccountModel?, cardVariant: String?, tpinField: android.widget.EditText) : this() {
        // A null account leaves both fields null, which validateRequest reports first.
        accountno = account?.accNum
        nameonCard = account?.customerName
        this.cardVariant = cardVariant
        // Trimmed, so "  12345678 " is stored as "12345678" and passes the length check.
        tpin = tpinField.text.toString().trim()
    }

    /** The first thing missing from the request, as a message; null when it can be sent. */
    fun validateRequest(context: android.content.Context): String? = when {
        // Checks run in order and only the first failure is returned: a missing account plus a
        // 5-character password yields just the account message.
        accountno.isNullOrEmpty() -> context.getString(com.zaltelin.CentralBank.R.string.str_select_account)
        cardVariant.isNullOrEmpty() -> "Please select card variant"
        // Any password under 8 characters is rejected: 7 fails, 8 passes. The !! runs only after
        // isNullOrEmpty returned false.
        tpin.isNullOrEmpty() || tpin!!.length < 8 -> context.getString(com.zaltelin.CentralBank.R.string.empty_tpin)
        else -> null
    }

    /**
     * Must read in exactly the order writeToParcel writes, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        accountno = parcel.readString()
        nameonCard = parcel.readString()
        cardVariant = parcel.readString()
        tpin = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountno)
        parcel.writeString(nameonCard)
        parcel.writeString(cardVariant)
        parcel.writeString(tpin)
    }

    /**
     * 0 means no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up this CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ApplyForVirtualDebitCardRequestModel> {
        override fun createFromParcel(parcel: Parcel): ApplyForVirtualDebitCardRequestModel {
            return ApplyForVirtualDebitCardRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ApplyForVirtualDebitCardRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
