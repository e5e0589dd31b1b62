/*
 * Handles every tap on the standing-instruction form, choosing the action by the kind code given
 * at construction. Account-type and frequency choices write their settings into fields on the
 * fragment and clear the chosen dates. The two date pickers write back through
 * StandingInstructionDateListener, and the Initiate action checks all of these fields before
 * opening the confirmation screen. The start date must be chosen before the end date, because the
 * earliest allowed end date is worked out from the start date and the transfer count.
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
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.StandingInstructionFragment

import java.util.ArrayList
import java.util.Calendar


/**
 * One instance is made per control, and the fragment is shared by all of them as the single place
 * the form's state is kept.
 */
class StandingInstructionClickListener(private val fragment: StandingInstructionFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The kind 0, 4, 5, 6 and 7 branches each set accountType, paymentType and
            // spinnerSelection to match one another. Initiate later shows paymentType, and checks
            // spinnerSelection against 3 and 5.
            0 -> { // own account type
                val b = fragment.fragmentStandardInstructionBinding!!
                b.rgAccountType.onClick(v!!)
                fragment.accountType = "OwnAccount"
                fragment.paymentType = "Own A/c"
                fragment.spinnerSelection = 1
                fragment.populateToAccountSpinner(1)
                // The dates are cleared whenever the account type changes, so a date range picked
                // under other rules cannot be carried over.
                fragment.startDate = ""; fragment.startDateValue = null; b.tvStartDate.text = ""
                fragment.endDate = ""; fragment.endDateValue = null; b.tvEndDate.text = ""
                // Own-account, Other CBI and loan transfers pass false here, while PPF and SSY
                // pass true.
                fragment.setRecurringVisibility(false)
            }
            1 -> { // end date picker
                val startDateStr = fragment.startDate
                // The start date is checked first because the earliest end date is derived from
                // startDateValue below.
                if (startDateStr == null || startDateStr.isEmpty()) {
                    Utilities.showErrorDialog(
                        fragment.context!!,
                        fragment.dialogCallback!!,
                        fragment.getString(R.string.error_select_start_date),
                        Constants.ErrorDialogTag.CommonError,
                        "Ok",
                        ""
                    )
                    return
                }

                val b = fragment.fragmentStandardInstructionBinding!!
                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                // The picker opens on today, and flag 0 tells the listener this pick is for the
                // end-date field.
                val datePickerDialog = DatePickerDialog(
                    fragment.activity!!,
                    StandingInstructionDateListener(fragment, b.tvEndDate, 0),
                    year,
                    month,
                    day
                )
                datePickerDialog.show()
                // earliest end date = start date + transfer count months
                val minEnd = Calendar.getInstance()
                minEnd.time = fragment.startDateValue!!
                // The earliest end date is one transfer period after the start. For example, with
                // quarterly frequency transferCount is 3, so a start on the 10th of one month
                // allows an end no earlier than the 10th three months later.
                minEnd.add(Calendar.MONTH, fragment.transferCount)
                datePickerDialog.datePicker.minDate = minEnd.timeInMillis
            }
            2 -> { // balance enquiry for the from account
                val fromAcc = fragment.fromAccModel
                // Nothing is sent until a from account with a number has been chosen, or if the
                // fragment is no longer attached to an activity.
                if (fromAcc == null || fromAcc.accNum == null) return
                val activity = fragment.activity ?: return
                val balEnqInnerJson =
                    DashboardInnerJson(
                        activity,
                        BaseRequest.SubAction.BalanceEnquiryService,
                        BaseRequest.Action.BalanceEnquiryService
                    )
                val fkdc = UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC")
                val req = balEnqInnerJson?.buildAccountFlagRequest(
                    fkdc, fragment.fromAccModel!!.accNum, fragment.fromAccModel!!.accTypeFlag
                )
                // The request goes out only if one was built, and the tag string is passed with
                // it.
                if (req != null) {
                    fragment.sendRequest(
                        fragment.activity,
                        req,
                        fragment.getString(R.string.please_wait),
                        "BalanceEnquiryService"
                    )
                }
            }
            3 -> { // Initiate button
                val b = fragment.fragmentStandardInstructionBinding

                val message: String
                var requestFlag = true

                // The checks run in this order and the first one that fails sets the only message
                // shown. The else branch is the only path that leaves requestFlag true.
                when {
                    fragment.fromAccModel == null || fragment.fromAccModel!!.accNum == null -> {
                        requestFlag = false
                        message = fragment.getString(R.string.str_select_from_acc)
                    }
                    fragment.accountType == null || fragment.accountType!!.isEmpty() -> {
                        requestFlag = false
                        message = fragment.getString(R.string.str_select_acc_type)
                    }
                    fragment.toAccModel == null || fragment.toAccModel!!.accNum == null -> {
                        requestFlag = false
                        message = fragment.getString(R.string.str_select_to_account)
                    }
                    fragment.amount.length == 0 || (!Utilities.isNumeric(fragment.amount) || fragment.amount.toDouble() <= 0.0) -> {
                        requestFlag = false
                        message = "Please enter valid amount."
                    }
                    fragment.startDate.isNullOrEmpty() -> {
                        requestFlag = false
                        message = fragment.getString(R.string.error_select_start_date)
                    }
                    (fragment.spinnerSelection == 3 || fragment.spinnerSelection == 5) && !fragment.pendingFlag -> {
                        requestFlag = false
                        message = fragment.getString(R.string.error_start_date_should_be_between_1_and_5)
                    }
                    fragment.endDate.isNullOrEmpty() -> {
                        requestFlag = false
                        message = fragment.getString(R.string.error_select_end_date)
                    }
                    // after is strict, so a start date equal to the end date is accepted. The
                    // check is skipped if either parsed date is missing.
                    fragment.startDateValue != null && fragment.endDateValue != null &&
                        fragment.startDateValue!!.after(fragment.endDateValue) -> {
                        requestFlag = false
                        message = fragment.getString(R.string.error_start_cannot_be_after_todate)
                    }
                    // A PIN field that is null, empty or shorter than 8 characters gets the same
                    // message.
                    b!!.edtTransPass.text == null || b.edtTransPass.text!!.isEmpty() || b.edtTransPass.text!!.length < 8 -> {
                        requestFlag = false
                        message = fragment.getString(R.string.empty_tpin)
                    }
                    else -> {
                        message = ""
                    }
                }

                if (!requestFlag && message.isNotEmpty()) {
                    Utilities.showErrorDialog(
                        fragment.context!!,
                        fragment.dialogCallback!!,
                        message,
                        Constants.ErrorDialogTag.CommonError,
                        "Ok",
                        ""
                    )
                }

                // The rows are added in this order to the parcelable list that the confirmation
                // screen receives under "ConfirmationList".
                if (requestFlag) {
                    val bundle = Bundle()
                    val list = ArrayList<ConfirmationModel>()
                    list.add(ConfirmationModel("Payment Type", fragment.paymentType))
                    list.add(ConfirmationModel("From Account", fragment.fromAccModel!!.accNum))
                    list.add(ConfirmationModel("To Account", fragment.toAccModel!!.accNum))
                    list.add(ConfirmationModel("Amount", Utilities.formatAmount(fragment.amount.toDouble())))
                    list.add(ConfirmationModel("Frequency", fragment.frequencyName))
                    list.add(ConfirmationModel("No of Transfers", fragment.computeTransferCount(fragment.transferCount).toString()))
                    // Dates are held as ddMMyyyy text and turned into dd/MM/yyyy only for display
                    // here.
                    val sDate = Utilities.convertDateFormat(fragment.startDate, "ddMMyyyy", "dd/MM/yyyy")
                    val eDate = Utilities.convertDateFormat(fragment.endDate, "ddMMyyyy", "dd/MM/yyyy")
                    list.add(ConfirmationModel("SI Start Date - SI End Date", "$sDate - $eDate"))
                    bundle.putParcelableArrayList("ConfirmationList", list)
                    // The form is hidden rather than replaced, so its state is still there if the
                    // user returns from confirmation.
                    MyFragmentManager.addAndHideFragment(
                        fragment.activity!!.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.currentFragment!!),
                        R.id.container,
                        bundle
                    )
                }
            }
            // Unlike the other account types, this branch does not fill the to-account spinner
            // directly. It asks the server for the beneficiary list, and only does so while an
            // activity is attached.
            4 -> { // Other CBI account type
                val b = fragment.fragmentStandardInstructionBinding!!
                b.rgAccountType.onClick(v!!)
                fragment.accountType = "OtherCBI"
                fragment.paymentType = "Other CBI A/c"
                fragment.spinnerSelection = 2
                val activity = fragment.activity
                if (activity != null) {
                    val innerJson = FundTransferInnerJson(
                        activity,
                        BaseRequest.SubAction.ViewBeneficiaryListService,
                        BaseRequest.Action.ViewBeneficiaryListService
                    )
                    val req =
                        innerJson?.buildBeneficiaryListRequest("C")
                    if (req != null) {
                        fragment.sendRequest(
                            fragment.activity,
                            req,
                            fragment.getString(R.string.please_wait),
                            "ViewBeneficiaryListService"
                        )
                    }
                }
                // The dates are reset even when no request could be sent.
                fragment.startDate = ""; fragment.startDateValue = null; b.tvStartDate.text = ""
                fragment.endDate = ""; fragment.endDateValue = null; b.tvEndDate.text = ""
                fragment.setRecurringVisibility(false)
            }
            5 -> { // PPF
                val b = fragment.fragmentStandardInstructionBinding!!
                b.rgAccountType.onClick(v!!)
                fragment.accountType = "PPFAccount"
                fragment.paymentType = "My PPF A/c"
                fragment.spinnerSelection = 3
                fragment.populateToAccountSpinner(3)
                fragment.startDate = ""; fragment.startDateValue = null; b.tvStartDate.text = ""
                fragment.endDate = ""; fragment.endDateValue = null; b.tvEndDate.text = ""
                fragment.setRecurringVisibility(true)
            }
            6 -> { // Loan
                val b = fragment.fragmentStandardInstructionBinding!!
                b.rgAccountType.onClick(v!!)
                fragment.accountType = "LoanAccount"
                fragment.paymentType = "My Loan A/c"
                fragment.spinnerSelection = 4
                fragment.populateToAccountSpinner(4)
                fragment.startDate = ""; fragment.startDateValue = null; b.tvStartDate.text = ""
                fragment.endDate = ""; fragment.endDateValue = null; b.tvEndDate.text = ""
                fragment.setRecurringVisibility(false)
            }
            // Unlike the other account-type branches, this one keeps any chosen start date and
            // clears only the end date.
            7 -> { // SSY
                val b = fragment.fragmentStandardInstructionBinding!!
                b.rgAccountType.onClick(v!!)
                fragment.accountType = "SSYAccount"
                fragment.paymentType = "My Sukanya Samriddhi A/c"
                fragment.spinnerSelection = 5
                fragment.populateToAccountSpinner(5)
                fragment.endDate = ""; fragment.endDateValue = null; b.tvEndDate.text = ""
                fragment.setRecurringVisibility(true)
            }
            // The radio buttons are set by hand so that exactly one frequency is checked.
            // transferCount is the number of months in one period, which is 1, 3, 6 or 12, and
            // frequencyCode is the same count padded to two digits.
            8 -> { // Monthly frequency
                val b = fragment.fragmentStandardInstructionBinding!!
                b.rgFrequency.onClick(v!!)
                b.rbFreqMonth.isChecked = true
                b.rbFreqQuarter.isChecked = false
                b.rbFreqHalfYearly.isChecked = false
                b.rbFreqYear.isChecked = false
                fragment.frequencyMode = "M"
                fragment.frequencyCode = "01"
                fragment.frequencyName = "Monthly"
                fragment.transferCount = 1
                // The dates are cleared because the earliest end date depends on transferCount, so
                // an end date picked under the old frequency may no longer be allowed.
                fragment.startDate = ""; fragment.startDateValue = null; b.tvStartDate.text = ""
                fragment.endDate = ""; fragment.endDateValue = null; b.tvEndDate.text = ""
            }
            9 -> { // Quarterly
                val b = fragment.fragmentStandardInstructionBinding!!
                b.rgFrequency.onClick(v!!)
                b.rbFreqQuarter.isChecked = true
                b.rbFreqMonth.isChecked = false
                b.rbFreqHalfYearly.isChecked = false
                b.rbFreqYear.isChecked = false
                fragment.frequencyMode = "Q"
                fragment.frequencyCode = "03"
                fragment.frequencyName = "Quarterly"
                fragment.transferCount = 3
                fragment.startDate = ""; fragment.startDateValue = null; b.tvStartDate.text = ""
                fragment.endDate = ""; fragment.endDateValue = null; b.tvEndDate.text = ""
            }
            10 -> { // Half-yearly
                val b = fragment.fragmentStandardInstructionBinding!!
                b.rgFrequency.onClick(v!!)
                b.rbFreqHalfYearly.isChecked = true
                b.rbFreqYear.isChecked = false
                b.rbFreqQuarter.isChecked = false
                b.rbFreqMonth.isChecked = false
                fragment.frequencyMode = "H"
                fragment.frequencyCode = "06"
                fragment.frequencyName = "Half yearly"
                fragment.transferCount = 6
                fragment.startDate = ""; fragment.startDateValue = null; b.tvStartDate.text = ""
                fragment.endDate = ""; fragment.endDateValue = null; b.tvEndDate.text = ""
            }
            11 -> { // Yearly
                val b = fragment.fragmentStandardInstructionBinding!!
                b.rgFrequency.onClick(v!!)
                b.rbFreqYear.isChecked = true
                b.rbFreqQuarter.isChecked = false
                b.rbFreqMonth.isChecked = false
                b.rbFreqHalfYearly.isChecked = false
                fragment.frequencyMode = "Y"
                fragment.frequencyCode = "12"
                fragment.frequencyName = "Yearly"
                fragment.transferCount = 12
                fragment.startDate = ""; fragment.startDateValue = null; b.tvStartDate.text = ""
                fragment.endDate = ""; fragment.endDateValue = null; b.tvEndDate.text = ""
            }
            else -> { // start date picker
                val b = fragment.fragmentStandardInstructionBinding!!
                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                val datePickerDialog = DatePickerDialog(
                    fragment.activity!!,
                    StandingInstructionDateListener(fragment, b.tvStartDate, 1),
                    year,
                    month,
                    day
                )
                datePickerDialog.show()
                // earliest start date = tomorrow
                val minDateValue = Calendar.getInstance()
                // Adding one day makes tomorrow the earliest start that can be picked, so today
                // and earlier dates are disabled.
                minDateValue.add(Calendar.DATE, 1)
                datePickerDialog.datePicker.minDate = minDateValue.timeInMillis
            }
        }
    }
}
