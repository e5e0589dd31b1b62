/*
 * Carries one cheque book request record as nullable text: type, order date, number of books,
 * prefix, leaves per book, start number and serial number. It also holds an isselected flag. Gson
 * fills it from JSON, and Parcelable lets it pass between Android components.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FetchChequeBookReqListModel() : Parcelable {
    var ChequeType: String? = null
    var Cheque_Oder_date: String? = null
    var NoOfChequeBook: String? = null
    var Chequeprefix: String? = null
    var LeavesPerBook: String? = null
    var ChequeStartNo: String? = null

    /**
     * Maps the JSON key "Serial No", which contains a space and so cannot be a Kotlin name, onto
     * this field for Gson. Parcelling ignores the annotation.
     */
    @SerializedName("Serial No")
    var SerialNo: String? = null
    var isselected = false

    constructor(parcel: Parcel) : this() {
        ChequeType = parcel.readString()
        Cheque_Oder_date = parcel.readString()
        NoOfChequeBook = parcel.readString()
        Chequeprefix = parcel.readString()
        LeavesPerBook = parcel.readString()
        ChequeStartNo = parcel.readString()
        SerialNo = parcel.readString()
        // Fields are read in exactly the order writeToParcel writes them, with the flag last as
        // one byte. Reordering either side would shift every later value into the wrong field.
        isselected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ChequeType)
        parcel.writeString(Cheque_Oder_date)
        parcel.writeString(NoOfChequeBook)
        parcel.writeString(Chequeprefix)
        parcel.writeString(LeavesPerBook)
        parcel.writeString(ChequeStartNo)
        parcel.writeString(SerialNo)
        parcel.writeByte(if (isselected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FetchChequeBookReqListModel> {
        override fun createFromParcel(parcel: Parcel): FetchChequeBookReqListModel {
            return FetchChequeBookReqListModel(parcel)
        }

        override fun newArray(size: Int): Array<FetchChequeBookReqListModel?> {
            return arrayOfNulls(size)
        }
    }
}
