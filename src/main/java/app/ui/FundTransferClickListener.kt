/*
 * Handles the clicks on the fund transfer screen: action 0 reads the amount and payee name for the
 * current transaction type and passes them to the fragment's proceedToTransfer, and any other
 * action builds a NEFT/RTGS charges request. Which input field is read depends first on
 * fundTransferModel.txnType, and otherwise on which layouts are visible. The charges request is
 * filled with fixed entity and language values and handed, together with the activity and the
 * service name, to showFundTransferResult.
 */
package app.ui

import unnamed.UiHelpers
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment
import org.json.JSONException
import org.json.JSONObject

/**
 * Action 0 proceeds with the transfer for the current transaction type, any other action requests the NEFT/RTGS charges.
 */
class FundTransferClickListener(
    private val fragment: FundTransferFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // fundTransferModel must be non-null, and the input field chosen for each type
                // must be non-null too.
                fragment.fundTransferModel!!.let {
                    // SELF passes the literal "SELF" as the name. BENE uses the model's payeeName,
                    // and QUICK uses the beneficiary name typed on screen.
                    if (it.txnType == "SELF") {
                        val amountInput = fragment.amountInput
                        fragment.proceedToTransfer(amountInput!!.text.toString(), "SELF")
                    } else if (it.txnType == "BENE") {
                        val amountInput2 = fragment.amountInput2
                        fragment.proceedToTransfer(amountInput2!!.text.toString(), it.payeeName)
                    } else if (it.txnType == "QUICK") {
                        val amount = fragment.quickPayAmountInput!!.text.toString()
                        val beneficiaryNameInput = fragment.beneficiaryNameInput
                        fragment.proceedToTransfer(amount, beneficiaryNameInput!!.text.toString())
                    } else if (fragment.p2aLayout!!.visibility == View.VISIBLE) {
                        if (fragment.accountDetailsLayout!!.visibility == View.VISIBLE) {
                            val amountEdit2 = fragment.amountEdit2
                            fragment.proceedToTransfer(amountEdit2!!.text.toString(), it.payeeName)
                        } else {
                            val amountInputOther = fragment.amountInputOther
                            fragment.proceedToTransfer(amountInputOther!!.text.toString(), it.payeeName)
                        }
                    }
                }
            }
            else -> {
                // The activity is captured once here and later passed with !!, so this branch
                // needs the fragment to be attached.
                val activity = fragment.activity
                val dashboardInnerJson = DashboardInnerJson(
                    fragment.activity!!,
                    BaseRequest.SubAction.NEFTRTGSChargesService,
                    BaseRequest.Action.NEFTRTGSChargesService
                )
                val requestJson = dashboardInnerJson.requestJson
                dashboardInnerJson.inputParams = JSONObject()
                val inputParams = dashboardInnerJson.inputParams!!
                try {
                    inputParams.put("entityId", "CBI")
                    inputParams.put("language", "en_US")
                    requestJson!!.put("entityId", "CBI")
                    requestJson.put("inputParam", inputParams)
                } catch (e: JSONException) {
                    // The exception is reported with the tag "CENT", and the request is still
                    // passed on below.
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }
                // The arguments are the please-wait string resource id and the service name, which
                // must match the request built above.
                showFundTransferResult(
                    fragment,
                    R.string.please_wait,
                    "getString(...)",
                    activity!!,
                    requestJson!!,
                    "NEFTRTGSChargesService"
                )
            }
        }
    }
}
