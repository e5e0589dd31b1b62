/*
 * Handles two kinds of taps on the Jansuraksha screen, chosen by mode. Mode 0 sends a balance
 * enquiry for the fragment's selected account. Any other mode validates the form and then either
 * sends a janSurakshaKYC request or copies the form into kycInfo and opens
 * JansurakshaNomineeFragment. Which of those two happens depends on the submit button's label:
 * text equal to the submit string leads to the request, and any other label leads to the nominee
 * screen. Both requests go out through the fragment's sendRequest, each with its own tag.
 */
package app.ui

import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaNomineeFragment
import com.zaltelin.centralbank.insuranceAndinvestment.services.InsuranceAndInvestmentInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers.logException
import unnamed.readDecryptedOrThrow

/**
 * The listener reads and writes the given fragment's fields and binding; mode 0 picks the balance
 * enquiry path and every other value picks the form path.
 */
class JansurakshaClickListener(
    val fragment: JansurakshaFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val account = fragment.selectedAccount
                // When no account is selected or its accNum is null, the tap does nothing and
                // shows no message.
                if (account?.accNum != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val selectedAccount = fragment.selectedAccount
                        // The balance request carries the decrypted FKDC value, the account number
                        // and the account's accTypeFlag.
                        val request = DashboardInnerJson(
                            activity,
                            BaseRequest.SubAction.BalanceEnquiryService,
                            BaseRequest.Action.BalanceEnquiryService
                        ).buildAccountFlagRequest(
                            UserInfoData.readDecryptedOrThrow("FKDC"),
                            selectedAccount!!.accNum,
                            selectedAccount.accTypeFlag
                        )
                        // When the builder returns null, nothing is sent and no message is shown.
                        if (request != null) {
                            // The tag BalanceEnquiryService differs from the JansurakshaKYCInfo
                            // tag used for the KYC request below.
                            fragment.sendRequest(
                                fragment.activity,
                                request,
                                fragment.getString(R.string.please_wait),
                                "BalanceEnquiryService"
                            )
                        }
                    }
                }
            }
            else -> {
                val binding = fragment.binding
                // s holds the validation message; an empty string means the checks passed, and
                // only a non-blank message reaches the snackbar.
                val s: String
                // The label picks the step: text equal to the submit string, ignoring case, is the
                // submit step, and any other label is the details step.
                val isSubmit = binding!!.btnSubmit.text.toString()
                    .equals(fragment.getString(R.string.submit), ignoreCase = true)
                var actionResult = false
                // The submit step needs only a selected account and the terms checkbox. The
                // details step checks fields in order and stops at the first failure:
                // nomineeRelationEdit must be non-empty after trimming and pass isValidEmail,
                // spnOccupation must not be at position 0, and rgPhyChallenge must have a checked
                // button, since -1 means none.
                if (isSubmit) {
                    val userAccountModel = fragment.selectedAccount
                    // An account whose accNum is null or empty counts as not selected.
                    if (userAccountModel?.accNum != null && userAccountModel.accNum!!.isNotEmpty()) {
                        if (!binding.cbAcceptTNC.isChecked) {
                            s = "Please accept Terms and Conditions to proceed"
                        } else {
                            s = ""
                            actionResult = true
                        }
                    } else {
                        s = "Please select account"
                    }
                } else if (ViewInflater.getTrimmedTextLength(binding.nomineeRelationEdit) == 0 || !Constants.EmailValidator.isValidEmail(
                        binding.nomineeRelationEdit.text.toString().trim()
                    )
                ) {
                    s = "Please enter valid Email id"
                } else if (binding.spnOccupation.selectedItemPosition == 0) {
                    s = "Please select Occupation/Profession"
                } else if (binding.rgPhyChallenge.checkedRadioButtonId == -1) {
                    s = "Please choose Physically handicap option."
                } else if (!fragment.initialized) {
                    s = ""
                    actionResult = true
                } else if (!binding.emailEdit.text.isNullOrEmpty()) {
                    s = ""
                    actionResult = true
                } else {
                    s = "Please enter disability details"
                }
                if (s.isNotBlank()) {
                    Utilities.showSnackBar(binding.rootLayout, fragment.activity, s)
                }
                if (actionResult) {
                    val isSubmitStep = binding.btnSubmit.text.toString()
                        .equals(fragment.getString(R.string.submit), ignoreCase = true)
                    val productType = fragment.productType
                    if (isSubmitStep) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val json = InsuranceAndInvestmentInnerJson(
                                activity,
                                BaseRequest.SubAction.janSurakshaKYC,
                                BaseRequest.Action.janSurakshaKYC
                            )
                            val selectedAccount = fragment.selectedAccount
                            val accNum = selectedAccount!!.accNum
                            val request = json.requestJson
                            // The new inputParam is attached to json before it is filled, so each
                            // later json.inputParam!! read reaches this same object.
                            val inputParam = JSONObject()
                            json.inputParam = inputParam
                            try {
                                inputParam.put("entityId", "CBI")
                                json.inputParam!!.put("language", "en_US")
                                // mobileNo and customerId are the decrypted FKDC and THMD values
                                // from UserInfoData.
                                json.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                                json.inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                                json.inputParam!!.put("fromAccount", accNum)
                                json.inputParam!!.put("schemeType", productType)
                                // If any put throws JSONException, the remaining puts are skipped
                                // and the error is logged, and the request below is still sent as
                                // it stands.
                                request!!.put("inputParam", json.inputParam)
                                request.put("entityId", "CBI")
                            } catch (e: JSONException) {
                                logException(e, StringBuilder(""), "CENT")
                            }
                            if (request != null) {
                                fragment.sendRequest(
                                    fragment.activity,
                                    request,
                                    fragment.getString(R.string.please_wait),
                                    "JansurakshaKYCInfo"
                                )
                            }
                        }
                    } else {
                        // The details step copies the form into the fragment's kycInfo, and that
                        // object is then handed to the nominee fragment.
                        fragment.kycInfo?.schemeType = productType
                        fragment.kycInfo?.occupation = fragment.selectedOccupation
                        fragment.kycInfo?.email =
                            binding.nomineeRelationEdit.text.toString().trim()
                        // isPhysicallyHandicap is Y when fragment.initialized is true and N
                        // otherwise; disabilityDetails takes emailEdit's trimmed text in both
                        // cases, so it can be empty with N.
                        fragment.kycInfo?.isPhysicallyHandicap = if (fragment.initialized) "Y" else "N"
                        fragment.kycInfo?.disabilityDetails =
                            binding.emailEdit.text.toString().trim()
                        val activity = fragment.activity
                        val supportFragmentManager = activity!!.supportFragmentManager
                        // The nominee fragment replaces the content of R.id.container through the
                        // back-stack variant, with no extra arguments.
                        MyFragmentManager.replaceFragmentWithBackStack(
                            supportFragmentManager,
                            JansurakshaNomineeFragment(fragment.kycInfo!!),
                            R.id.container,
                            null
                        )
                    }
                }
            }
        }
    }
}
