/*
 * Handles the main beneficiary spinner. It loads the chosen beneficiary from
 * FundTransferFragment.activeBeneficiaryList, at the same index as the spinner row, into the
 * transfer model. It then lays out the form by whether that beneficiary has an MMID. With an MMID,
 * the account and mobile sections appear prefilled. Without one, they are hidden and the payment
 * mode comes from the IMPS or RTGS radio button. Row 0 resets the payee fields, the two text
 * fields and ifscLabel.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView

class BeneficiarySpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Row 0 reads nothing from the list, and the model's nickname, bank name and payment mode
        // are left untouched.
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
            fragment.narrationEdit!!.text = ""
            fragment.emailEdit!!.text = ""
            fragment.ifscLabel!!.text = ""
            fragment.ifscLabel!!.visibility = View.GONE
        } else {
            // fundTransferModel and activeBeneficiaryList must be non-null and the list must hold
            // an entry at this index, or the !! and indexing throw.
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
            fragment.ifscLabel!!.visibility = View.VISIBLE
            fragment.ifscLabel!!.text = FundTransferFragment.activeBeneficiaryList!![position].benefName
            // Only an exact empty string counts as no MMID: a null MMID also compares unequal to
            // "" and takes this branch. In this branch, the model's payment mode fields keep their
            // earlier values.
            if (FundTransferFragment.activeBeneficiaryList!![position].beneficiaryMMID != "") {
                fragment.accountLayoutWrap!!.visibility = View.VISIBLE
                fragment.nameLabel!!.visibility = View.VISIBLE
                fragment.narrationEdit!!.text = FundTransferFragment.activeBeneficiaryList!![position].beneficiaryMMID
                fragment.mobileLayoutWrap!!.visibility = View.VISIBLE
                fragment.mobileOtherText!!.visibility = View.VISIBLE
                fragment.emailEdit!!.text = FundTransferFragment.activeBeneficiaryList!![position].beneficiaryMobileNo
            } else {
                fragment.accountLayoutWrap!!.visibility = View.GONE
                fragment.nameLabel!!.visibility = View.GONE
                fragment.narrationEdit!!.text = ""
                fragment.mobileLayoutWrap!!.visibility = View.GONE
                fragment.mobileOtherText!!.visibility = View.GONE
                fragment.emailEdit!!.text = ""

                // Set payment mode based on which radio button is checked
                if (fragment.impsRadio!!.isChecked) {
                    // P2A matches none of SELF, BENE or QUICK, so
                    // ConfirmationProceedLocationListener later routes this transfer by which
                    // layouts are visible.
                    fragment.fundTransferModel!!.paymentMode = "P2A"
                    fragment.fundTransferModel!!.txnType = "P2A"
                    fragment.fundTransferModel!!.paymentType = "P2A"
                }

                // This check runs after the IMPS one, so if both radios were checked NEFT would
                // win; with neither checked, all three fields keep their earlier values.
                if (fragment.rtgsRadio!!.isChecked) {
                    fragment.fundTransferModel!!.paymentMode = "NEFT"
                    fragment.fundTransferModel!!.txnType = "NEFT"
                    fragment.fundTransferModel!!.paymentType = "NEFT"
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
