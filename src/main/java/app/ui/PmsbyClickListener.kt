/*
 * Handles clicks on the PMSBY enrollment form, with the branch chosen by the actionId given at
 * construction. Actions 0 and 1 set the health status, and 2 and 3 switch the nominee between
 * minor and adult. Action 4 picks the nominee's date of birth, 5 requests the selected account's
 * balance, and any other value validates the form and, if it passes, builds the enrollment request
 * and opens a confirmation screen. All branches share state held on the fragment (binding,
 * pendingFlag, fallbackText, healthStatus, selected account and region), so submission depends on
 * what the earlier clicks stored there.
 */
package app.ui

import unnamed.UiHelpers
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMSBYFragment
import com.zaltelin.centralbank.insuranceAndinvestment.models.PMSBYEnrollmentRequestModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import java.util.Calendar
import java.util.Locale

/**
 * One instance is made per control, with a fixed actionId; the fragment's binding must be non-null
 * whenever a click arrives, because every branch except 5 dereferences it with !!.
 */
class PmsbyClickListener(
    private val fragment: PMSBYFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // Forwards the clicked view to the radio group so the group registers the choice
                // before the status is stored.
                fragment.binding!!.handicappedRadioGroup.onClick(view!!)
                // At submission, a status equal to "OK" (case-insensitive) is shown as Physically
                // Handicapped "Yes", and any other non-empty status is shown as "No".
                fragment.healthStatus = "OK"
            }
            1 -> {
                fragment.binding!!.handicappedRadioGroup.onClick(view!!)
                fragment.healthStatus = "Not OK"
            }
            2 -> {
                fragment.binding!!.nomineeMinorRadioGroup.onClick(view!!)
                // pendingFlag true marks the nominee as a minor; it later sets the date picker
                // limits, adds guardian checks to validation, and makes nomineeMinor "Y".
                fragment.pendingFlag = true
                fragment.binding!!.guardianLayout.visibility = View.VISIBLE
                fragment.binding!!.nomineeDobLayout.visibility = View.VISIBLE
                fragment.binding!!.nomineeDobText.visibility = View.VISIBLE
                // Clearing the shown date and fallbackText forces a new date pick after switching,
                // since minors and adults have different allowed ranges.
                fragment.binding!!.nomineeDobText.text = ""
                fragment.fallbackText = ""
            }
            3 -> {
                fragment.binding!!.nomineeMinorRadioGroup.onClick(view!!)
                fragment.pendingFlag = false
                fragment.binding!!.guardianLayout.visibility = View.GONE
                fragment.binding!!.nomineeDobLayout.visibility = View.VISIBLE
                fragment.binding!!.nomineeDobText.visibility = View.VISIBLE
                // Guardian inputs are emptied so that an adult enrollment sends empty guardian
                // name and address.
                fragment.binding!!.guardianNameInput.setText("")
                fragment.binding!!.guardianAddressInput.setText("")
                fragment.binding!!.nomineeDobText.text = ""
                fragment.fallbackText = ""
            }
            4 -> {
                val binding = fragment.binding!!
                // The same calendar first supplies today's date as the picker's start and is then
                // moved back 18 years to set the limits.
                val c: Calendar = Calendar.getInstance(Locale.getDefault())
                val year: Int = c.get(Calendar.YEAR)
                val month: Int = c.get(Calendar.MONTH)
                val day: Int = c.get(Calendar.DAY_OF_MONTH)
                val datePickerDialog = DatePickerDialog(
                    fragment.activity!!,
                    DatePickedListener(fragment, binding.nomineeDobText, 8),
                    year,
                    month,
                    day
                )
                datePickerDialog.show()
                // A minor nominee must be born within the last 18 years, an adult one earlier
                if (fragment.pendingFlag) {
                    // For example, if today is day D of year Y, a minor may be born from day D of
                    // Y-18 up to today.
                    c.add(Calendar.YEAR, -18)
                    datePickerDialog.datePicker.minDate = c.timeInMillis
                    // A fresh calendar is needed here because c has already been moved back 18
                    // years.
                    datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                } else {
                    // For an adult only an upper limit is set: the latest allowed birth date is
                    // day D of Y-18, with no lower bound.
                    c.add(Calendar.YEAR, -18)
                    datePickerDialog.datePicker.maxDate = c.timeInMillis
                }
            }
            5 -> {
                val account = fragment.selectedAccount
                // The enquiry is only sent when an account with a number is selected and the
                // fragment is still attached to an activity; otherwise the click does nothing.
                if (account?.accNum != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val json = DashboardInnerJson(
                            activity,
                            BaseRequest.SubAction.BalanceEnquiryService,
                            BaseRequest.Action.BalanceEnquiryService
                        )
                        // Passes the user-info value stored under "FKDC" as the first argument of
                        // the request body.
                        val foracid = UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC")
                        val body = json.buildAccountFlagRequest(
                            foracid,
                            fragment.selectedAccount!!.accNum,
                            fragment.selectedAccount!!.accTypeFlag
                        )
                        // If no request body could be built, no request is sent and no message is
                        // shown.
                        if (body != null) {
                            val message = fragment.activity
                            // The "BalanceEnquiryService" tag is passed with the request, together
                            // with a please-wait message.
                            fragment.sendRequest(
                                message,
                                body,
                                fragment.getString(R.string.please_wait),
                                "BalanceEnquiryService"
                            )
                        }
                    }
                }
            }
            else -> {
                // Validation fills this with the first failing rule; it stays empty only when
                // every check passes, and that empty value is what allows the submission below.
                var message = ""

                val account = fragment.selectedAccount
                // Checks run in a fixed order and stop at the first failure, so only one message
                // is ever shown.
                if (account == null || account.accNum.isNullOrEmpty()) {
                    message = "Please select Debit account"
                } else if (fragment.healthStatus.isNullOrEmpty()) {
                    message = "Please select Handicapped Status"
                } else if (fragment.selectedRegion == null) {
                    message = "Please select region"
                } else if (fragment.binding!!.nomineeNameInput.text.isNullOrBlank()) {
                    message = "Please enter Nominee Name"
                } else if (fragment.binding!!.nomineeAddressInput.text.isNullOrBlank()) {
                    message = "Please enter Nominee address"
                } else if (fragment.binding!!.nomineeMobileInput.text.isNullOrBlank()) {
                    message = "Please enter valid Nominee Mobile Number"
                } else if (!Constants.MobileValidator.isValidMobile(fragment.binding!!.nomineeMobileInput.text.toString())) {
                    message = "Please enter valid Nominee Mobile Number"
                } else if (fragment.binding!!.nomineeEmailInput.text.isNullOrBlank()) {
                    message = "Please enter valid Nominee Email ID"
                } else if (!Constants.EmailValidator.isValidEmail(fragment.binding!!.nomineeEmailInput.text.toString())) {
                    message = "Please enter valid Nominee Email ID"
                } else if (fragment.selectedNomineeRelation.isNullOrBlank()) {
                    message = "Please select Nominee relationship with Subscriber"
                } else if (fragment.binding!!.nomineeMinorRadioGroup.checkedRadioButtonId == -1) {
                    message = "Please select is Nominee Minor"
                } else {
                    // Minors also need a guardian name and address. Both need a date of birth and
                    // a transaction password of at least 8 characters.
                    if (fragment.pendingFlag) {
                        if (fragment.fallbackText.isNullOrBlank()) {
                            message = "Please select Nominee Date of Birth"
                        } else if (fragment.binding!!.guardianNameInput.text.isNullOrBlank()) {
                            message = "Please enter Guardian name"
                        } else if (fragment.binding!!.guardianAddressInput.text.isNullOrBlank()) {
                            message = "Please enter Guardian address"
                        } else if (fragment.binding!!.transactionPasswordInput.text.isNullOrBlank() || fragment.binding!!.transactionPasswordInput.text.length < 8) {
                            message = "Please enter valid Transaction Password."
                        }
                    } else {
                        if (fragment.fallbackText.isNullOrBlank()) {
                            message = "Please select Nominee Date of Birth"
                        } else if (fragment.binding!!.transactionPasswordInput.text.isNullOrBlank() || fragment.binding!!.transactionPasswordInput.text.length < 8) {
                            message = "Please enter valid Transaction Password."
                        }
                    }
                }

                // Every message set above is non-blank, so exactly one of this branch and the next
                // one runs.
                if (message.isNotBlank()) {
                    Utilities.showSnackbar(fragment.binding!!.rootLayout, fragment.activity, message)
                }

                if (message.isEmpty()) {
                    // The request is stored on the fragment before it is filled, so the fragment
                    // holds it when the confirmation screen opens.
                    val request = PMSBYEnrollmentRequestModel()
                    fragment.enrollmentRequest = request
                    request.accNum = fragment.selectedAccount!!.accNum
                    fragment.enrollmentRequest!!.healthStatus = fragment.healthStatus
                    fragment.enrollmentRequest!!.ruralCategory = fragment.selectedRegion!!.id
                    fragment.enrollmentRequest!!.nomineeName = fragment.binding!!.nomineeNameInput.text.toString()
                    fragment.enrollmentRequest!!.nomineeDOB = fragment.fallbackText
                    fragment.enrollmentRequest!!.nomineeAddress = fragment.binding!!.nomineeAddressInput.text.toString()
                    fragment.enrollmentRequest!!.nomineeRelationship = fragment.selectedNomineeRelation
                    // The minor flag is sent as "Y" or "N" taken from pendingFlag, not from the
                    // radio group.
                    fragment.enrollmentRequest!!.nomineeMinor = if (fragment.pendingFlag) "Y" else "N"
                    fragment.enrollmentRequest!!.nomineeGuardianName = fragment.binding!!.guardianNameInput.text.toString()
                    fragment.enrollmentRequest!!.nomineeGuardianAddr = fragment.binding!!.guardianAddressInput.text.toString()
                    fragment.enrollmentRequest!!.mobileNo = fragment.binding!!.nomineeMobileInput.text.toString()
                    fragment.enrollmentRequest!!.emailId = fragment.binding!!.nomineeEmailInput.text.toString()
                    // The premium amount is taken from the fragment's accountBalance.
                    fragment.enrollmentRequest!!.pensionAmount = fragment.accountBalance
                    fragment.enrollmentRequest!!.tpin = fragment.binding!!.transactionPasswordInput.text.toString()

                    val enrollmentRequest = fragment.enrollmentRequest!!
                    val confirmationListModel = ArrayList<ConfirmationModel>()
                    confirmationListModel.add(
                        ConfirmationModel(
                            "Insured/Customer Name",
                            fragment.selectedAccount!!.customerName
                        )
                    )
                    confirmationListModel.add(
                        ConfirmationModel(
                            "From Account",
                            enrollmentRequest.accNum
                        )
                    )
                    confirmationListModel.add(
                        ConfirmationModel(
                            "Premium Amount",
                            Utilities.formatAmount(
                                enrollmentRequest.pensionAmount!!.toDouble()
                            )
                        )
                    )
                    // This row shows the user-info value stored under "FKDC", not the nominee
                    // mobile number entered on the form.
                    confirmationListModel.add(
                        ConfirmationModel(
                            "Mobile Number",
                            UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC")!!
                        )
                    )
                    // The email row is read from the decrypted "MAIL" user entry, not from the
                    // nominee email input.
                    confirmationListModel.add(
                        ConfirmationModel(
                            "Email",
                            UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString()
                        )
                    )
                    confirmationListModel.add(
                        ConfirmationModel(
                            "Region",
                            fragment.selectedRegion!!.displayvalue
                        )
                    )
                    if (fragment.healthStatus.equals("OK", false)) {
                        confirmationListModel.add(ConfirmationModel("Physically Handicapped", "Yes"))
                    } else {
                        confirmationListModel.add(ConfirmationModel("Physically Handicapped", "No"))
                    }
                    // Validation has already required a non-blank nominee name, so on this path
                    // the row is always added.
                    if (enrollmentRequest.nomineeName.isNullOrEmpty().not()) {
                        confirmationListModel.add(
                            ConfirmationModel(
                                "Nominee Name",
                                enrollmentRequest.nomineeName
                            )
                        )
                    }
                    var bundle: Bundle?
                    bundle = Bundle()
                    // The confirmation rows are passed under the "ConfirmationList" key.
                    bundle.putParcelableArrayList(
                        "ConfirmationList",
                        confirmationListModel
                    )

                    // The confirmation screen is added into R.id.container while this form is
                    // hidden, so its state is kept; successHost must be non-null here.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(
                            fragment.successHost!!
                        ),
                        R.id.container,
                        bundle
                    )
                }
            }
        }
    }
}
