/*
 * Copies the chosen source account into the fragment and its fundTransferModel when the account
 * spinner changes. Position 0 is a placeholder that clears the selection, and the spinner
 * positions index accountList directly.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.utils.Utilities

class FromAccountSpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {
	
	override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
		// Position 0 counts as "no account"; accountList must therefore hold an entry at index 0,
		// so that position 3 maps to accountList[3].
		if (position > 0) {
			fragment.fromAccount = fragment.accountList!![position]
			fragment.payerType = fragment.accountList!![position].accNum
			// The payer name is looked up from the user's customer data by account number rather
			// than taken from the account item.
			fragment.fundTransferModel!!.run {
				payerAccount = fragment.payerType
				payerName = UserModel.getInstance()!!.getCustomerNameBasedOnAccountNo(fragment.fromAccount?.accNum)
				payerAccountType = fragment.accountList!![position].accTypeCode
			}
			fragment.pendingPayeeName = Utilities.formatAmount(fragment.fromAccount!!.balance!!.toDouble())
			fragment.balanceTextView!!.text = fragment.pendingPayeeName
		} else {
			fragment.fromAccount = null
			fragment.balanceTextView!!.text = ""
			fragment.payerType = ""
		}
	}
	
	override fun onNothingSelected(parent: AdapterView<*>) {}
}
