/*
 * Keeps the fragment's selectedAccount and its two name fields in step with the account spinner.
 * accountList must be the same list the spinner's adapter uses, so that each position maps to the
 * same entry. For a position above zero the entry is cast to AccountModel, and its customerName is
 * copied into both edtNameOnCard and edtAccHolName.
 */
package com.zaltelin.centralbank.cardservices.fragment

import android.view.View
import android.widget.AdapterView
import com.zaltelin.centralbank.dashboard.model.AccountModel

    class AccountNumberSpinnerListener(
    private val fragment: ApplyNewDebitCardFragment,
    private val accountList: ArrayList<*>) : AdapterView.OnItemSelectedListener
{
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        if (position > 0) {
            fragment.selectedAccount = accountList[position] as AccountModel
            fragment.binding!!.edtNameOnCard.setText(fragment.selectedAccount!!.customerName)
            fragment.binding!!.edtAccHolName.setText(fragment.selectedAccount!!.customerName)
        } else {
            // Index zero is the "Select" placeholder, so the fields are reset
            fragment.binding!!.edtNameOnCard.setText("")
            fragment.binding!!.edtAccHolName.setText("")
            fragment.binding!!.rbSameNameOncardYes.callOnClick()
            fragment.selectedAccount =  AccountModel()
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
