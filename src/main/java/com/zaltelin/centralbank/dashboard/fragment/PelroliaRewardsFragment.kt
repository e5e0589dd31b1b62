/*
 * Requests a loyalty-rewards token from the server as soon as its view is built, and opens
 * EliteHomeActivity with that token. onCreate registers the fragment with CommonModelInterface,
 * whose session and logout callbacks it overrides. onCreateView builds the LoyaltyRewardsServices
 * request and passes it to sendRequest, which queues it through VolleyRequestQueue with this
 * fragment as both success and error listener. onResponse tells replies apart by the tag of the
 * queue's current request. The loginRedirected flag, set after launching the rewards screen and
 * cleared on resume, decides how KeepMeAlive replies and failures are handled.
 */
package com.zaltelin.centralbank.dashboard.fragment

import app.ui.ViewInflater
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.talletor.common.SDKCommonFields
import com.talletor.common.activity.EliteHomeActivity
import com.talletor.common.model.CommonModelInterface
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class PelroliaRewardsFragment : Fragment(), CommonModelInterface.SDKCommonInterface, CustomDialogClick,
    Response.ErrorListener, Response.Listener<JSONObject?> {
    /**
     * Set in onCreateView and handed to the request queue by sendRequest, so no request may be
     * sent before the view exists.
     */
    lateinit var rootView: View
    /**
     * Self-reference set in onCreateView and passed to Utilities.M in the offline branch of
     * sendRequest.
     */
    lateinit var fragment: PelroliaRewardsFragment
    /**
     * Only true from launching EliteHomeActivity until the next onResume; while true,
     * message-bearing replies and exceptions skip Utilities.P, and a KeepMeAlive success restarts
     * the app's user session.
     */
    private var loginRedirected = false
    /**
     * Shared error listener for every request this fragment sends; the message is built from a
     * string resource filled with the current time in the given pattern.
     */
    override fun onErrorResponse(error: VolleyError) {

        Utilities.S(
            view,
            context,
            getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers with the shared CommonModelInterface instance before any view exists; this
        // fragment supplies the SDKCommonInterface methods overridden below.
        CommonModelInterface.getInstance().initializeSdk(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(
            R.layout.fragment_pelrolia_rewards, container,
            false
        )
        fragment = this
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val actionBar =
            ViewInflater.requireActionBar(activity as AppCompatActivity)
        actionBar.title = resources.getString(R.string.cent_rewards)
        if (activity != null) {
            val inst = DashboardInnerJson(
                activity!!,
                BaseRequest.SubAction.LoyaltyRewardsServices,
                BaseRequest.Action.LoyaltyRewardsServices
            )
            // The parameters go into inputParams first, and inputParams is then nested under
            // "inputParam"; the outer object also gets entityId and the mobile number. If a put
            // throws JSONException, the error is reported and the object is still sent with the
            // keys added so far.
            var jObj = inst.requestJson
            inst.inputParams = JSONObject()
            try {
                inst.inputParams!!.put("language", "en_US")
                inst.inputParams!!.put("entityId", "CBI")
                inst.inputParams!!.put(
                    "customerId",
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )
                jObj!!.put("inputParam", inst.inputParams)
                jObj.put("entityId", "CBI")
                jObj.put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                )
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            // The service name passed here is the text onResponse later looks for in the request
            // tag to pick the LoyaltyRewardsServices branch.
            if (jObj != null) {
                sendRequest(
                    activity, jObj,
                    getString(R.string.please_wait), "LoyaltyRewardsServices"
                )
            }
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        if (loginRedirected) {
            loginRedirected = false
        }
    }

    /**
     * When the session is alive, a KeepMeAlive request tagged "keepMeAliveService" is sent. If
     * activity is null, no object is built and nothing is sent.
     */
    override fun SessionCallBack(isSessionAlive: Boolean) {
        if (isSessionAlive) {
            var keepMeAliveObject: JSONObject? = null
            activity?.let {
                val inst = DashboardInnerJson(
                    it,
                    BaseRequest.SubAction.KeepMeAlive,
                    BaseRequest.Action.KeepMeAlive
                )
                keepMeAliveObject = inst.buildSessionRequest()
            }
            if (keepMeAliveObject != null) {
                sendRequest(
                    activity, keepMeAliveObject,
                    getString(R.string.please_wait), "keepMeAliveService"
                )
            }
        } else {
            Utilities.P(activity, "")
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        // Only CommonError is acted on, so the NetworkError dialog from sendRequest leads to no
        // action on either button.
        if (tag === Constants.ErrorDialogTag.CommonError) {
            Utilities.P(activity, "")
        }
    }

    override fun userLogout() {
        Utilities.P(activity, "")
    }

    /**
     * A reply of the form {"data":{"status":"00",…}} is first unwrapped to the inner object. Only
     * status "00" reaches the tag branches, which match case-insensitively by containment. For a
     * tag containing "LoyaltyRewardsServices", responseParameter.token becomes the SSO token, and
     * the session interval is always 60 * 1000 = 60000.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            if (response!!.has("status")
                && response.getString("status") == "00"
            ) {
                // Relies on the queue's current request being the one this reply belongs to; if
                // none is set, the !! throws and the catch block handles it.
                val request = VolleyRequestQueue.getCurrentRequest()
                if (request!!
                        .tag.toString().contains(
                            "LoyaltyRewardsServices", true
                        )
                ) {
                    val ssoToken = response!!.getJSONObject("responseParameter")
                        .getString("token")
                    val expiresIn = response.getJSONObject("responseParameter")
                        .getString("expiresIn")
                    val intent = Intent(activity, EliteHomeActivity::class.java)
                    intent.putExtra(SDKCommonFields.SSO_TOKEN, ssoToken)
                    intent.putExtra(SDKCommonFields.SESSION_TIME_INTERVAL, (60 * 1000).toLong())
                    startActivity(intent)
                    loginRedirected = true
                } else if (request
                        .tag.toString().contains(
                            "keepMeAliveService", true
                        )
                ) {
                    // After a redirect, the session restart needs the application object to be
                    // APP; otherwise the cast throws into the catch below.
                    if (loginRedirected) {
                        (activity?.application as APP).startUserSession()
                    } else {
                        Utilities.P(activity, "")
                    }
                } else if (request
                        .tag.toString().contains(
                            "Logout", true
                        )
                ) {
                    if (response.has("status")
                        && response.getString("status") == "00"
                    ) {
                        var msg = response.optString("msg")
                        if (msg == null || msg == "" || msg == "Success") {
                            msg = "Logout successfully"
                        }
                    } else if (response.has("status")
                        && response.getString("status") == "01"
                    ) {
                        response.getString("msg")
                    } else {
                        response.getString("msg")
                    }
                } else if (response.has("msg") && !loginRedirected) {
                    Utilities.P(activity, "")
                }
            } else if (response!!.has("msg") && !loginRedirected) {
                Utilities.P(activity, "")
            }
        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
            if (!loginRedirected) {
                Utilities.P(activity, "")
            }
        }
    }

    fun sendRequest(
        mActivity: Context?,
        obj: JSONObject?,
        message: String?,
        serviceFor: String
    ) {
        // The request is queued only when Utilities.A passes for the current context; the
        // activity, rootView, this fragment as both listeners, the service name, the wait message
        // and the JSON are passed through.
        if (Utilities.A(requireContext())) {
            val requestQueue = VolleyRequestQueue.getInstance(requireContext())
            requestQueue?.sendRequest(
                activity, rootView,
                this,
                this,
                serviceFor,
                message,
                obj
            )
        } else {
            // Otherwise Utilities.M is called with the NetworkError tag and "Retry"/"Cancel"
            // labels; onPositiveClick is empty and onNegativeClick ignores NetworkError, so
            // neither button resends the request.
            Utilities.M(
                requireContext(),
                fragment, resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }
}
