/*
 * Sends a stock statement request for the fragment's account. Run with type 0, it only posts a new
 * instance with type 1 to the activity's UI thread, and it does nothing if the fragment has no
 * activity. Any other type does the work directly. That work reads the account number, pendingText
 * and the password field, and adds stored user details and an encrypted password to an inputParam
 * object. It then attaches inputParam to the base JSON and hands it to VolleyRequestQueue with the
 * label ApplyStockStatement, or shows a retry dialog when there is no network.
 */
package app.ui

import unnamed.UiHelpers
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.fragments.ApplyStockStatementFragment
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException

/** Stock statement request task; type 0 reposts itself as type 1 on the UI thread, which sends the request. */
class StockStatementTask(
    val fragment: ApplyStockStatementFragment,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Posting to the UI thread means the send branch, which reads views through
                // binding, runs there even when this instance is run on another thread.
                fragment.activity?.runOnUiThread(
                    StockStatementTask(
                        fragment,
                        1
                    )
                )
            }
            else -> {
                val activity = fragment.activity ?: return
                val obj = HambugerInnerJson(
                    activity,
                    BaseRequest.SubAction.StockStmt,
                    BaseRequest.Action.StockStmt
                )
                val accountNo = fragment.accountNumber.toString()
                // pendingText and binding are required here, and a null in either throws before
                // any JSON is built.
                val content = fragment.pendingText!!
                val binding = fragment.binding!!
                val credData = UiHelpers.getText(binding.passwordEdit)
                val json = obj.baseJson
                // inputParam starts as whatever UiHelpers.newJsonObject builds from the password
                // text and the name tPin, and the fixed keys below are added to it.
                obj.inputParam = UiHelpers.newJsonObject(credData, "tPin")
                obj.inputParam!!.apply {
                    try {
                        put("entityId", "CBI")
                        put("language", "en_US")
                        put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                        put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                        put("branchCode", UserInfoData.getInstance()!!.readDecryptedString("Branch"))
                        put("ifsc", UserInfoData.getInstance()!!.readDecryptedString("IFSC"))
                        put("emailId", UserInfoData.getInstance()!!.readDecryptedString("MAIL"))
                        put("accountno", accountNo)
                        put(
                            "content",
                            content
                        )
                        put("credData", EncryptionUtils.encrypt(credData)
                        )
                        put("channelName", "MBANKING")
                        put("device", InnerJsonHandler.buildDeviceJson(activity))
                        json!!.put("inputParam", obj.inputParam)
                        json.put("entityId", "CBI")
                    } catch (e: JSONException) {
                        // A JSONException is only printed, and the send below still runs when
                        // baseJson is non-null.
                        try {
                            e.printStackTrace()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }
                }
                if (json != null) {
                    val currentActivity = fragment.activity!!
                    // The fragment fills both listener parameters of sendRequest. With no network,
                    // the error dialog uses the NetworkError tag and offers Retry and Cancel.
                    if (Utilities.isNetworkAvailable(currentActivity)) VolleyRequestQueue.getInstance(
                        currentActivity
                    )?.sendRequest(
                        fragment.activity,
                        fragment.binding!!.root,
                        fragment,
                        fragment,
                        "ApplyStockStatement",
                        "",
                        json,
                    ) else Utilities.showErrorDialog(
                        fragment.context!!,
                        fragment.dialogHostFragment!!,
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
