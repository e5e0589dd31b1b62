/*
 * Loads the beneficiary chosen in a bank spinner into the fragment's transfer model, or blanks the
 * payee when the first row is picked. Each row reads the shared
 * FundTransferFragment.activeBeneficiaryList at the same index as the spinner row, so the
 * adapter's rows and that list must stay aligned. Besides the model, it drives both code inputs
 * and mobileLabel, which shows the chosen bank and mobile number.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView

class BeneficiaryBankSpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Row 0 reads nothing from the list and clears the payee fields, both code inputs and the
        // label; payeeNickName and payeeBankName in the model keep whatever an earlier selection
        // wrote.
        if (position == 0) {
            fragment.payeeAccNo = ""
            fragment.fundTransferModel!!.payeeAccount = ""
            fragment.fundTransferModel!!.payeeAccountType = ""
            fragment.fundTransferModel!!.payeeIfsc = ""
            fragment.fundTransferModel!!.payeeMmid = ""
            fragment.fundTransferModel!!.payeeName = ""
            fragment.fundTransferModel!!.payeeMobile = ""
            fragment.fundTransferModel!!.payeeAddr = ""
            fragment.fundTransferModel!!.payeeLimit = ""
            fragment.codeInput!!.setText("")
            fragment.codeInputTwo!!.setText("")
            fragment.mobileLabel!!.text = ""
            fragment.mobileLabel!!.visibility = View.GONE
        } else {
            // Any other row copies that beneficiary's account, type, IFSC, MMID, name, mobile,
            // address, limit, nickname and bank name into the model; fundTransferModel and the
            // list must be non-null, and the list must reach this index.
            fragment.payeeAccNo =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiary_account_no
            val payeeAccountType = FundTransferFragment.activeBeneficiaryList!![position].beneficiaryAccType
            fragment.fundTransferModel!!.payeeAccount = fragment.payeeAccNo
            fragment.fundTransferModel!!.payeeAccountType =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiaryAccType
            fragment.fundTransferModel!!.payeeIfsc =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiaryIFSC
            fragment.fundTransferModel!!.payeeMmid =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiaryMMID
            fragment.fundTransferModel!!.payeeName = FundTransferFragment.activeBeneficiaryList!![position].benefName
            fragment.fundTransferModel!!.payeeMobile =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiaryMobileNo
            fragment.fundTransferModel!!.payeeAddr =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiaryAddress
            fragment.fundTransferModel!!.payeeLimit = FundTransferFragment.activeBeneficiaryList!![position].benLimit
            fragment.fundTransferModel!!.payeeNickName =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiary_nick_name
            fragment.fundTransferModel!!.payeeBankName =
                FundTransferFragment.activeBeneficiaryList!![position].beneficiary_bank_name
            fragment.mobileLabel!!.visibility = View.VISIBLE
            // The text is built by concatenation, so a bank name B and mobile 5 give "Bank Name-B,
            // Mob No-5", and a null part appears as the word null.
            fragment.mobileLabel!!.text =
                "Bank Name-" + FundTransferFragment.activeBeneficiaryList!![position].beneficiary_bank_name +
                        ", Mob No-" + FundTransferFragment.activeBeneficiaryList!![position].beneficiaryMobileNo
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
