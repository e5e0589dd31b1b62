/*
 * Runs one of two session actions when a view in an AfterLoginBaseActivity is clicked, chosen by
 * the mode given at construction. Mode 0 restarts the user session through the APP application
 * object and dismisses the progress dialog. Any other mode sends a Logout request when a request
 * body can be built and the network is available. Whether or not that request goes out, it then
 * clears the request key and the user model, cancels the session timer and restarts at
 * LoginActivity in a fresh task.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivityWebServiceCallErrorListener
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivityWebServiceCallListener
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

class LogoutClickListener(
    val reference: AfterLoginBaseActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val flag = AfterLoginBaseActivity.DEFAULT_FLAG
                (reference.application as APP).startUserSession()
                // Here progressDialog must be non-null, unlike the guarded dismissal in the other
                // branch.
                reference.progressDialog!!.dismiss()
            }
            else -> {
                val flag = AfterLoginBaseActivity.DEFAULT_FLAG
                val dashboardInnerJson = DashboardInnerJson(
                    reference,
                    BaseRequest.SubAction.Logout,
                    BaseRequest.Action.Logout
                )
                // The request body is built from the decrypted value stored under the key "FKDC".
                // A null result skips the network call but not the local cleanup further down.
                val inputParam = dashboardInnerJson.buildCustomerRequest(
                    UserInfoData.getInstance()!!
                        .readDecryptedString("FKDC")
                )
                if (inputParam != null) {
                    val message = reference.getString(R.string.please_wait)
                    if (Utilities.isNetworkAvailable(
                            reference
                        )
                    ) {
                        val requestQueue = VolleyRequestQueue.getInstance(
                            reference
                        )
                        if (requestQueue != null) {
                            val errorListener = AfterLoginBaseActivityWebServiceCallErrorListener()
                            val responseListener = AfterLoginBaseActivityWebServiceCallListener()
                            // Nothing below uses the response: cleanup and navigation follow as
                            // soon as this call returns, and any reply goes to the two
                            // AfterLoginBaseActivity listeners.
                            requestQueue.sendRequest(
                                reference,
                                reference.binding!!.rootLayout,
                                errorListener,
                                responseListener,
                                "Logout",
                                message,
                                inputParam
                            )
                        }
                    }
                }
                if (reference.progressDialog != null && reference.progressDialog!!
                        .isShowing
                ) {
                    reference.progressDialog!!.dismiss()
                }
                // Local session state is cleared in every case, so logout finishes on the device
                // even when offline or when no request body could be built.
                Constants.setRequestKey("")
                UserModel.getInstance()!!.removeReferences()
                (reference.application as APP).cancelSessionTimer()
                val intent = Intent(reference, LoginActivity::class.java)
                // With NEW_TASK and CLEAR_TASK set, the activities already in the task are cleared
                // before LoginActivity starts, so Back from the login screen cannot reach
                // logged-in screens. finish() also ends this activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                reference.startActivity(intent)
                reference.finish()
            }
        }
    }
}
