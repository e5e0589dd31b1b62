/*
 * Handles clicks on the FragmentManageCardLimitNew card-limit screen. A click either leaves the
 * screen or checks the entered limits against the card's product limits and hands them to the
 * fragment's submitLimits. Every input is read straight from the fragment's views and cardModel,
 * so these must be bound and set before a submit click. The Domestic/International choice in
 * txnTypeSpinner picks which product limits are checked, and it is passed on as "D" or "I". A
 * failed check stops the submit and shows one message, through Utilities.showMessage or in
 * errorMessageView.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.cardservices.fragment.FragmentManageCardLimitNew
import com.zaltelin.centralbank.utils.Utilities

// action 0 navigates back; any other action validates the entered limits and submits them
class CardLimitClickListener(val fragment: FragmentManageCardLimitNew, val action: Int)
    : View.OnClickListener {
    /**
     * The action fixed at construction picks the branch, and each click reads all fields again, so
     * nothing carries over between clicks.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Hands off to the activity's back handling; requireActivity throws if the
                // fragment is no longer attached.
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                // Clears any message left by an earlier click so a passing submit leaves no stale
                // error; the failure paths below make it visible again.
                fragment.errorMessageView.visibility = View.GONE
                // Cards whose card_bin matches this value, ignoring case, get only the contactless
                // limit checked, while the other four fields are still passed to submitLimits
                // unchecked. cardModel must be non-null here or the !! throws.
                if (fragment.cardModel!!.card_bin.equals("652324", ignoreCase = true)) {
//                    enter only contactless
                    val limitEntered =
                        fragment.contactlessLimitEdit.text.toString().toIntOrNull()
                    // toIntOrNull gives null for empty text, non-digits or values outside Int
                    // range, so all of these get the same "cannot be empty" message.
                    if (limitEntered == null) {
                        Utilities.showMessage(
                            fragment.requireContext(),
                            "Please enter a valid amount. Amount cannot be empty."
                        )
                        return
                    }
                    // Product limits are strings on cardModel; a null or non-numeric one throws at
                    // the !! instead of showing a message to the user.
                    val limitExisting: Int = if (fragment.txnTypeSpinner.selectedItem.toString()
                            .equals("Domestic", ignoreCase = true)
                    ) {
                        fragment.cardModel!!.domesticContactLessFundTransferProductLimit!!
                            .toIntOrNull()!!
                    } else {
                        fragment.cardModel!!.internationalContactLessFundTransferProductLimit!!
                            .toIntOrNull()!!
                    }
                    // Equal values pass: with a product limit of 5000, entering 5000 submits and
                    // 5001 shows the error.
                    if (limitEntered > limitExisting) {
                        fragment.errorMessageView.text =
                            "Limit exceeds. Limit of ContactLess is $limitExisting"
                        fragment.errorMessageView.visibility = View.VISIBLE
                        return
                    }
                    // The last two arguments are the D/I channel code and the result of
                    // fragment.buildSwitchCode; the return after this skips the five-field
                    // validation below.
                    fragment.submitLimits(
                        fragment.atmWithdrawalEdit,
                        fragment.posLimitEdit,
                        fragment.ecomLimitEdit,
                        fragment.motoLimitEdit,
                        fragment.contactlessLimitEdit,
                        if (fragment.txnTypeSpinner.selectedItem.toString()
                                .equals("Domestic", ignoreCase = true)
                        ) "D" else "I",
                        fragment.buildSwitchCode()
                    )
                    return
                }
                // All five fields must parse as Int before any limit check runs.
                val cash_limit = fragment.atmWithdrawalEdit.text.toString().toIntOrNull()
                val pos_limit = fragment.posLimitEdit.text.toString().toIntOrNull()
                val ecom_limit = fragment.ecomLimitEdit.text.toString().toIntOrNull()
                val moto_limit = fragment.motoLimitEdit.text.toString().toIntOrNull()
                val contactless_limit =
                    fragment.contactlessLimitEdit.text.toString().toIntOrNull()
                if (cash_limit == null || pos_limit == null ||
                    ecom_limit == null || moto_limit == null || contactless_limit == null
                ) {
                    Utilities.showMessage(
                        fragment.requireContext(),
                        "Please enter valid amounts. Amounts cannot be empty."
                    )
                    return
                }

                // The combined POS, Ecom and MOTO amount, checked last against the Ecom product
                // limit. For example, pos 300, ecom 400 and moto 200 give 900; with an Ecom
                // product limit of 800, each single check can pass yet this total fails.
                val total_limit = pos_limit + ecom_limit + moto_limit
                // Stays false unless every check in the chosen chain passes; only the first
                // failing check writes its message.
                var status = false
                // Checks run in a fixed order: ATM, POS, contactless, Ecom, MOTO against the
                // entered Ecom, MOTO against its product limit, then the total. Changing the order
                // changes which message the user sees when several limits are broken.
                if (fragment.txnTypeSpinner.selectedItem.toString()
                        .equals("Domestic", ignoreCase = true)
                ) {
                    // A strict greater-than, so an amount equal to the product limit passes.
                    if (cash_limit > fragment.cardModel!!
                            .domesticCashProductLimit!!.toIntOrNull()!!
                    ) {
                        fragment.errorMessageView.text =
                            "Domestic Limit Exceeds, Limit of ATM is ${
                                fragment.cardModel!!
                                    .domesticCashProductLimit!!
                            }"
                    } else if (pos_limit > fragment.cardModel!!
                            .domesticPurchaseProductLimit!!.toIntOrNull()!!
                    ) {
                        fragment.errorMessageView.text =
                            "Domestic Limit Exceeds, Combined Limit of ECom & POS is ${
                                fragment.cardModel!!
                                    .domesticEcomFundTransferProductLimit!!
                            }"
                    } else if (contactless_limit > fragment.cardModel!!
                            .domesticContactLessFundTransferProductLimit!!.toIntOrNull()!!
                    ) {
                        fragment.errorMessageView.text =
                            "Domestic Limit Exceeds, Limit of ContactLess is ${
                                fragment.cardModel!!
                                    .domesticContactLessFundTransferProductLimit!!
                            }"
                    } else if (ecom_limit > fragment.cardModel!!
                            .domesticEcomFundTransferProductLimit!!.toIntOrNull()!!
                    ) {
                        fragment.errorMessageView.text =
                            "Domestic Limit Exceeds, Limit of Ecom is ${
                                fragment.cardModel!!
                                    .domesticEcomFundTransferProductLimit!!
                            }"
                    } else if (moto_limit > ecom_limit) {
                        // MOTO is also capped by the user's own entered Ecom amount: ecom 400 with
                        // moto 450 fails here even if the MOTO product limit is 1000.
                        fragment.errorMessageView.text =
                            "Limit of Moto must be less than or equal to Ecom <=$ecom_limit"
                    } else if (moto_limit > (fragment.cardModel?.domesticMOTOProductLimit?.toIntOrNull() ?: 0)) {
                        // A missing or non-numeric MOTO product limit counts as 0 through the
                        // elvis fallback, so only a MOTO amount of 0 or less passes then, and the
                        // message shows "null" as the limit.
                        fragment.errorMessageView.text =
                            "Domestic Limit Exceeds, Limit of Moto is ${
                                fragment.cardModel?.domesticMOTOProductLimit
                            }"
                    } else if (total_limit > fragment.cardModel!!
                            .domesticEcomFundTransferProductLimit!!.toIntOrNull()!!
                    ) {
                        // Reached only when every field is within its own limit; the
                        // 900-versus-800 example above ends here.
                        fragment.errorMessageView.text =
                            "Domestic Limit Exceeds, Combined Limit of ECom, POS is ${
                                fragment.cardModel!!
                                    .domesticEcomFundTransferProductLimit!!
                            }"
                    } else status = true
                } else {
                    // The international chain follows the domestic one in the same order, using
                    // the international product limits.
                    if (cash_limit > fragment.cardModel!!
                            .internationalCashProductLimit!!.toIntOrNull()!!
                    ) {
                        fragment.errorMessageView.text =
                            "International Limit Exceeds, Limit of ATM is ${
                                fragment.cardModel!!
                                    .internationalCashProductLimit!!
                            }"
                    } else if (pos_limit > fragment.cardModel!!
                            .internationalPurchaseProductLimit!!.toIntOrNull()!!
                    ) {
                        fragment.errorMessageView.text =
                            "International Limit Exceeds, Limit of ATM is ${
                                fragment.cardModel!!
                                    .domesticCashProductLimit!!
                            }"
                    } else if (contactless_limit > fragment.cardModel!!
                            .internationalContactLessFundTransferProductLimit!!.toIntOrNull()!!
                    ) {
                        fragment.errorMessageView.text =
                            "International Limit Exceeds, Limit of ContactLess is ${
                                fragment.cardModel!!
                                    .internationalContactLessFundTransferProductLimit!!
                            }"
                    } else if (ecom_limit > fragment.cardModel!!
                            .internationalEcomFundTransferProductLimit!!.toIntOrNull()!!
                    ) {
                        fragment.errorMessageView.text =
                            "International Limit Exceeds, Combined Limit of ECom & POS is ${
                                fragment.cardModel!!
                                    .internationalEcomFundTransferProductLimit!!
                            }"
                    } else if (moto_limit > ecom_limit) {
                        // As in the domestic chain, MOTO may not exceed the Ecom amount entered on
                        // screen.
                        fragment.errorMessageView.text =
                            "Limit of Moto must be less than or equal to Ecom <=$ecom_limit"
                    } else if (moto_limit > (fragment.cardModel?.internationalMOTOProductLimit?.toIntOrNull() ?: 0)) {
                        // Same zero fallback as the domestic MOTO check when the international
                        // MOTO limit is missing or non-numeric.
                        fragment.errorMessageView.text =
                            "International Limit Exceeds, Limit of Moto is ${
                                fragment.cardModel?.internationalMOTOProductLimit
                            }"
                    } else if (total_limit > fragment.cardModel!!
                            .internationalEcomFundTransferProductLimit!!.toIntOrNull()!!
                    ) {
                        // The POS + Ecom + MOTO total is compared with the international Ecom
                        // product limit.
                        fragment.errorMessageView.text =
                            "International Limit Exceeds, Combined Limit of ECom, POS is ${
                                fragment.cardModel!!
                                    .internationalEcomFundTransferProductLimit!!
                            }"
                    } else status = true
                }
                // On the full path this is the only place submission happens. On failure the
                // message written above is shown, and the entered text stays as it is for
                // correction.
                if (status) {
                    fragment.submitLimits(
                        fragment.atmWithdrawalEdit,
                        fragment.posLimitEdit,
                        fragment.ecomLimitEdit,
                        fragment.motoLimitEdit,
                        fragment.contactlessLimitEdit,
                        if (fragment.txnTypeSpinner.selectedItem.toString()
                                .equals("Domestic", ignoreCase = true)
                        ) "D" else "I",
                        fragment.buildSwitchCode()
                    )
                } else fragment.errorMessageView.visibility = View.VISIBLE
            }
        }
    }
}
