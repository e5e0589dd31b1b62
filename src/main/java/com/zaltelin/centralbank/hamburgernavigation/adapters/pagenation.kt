/*
 * Copies up to desiredSize mini-statement entries from the front of a list into a new list,
 * building a fresh MiniStatementModel for each and copying its fields one by one. The original
 * list and its models are left unchanged.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.os.Parcel
import com.zaltelin.centralbank.hamburgernavigation.model.MiniStatementModel
import java.util.ArrayList

object pagenation {

    fun copyFirst(
        original: ArrayList<MiniStatementModel>,
        /**
         * Number of elements desired in new ArrayList
         */
        desiredSize: Int
    ): ArrayList<MiniStatementModel> {
        val copy = ArrayList<MiniStatementModel>()
        // Stops at the shorter length: 3 entries with desiredSize 10 give 3 copies, and a
        // desiredSize of 0 or less gives an empty list.
        for (i in 0 until Math.min(original.size, desiredSize)) {
            // Each copy is built from a newly obtained Parcel, and every field below is then set
            // from the source.
            val field = MiniStatementModel((Parcel.obtain()))
            field.txn_date = original[i].txn_date
            field.txn_amount = original[i].txn_amount
            field.txn_type = original[i].txn_type
            field.postTxnBalance = original[i].postTxnBalance
            field.Id = original[i].Id
            field.remarks = original[i].remarks
            field.trn_date = original[i].trn_date
            val txnType = field.txn_type
            // Narration is copied only when txn_type is exactly DR or CR; for a null or any other
            // type the copy keeps whatever narration its constructor set.
            if (txnType != null && txnType == "DR") {
                field.narration = original[i].narration
            } else if (txnType != null && txnType == "CR") {
                field.narration = original[i].narration
            }
            copy.add(field)
        }
        return copy
    }


}
