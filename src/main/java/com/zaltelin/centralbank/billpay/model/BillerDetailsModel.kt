/*
 * Carries a biller's basic details, filled from JSON by Gson and passed between Android components
 * as a Parcelable. Four fields use their JSON key names directly. billerName gets its key from
 * @SerializedName. The parcel constructor must read the five strings in the same order that
 * writeToParcel writes them.
 */
package com.zaltelin.centralbank.billpay.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BillerDetailsModel() : Parcelable {
    var PayAfterDueDate: String? = null
    var BillerType: String? = null
    var BillerId: String? = null
    var PartialPay: String? = null
    /**
     * Unlike the other fields, billerName is declared non-null and starts as an empty string.
     */
    @SerializedName("BillerName")
    var billerName: String = ""

    constructor(parcel: Parcel) : this() {
        PayAfterDueDate = parcel.readString()
        BillerType = parcel.readString()
        BillerId = parcel.readString()
        PartialPay = parcel.readString()
        // A null string read from the parcel is turned into "", so billerName stays non-null after
        // unparcelling.
        billerName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PayAfterDueDate)
        parcel.writeString(BillerType)
        parcel.writeString(BillerId)
        parcel.writeString(PartialPay)
        parcel.writeString(billerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillerDetailsModel> {
        override fun createFromParcel(parcel: Parcel): BillerDetailsModel {
            return BillerDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<BillerDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
