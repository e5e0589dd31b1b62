/*
 * Builds and sends an apply-solvency-certificate request for ApplySolvencyCertificateFragment.
 * Mode 0 only posts a new instance with mode 1 to the activity's UI thread. Mode 1 reads the
 * amount, its words form, the cached content and the PIN from the fragment, adds user details from
 * UserInfoData, and sends the JSON through VolleyRequestQueue. With no network available it shows
 * a retry error dialog instead of sending.
 */
package app.ui

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.fragments.ApplySolvencyCertificateFragment
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import unnamed.UiHelpers.newJsonObject
import unnamed.getTrimmedText

class SolvencyCertRunnable(
    val fragment: ApplySolvencyCertificateFragment,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // Posts the request building back onto the UI thread
            0 -> fragment.activity?.runOnUiThread(SolvencyCertRunnable(fragment, 1))
            else -> {
                // If the fragment is no longer attached to an activity, the run returns without
                // doing anything.
                val activity = fragment.activity ?: return
                val json =
                    HambugerInnerJson(activity, BaseRequest.SubAction.SolvencyCert, BaseRequest.Action.SolvencyCert)

                val amount = Utilities.formatAmount(fragment.binding!!.amountEdit.text.toString().toDouble())
                // formattedAmount and cachedValue must already be set on the fragment, because a
                // null in either one throws here.
                val amountInWords = fragment.formattedAmount!!
                val cachedValue = fragment.cachedValue!!
                val pass = fragment.binding!!.pinEdit.getTrimmedText()

                val request = json.requestJson
                // inputParam is created by newJsonObject from the trimmed PIN and the name tPin,
                // and the other fields are then put onto it.
                val inputParam = newJsonObject(pass, "tPin")
                json.inputParam = inputParam
                try {
                    inputParam.put("entityId", "CBI")
                    json.inputParam!!.put("language", "en_US")
                    json.inputParam!!.put("mobileNo",UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                    json.inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                    json.inputParam!!.put("branchCode",UserInfoData.getInstance()!!.readDecryptedString("Branch"))
                    json.inputParam!!.put("ifsc", UserInfoData.getInstance()!!.readDecryptedString("IFSC"))
                    json.inputParam!!.put("emailId", UserInfoData.getInstance()!!.readDecryptedString("MAIL"))
                    json.inputParam!!.put("amount", amount)
                    json.inputParam!!.put("amountInWords", amountInWords)
                    json.inputParam!!.put("content", cachedValue)
                    // The PIN is also sent as credData after it passes through
                    // EncryptionUtils.encrypt.
                    json.inputParam!!.put("credData", EncryptionUtils.encrypt(pass))
                    json.inputParam!!.put("channelName", "MBANKING")
                    json.inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(activity))
                    // A JSONException skips the remaining puts and only prints the stack trace,
                    // and the request below is still sent as it stands.
                    request!!.put("inputParam", json.inputParam)
                    request.put("entityId", "CBI")
                } catch (e: JSONException) {
                    try {
                        e.printStackTrace()
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }

                if (request != null) {
                    // Connectivity is checked before sending, so an offline device gets the error
                    // dialog and no request is made.
                    if (Utilities.isNetworkAvailable(fragment.activity!!)) {
                        val instance = VolleyRequestQueue.getInstance(fragment.activity!!)
                        // The fragment fills two parameters of sendRequest, alongside the tag
                        // ApplySolvencyCertificate and an empty string.
                        instance?.sendRequest(
                            fragment.activity,
                            fragment.binding!!.rootLayout,
                            fragment,
                            fragment,
                            "ApplySolvencyCertificate",
                            "",
                            request
                        )
                    } else {
                        // The dialog uses the NetworkError tag with Retry and Cancel buttons;
                        // context and errorDialogHost must be non-null at this point.
                        Utilities.showErrorDialog(
                            fragment.context!!,
                            fragment.errorDialogHost!!,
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
