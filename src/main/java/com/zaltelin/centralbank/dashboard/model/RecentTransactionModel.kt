/*
 * Describes one past payment: biller id, name and logo, amounts and fees, time, payment id, and a
 * list of ParamModel name-value pairs. It can be created only from a Parcel. The Parcel
 * constructor and writeToParcel must keep the same field order, and the nested list goes through
 * ParamModel's own parceling.
 */
package com.zaltelin.centralbank.dashboard.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

class RecentTransactionModel : Parcelable  {
    var billerLogo:String? = null
    var billerid:String? = null
    /**
     * Amounts and fees are kept as text; nothing in this class parses or checks them.
     */
    var payment_amount: String? = null
    var debit_amount:String? = null
    var biller_name:String? = null
    var txn_date_time:String? = null
    var cou_conv_fee:String? = null
    var bou_conv_fee:String? = null
    var paymentid:String? = null
    /**
     * Declared non-null without an initializer because its only assignment is in the Parcel
     * constructor.
     */
    var authenticators:ArrayList<ParamModel>
    constructor(parcel: Parcel) {
        billerLogo = parcel.readString()
        billerid = parcel.readString()
        payment_amount = parcel.readString()
        debit_amount = parcel.readString()
        biller_name = parcel.readString()
        txn_date_time = parcel.readString()
        cou_conv_fee = parcel.readString()
        bou_conv_fee = parcel.readString()
        paymentid = parcel.readString()
        // Read last because writeTypedList writes it last, and each element is rebuilt with
        // ParamModel.CREATOR. createTypedArrayList gives null only for a list written as null, and
        // writeToParcel always passes a non-null list.
        authenticators = parcel.createTypedArrayList(ParamModel.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billerLogo)
        parcel.writeString(billerid)
        parcel.writeString(payment_amount)
        parcel.writeString(debit_amount)
        parcel.writeString(biller_name)
        parcel.writeString(txn_date_time)
        parcel.writeString(cou_conv_fee)
        parcel.writeString(bou_conv_fee)
        parcel.writeString(paymentid)
        parcel.writeTypedList(authenticators)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentTransactionModel> {
            override fun createFromParcel(parcel: Parcel): RecentTransactionModel? {
                return RecentTransactionModel(parcel)
            }

            override fun newArray(size: Int): Array<RecentTransactionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
