/*
 * Handles the taps on the PMJJBY enrollment form, with one listener instance per control, chosen
 * by the index it is built with. Indexes 0 to 2 record the health status, 3 and 4 set whether the
 * nominee is a minor and reset the guardian and date-of-birth fields, and 5 opens a date picker
 * whose bounds follow that choice. Index 6 validates the whole form and moves on to a confirmation
 * screen, and any other index sends a balance enquiry for the selected account. All state lives on
 * the fragment, and the listener reads and writes its fields and binding. So the date picker uses
 * the minor choice as it stands when opened, and submit sees whatever the earlier taps left
 * behind.
 */
package app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMJJBYFragment
import com.zaltelin.centralbank.insuranceAndinvestment.models.PMJJBYEnrollmentRequestModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import java.util.Calendar
import unnamed.UiHelpers

/**
 * Holds no state of its own besides index, so every instance acts only on the shared fragment it
 * was given.
 */
class PmjjbyClickListener(
    private val fragment: PMJJBYFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The index is fixed at construction, so a tap never changes which branch runs.
        when (index) {
            0 -> {
                fragment.binding!!.healthStatusGroup.onClick(v)
                // pendingCount doubles as the health status code: 1 for Excellent, 2 for Good, 3
                // for Bad. A value of 0 means none was chosen, and submit rejects it. The code is
                // sent as a string, so Good goes out as "2".
                fragment.pendingCount = 1
                fragment.healthStatus = "Excellent"
            }

            1 -> {
                fragment.binding!!.healthStatusGroup.onClick(v)
                fragment.pendingCount = 2
                fragment.healthStatus = "Good"
            }

            2 -> {
                fragment.binding!!.healthStatusGroup.onClick(v)
                fragment.pendingCount = 3
                fragment.healthStatus = "Bad"
            }

            3 -> {
                fragment.binding!!.nomineeMinorGroup.onClick(v)
                // tncAccepted records here that the nominee is a minor. The date picker bounds and
                // the submit checks branch on it, and the request sends it as "Y".
                fragment.tncAccepted = true
                fragment.binding!!.guardianLayout.visibility = View.VISIBLE
                fragment.binding!!.nomineeDobLabel.visibility = View.VISIBLE
                fragment.binding!!.nomineeDobText.visibility = View.VISIBLE
                // The shown and stored dates of birth are cleared on each switch, since the
                // allowed age range changes with the choice and a new date must be picked.
                fragment.binding!!.nomineeDobText.text = ""
                fragment.placeholderText = ""
            }

            4 -> {
                fragment.binding!!.nomineeMinorGroup.onClick(v)
                fragment.tncAccepted = false
                fragment.binding!!.guardianLayout.visibility = View.GONE
                fragment.binding!!.nomineeDobLabel.visibility = View.VISIBLE
                fragment.binding!!.nomineeDobText.visibility = View.VISIBLE
                // The guardian inputs are emptied, so an adult nominee is sent with blank guardian
                // name and address instead of values typed under an earlier minor choice.
                fragment.binding!!.guardianNameInput.setText("")
                fragment.binding!!.guardianAddressInput.setText("")
                fragment.binding!!.nomineeDobText.text = ""
                fragment.placeholderText = ""
            }

            5 -> {
                // The bounds come from one Calendar moved step by step: first back to yesterday,
                // then a further 18 years back. The picker itself opens on today's date.
                val c = Calendar.getInstance()
                val year = c[Calendar.YEAR]
                val month = c[Calendar.MONTH]
                val day = c[Calendar.DATE]
                val datePickerDialog = DatePickerDialog(
                    fragment.activity!!, DatePickedListener(fragment, fragment.binding!!.nomineeDobText, 7), year, month, day
                )
                datePickerDialog.show()
                c.add(Calendar.DATE, -1)
                datePickerDialog.datePicker.maxDate = c.timeInMillis
                // For a minor the range runs from 18 years before yesterday up to today, replacing
                // the yesterday cap set just above. For example, if the picker is opened on day D
                // of year Y, the earliest allowed pick is day D-1 of year Y-18.
                if (fragment.tncAccepted) {
                    c.add(Calendar.YEAR, -18)
                    datePickerDialog.datePicker.minDate = c.timeInMillis
                    datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                } else {
                    // For an adult only the upper bound moves: the latest allowed pick is 18 years
                    // before yesterday, and no lower bound is set.
                    c.add(Calendar.YEAR, -18)
                    datePickerDialog.datePicker.maxDate = c.timeInMillis
                }
            }

            6 -> {
                val account = fragment.selectedAccount
                var isValid = false
                var message = ""
                // The checks run in a fixed order and stop at the first failure, so each tap shows
                // at most one message. A debit account with a non-empty number is required before
                // anything else is looked at.
                if (account != null && !account.accNum.isNullOrEmpty()) {
                    if (fragment.pendingCount == 0) {
                        message = "Please select Health Status"
                    } else if (fragment.selectedRegion == null) {
                        message = "Please select region"
                    } else if (fragment.binding!!.nomineeNameInput.text.isNullOrBlank()) {
                        message = "Please enter Nominee Name"
                    } else if (fragment.binding!!.nomineeAddressInput.text.isNullOrBlank()) {
                        message = "Please enter Nominee address"
                    } else if (fragment.binding!!.nomineeMobileInput.text.isNullOrBlank() || !Constants.MobileValidator.isValidMobile(fragment.binding!!.nomineeMobileInput.text.toString())) {
                        message = "Please enter valid Nominee Mobile Number"
                    } else if (fragment.binding!!.nomineeEmailInput.text.isNullOrBlank() || !Constants.EmailValidator.isValidEmail(fragment.binding!!.nomineeEmailInput.text.toString())) {
                        message = "Please enter valid Nominee Email ID"
                    } else if (fragment.nomineeRelationId.isNullOrBlank()) {
                        message = "Please select Nominee relationship with Subscriber"
                    } else if (fragment.binding!!.nomineeMinorGroup.checkedRadioButtonId == -1) {
                        message = "Please select is Nominee Minor"
                    } else {
                        // A minor nominee also needs a guardian name and address. Both branches
                        // require a date of birth and a transaction password of at least 8
                        // characters.
                        if (fragment.tncAccepted) {
                            // Nominee minor Yes
                            if (fragment.placeholderText.isNullOrBlank()) {
                                message = "Please select Nominee Date of Birth"
                            } else if (fragment.binding!!.guardianNameInput.text.isNullOrBlank()) {
                                message = "Please enter Guardian name"
                            } else if (fragment.binding!!.guardianAddressInput.text.isNullOrBlank()) {
                                message = "Please enter Guardian address"
                            } else if (fragment.binding!!.transactionPasswordInput.text.isNullOrBlank() || fragment.binding!!.transactionPasswordInput.text.length < 8) {
                                message = "Please enter valid Transaction Password."
                            } else {
                                isValid = true
                            }
                        } else {
                            if (fragment.placeholderText.isNullOrBlank()) {
                                message = "Please select Nominee Date of Birth"
                            } else if (fragment.binding!!.transactionPasswordInput.text.isNullOrBlank() || fragment.binding!!.transactionPasswordInput.text.length < 8) {
                                message = "Please enter valid Transaction Password."
                            } else {
                                isValid = true
                            }
                        }
                    }
                } else {
                    message = "Please select Debit account"
                }

                // Each path above either sets a message or sets isValid, never both, so a tap
                // either shows an error or goes on to confirmation.
                if (message.isNotBlank()) Utilities.showMessage(
                    fragment.binding!!.rootLayout, fragment.activity, message)

                if (isValid) {
                    // This is non-null here because the region check above passed.
                    val region = fragment.selectedRegion!!

                    // The request is stored on the fragment, and the confirmation rows below read
                    // the account and amount back from it.
                    fragment.enrollmentRequest = PMJJBYEnrollmentRequestModel().apply {
                        this.accountno = account!!.accNum
                        this.healthStatus = fragment.pendingCount.toString()
                        this.ruralCategory = region.id
                        this.nominee_name = fragment.binding!!.nomineeNameInput.text.toString()
                        this.nomineeDob = fragment.placeholderText
                        this.nomineeAddress = fragment.binding!!.nomineeAddressInput.text.toString()
                        this.nomineeRelation = fragment.nomineeRelationId
                        this.nomineeMinor = if (fragment.tncAccepted) "Y" else "N"
                        this.guardianName = fragment.binding!!.guardianNameInput.text.toString()
                        this.guardianAddress = fragment.binding!!.guardianAddressInput.text.toString()
                        this.nominee_mobile = fragment.binding!!.nomineeMobileInput.text.toString()
                        this.nominee_email = fragment.binding!!.nomineeEmailInput.text.toString()
                        this.pensionAmount = fragment.binding!!.pensionAmountInput.text.toString()
                        this.tpin = fragment.binding!!.transactionPasswordInput.text.toString()
                    }

                    val bundle = Bundle()
                    val confirmationModels = ArrayList<ConfirmationModel>()
                    confirmationModels.add(ConfirmationModel("Insured/Customer Name", account!!.customerName))
                    confirmationModels.add(ConfirmationModel("From Account", fragment.enrollmentRequest!!.accountno))
                    // The premium row is the pension amount input, parsed to a Double and
                    // formatted by Utilities.formatAmount.
                    confirmationModels.add(ConfirmationModel("Premium Amount", Utilities.formatAmount(fragment.enrollmentRequest!!.pensionAmount!!.toDouble())))
                    // Mobile and email come from the stored user info, not from the nominee fields
                    // of the form.
                    confirmationModels.add(ConfirmationModel("Mobile Number", UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC")!!))
                    confirmationModels.add(ConfirmationModel("Email", UserInfoData.Companion.getInstance()!!.readDecryptedString("MAIL").toString()))
                    confirmationModels.add(ConfirmationModel("Region", region.displayvalue))
                    confirmationModels.add(ConfirmationModel("Health Status", fragment.healthStatus))

                    // The Nominee Name row is added only when that name is non-empty.
                    if (!fragment.enrollmentRequest!!.nominee_name.isNullOrEmpty()) {
                        confirmationModels.add(ConfirmationModel("Nominee Name", fragment.enrollmentRequest!!.nominee_name))
                    }
                    // The rows travel under the key "ConfirmationList" in the bundle handed over
                    // with the ConfirmationFragment, which is built from fragment.pendingFragment.
                    bundle.putParcelableArrayList("ConfirmationList", confirmationModels)
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager, fragment, ConfirmationFragment.newInstance(fragment.pendingFragment!!),
                        R.id.container, bundle)
                }
            }

            else -> {
                // Balance enquiry for the selected debit account
                val account = fragment.selectedAccount
                if (account != null && account.accNum != null) {
                    // With no activity no request is built, so nothing is sent.
                    val dashboardInnerJson = fragment.activity?.let {
                        DashboardInnerJson(
                            it,
                            BaseRequest.SubAction.BalanceEnquiryService,
                            BaseRequest.Action.BalanceEnquiryService
                        )
                    }
                    val request = dashboardInnerJson?.buildAccountFlagRequest(
                        UiHelpers.getUserInfoValue(
                            UserInfoData.Companion, "FKDC"),
                        account.accNum,
                        account.accTypeFlag
                    )

                    if (request != null) {
                        // The progress text is the please_wait string, and the call is labelled
                        // "BalanceEnquiryService".
                        fragment.sendRequest(
                            fragment.activity, request, fragment.getString(R.string.please_wait),
                            "BalanceEnquiryService"
                        )
                    }
                }
            }
        }
    }
}
