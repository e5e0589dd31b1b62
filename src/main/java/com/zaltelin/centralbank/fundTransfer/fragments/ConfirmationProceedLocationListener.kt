/*
 * Resumes a fund transfer once the host activity reports a location result, with the given
 * progress dialog still showing. It first hides that dialog. It then picks the amount field and
 * second field that belong to fundTransferModel.txnType. With fillFields true, it hands both texts
 * to FundTransferFragment.proceedTransfer; with fillFields false, it only clears the second field.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import unnamed.UiHelpers
import android.view.View
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.Utilities

/**
 * fillFields chooses between submitting the transfer (true) and only resetting the second input
 * (false).
 */
class ConfirmationProceedLocationListener(
    private val fragment: FundTransferFragment,
    private val dialog: CustomProgressDialog,
    private val fillFields: Boolean
) : AfterLoginBaseActivity.LocationListener {

    override fun onLocationFound() {
        Utilities.hideProgress(fragment.requireActivity(), dialog)

        // SELF, BENE and QUICK each map to one fixed pair of inputs, and txnType is read again for
        // each test, so fundTransferModel must be non-null.
        if (fragment.fundTransferModel!!.txnType == "SELF") {
            if (fillFields) {
                FundTransferFragment.proceedTransfer(
                    fragment,
                    UiHelpers.getText(fragment.amountInput),
                    fragment.otpEdit!!.text.toString()
                )
            } else {
                fragment.otpEdit?.setText("")
            }
        } else if (fragment.fundTransferModel!!.txnType == "BENE") {
            if (fillFields) {
                FundTransferFragment.proceedTransfer(
                    fragment,
                    UiHelpers.getText(fragment.amountInput2),
                    fragment.accountEdit!!.text.toString()
                )
            } else {
                fragment.accountEdit?.setText("")
            }
        } else if (fragment.fundTransferModel!!.txnType == "QUICK") {
            if (fillFields) {
                FundTransferFragment.proceedTransfer(
                    fragment,
                    UiHelpers.getText(fragment.quickPayAmountInput),
                    fragment.neftTpinInput!!.text.toString()
                )
            } else {
                fragment.neftTpinInput?.setText("")
            }
        } else {
            // Any other type, such as P2A or NEFT set by the beneficiary spinner, is routed by
            // visibility: the account-details pair when that layout shows, otherwise the mobile
            // pair.
            if (fragment.p2aLayout!!.visibility == View.VISIBLE) {
                if (fragment.accountDetailsLayout!!.visibility == View.VISIBLE) {
                    if (fillFields) {
                        // If accountNumberInput is null, null?.text.toString() yields the text
                        // "null" rather than throwing.
                        FundTransferFragment.proceedTransfer(
                            fragment,
                            UiHelpers.getText(fragment.amountEdit2),
                            fragment.accountNumberInput?.text.toString()
                        )
                    } else {
                        fragment.accountNumberInput?.setText("")
                    }
                } else {
                    if (fillFields) {
                        FundTransferFragment.proceedTransfer(
                            fragment,
                            UiHelpers.getText(fragment.amountInputOther),
                            fragment.mobileEdit!!.text.toString()
                        )
                    } else {
                        fragment.mobileEdit?.setText("")
                    }
                }
            }
            // This is a separate if, not an else, so when both the P2A and P2P layouts are
            // visible, proceedTransfer can run twice.
            if (fragment.impsP2pLayout!!.visibility == View.VISIBLE) {
                if (fillFields) {
                    FundTransferFragment.proceedTransfer(
                        fragment,
                        UiHelpers.getText(fragment.codeInput),
                        fragment.codeInputTwo?.text.toString()
                    )
                } else {
                    fragment.codeInputTwo?.setText("")
                }
            }
        }
    }

    /**
     * When no location is available, no transfer runs and no field is cleared.
     */
    override fun onLocationFailed() {
        Utilities.hideProgress(fragment.requireActivity(), dialog)
    }

    override fun onLocationDisabled() {
        Utilities.hideProgress(fragment.requireActivity(), dialog)
    }
}
