/*
 * Carries the fields of a status enquiry result as nullable strings and moves them between Android
 * components through a Parcel. The Parcel constructor reads the nine values in the same order that
 * writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class PosPayStatusEnquiryResponseModel() : Parcelable {

    var Status: String? = null
    var draweeBankName: String? = null
    var amount: String? = null
    var payeename: String? = null
    var sanNo: String? = null
    var chequeNo: String? = null
    var micr_code: String? = null
    var chequeDate: String? = null
    var rrn: String? = null

    /**
     * The read order must match writeToParcel field for field, with Status first on both sides. A
     * mismatch would silently shift values such as chequeNo into neighbouring properties.
     */
    constructor(parcel: Parcel) : this() {
        Status = parcel.readString()
        draweeBankName = parcel.readString()
        amount = parcel.readString()
        payeename = parcel.readString()
        sanNo = parcel.readString()
        chequeNo = parcel.readString()
        micr_code = parcel.readString()
        chequeDate = parcel.readString()
        rrn = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Status)
        parcel.writeString(draweeBankName)
        parcel.writeString(amount)
        parcel.writeString(payeename)
        parcel.writeString(sanNo)
        parcel.writeString(chequeNo)
        parcel.writeString(micr_code)
        parcel.writeString(chequeDate)
        parcel.writeString(rrn)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR yields the static field that Android requires to unmarshal
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<PosPayStatusEnquiryResponseModel> {
        override fun createFromParcel(parcel: Parcel): PosPayStatusEnquiryResponseModel {
            return PosPayStatusEnquiryResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<PosPayStatusEnquiryResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
