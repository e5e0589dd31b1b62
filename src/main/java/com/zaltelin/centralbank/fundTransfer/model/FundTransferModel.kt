/*
 * Carries the details of one fund transfer (payer, payee, amount, mode and related strings) and
 * passes them between Android components as a Parcelable. getInstance lazily creates one shared
 * instance and keeps it in the companion until removeReference clears it, so callers that fill
 * fields in separate steps all see the same object. writeToParcel and the Parcel constructor must
 * handle the same 28 fields in the same order.
 */
package com.zaltelin.centralbank.fundTransfer.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("DEPRECATION")
class FundTransferModel : Parcelable {
    /**
     * Every field starts as an empty string, but a field read back from a Parcel is null if null
     * was written for it.
     */
    var paymentMode: String? = ""
    var credData: String? = ""
    var channelName: String? = ""
    var remarks: String? = ""
    var txnAmount: String? = ""

    var payerAccount: String? = ""
    var payerMobile: String? = ""
    var payerIfsc: String? = ""
    var payerMmid: String? = ""
    var payerName: String? = ""

    var payeeName: String? = ""
    var payeeNickName: String? = ""
    var payeeMmid: String? = ""
    var payeeIfsc: String? = ""
    var payeeAccountType: String? = ""
    var payeeAddr: String? = ""
    var payeeType: String? = ""
    var payeeCode: String? = ""
    var payeeLimit: String? = ""
    var payeeAadhaarNum: String? = ""

    var payeeAccount: String? = ""
    var payeeMobile: String? = ""
    var payerType: String? = ""
    var payerAccountType: String? = ""
    var payerBalance: String? = ""
    var paymentType: String? = ""
    var txnType: String? = ""
    var payeeBankName: String? = ""


    constructor()
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field on one side shifts every later value; for example, swapping the first two
     * reads would put credData into paymentMode.
     */
    constructor(`in`: Parcel) : this() {
        paymentMode = `in`.readString()
        credData = `in`.readString()
        channelName = `in`.readString()
        remarks = `in`.readString()
        txnAmount = `in`.readString()
        payerAccount = `in`.readString()
        payerMobile = `in`.readString()
        payerIfsc = `in`.readString()
        payerMmid = `in`.readString()
        payerName = `in`.readString()

        payeeName = `in`.readString()
        payeeNickName = `in`.readString()
        payeeMmid = `in`.readString()
        payeeIfsc = `in`.readString()
        payeeAccountType = `in`.readString()

        payeeAddr = `in`.readString()
        payeeType = `in`.readString()
        payeeCode = `in`.readString()
        payeeLimit = `in`.readString()
        payeeAadhaarNum = `in`.readString()

        payeeAccount = `in`.readString()
        payeeMobile = `in`.readString()
        payerType = `in`.readString()
        payerAccountType = `in`.readString()
        payerBalance = `in`.readString()
        paymentType = `in`.readString()
        txnType = `in`.readString()
        payeeBankName = `in`.readString()
    }

    companion object {

        /**
         * Null until the first getInstance call, and null again after removeReference.
         */
        private var fundTransferInstance: FundTransferModel? = null
        @JvmStatic
        fun getInstance(): FundTransferModel? {
            // The first call, or the first call after removeReference, builds an empty model;
            // later calls return that same object with whatever earlier callers set, so the result
            // is never null.
            if (fundTransferInstance == null) fundTransferInstance =
                FundTransferModel()
            return fundTransferInstance
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FundTransferModel> =
            object : Parcelable.Creator<FundTransferModel> {
                override fun createFromParcel(`in`: Parcel): FundTransferModel {
                    return FundTransferModel(`in`)
                }

                override fun newArray(size: Int): Array<FundTransferModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Clears the companion's shared instance, not this object, so calling it on any instance makes
     * the next getInstance return a fresh empty model while existing references keep their data.
     */
    fun removeReference() {
        fundTransferInstance = null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentMode)
        dest.writeString(credData)
        dest.writeString(channelName)
        dest.writeString(remarks)
        dest.writeString(txnAmount)
        dest.writeString(payerAccount)
        dest.writeString(payerMobile)
        dest.writeString(payerIfsc)
        dest.writeString(payerMmid)
        dest.writeString(payerName)
        dest.writeString(payeeName)
        dest.writeString(payeeNickName)
        dest.writeString(payeeMmid)
        dest.writeString(payeeIfsc)
        dest.writeString(payeeAccountType)
        dest.writeString(payeeAddr)
        dest.writeString(payeeType)
        dest.writeString(payeeCode)
        dest.writeString(payeeLimit)
        dest.writeString(payeeAadhaarNum)
        dest.writeString(payeeAccount)
        dest.writeString(payeeMobile)
        dest.writeString(payerType)
        dest.writeString(payerAccountType)
        dest.writeString(payerBalance)
        dest.writeString(paymentType)
        dest.writeString(txnType)
        dest.writeString(payeeBankName)
    }

}
