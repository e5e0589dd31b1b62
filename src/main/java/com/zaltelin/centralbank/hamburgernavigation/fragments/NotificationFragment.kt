/*
 * Fetches alert messages from the server and lists them in a RecyclerView, or shows a no-data
 * warning when there are none. onCreateView clears the "PNC" flag, sets up the toolbar and shows
 * the current list through populateList. It then sends the "AlertMessageService" request, or shows
 * a connection-failed dialog when offline. onResponse parses AlertDetails with Gson into
 * notifications, stores the first alert id and calls populateList again, and onErrorResponse shows
 * a timestamped error. The clear button swaps in an empty list, which returns the screen to the
 * warning state.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.hamburgernavigation.adapters.NotificationsAdapter
import com.zaltelin.centralbank.hamburgernavigation.model.NotificationModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class NotificationFragment : Fragment(), CustomDialogClick, Response.ErrorListener,
    Response.Listener<JSONObject>, SuccessDialogCallBack, View.OnClickListener {

    /**
     * Set in onCreate and passed to showOKDialog, so it must be assigned before onCreateView runs.
     */
    private lateinit var self: NotificationFragment

    private lateinit var notificationList: RecyclerView
    /**
     * Stays uninitialized until the first successful response or a clear click, so populateList
     * checks isInitialized before reading it.
     */
    private lateinit var notifications: ArrayList<NotificationModel>
    private lateinit var warningText: TextView

    private lateinit var adapter: NotificationsAdapter

    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_notification, container, false)

        this.warningText = rootView.findViewById(R.id.tvWarning)
        notificationList = rootView.findViewById(R.id.rv_notification)
        rootView.findViewById<ImageButton>(R.id.imgInfo).setOnClickListener(this)
        rootView.findViewById<Button>(R.id.clear_button).setOnClickListener(this)

        // Written as false each time the view is created, before any response arrives.
        UserInfoData.getInstance()!!.putBoolean("PNC", false)

        /*Setting toolbar for this screen*/
        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setTitle(getString(R.string.str_alerts_labl))

        // On first creation notifications is uninitialized, so the warning shows until a response
        // fills the list. If the view is recreated on the same instance, the earlier list is shown
        // again.
        populateList()

        //Build request here
        val jsonRequest =
            DashboardInnerJson(
                activity!!, BaseRequest.SubAction.AlertMessageService,
                BaseRequest.Action.AlertMessageService
            ).buildBaseRequest()!!

        val message = getString(R.string.please_wait)

        //Send Request : Tag , Progress Text , RequestData

        if (Utilities.isConnectedInternet(activity!!)) {
            // The tag "AlertMessageService" must match the string that onResponse compares against
            // currentRequest's tag, or every response is ignored.
            VolleyRequestQueue.getInstance(activity!!)!!
                .sendRequest(
                    activity,
                    rootView, this, this, "AlertMessageService", message, jsonRequest
                )
        } else {
            // No request is sent on this path, and the dialog is raised with the NetworkError tag.
            Utilities.showOKDialog(
                context!!, self,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
        return rootView
    }

    /**
     * Only a message with the current time in dd-MM-yyyy HH:mm:ss is shown, and the list and its
     * visibility stay as they were.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showMessage(
            rootView, activity, getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    override fun onPositiveClick(errorTag: Constants.ErrorDialogTag) {
        //Nothing to do here on positive click in one button dialog
    }

    override fun onNegativeClick(errorTag: Constants.ErrorDialogTag) {
        //Nothing to do here on negative click in one button dialog
    }

    override fun onDialogDismissed() {
        //Nothing to do here on dismiss of dialog
    }

    /**
     * An outer "data" object is unwrapped first. For example
     * {"data":{"status":"00","responseParameter":{"AlertDetails":[a,b]}}} yields two
     * notifications. A status other than "00" shows the server's "msg" instead.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }

            // A null currentRequest or response throws a NullPointerException, which the
            // JSONException handler below does not catch.
            val currentAction = VolleyRequestQueue.currentRequest!!
            if (currentAction.tag.toString()
                    .equals("AlertMessageService", ignoreCase = true)
            ) {
                if (response!!.has("status") && response.getString("status") == "00") {
                    val responseParams = response.getJSONObject("responseParameter")
                    if (responseParams.length() > 0) {

                        val alertDetails: JSONArray =
                            responseParams.getJSONArray("AlertDetails")
                        // A fresh list replaces the old one on each successful response, so an
                        // empty AlertDetails array leads populateList to show the no-data text.
                        notifications = ArrayList()
                        if (alertDetails.length() > 0) {
                            for (i in 0 until alertDetails.length()) {
                                val notification =
                                    Gson().fromJson(alertDetails.getJSONObject(i).toString(), NotificationModel::class.java)
                                notifications.add(notification!!)
                            }
                            if (notifications.size > 0) {
                                // Only the first entry's id is stored, encrypted, under
                                // "latestReceivedNotificationId". A null or empty id leaves the
                                // stored value as it was.
                                val value = notifications[0].getALERT_ID().isNullOrEmpty()
                                if (!value) {
                                    UserInfoData.getInstance()!!
                                        .putEncryptedString(
                                            "latestReceivedNotificationId",
                                            notifications[0].getALERT_ID()
                                        )
                                }
                            }
                        }
                        // Reached only when responseParameter has at least one key. An empty
                        // responseParameter object leaves the screen unchanged.
                        populateList()
                    }
                } else {
                    Utilities.showMessage(rootView, activity, response.getString("msg"))
                }
            }
        } catch (e: JSONException) {
            // A missing "responseParameter", "AlertDetails" or "msg" ends here: the error is
            // reported with tag "CENT", nothing is shown to the user, and the list is not updated.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Each call builds a new layout manager and a new adapter over the current notifications list.
     * It toggles the list and warning visibility, so it is safe to call before, after and between
     * responses.
     */
    fun populateList() {
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        notificationList.layoutManager = mLayoutManager
        if (this::notifications.isInitialized && notifications.isNotEmpty()) {
            adapter = NotificationsAdapter(activity!!, this, notifications)
            notificationList.adapter = adapter
            val dividerItemDecoration = DividerItemDecoration(
                notificationList.context,
                mLayoutManager.orientation
            )
            // The count check keeps repeated populateList calls from stacking one divider per
            // call.
            if (notificationList.itemDecorationCount == 0) {
                notificationList.addItemDecoration(dividerItemDecoration)
            }
            notificationList.visibility = View.VISIBLE
            warningText.visibility = View.GONE
        } else {
            notificationList.visibility = View.GONE
            warningText.text = getString(R.string.str_no_data)
            warningText.visibility = View.VISIBLE
        }
    }

    /**
     * Registered for both imgInfo and clear_button. Clear empties the list shown, which then
     * shows str_no_data; the info icon shows the info dialog.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.clear_button) {
            notifications = ArrayList()
            populateList()
        } else {
            Utilities.showInfoDialog(activity, "")
        }
    }
}
