/*
 * Routes taps on the APY enrollment screen to actions on its APYEnrollmentFragment, with one
 * listener instance per action. Each branch reads or writes the fragment's shared fields
 * (pendingFlag, contributionPeriod, unusedText, selectedAccount, selectedContribution,
 * contributionDay) and its binding, so the binding must be non-null when a tap arrives. The
 * periodicity branches store the choice and call requestApyEnquiry, and branch 5 sends a balance
 * enquiry for the selected account through the fragment's sendRequest. The fallback branch checks
 * the stored state in a fixed order and, when every check passes, packs it into an
 * APYEnrollmentRequestModel and opens APYOptionalNomineeFragment with it.
 */
package app.ui

import unnamed.UiHelpers
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.APYEnrollmentFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.APYOptionalNomineeFragment
import com.zaltelin.centralbank.insuranceAndinvestment.models.APYEnrollmentRequestModel
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

/**
 * viewId is fixed at construction, so a given instance always runs the same branch; the tapped
 * view is only forwarded to the radio groups.
 */
class APYEnrollmentClickListener(
    val fragment: APYEnrollmentFragment,
    val viewId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // viewId selects which of the fragment's click actions runs
        when (viewId) {
            // Shows the spouse name fields and sets pendingFlag, which makes the fallback branch
            // require a non-blank spouse name.
            0 -> {
                fragment.binding!!.maritalStatusGroup.onClick(view!!)
                fragment.binding!!.spouseNameLabel.visibility = View.VISIBLE
                fragment.binding!!.spouseNameInput.visibility = View.VISIBLE
                fragment.pendingFlag = true
            }

            // Hides the spouse name fields and clears pendingFlag, so the spouse name is no longer
            // checked.
            1 -> {
                fragment.binding!!.maritalStatusGroup.onClick(view!!)
                fragment.binding!!.spouseNameLabel.visibility = View.GONE
                fragment.binding!!.spouseNameInput.visibility= View.GONE
                // Clearing the text keeps an earlier typed name out of the model, because
                // spouse_name is copied even when pendingFlag is false.
                fragment.binding!!.spouseNameInput.setText("")
                fragment.pendingFlag = false
            }

            // Branches 2 to 4 differ only in the period code (H, Q or M) and its label, and the
            // label is later sent as contrbtnPeriodLabel.
            2 -> {
                fragment.binding!!.periodicityGroup.onClick(view!!)
                fragment.contributionPeriod = "H"
                fragment.unusedText = "Half Yearly"
                fragment.requestApyEnquiry()
            }

           3 -> {
                fragment.binding!!.periodicityGroup.onClick(view!!)
                fragment.contributionPeriod = "Q"
                fragment.unusedText =  "Quaterly"
                fragment.requestApyEnquiry()
            }

            4 -> {
                fragment.binding!!.periodicityGroup.onClick(view!!)
                fragment.contributionPeriod = "M"
                fragment.unusedText = "Monthly"
                fragment.requestApyEnquiry()
            }

            5 -> {
                // These checks guard the !! uses of selectedAccount below; with no account, or
                // with no attached activity, nothing is sent.
                if (fragment.selectedAccount != null && fragment.selectedAccount?.accNum != null
                ) {
                    fragment.activity?.let {
                        val dashboardInnerJson = DashboardInnerJson(
                            it,
                            BaseRequest.SubAction.BalanceEnquiryService,
                            BaseRequest.Action.BalanceEnquiryService
                        )
                        val jsonObject = dashboardInnerJson.buildAccountFlagRequest(
                            UiHelpers.getUserInfoValue(
                                UserInfoData.Companion,
                                "FKDC"
                            ), fragment.selectedAccount!!.accNum,
                            fragment.selectedAccount!!.accTypeFlag
                        )
                        // buildAccountFlagRequest can return null, and in that case no request is
                        // sent.
                        jsonObject?.let { jsonObject1 ->
                            fragment.sendRequest(
                                fragment.activity!!,
                                jsonObject1,
                                fragment.getString(R.string.please_wait),
                                "BalanceEnquiryService"
                            )
                        }
                    }

                }
            }
            6 ->{
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pension-info.example/pdf/APY_FAQs.pdf")))
            }
            else -> {
                // Only the first failing check sets a message; for example, with no account and no
                // pension amount chosen, only the debit account message is shown.
                var errorMessage = ""
                var allValid = false
                if ((fragment.selectedAccount == null) || (fragment.selectedAccount!!.accNum.isNullOrEmpty())) {
                    errorMessage = "Please select Debit account"
                } else if (fragment.selectedContribution == null) {
                    errorMessage = "Please select Pension Amount"
                } else if (fragment.contributionPeriod == null || fragment.contributionPeriod!!.isBlank()) {
                    errorMessage = "Please select Contribution Periodicity"
                } else if (fragment.contributionDay == null || fragment.contributionDay!!.isBlank()) {
                    errorMessage = "Please select day on which contribution amount will be debited"
                } else if (fragment.pendingFlag && fragment.binding!!.spouseNameInput.text.isNullOrBlank()) {
                    errorMessage = "Please enter Spouse name"
                } else {
                    allValid = true
                }
                // errorMessage stays blank only when allValid is true, so a tap either shows one
                // message or navigates, never both.
                if (!errorMessage.isBlank()) {
                    Utilities.showMessage(fragment.binding!!.rootLayout, fragment.activity, errorMessage)
                }
                if (allValid) {
                    val APYEnrollModel = APYEnrollmentRequestModel()
                    APYEnrollModel.accountno = fragment.selectedAccount?.accNum
                    APYEnrollModel.customername = fragment.selectedAccount?.customerName
                    // The !! on selectedContribution holds here because validation already
                    // required it to be non-null.
                    APYEnrollModel.pensionAmount = fragment.selectedContribution!!.id;
                    APYEnrollModel.pensionAmountlabl = fragment.selectedContribution!!.displayvalue
                    APYEnrollModel.contrbtnPeriod = fragment.contributionPeriod
                    APYEnrollModel.contrbtnPeriodLabel = fragment.unusedText
                    APYEnrollModel.available_balance = fragment.selectedAccount?.balance
                    APYEnrollModel.contribution_period_amt = fragment.binding!!.edtContriAmt.text.toString()
                    APYEnrollModel.emailId=UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString()
                    APYEnrollModel.customerDob= fragment.binding!!.tvApplicantCustDob.text.toString()
                    // married_flag mirrors pendingFlag, giving Y after branch 0 and N after branch
                    // 1.
                    if(fragment.pendingFlag){
                        APYEnrollModel.married_flag="Y"
                    }else{
                        APYEnrollModel.married_flag="N"
                    }
                    APYEnrollModel.spouse_name=fragment.binding!!.spouseNameInput.text.toString()
                    APYEnrollModel.mobileNo = UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                    APYEnrollModel.contribution_debit_day=fragment.contributionDay;
                    // The model is passed on under the bundle key "model", which the nominee
                    // fragment must read with the same key.
                    val bundle = Bundle()
                    bundle.putParcelable("model",APYEnrollModel)
                    // The cast requires the fragment to be hosted in an AppCompatActivity; any
                    // other host makes it throw ClassCastException.
                    MyFragmentManager.replaceFragmentWithBackStack(
                        (fragment.context as AppCompatActivity).supportFragmentManager,
                        APYOptionalNomineeFragment(), R.id.container, bundle
                    );
                }
            }
        }
    }
}
