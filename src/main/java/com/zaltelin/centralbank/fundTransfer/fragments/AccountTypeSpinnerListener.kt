/*
 * Each selection stores the entry at the same index of the fragment's accountTypeList as the
 * fragment's payeeAccountType.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView

class AccountTypeSpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {

    /**
     * Every index, including 0, is stored, so accountTypeList must be non-null and hold an entry
     * at position.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (position == 0) {
            fragment.payeeAccountType = fragment.accountTypeList!![position]
        } else {
            fragment.payeeAccountType = fragment.accountTypeList!![position]
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
