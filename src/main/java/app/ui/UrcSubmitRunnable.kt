/*
 * Submits a URC number entered in URCNumberFragment as an AddURC request, in two steps chosen by
 * the mode. Mode 0 only posts a mode-1 instance to the activity's UI thread. Mode 1 joins the four
 * URC input fields and collects the stored user details and the encrypted password into an
 * inputParam object. It then attaches that object to VASInnerJson's base JSON and sends it through
 * VolleyRequestQueue, with the fragment as both listeners. With no network, it shows a retry
 * dialog instead.
 */
package app.ui

import unnamed.UiHelpers
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.fragments.URCNumberFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONException
import org.json.JSONObject

class UrcSubmitRunnable : Runnable {
    val mode: Int
    val fragment: URCNumberFragment

    constructor(fragment: URCNumberFragment, mode: Int) {
        this.mode = mode
        this.fragment = fragment
    }

    override fun run() {
        when (mode) {
            0 -> {
                val defaultZero = URCNumberFragment.Companion.DEFAULT_ZERO
                // Re-posts the submission onto the UI thread
                fragment.activity?.runOnUiThread(UrcSubmitRunnable(fragment, 1))
            }
            else -> {
                val defaultZero = URCNumberFragment.Companion.DEFAULT_ZERO
                // Returns without doing anything if the fragment has lost its activity by the time
                // the posted runnable runs.
                val activity = fragment.activity ?: return
                val vasInnerJson = VASInnerJson(
                    activity,
                    BaseRequest.SubAction.AddURC,
                    BaseRequest.Action.AddURC
                )

                // Only the first part is left untrimmed. For parts "AB", " 12 ", "34" and "5" the
                // reference becomes "AB-12-34-5".
                val urc1 = fragment.binding!!.urcFirstPart.text.toString()
                val urc2 = fragment.binding!!.urcSecondPart.text.toString().trim()
                val urc3 = fragment.binding!!.urcThirdPart.text.toString().trim()
                val urc4 = fragment.binding!!.urcFourthPart.text.toString().trim()
                val referenceNumber = "$urc1-$urc2-$urc3-$urc4"
                val pendingValue = fragment.pendingValue
                val password = UiHelpers.getTrimmedText(fragment.binding!!.passwordInput)
                var baseJson = vasInnerJson.baseJson
                val inputParam = JSONObject()
                vasInnerJson.requestParams = inputParam

                try {
                    val userInfo = UserInfoData.getInstance()
                    // Customer, mobile, email, branch and IFSC values are read from UserInfoData
                    // under fixed keys. The enterprise, NIC, investment and turnover fields are
                    // sent as empty strings.
                    inputParam.put("customerId", userInfo!!.readDecryptedString("THMD"))

                    inputParam.put("mobileNo", userInfo.readDecryptedString("FKDC"))

                    inputParam.put("referenceNo", referenceNumber)
                    inputParam.put("enterpriseType", "")
                    inputParam.put("enterpriseActivity", "")
                    inputParam.put("nicCode", "")
                    inputParam.put("investmentAmount", "")
                    inputParam.put("turnoverAmount", "")
                    inputParam.put("emailId", userInfo.readDecryptedString("MAIL").toString())
                    inputParam.put("content", pendingValue)
                    inputParam.put("channelName", "MBANKING")
                    inputParam.put("branchCode", userInfo.readDecryptedString("Branch"))
                    inputParam.put("ifsc", userInfo.readDecryptedString("IFSC"))

                    // Only the encrypted password is sent, as credData. password!! needs non-null
                    // text, and a NullPointerException here is not caught by the JSONException
                    // handler below.
                    inputParam.put("credData", EncryptionUtils.encrypt(password!!))
                    inputParam.put("device", InnerJsonHandler.buildDeviceJson(vasInnerJson.context))
                    baseJson!!.put("inputParam", inputParam)
                    baseJson.put("entityId", "CBI")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (baseJson != null) {
                    val currentActivity = fragment.activity!!
                    if (Utilities.isNetworkAvailable(currentActivity)) {
                        val requestQueue = VolleyRequestQueue.getInstance(
                            currentActivity
                        )
                        if (requestQueue != null) {
                            // The fragment is passed as both listeners, so it receives the AddURC
                            // result or error. The empty string sits where LogoutClickListener
                            // passes its please-wait message.
                            requestQueue.sendRequest(
                                fragment.activity, fragment.binding!!.rootLayout,
                                fragment,
                                fragment, "AddURC", "", baseJson
                            )
                        }
                    } else {
                        // When offline, nothing is sent. The user instead gets a connection-failed
                        // dialog tagged NetworkError, with Retry and Cancel buttons.
                        Utilities.showErrorDialog(
                            fragment.context!!,
                            fragment.selfRef!!,
                            fragment.resources.getString(R.string.str_connection_failed),
                            Constants.ErrorDialogTag.NetworkError,
                            "Retry",
                            "Cancel"
                        )
                    }
                }
            }
        }
    }
}
