/*
 * Handles clicks on the new debit card form, with mode choosing the action: opening a card
 * information page, switching the name-on-card field between the account holder's name and free
 * entry, or validating the form. Modes 1 and 2 set the fragment's pendingFlag, which validation
 * later reads to decide whether an empty name is an error. A valid form becomes a list of label
 * and value rows handed to a confirmation screen.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ApplyNewDebitCardFragment
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

class DebitCardClickListener(val fragment: ApplyNewDebitCardFragment, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // open the debit card information page
            0 -> {
                fragment.apply {
                    val url =
                        "https://www.lender.example/en/debit-cards"
                    // ACTION_VIEW with an https URI lets the system choose an app to show the
                    // page; startActivity throws if no installed app can handle it.
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    startActivity(i)
                }
            }
            // show the account holder's name on the card
            1 -> {
                fragment.apply {
                    // false means the name comes from the account, so validation skips the
                    // empty-name check.
                    pendingFlag = false
                    binding!!.apply {
                        // Forwards the click to the radio group view; v must be non-null or this
                        // throws.
                        rgYesNoOnDebitCardType.onClick(v!!)
                        etNameDisplayedOnDebitCard.isEnabled = false
                        // The name is copied only when an account is selected and its customer
                        // name is non-empty; otherwise the disabled field keeps whatever text it
                        // already had.
                        if (selectedAccount != null)
                            if (!selectedAccount!!.customerName.isNullOrEmpty())
                                etNameDisplayedOnDebitCard.setText(selectedAccount!!.customerName)

                        etNameDisplayedOnDebitCard.setPaddingRelative(10, 10, 10, 10)
                        etNameDisplayedOnDebitCard.background =
                            resources.getDrawable(R.drawable.editext_background_rounded_border_disabled)
                    }
                }
            }
            // let the user enter another name for the card
            2 -> {
                fragment.apply {
                    // true makes an empty name a validation error, since the user now has to type
                    // one.
                    pendingFlag = true
                    binding!!.apply {
                        rgYesNoOnDebitCardType.onClick(v!!)
                        etNameDisplayedOnDebitCard.isEnabled = true
                        etNameDisplayedOnDebitCard.setPaddingRelative(10, 10, 10, 10)
                        etNameDisplayedOnDebitCard.background =
                            resources.getDrawable(R.drawable.editext_background_rounded_border)
                    }
                }
            }

            // validate the form and go to the confirmation screen
            else -> {
                fragment.apply {
                    // Checks run in order and stop at the first failure, so only one message
                    // shows: account, name (only when pendingFlag is true), password, address,
                    // then card type. Example: with no account and no password, only the account
                    // message appears.
                    var errorMsg = ""
                    var isValidate = false
                    if (selectedAccount == null || selectedAccount!!.accNum.isNullOrEmpty())
                        errorMsg = "Please select account number"
                    else if (pendingFlag && binding!!.etNameDisplayedOnDebitCard.text.isNullOrEmpty())
                        errorMsg = "Please Enter Name to Display on Card"
                    else if (binding!!.etNewDebitCardPassword.text.isNullOrBlank()) {
                        errorMsg = "Please enter Transaction Password."
                    } else if (binding!!.etNewDebitCardAddress.text.isNullOrBlank()) {
                        errorMsg = "Please Select Card Issuance Address."
                    } else if (selectedCardType == null) {
                        errorMsg = getString(R.string.str_select_virtual_debit_card_variant)
                    } else isValidate = true

                    // errorMsg stays empty exactly when isValidate is set, so only one of these
                    // two blocks runs.
                    if (!errorMsg.isBlank()) {
                        Utilities.showMessage(binding!!.root, activity, errorMsg)
                    }
                    if (isValidate) {
                        var bundle = Bundle()
                        // Rows are added in this order: account number, holder name, name on card,
                        // card type.
                        var confirmationData = ArrayList<ConfirmationModel>()
                        confirmationData.add(
                            ConfirmationModel(
                                "Account Number",
                                selectedAccount!!.accNum
                            )
                        )
                        confirmationData.add(
                            ConfirmationModel(
                                "Account Holder Name",
                                selectedAccount!!.customerName
                            )
                        )
                        confirmationData.add(
                            ConfirmationModel(
                                "Name on Card",
                                binding!!.etNameDisplayedOnDebitCard.text.toString()
                            )
                        )
                        confirmationData.add(
                            ConfirmationModel(
                                "Card Type",
                                selectedCardType
                            )
                        )
                        // The list is stored under the key ConfirmationList, so the reading side
                        // has to use that same key.
                        bundle.putParcelableArrayList("ConfirmationList", confirmationData)
                        // activity and confirmationCallback must be non-null here, or the !! calls
                        // throw.
                        MyFragmentManager.addAndHideFragment(
                            activity!!.supportFragmentManager,
                            fragment,
                            ConfirmationFragment.newInstance(confirmationCallback!!),
                            R.id.container, bundle
                        )
                    }
                }
            }
        }
    }

}
