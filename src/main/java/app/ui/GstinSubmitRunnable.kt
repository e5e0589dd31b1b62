/*
 * Builds and sends the add-GSTIN request from the GSTIN form. A type 0 instance only posts a type
 * 1 copy of itself to the activity's UI thread. That copy reads the form fields from the
 * fragment's binding, fills a new inputParam object on a HambugerInnerJson request, and nests it
 * in that request's JSON envelope. If a network is available, the envelope goes to the Volley
 * queue with the fragment, its root view and the tag "SubmitGstDetails". Otherwise a
 * connection-failed dialog is shown.
 */
package app.ui

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.fragments.GSTINFragment
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * The type value picks the stage: 0 hops to the UI thread, and any other value builds and sends
 * the request.
 */
class GstinSubmitRunnable : Runnable {
    @JvmField val fragment: GSTINFragment
    /**
     * Only 0 is special, so every other value, not just 1, runs the submit branch.
     */
    @JvmField val type: Int

    constructor(fragment: GSTINFragment, type: Int) {
        this.fragment = fragment
        this.type = type
    }

    override fun run() {
        when (type) {
            0 -> {
                // Run the submission on the UI thread
                val activity = fragment.activity
                // If the fragment is detached, activity is null and nothing is posted, so no
                // request is built.
                activity?.runOnUiThread(GstinSubmitRunnable(fragment, 1))
            }

            else -> {
                // Safely retrieve the activity and proceed only if not null
                val activity = fragment.activity
                if (activity != null) {
                    // The request is created for the AddGSTIN action and sub-action, and its
                    // requestJson is the envelope filled below.
                    val json = HambugerInnerJson(
                        activity,
                        BaseRequest.SubAction.AddGSTIN,
                        BaseRequest.Action.AddGSTIN
                    )

                    // Extract form data from UI components using UiHelpers
                    val accountNo = UiHelpers.getAccNumOrThrow(fragment.selectedAccount)
                    // Each binding!! and the !! on pendingText and primaryOption throws if the
                    // view is gone or the value was never set, before any JSON is built.
                    val gstin = UiHelpers.getTrimmedText(fragment.binding!!.etGstin)
                    val address1 = UiHelpers.getTrimmedText(fragment.binding!!.etAddress1)
                    val address2 = UiHelpers.getTrimmedText(fragment.binding!!.etAddress2)
                    val pendingStatus = fragment.pendingText!!
                    val primaryFlag = fragment.primaryOption!!
                    // The PIN text is only ever placed in the request after passing through
                    // EncryptionUtils.encrypt.
                    val password = UiHelpers.getTrimmedText(fragment.binding!!.etTpin)

                    val globalJson = json.requestJson
                    // A fresh inputParam object is made on each run, so no field from an earlier
                    // submit carries over.
                    json.inputParam = JSONObject()

                    try {
                        json.inputParam!!.put("entityId", "ACME")
                        json.inputParam!!.put("language", "en_US")
                        // Each UserInfoData.getInstance()!! throws NullPointerException if the
                        // singleton is null, and the JSONException handler below does not catch
                        // that.
                        json.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getDecryptString("FKDC"))
                        json.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getDecryptString("THMD"))
                        json.inputParam!!.put("accountno", accountNo)
                        json.inputParam!!.put("branchCode", UserInfoData.getInstance()!!.getDecryptString("Branch"))
                        json.inputParam!!.put("ifsc", UserInfoData.getInstance()!!.getDecryptString("IFSC"))
                        json.inputParam!!.put("emailId", UserInfoData.getInstance()!!.getDecryptString("MAIL"))
                        // The GSTIN text is sent under referenceNo, and pendingText is sent under
                        // content.
                        json.inputParam!!.put("referenceNo", gstin)
                        json.inputParam!!.put("address1", address1)
                        json.inputParam!!.put("address2", address2)
                        json.inputParam!!.put("stateCode", "")
                        json.inputParam!!.put("country", "")
                        json.inputParam!!.put("primaryFlag", primaryFlag)
                        json.inputParam!!.put("content", pendingStatus)
                        json.inputParam!!.put("credData", EncryptionUtils.encrypt(password))
                        json.inputParam!!.put("channelName", "MBANKING")

                        // The device block is built from the host activity.
                        json.inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(activity))

                        // inputParam is nested only after all its fields are set. If a put above
                        // throws, this step is skipped, because the catch only logs.
                        globalJson!!.put("inputParam", json.inputParam)
                        globalJson.put("entityId", "ACME")
                    } catch (ex: JSONException) {
                        try {
                            ex.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    if (globalJson != null) {
                        val hostActivity = fragment.activity!!
                        // Connectivity is checked right before sending, so an offline device never
                        // reaches the queue.
                        if (Utilities.isNetworkAvailable(hostActivity)) {
                            val volleyRequestQueue = VolleyRequestQueue.getInstance(hostActivity)
                            // If getInstance returns null, nothing is sent and no dialog is shown.
                            volleyRequestQueue?.sendRequest(
                                fragment.activity,
                                fragment.binding!!.root,
                                fragment,
                                fragment,
                                "SubmitGstDetails",
                                "",
                                globalJson
                            )
                        } else {
                            // The dialog carries the NetworkError tag with Retry and Cancel
                            // labels. Nothing in this class resubmits.
                            Utilities.showErrorDialog(
                                fragment.context!!,
                                fragment.dialogHost!!,
                                fragment.resources.getString(R.string.str_connection_failed),
                                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
                            )
                        }
                    }
                }
            }
        }
    }
}
