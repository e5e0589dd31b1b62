/*
 * Handles the two kinds of click on the account statement request screen; the kind is chosen by
 * mode. When mode is MODE_ONE, the click checks the fragment's selected account, frequency code,
 * region id and password in that order and shows the first failure in a snackbar. Otherwise it
 * builds a statement request with the password encrypted and sends it through the Volley queue, or
 * shows a retry dialog when offline. Any other mode opens a date picker limited to today, and the
 * picked date goes to a DatePickedListener that writes into the binding's dateText.
 */
package app.ui

import unnamed.UiHelpers
import android.app.DatePickerDialog
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.fragments.AccountStatementReqFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * Both fields are fixed at construction, so each clickable view needs its own instance with the
 * mode it should run.
 */
class AccountStatementClickListener2(
    val fragment: AccountStatementReqFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            MODE_ONE -> {
                val binding = fragment.binding!!
                // The else-if chain puts at most one message into the string, and an empty result
                // means every check passed. For example, a password of "1234567" (7 characters)
                // fails only if the account, frequency and region checks have all passed.
                val error = buildString {
                    if (fragment.selectedAccount?.accNum.isNullOrEmpty()) {
                        append("Please select account")
                    } else if (fragment.frequencyCode.isNullOrEmpty()) {
                        append("Please select From Date")
                    } else if (fragment.selectedRegionId.isNullOrEmpty()) {
                        append("Please select frequency")
                    } else if (binding.passwordInput.text.isNullOrBlank() ||
                        binding.passwordInput.text.length < 8
                    ) {
                        append("Please enter valid Transaction Password.")
                    }
                }

                if (error.isNotBlank()) {
                    Utilities.showSingleErrorSnackBar(
                        binding.rootLayout,
                        fragment.activity,
                        error
                    )
                }

                // The fragment may have no activity by the time of the click; in that case a valid
                // form does nothing and shows no message.
                if (error.isBlank()) {
                    fragment.activity?.let { act ->
                        val json = VASInnerJson(
                            act, BaseRequest.SubAction.AccountStatementService,
                            BaseRequest.Action.AccountStatementService
                        )
                        // The validation above already required selectedAccount to have a
                        // non-empty accNum, so these reads come after that check.
                        val accountNo = fragment.selectedAccount!!.accNum
                        val type = fragment.selectedAccount!!.accType
                        val frequencyCode = fragment.frequencyCode
                        val frequencyId = fragment.selectedRegionId
                        val mPass = fragment.binding!!.passwordInput
                        // The password is trimmed here and encrypted only when it is put as
                        // credData below.
                        val pass = UiHelpers.getTrimmedText(mPass)
                        val jsonData = json.baseJson
                        // A new JSONObject replaces any params left from an earlier click, so
                        // repeated submits do not carry stale fields.
                        json.requestParams = JSONObject()
                        val object1 = json.requestParams!!
                        // A JSONException is only printed, and the code after the catch still
                        // sends jsonData with whatever fields were added before the failure.
                        try {
                            object1.put("language", "en_US")
                            object1.put(
                                "mobileNo",
                                UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                            )
                            object1.put("accNum", accountNo)
                            object1.put(
                                "customerId",
                                UserInfoData.getInstance()!!.readDecryptedString("THMD")
                            )
                            object1.put("fromDate", frequencyCode)
                            object1.put("accountType", type)
                            object1.put("frequency", frequencyId)
                            object1.put("channelName", "MBANKING")
                            object1.put("credData", EncryptionUtils.encrypt(pass!!))
                            object1.put("device", InnerJsonHandler.buildDeviceJson(json.context))
                            // The request fields are nested under inputParam inside the base JSON
                            // from VASInnerJson, beside a top-level entityId.
                            jsonData!!.put("inputParam", object1)
                            jsonData.put("entityId", "CBI")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        jsonData?.let {
                            val message = fragment.getString(R.string.please_wait)
                            // Connectivity is checked before queueing. When offline, the error
                            // dialog is tagged NetworkError and offers Retry and Cancel through
                            // the fragment's errorDialogCallback.
                            if (Utilities.isNetworkAvailable(act)) {
                                val nw = VolleyRequestQueue.getInstance(act)
                                // The fragment is passed in both listener positions, and the
                                // "AccountStatementService" string goes with the request alongside
                                // the please-wait message.
                                nw?.sendRequest(
                                    fragment.activity,
                                    fragment.binding!!.rootLayout,
                                    fragment,
                                    fragment,
                                    "AccountStatementService",
                                    message,
                                    it
                                )
                            } else {
                                Utilities.showErrorDialog(
                                    fragment.context!!, fragment.errorDialogCallback!!,
                                    fragment.resources.getString(R.string.str_connection_failed),
                                    Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
                                )
                            }
                        }
                    }
                }
            }

            else -> {

                val binding = fragment.binding!!

                // Calendar.MONTH is zero-based, which is the form the DatePickerDialog constructor
                // expects. The dialog therefore opens on today's date.
                val cal = Calendar.getInstance(Locale.getDefault())
                val y = cal[Calendar.YEAR]
                val m = cal[Calendar.MONTH]
                val d = cal[Calendar.DAY_OF_MONTH]

                val dialog = DatePickerDialog(
                    fragment.activity!!,
                    DatePickedListener(fragment, binding.dateText, 1), y, m, d
                )
                dialog.show()
                // The maximum date is set after show(), so no date later than the current moment
                // can be picked.
                dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            }
        }
    }

    companion object {
        /**
         * Only this value submits the form; any other mode passed to the constructor opens the
         * date picker.
         */
        const val MODE_ONE = 0
    }

}
