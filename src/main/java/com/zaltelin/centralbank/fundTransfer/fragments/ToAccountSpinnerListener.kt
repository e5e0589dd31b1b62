/*
 * Stores the account picked in the destination spinner on the fragment and copies its number and
 * owner name into the model's payee fields and its type code into payerAccountType.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.dashboard.model.AccountModel

class ToAccountSpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Row 0 only clears toAccount and leaves the model as it was. Other rows cast
        // beneficiaryList2's entry to AccountModel and look up the name through the UserModel
        // singleton by account number.
        if (position > 0) {
            fragment.toAccount = fragment.beneficiaryList2[position] as AccountModel
            fragment.fundTransferModel!!.payeeName = UserModel.getInstance()!!
                .getCustomerNameBasedOnAccountNo(fragment.toAccount?.accNum)
            fragment.fundTransferModel!!.payeeAccount = fragment.toAccount?.accNum
            fragment.fundTransferModel!!.payerAccountType =
                (fragment.beneficiaryList2[position] as AccountModel).accTypeCode
        } else {
            fragment.toAccount = null
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
