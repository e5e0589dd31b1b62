/*
 * Copies the beneficiary picked in a name spinner into the fragment's transfer model and shows
 * that name in remarksLabel, or clears both when the first row is picked. Rows map by index into
 * FundTransferFragment.activeBeneficiaryList, so the spinner's rows must line up with that list.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView

class BeneficiaryNameSpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Row 0 blanks the account number and payee fields and hides remarksLabel, and it reads
        // nothing from the list.
        if (position == 0) {
            fragment.payeeAccountNo = ""
            fragment.fundTransferModel!!.payeeAccount = ""
            fragment.fundTransferModel!!.payeeAccountType = ""
            fragment.fundTransferModel!!.payeeIfsc = ""
            fragment.fundTransferModel!!.payeeMmid = ""
            fragment.fundTransferModel!!.payeeName = ""
            fragment.fundTransferModel!!.payeeMobile = ""
            fragment.fundTransferModel!!.payeeAddr = ""
            fragment.fundTransferModel!!.payeeLimit = ""
            fragment.remarksLabel!!.visibility = View.GONE
            fragment.remarksLabel!!.text = ""
        } else {
            // Unlike the bank and main beneficiary spinners, this one converts the account number
            // with toString() and copies no MMID, nickname or bank name into the model.
            fragment.payeeAccountNo =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiary_account_no.toString()
            val payeeAccountType = FundTransferFragment.activeBeneficiaryList!![position].beneficiaryAccType
            fragment.fundTransferModel!!.payeeAccount = fragment.payeeAccountNo
            fragment.fundTransferModel!!.payeeAccountType =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiaryAccType
            fragment.fundTransferModel!!.payeeIfsc =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiaryIFSC
            fragment.fundTransferModel!!.payeeName = FundTransferFragment.activeBeneficiaryList!![position].benefName
            fragment.fundTransferModel!!.payeeMobile =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiaryMobileNo
            fragment.fundTransferModel!!.payeeAddr =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiaryAddress
            fragment.fundTransferModel!!.payeeLimit = FundTransferFragment.activeBeneficiaryList!![position].benLimit
            // The label shows only the beneficiary name, not the bank or mobile number.
            fragment.remarksLabel!!.visibility = View.VISIBLE
            fragment.remarksLabel!!.text = FundTransferFragment.activeBeneficiaryList!![position].benefName
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
