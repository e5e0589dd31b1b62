/*
 * Handles taps on the 15G/H terms screen, with mode choosing the behaviour: mode 0 moves on to the
 * apply screen only when the terms checkbox is ticked, and any other mode sends an enquiry. The
 * enquiry body comes from HambugerInnerJson; this class fills its inputParam and nests it into
 * requestJson. The body goes to the shared Volley queue only when the network check passes, with
 * the fragment passed in as the callback arguments. Without a network, an error dialog with Retry
 * and Cancel is shown instead.
 */
package app.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.fragments.Form15TC
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject

class Form15TCClickListener(val fragment: Form15TC, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // binding is force-unwrapped, so this listener must only fire while the fragment's
                // view binding exists.
                if (fragment.binding!!.termsCheckBox.isChecked) {
                    fragment.findNavController()
                        .navigate(R.id.action_form15TC_to_apply15GHFragment)
                } else {
                    Utilities.showSnackBar(
                        fragment.binding!!.root,
                        fragment.activity,
                        "Please accept Terms and Conditions to proceed"
                    )
                }
            }

            else -> {
                // A detached fragment has no activity, so the click is ignored rather than
                // building a request.
                val activity = fragment.activity ?: return
                val json = HambugerInnerJson(
                    activity, BaseRequest.SubAction.FifteenGHEnquiryService,
                    BaseRequest.Action.FifteenGHEnquiryService
                )
                val requestJson = json.requestJson
                // A new JSONObject is assigned on every click, so fields from an earlier tap are
                // never reused.
                json.inputParam = JSONObject()
                try {
                    json.inputParam!!.apply {
                        put("entityId", "CBI")
                        put("language", "en_US")
                        // Both values are read through the UserInfoData singleton's decrypt call;
                        // a null instance throws here before any request is built.
                        put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                        put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                        put("device", InnerJsonHandler.buildDeviceJson(activity))
                    }
                    requestJson!!.put("inputParam", json.inputParam)
                    requestJson.put("entityId", "CBI")
                } catch (e: JSONException) {
                    try {
                        e.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                if (requestJson != null) {
                    val actvity = fragment.activity
                    val progressMessage = fragment.getString(R.string.please_wait)
                    if (Utilities.isNetworkAvailable(actvity!!)) {
                        val queue = VolleyRequestQueue.getInstance(actvity)
                        // getInstance may return null; the safe call then skips sending without
                        // showing any message.
                        queue?.sendRequest(
                            fragment.activity, fragment.binding!!.root, fragment, fragment,
                            "FifteenGHEnquiryService", progressMessage, requestJson
                        )
                    } else {
                        // Without a network no request is made; the dialog is tagged NetworkError
                        // and offers Retry and Cancel.
                        Utilities.showErrorDialog(
                            fragment.context!!, fragment.self!!,
                            fragment.resources.getString(R.string.str_connection_failed),
                            Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
                        )
                    }
                }
            }
        }
    }//end of onClick()
}//end of class
