/*
 * Fetches policy status records with a "checkPolicy" request and lists them in a RecyclerView, or
 * shows a warning text when there are none. onCreateView sets up the toolbar, shows the current
 * state through populateList and sends the request when online, or shows a connection-failed
 * dialog otherwise. onResponse parses PolicyStatus entries with Gson into policies and calls
 * populateList again. A non-"00" status shows the server message in an OK dialog, and any
 * exception while handling a response shows a timestamped general error.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.adapters.PolicyListAdapter
import com.zaltelin.centralbank.hamburgernavigation.model.PolicyModel
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * A simple [Fragment] subclass.
 */
class PolicyListFragment : Fragment(), CustomDialogClick, Response.ErrorListener,
    Response.Listener<JSONObject> {

    /**
     * Set in onCreate and passed to showOKDialog from both onCreateView and onResponse.
     */
    private lateinit var self: PolicyListFragment

    private lateinit var rootView: View

    private lateinit var policyList: RecyclerView
    /**
     * Uninitialized until a response carries a PolicyStatus array, so populateList checks
     * isInitialized first.
     */
    private lateinit var policies: ArrayList<PolicyModel>
    private lateinit var warningText: TextView

    private lateinit var adapter: PolicyListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_policy_list, container, false)

        policyList = rootView.findViewById(R.id.rv_policy)
        warningText = rootView.findViewById(R.id.tvWarning)

        /*Setting toolbar for this screen*/
        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        (activity as AppCompatActivity).supportActionBar!!.setTitle(getString(R.string.str_check_policy))

        // The first call shows the warning, because policies is not yet initialized. Its text is
        // never set in this class, so the layout's own text is what appears.
        populateList()

        // Build the request
        val jsonRequest = HambugerInnerJson(
            activity!!,
            BaseRequest.SubAction.CheckPolicyStatusService,
            BaseRequest.Action.CheckPolicyStatusService
        ).buildBasicRequest()

        val message = getString(R.string.please_wait)
        if (Utilities.isConnectedInternet(activity!!)) {
            // The "checkPolicy" tag must match the case-insensitive comparison in onResponse, or
            // the response is ignored.
            VolleyRequestQueue.getInstance(activity!!)!!
                .sendRequest(
                    getActivity(),
                    rootView,
                    this,
                    this,
                    "checkPolicy",
                    message,
                    jsonRequest
                )
        } else {
            // Offline, no request is sent and only the dialog with the NetworkError tag appears.
            Utilities.showOKDialog(
                context!!,
                self,
                getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
        return rootView
    }

    /**
     * A network error only shows a message with the current time and leaves the list untouched.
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

    /**
     * Every key except "msg" is checked with has, so a missing responseParameter, an empty one or
     * a missing PolicyStatus leaves the screen as it was. For example
     * {"status":"00","responseParameter":{"PolicyStatus":[p]}} yields one policy.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }

            val currentAction = VolleyRequestQueue.currentRequest!!
            if (currentAction.tag.toString().equals("checkPolicy", ignoreCase = true)) {
                if (response!!.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        val responseParams = response.getJSONObject("responseParameter")
                        if (responseParams.length() > 0) {
                            if (responseParams.has("PolicyStatus")) {
                                val policyList = responseParams.getJSONArray("PolicyStatus")
                                // A new list replaces any earlier one, so an empty PolicyStatus
                                // array makes populateList show the warning.
                                this.policies = ArrayList()
                                if (policyList.length() > 0) {
                                    for (i in 0 until policyList.length()) {
                                        val policy =
                                            Gson().fromJson(policyList.getJSONObject(i).toString(), PolicyModel::class.java)
                                        this.policies.add(policy!!)
                                    }
                                }
                                populateList()
                            }
                        }
                    }
                } else {
                    // The server's "msg" goes into a one-button dialog tagged CommonError. A
                    // missing "msg" throws instead and falls through to the general error message
                    // below.
                    Utilities.showOKDialog(
                        context!!,
                        self,
                        response.getString("msg"),
                        Constants.ErrorDialogTag.CommonError,
                        getString(R.string.str_ok),
                        ""
                    )
                }
            }
        } catch (e: Exception) {
            // Every exception, including a NullPointerException from !! or a missing "msg", is
            // printed and a general error message is shown. The list is not updated.
            try {
                e.printStackTrace()
                Utilities.showMessage(
                    rootView, activity, getString(
                        R.string.str_something_went_wrong,
                        UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
                    )
                )
            } catch (ex: Exception) {
                // If showing the error message itself throws, that exception is only printed.
                ex.printStackTrace()
            }
        }
    }

    /**
     * Each call makes a new layout manager and a new adapter, and toggles the list and warning
     * visibility.
     */
    fun populateList() {
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        policyList.layoutManager = mLayoutManager
        if (this::policies.isInitialized && policies.isNotEmpty()) {
            adapter = PolicyListAdapter(activity!!, policies, this)
            policyList.adapter = adapter
            val dividerItemDecoration = DividerItemDecoration(
                policyList.context,
                mLayoutManager.orientation
            )
            // The decoration is added on every call that reaches this branch, and RecyclerView
            // keeps each added decoration.
            policyList.addItemDecoration(dividerItemDecoration)
            policyList.visibility = View.VISIBLE
            warningText.visibility = View.GONE
        } else {
            policyList.visibility = View.GONE
            warningText.visibility = View.VISIBLE
        }
    }
}
