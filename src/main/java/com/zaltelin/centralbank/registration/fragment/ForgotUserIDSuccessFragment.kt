/*
 * Shows the user's preferred login name after a forgotten-user-ID flow and then sends the user
 * back to login. onCreateView fills the title from stored user info. A later Volley reply tagged
 * GetPrefferedNameService can replace it with the name from responseParameter. The Accept button
 * and the dismissal of a success dialog both start LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and
 * finish the host activity.
 */
package com.zaltelin.centralbank.registration.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers.appendErrorAndReport
import unnamed.UiHelpers.findViewOrThrow
import unnamed.UiHelpers.formatWithCurrentTime
import unnamed.UiHelpers.getUserInfoValue
import org.json.JSONException
import org.json.JSONObject

class ForgotUserIDSuccessFragment : Fragment(), View.OnClickListener, CustomDialogClick,
    SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject?> {
    private var rootView: View? = null
    /**
     * Written in two places: from stored user info in onCreateView and from a successful reply in
     * onResponse. Whichever runs last wins.
     */
    private var titleView: TextView? = null
    private var acceptButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            val flowIdentifier = arguments.getString("flowIdentifier")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.used_id_success, container, false)
        val toolbar: androidx.appcompat.widget.Toolbar? =
            (rootView!!.findViewById(R.id.toolbar) as androidx.appcompat.widget.Toolbar?)
        titleView = rootView!!.findViewById(R.id.tvTitleVal)
        acceptButton = rootView!!.findViewById(R.id.btn_accept)
        // Shows the value stored under the key "PERF" straight away, so the screen has a name even
        // before any reply arrives.
        titleView!!.text = getUserInfoValue(UserInfoData, "PERF")
        val actionBarToolbar = findViewOrThrow(rootView, R.id.toolbar, "findViewById(...)") as Toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(actionBarToolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Forgot Credentials"
        acceptButton!!.setOnClickListener(this)
        return rootView
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_accept) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            activity!!.finish()
        }
    }

    /**
     * Unwraps a "data" object if present, then acts only when the tracked request's tag matches
     * GetPrefferedNameService, compared case-insensitively.
     */
    override fun onResponse(response: JSONObject?) {
        var obj = response

        try {
            if (obj!!.has("data")) {
                obj = obj.getJSONObject("data")
            }

            val request = VolleyRequestQueue.currentRequest

            if (request!!.tag.toString()
                    .equals("GetPrefferedNameService", ignoreCase = true)) {
                if (obj!!.has("status") && "00" == obj.getString("status")) {

                    val userInfo =
                        obj.optJSONObject("responseParameter")
                    // A missing or empty responseParameter leaves the current title unchanged
                    // instead of blanking it.
                    if (userInfo != null && userInfo.length() > 0) {
                        titleView!!.text = userInfo.optString("prefferLoginName")
                    }
                } else {
                    // getString throws when "msg" is absent. That case ends in the JSONException
                    // handler below, and no message is shown.
                    val message = obj.getString("msg")
                    Utilities.showMessage(rootView,activity, message)
                }
            }
        } catch (e: JSONException) {
            appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Any transport failure shows the generic error text with the current time filled in. The
     * title keeps its earlier value.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showMessage(rootView,activity,resources.getString(R.string.str_something_went_wrong,formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        val errorDialogTag = Constants.ErrorDialogTag.FD_Download
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Does the same as the Accept button: returns to LoginActivity with CLEAR_TOP and finishes the
     * host activity.
     */
    override fun onDialogDismissed() {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        activity!!.finish()
    }

    companion object
}
