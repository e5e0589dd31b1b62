/*
 * Handles clicks on a deposit form whose state lives in a MahilaSammanYojanaFragment. Each
 * listener instance is built with an action code, and onClick dispatches on that code. All
 * listeners share the fragment's fields (selected account, nominee title, relation and minor flag,
 * pendingText, nomineePercentage, binding), so one control's click changes what another sees.
 * Network actions build a request and pass it to fragment.sendVolleyRequest. Submit validates the
 * form, fills fragment.nomineeRequest and opens a ConfirmationFragment with a summary list, and
 * most branches require the fragment's binding to be non-null.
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
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.MahilaSammanYojanaFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.SchemeDetailsFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.PPFAndSCSSAccountDetailsRequestModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import unnamed.UiHelpers
import java.util.Calendar
import java.util.Locale

/**
 * Holds no state of its own; the fragment and the fixed action code are all it reads, so the same
 * fragment can back many listeners with different codes.
 */
class MahilaSammanClickListener(val fragment: MahilaSammanYojanaFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        /*
        *       0 - balance enquiry for the selected account
        *       1 - validate the form and open the confirmation page
        *       2 - nominee is a minor
        *       3 - nominee is not a minor
        *       4 - open the scheme details
        *       5 - fetch the registered nominees
        *       6 - clear the nominee details
        *       else - pick the nominee date of birth
        * */
        when (action) {
            0 -> {
                // Sends nothing unless an account with a non-null account number is selected.
                if (fragment.selectedAccount != null && fragment.selectedAccount?.accNum != null) {
                    // If the fragment has no activity, the let block is skipped and no request is
                    // sent.
                    fragment.activity?.let { context ->
                        val json = DashboardInnerJson(context, BaseRequest.SubAction.BalanceEnquiryService, BaseRequest.Action.BalanceEnquiryService)
                        // The builder may return null, in which case the let block is skipped and
                        // no request goes out.
                        json.buildAccountFlagRequest(UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC"), fragment.selectedAccount!!.accNum, fragment.selectedAccount!!.accTypeFlag)?.let {
                            fragment.sendVolleyRequest(fragment.activity, it, fragment.getString(R.string.please_wait), "BalanceEnquiryService")
                        }
                    }
                }
            }
            1 -> {
                // Exactly one message can be set, because the checks form a single else-if chain
                // and the first failing check wins; success becomes true only when every check
                // passes.
                var err = ""
                var success = false

                // Spinner index 0 counts as no account chosen, so a real account must sit at index
                // 1 or later.
                if (fragment.binding!!.spnAccountNumber.selectedItemPosition == 0)
                    err = "Please select Debit Account Number"
                else if (ViewInflater.getTextLength(fragment.binding!!.etDepositAmount) == 0)
                    err = "Please enter the deposit amount to proceed."
                else if (fragment.binding!!.etDepositAmount.text.toString().trim().toInt() < 1000 || fragment.binding!!.etDepositAmount.text.toString().trim().toInt() > 200000)
                    err = "Please enter the Deposit amount in the range Min 1,000 Rs to Max 2,00,000 Rs."
                else if (fragment.binding!!.etDepositAmount.text.toString().trim().toInt() % 100 != 0)
                    err = "Please enter the deposit amount in multiples of 100."
                else if (fragment.binding!!.etNomineeName.text.isNullOrBlank())
                    err = "Please enter Nominee name."
                else if (fragment.nomineeTitle == null || fragment.nomineeTitle!!.id.isNullOrEmpty())
                    err = "Please select Nominee Title"
                else if (fragment.nomineeMinor == null)
                    err = "Please select if nominee is Minor or not"
                else if (fragment.nomineeMinor == true && fragment.pendingText.isNullOrBlank())
                    err = "Please select Nominee Date of Birth"
                else if (fragment.nomineeRelation == null || fragment.nomineeRelation!!.id.isNullOrEmpty())
                    err = "Please select Nominee Relationship"
                else if (fragment.binding!!.etNomineeAddress.text.isNullOrBlank())
                    err = "Please enter Nominee address"
                else if (!Constants.isRelationTitleCompatible(fragment.nomineeRelation!!, fragment.nomineeTitle!!))
                    err = "Nominee Relation and title not matching"
                else if (fragment.nomineeMinor == true && fragment.nomineePercentage!! > 17)
                    err = "As you have selected Nominee is a Minor, Nominee age should be less than 18. Please select correct Nominee Date of Birth."
                else if (fragment.nomineeMinor == true && fragment.binding!!.etGuardianName.text.isNullOrBlank())
                    err = "Please enter Guardian Name"
                else if (fragment.binding!!.etTransactionPassword.text.isNullOrBlank() || fragment.binding!!.etTransactionPassword.text.length < 8)
                    err = "Please enter the transaction password to proceed."
                else if (!fragment.binding!!.cbTermsConditions.isChecked)
                    err = "Please accept the Terms and conditions to proceed further."
                else
                    success = true

                if (err.isNotBlank())
                    Utilities.showMessage(fragment.binding!!.rootLayout, fragment.activity, err)

                if (success) {
                    // A new request object replaces any earlier one on each successful submit, so
                    // no values from a previous attempt carry over.
                    fragment.nomineeRequest = PPFAndSCSSAccountDetailsRequestModel()

                    fragment.nomineeRequest?.accountno = fragment.selectedAccount!!.accNum
                    fragment.nomineeRequest?.txn_amount = fragment.binding!!.etDepositAmount.text.toString().trim()
                    fragment.nomineeRequest?.nomineeTitle = fragment.nomineeTitle!!.id
                    fragment.nomineeRequest?.nomineeName = fragment.binding!!.etNomineeName.text.toString()
                    fragment.nomineeRequest?.nomineeAddress = fragment.binding!!.etNomineeAddress.text.toString()
                    fragment.nomineeRequest?.nomineeRelation = fragment.nomineeRelation!!.id
                    // pendingText is copied even when the nominee is not a minor, in which case it
                    // may be blank or left over.
                    fragment.nomineeRequest?.nomineeDob = fragment.pendingText
                    fragment.nomineeRequest?.minorFlag = if (fragment.nomineeMinor == true) "Y" else "N"
                    // Gives "N" while the remove-nominee view is visible and "Y" otherwise; action
                    // 6 hides that view, so after a clear this becomes "Y".
                    fragment.nomineeRequest?.checker = if (fragment.binding!!.tvRemoveNominee.visibility == View.VISIBLE) "N" else "Y"
                    fragment.nomineeRequest?.gurdianName = fragment.binding!!.etGuardianName.text.toString()
                    // Always "Y" for this form.
                    fragment.nomineeRequest?.nomineeRegistrationFlag = "Y"
                    fragment.nomineeRequest?.tpin = fragment.binding!!.etTransactionPassword.text.toString().trim()

                    val confirmationList = ArrayList<ConfirmationModel>()

                    confirmationList.add(ConfirmationModel("Debit Account Number", fragment.selectedAccount!!.accNum))
                    confirmationList.add(ConfirmationModel("Debit Amount", Utilities.formatAmount(fragment.binding!!.etDepositAmount.text.toString().trim())))
                    confirmationList.add(ConfirmationModel("Deposit Period(Years)", fragment.binding!!.tvDepositPeriod.text.toString()))
                    confirmationList.add(ConfirmationModel("Nominee Name", fragment.binding!!.etNomineeName.text.toString()))
                    confirmationList.add(ConfirmationModel("Nominee Title", fragment.nomineeTitle!!.displayvalue))
                    // nomineeMinor cannot be null here because validation rejected that case.
                    confirmationList.add(ConfirmationModel("Whether Nominee is Minor?", if (fragment.nomineeMinor!!) "Yes" else "No"))
                    if (fragment.nomineeMinor == true) {
                        // The summary shows the date view's text with the slashes removed, so
                        // "01/02/2010" is shown as "01022010".
                        confirmationList.add(ConfirmationModel("Nominee Date of Birth", fragment.binding!!.tvNomineeDob.text.toString().replace("/","")))
                    }
                    confirmationList.add(ConfirmationModel("Nominee Relationship", fragment.nomineeRelation!!.displayvalue))
                    confirmationList.add(ConfirmationModel("Nominee Address", fragment.binding!!.etNomineeAddress.text.toString()))
                    if (fragment.nomineeMinor == true) {
                        confirmationList.add(ConfirmationModel("Guardian Name", fragment.binding!!.etGuardianName.text.toString()))
                    }

                    val bundle = Bundle()
                    // The confirmation screen receives the summary rows under the key
                    // "ConfirmationList".
                    bundle.putParcelableArrayList("ConfirmationList", confirmationList)

                    // The host container depends on the flowIdentifier argument. "MS" (the accounts
                    // screen) opens the confirmation in accountsContainer; anything else, including
                    // no arguments, uses container.
                    if (fragment.arguments != null && fragment.arguments!!.getString("flowIdentifier") != null && fragment.arguments!!.getString("flowIdentifier")!! == "MS") {
                        // The current fragment is hidden rather than removed, so its state remains
                        // in place behind the confirmation.
                        MyFragmentManager.addAndHideFragment(fragment.activity!!.supportFragmentManager, fragment, ConfirmationFragment.newInstance(fragment.hostFragment!!), R.id.accountsContainer, bundle)
                    } else {
                        MyFragmentManager.addAndHideFragment(fragment.activity!!.supportFragmentManager, fragment, ConfirmationFragment.newInstance(fragment.hostFragment!!), R.id.container, bundle)
                    }
                }
            }
            2 -> {
                // Passes the click to the selection group first, which needs a non-null view,
                // before the fragment's minor flag is updated.
                fragment.binding!!.minorSelectionGroup.onClick(v!!)
                fragment.nomineeMinor = true
                fragment.binding!!.llMinorDetails.visibility = View.VISIBLE
            }
            3 -> {
                fragment.binding!!.minorSelectionGroup.onClick(v!!)
                fragment.nomineeMinor = false
                fragment.binding!!.llMinorDetails.visibility = View.GONE
                // Switching to not-minor empties the guardian name and date text, but pendingText
                // is left as it was.
                fragment.binding!!.etGuardianName.setText("")
                fragment.binding!!.tvNomineeDob.setText("")
            }
            4 -> {
                // Scheme details always open in R.id.container, whatever flowIdentifier holds.
                MyFragmentManager.addAndHideFragment(fragment.activity!!.supportFragmentManager, fragment, SchemeDetailsFragment(), R.id.container, null)
            }
            5 -> {
                fragment.activity?.let {
                    val json = VASInnerJson(it, BaseRequest.SubAction.GetNominees, BaseRequest.Action.GetNominees)
                    // A null request from the builder means nothing is sent.
                    json.buildCustomerRequest()?.let {
                        fragment.sendVolleyRequest(fragment.activity!!, it, fragment.getString(R.string.please_wait), "GetNominees")
                    }
                }

            }
            6 -> {
                // Resets both spinners to index 0, the same index that validation treats as
                // unselected.
                fragment.binding!!.spnNomineeTitle.setSelection(0)
                fragment.binding!!.spnNomineeRelation.setSelection(0)
                fragment.binding!!.etNomineeName.setText("")
                fragment.binding!!.etNomineeAddress.setText("")
                fragment.binding!!.etTransactionPassword.setText("")
                // Clicking the "no" radio runs its click handling instead of only setting
                // nomineeMinor directly.
                fragment.binding!!.rbMinorNo.performClick()
                fragment.pendingText = ""
                // Action 1 reads this value with !! when the nominee is a minor, so it has to be
                // set again before such a nominee passes validation.
                fragment.nomineePercentage = null
                fragment.binding!!.tvNomineeDob.setText("")
                fragment.binding!!.tvGetNominees.visibility = View.VISIBLE
                fragment.binding!!.tvRemoveNominee.visibility = View.GONE

                // Re-enables every nominee control and makes the address and guardian fields
                // editable with black text again.
                fragment.binding!!.spnNomineeTitle.isEnabled = true
                fragment.binding!!.spnNomineeRelation.isEnabled = true
                fragment.binding!!.etNomineeName.isEnabled = true
                fragment.binding!!.etNomineeAddress.isEnabled = true
                fragment.binding!!.etNomineeAddress.isFocusableInTouchMode = true
                // clearFocus follows the focusable change so that neither field keeps focus after
                // the reset.
                fragment.binding!!.etNomineeAddress.clearFocus()
                fragment.binding!!.etNomineeAddress.isCursorVisible = true
                fragment.binding!!.etNomineeAddress.setTextColor(fragment.resources.getColor(R.color.black))
                fragment.binding!!.tvNomineeDob.isEnabled = true
                fragment.binding!!.rbMinorNo.isEnabled = true
                fragment.binding!!.rbMinorYes.isEnabled = true
                fragment.binding!!.etGuardianName.isEnabled = true
                fragment.binding!!.etGuardianName.isFocusableInTouchMode = true
                fragment.binding!!.etGuardianName.clearFocus()
                fragment.binding!!.etGuardianName.isCursorVisible = true
                fragment.binding!!.etGuardianName.setTextColor(fragment.resources.getColor(R.color.black))
            }
            else -> {
                // The picker starts at today's date in the device's default locale.
                val c = Calendar.getInstance(Locale.getDefault())
                val mYear = c.get(Calendar.YEAR)
                val mMonth = c.get(Calendar.MONTH)
                val mDay = c.get(Calendar.DAY_OF_MONTH)

                // The dialog writes the chosen date back through DatePickedListener to
                // tvNomineeDob.
                val datePickerDialog = DatePickerDialog(fragment.activity!!,  DatePickedListener(fragment, fragment.binding!!.tvNomineeDob, 6), mYear, mMonth, mDay)
                datePickerDialog.show()
                // Because of the upper bound, no date later than the current time can be picked.
                datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            }
        }
    }
}
