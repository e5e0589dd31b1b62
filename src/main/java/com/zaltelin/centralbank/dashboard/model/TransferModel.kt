/*
 * Holds one money-transfer record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Each JSON key is mapped to a nullable property, so any key missing
 * from the response leaves that property null. The secondary constructor and writeToParcel move
 * the string properties through a Parcel in one fixed order, and CREATOR is the entry point
 * Android calls to rebuild an instance from that Parcel.
 */
package com.zaltelin.centralbank.dashboard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransferModel() : Parcelable {

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("amount")
    var amount: String? = null

    @Expose
    @SerializedName("payeeAddr")
    var payeeAddr: String? = null

    @Expose
    @SerializedName("processingCode")
    var processingCode: String? = null

    @Expose
    @SerializedName("errorCode")
    var errorCode: String? = null

    @Expose
    @SerializedName("trnStatus")
    var trnStatus: String? = null

    @Expose
    @SerializedName("rrn")
    var rrn: String? = null

    @Expose
    @SerializedName("errorMsg")
    var errorMsg: String? = null

    @Expose
    @SerializedName("payerMobile")
    var payerMobile: String? = null

    @Expose
    @SerializedName("payeeName")
    var payeeName: String? = null

    @Expose
    @SerializedName("payerAddr")
    var payerAddr: String? = null

    @Expose
    @SerializedName("payeeIfsc")
    var payeeIfsc: String? = null

    @Expose
    @SerializedName("trnDateTime")
    var trnDateTime: String? = null

    @Expose
    @SerializedName("payerName")
    var payerName: String? = null

    @Expose
    @SerializedName("trnType")
    var trnType: String? = null

    @Expose
    @SerializedName("payeeMobile")
    var payeeMobile: String? = null

    @Expose
    @SerializedName("payerAccount")
    var payerAccount: String? = null

    @Expose
    @SerializedName("remarks")
    var remarks: String? = null

    @Expose
    @SerializedName("payeeAccount")
    var payeeAccount: String? = null

    @Expose
    @SerializedName("txnId")
    var txnId: String? = null

    /**
     * A Parcel is read back by position, not by name, so these reads must follow exactly the order
     * of the writes in writeToParcel. Adding, removing or reordering a property on only one side
     * shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        amount = parcel.readString()
        payeeAddr = parcel.readString()
        processingCode = parcel.readString()
        errorCode = parcel.readString()
        trnStatus = parcel.readString()
        rrn = parcel.readString()
        errorMsg = parcel.readString()
        payerMobile = parcel.readString()
        payeeName = parcel.readString()
        payerAddr = parcel.readString()
        payeeIfsc = parcel.readString()
        trnDateTime = parcel.readString()
        payerName = parcel.readString()
        trnType = parcel.readString()
        payeeMobile = parcel.readString()
        payerAccount = parcel.readString()
        remarks = parcel.readString()
        payeeAccount = parcel.readString()
        txnId = parcel.readString()
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which is correct because
     * only strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, and readString returns it as null, so unset properties survive the
     * round trip unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(payeeAddr)
        dest.writeString(processingCode)
        dest.writeString(errorCode)
        dest.writeString(trnStatus)
        dest.writeString(rrn)
        dest.writeString(errorMsg)
        dest.writeString(payerMobile)
        dest.writeString(payeeName)
        dest.writeString(payerAddr)
        dest.writeString(payeeIfsc)
        dest.writeString(trnDateTime)
        dest.writeString(payerName)
        dest.writeString(trnType)
        dest.writeString(payeeMobile)
        dest.writeString(payerAccount)
        dest.writeString(remarks)
        dest.writeString(payeeAccount)
        dest.writeString(txnId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferModel> {
            override fun createFromParcel(parcel: Parcel): TransferModel {
                return TransferModel(parcel)
            }

            // The array starts filled with nulls, and Android fills its slots as it unparcels each
            // element.
            override fun newArray(size: Int): Array<TransferModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
