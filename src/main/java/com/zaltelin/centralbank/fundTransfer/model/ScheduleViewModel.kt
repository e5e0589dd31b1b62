/*
 * Holds the fields of one scheduled transfer as nullable strings, filled only when the object is
 * built from a Parcel. The init block reads 19 strings in property order, so whatever wrote the
 * Parcel must write them in that same order. The companion named CREATOR is what Android uses to
 * rebuild instances and arrays of them.
 */
package com.zaltelin.centralbank.fundTransfer.model

import android.os.Parcel
import android.os.Parcelable

class ScheduleViewModel(`in`: Parcel) : Parcelable {
    var MobileNo: String?
    var Status: String?
    var cancelRRNId: String?
    var beneficiaryAccType: String?
    var beneficiaryMMID: String?
    var benefName: String?
    var accountType: String?
    var remark: String?
    var entityId: String?
    var txn_amount: String?
    var beneficiaryAddress: String?
    var beneficiaryIFSC: String?
    var accountno: String?
    var customerId: String?
    var scheduleDate: String?
    var beneficiary_account_no: String?
    var Module: String?
    var beneficiaryMobileNo: String?
    var remarks: String?

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as a static field of that name, which
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleViewModel> {
        override fun createFromParcel(parcel: Parcel): ScheduleViewModel {
            return ScheduleViewModel(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleViewModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each property takes the next string from the Parcel, so a missing or reordered write shifts
     * every later field, and any string written as null stays null.
     */
    init {
        MobileNo = `in`.readString()
        Status = `in`.readString()
        cancelRRNId = `in`.readString()
        beneficiaryAccType = `in`.readString()
        beneficiaryMMID = `in`.readString()
        benefName = `in`.readString()
        accountType = `in`.readString()
        remark = `in`.readString()
        entityId = `in`.readString()
        txn_amount = `in`.readString()
        beneficiaryAddress = `in`.readString()
        beneficiaryIFSC = `in`.readString()
        accountno = `in`.readString()
        customerId = `in`.readString()
        scheduleDate = `in`.readString()
        beneficiary_account_no = `in`.readString()
        Module = `in`.readString()
        beneficiaryMobileNo = `in`.readString()
        remarks = `in`.readString()
    }


}
