/*
 * Holds one statement entry as twenty-one nullable strings and makes it Parcelable so entries can
 * move between Android components. Two field groups sit side by side: tranId through isLastTran,
 * and txn_date through trn_date. Nothing here converts or checks the fields, so amounts and dates
 * stay as whatever text was set. There is no no-argument constructor, so an instance can only come
 * from the Parcel constructor, normally via CREATOR. writeToParcel and that constructor share one
 * field order.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class MiniStatementModel: Parcelable {
    var  tranId:String? = null
    var  tranDate:String? = null
    var  serialNo:String? = null
    var  tranType:String? = null
    var  tranSubType:String? = null
    var  drCRIndicator:String? = null
    var  tranValueDate:String? = null
    var  tranAmount:String? = null
    var  tranParticulars:String? = null
    var  tranPostDate:String? = null
    var  instrumentNumber:String? = null
    var  balAfterTran:String? = null
    var  isLastTran:String? = null
    var txn_date:String? = null
    var txn_type:String? = null
    var postTxnBalance:String? = null
    var narration:String? = null
    var Id:String? = null
    var txn_amount:String? = null
    var remarks:String? = null
    var trn_date:String? = null




    /**
     * Reads the twenty-one strings in the same order writeToParcel writes them. For example,
     * tranAmount is the eighth value and txn_amount the nineteenth, and a shift in either list
     * would pull each later value into the wrong field.
     */
    constructor(parcel: Parcel) {
        tranId = parcel.readString()
        tranDate = parcel.readString()
        serialNo = parcel.readString()
        tranType = parcel.readString()
        tranSubType = parcel.readString()
        drCRIndicator = parcel.readString()
        tranValueDate = parcel.readString()
        tranAmount = parcel.readString()
        tranParticulars = parcel.readString()
        tranPostDate = parcel.readString()
        instrumentNumber = parcel.readString()
        balAfterTran = parcel.readString()
        isLastTran = parcel.readString()
        txn_date = parcel.readString()
        txn_type = parcel.readString()
        postTxnBalance = parcel.readString()
        narration = parcel.readString()
        Id = parcel.readString()
        txn_amount = parcel.readString()
        remarks = parcel.readString()
        trn_date = parcel.readString()
    }

     override fun describeContents(): Int {
        return 0
    }

     /**
      * flags is not used. Every field is written as a plain string, nulls included, so the reader
      * always gets exactly twenty-one entries.
      */
     override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tranId)
        dest.writeString(tranDate)
        dest.writeString(serialNo)
        dest.writeString(tranType)
        dest.writeString(tranSubType)
        dest.writeString(drCRIndicator)
        dest.writeString(tranValueDate)
        dest.writeString(tranAmount)
        dest.writeString(tranParticulars)
        dest.writeString(tranPostDate)
        dest.writeString(instrumentNumber)
        dest.writeString(balAfterTran)
        dest.writeString(isLastTran)
        dest.writeString(txn_date)
        dest.writeString(txn_type)
        dest.writeString(postTxnBalance)
        dest.writeString(narration)
        dest.writeString(Id)
        dest.writeString(txn_amount)
        dest.writeString(remarks)
        dest.writeString(trn_date)

    }



    companion object CREATOR : Parcelable.Creator<MiniStatementModel> {
        override fun createFromParcel(parcel: Parcel): MiniStatementModel {
            return MiniStatementModel(parcel)
        }

        override fun newArray(size: Int): Array<MiniStatementModel?> {
            return arrayOfNulls(size)
        }
    }



}
