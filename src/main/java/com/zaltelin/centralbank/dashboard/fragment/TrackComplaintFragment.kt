/*
 * Loads the signed-in customer's complaints from the server and lists them in a RecyclerView
 * inside a card. onCreateView builds a ComplaintService request and sends it through
 * VolleyRequestQueue with the tag "TrackComplaint", using this fragment as both the success and
 * the error listener. onResponse then parses the complaint list with Gson and attaches a
 * TrackComplaintAdapter. Server failures appear in an error dialog tagged CommonError, and a
 * negative click on that dialog pops this fragment off the back stack. Without network access no
 * request is sent, and a NetworkError dialog is shown instead.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.Common
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.adapter.TrackComplaintAdapter
import com.zaltelin.centralbank.dashboard.model.TrackComplaintModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import app.ui.ListClickListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class TrackComplaintFragment : Fragment(), View.OnClickListener, CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject> {

    var rootView: View? = null
    private var complaintRecycler: RecyclerView? = null
    private var selfFragment: TrackComplaintFragment? = null

    private var complaintList: ArrayList<TrackComplaintModel>? = null
    private var complaintAdapter: TrackComplaintAdapter? = null
    private var complaintCardView: CardView? = null

    companion object {

        const val DEFAULT_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_track_complaint, container, false)
        // selfFragment is the callback passed to the error dialogs, so it must be set before any
        // request can fail.
        selfFragment = this
        complaintRecycler = rootView?.findViewById(R.id.rvComplaint)
        complaintCardView = rootView?.findViewById(R.id.compCardView)
        rootView?.findViewById<ImageView>(R.id.imgInfo)!!.setOnClickListener { v: View? ->
            onClick(
                v!!
            )
        }

        val toolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Complaint"
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The request is only built while the fragment is attached to an activity, because
        // DashboardInnerJson and the device data need it as context.
        val fragmentActivity = activity
        if (null != fragmentActivity) {
            // ComplaintService is used as both the action and the sub-action of this request.
            val json = DashboardInnerJson(
                fragmentActivity,
                BaseRequest.SubAction.ComplaintService,
                BaseRequest.Action.ComplaintService
            )
            val reqJson = json.requestJson
            val inputParams = JSONObject()
            json.inputParams = inputParams
            try {

                // The customer id and mobile number are read decrypted from UserInfoData under
                // their stored keys. The flag "V" and the entityId "CBI" are fixed values sent
                // with every call.
                inputParams.put("language", "en_US")
                inputParams.put("customerId", UserInfoData.instance!!.readDecryptedString("THMD"))
                inputParams.put("mobileNo", UserInfoData.instance!!.readDecryptedString("FKDC"))
                inputParams.put("flag", "V")
                inputParams.put("device", InnerJsonHandler.buildDeviceJson(json.context))
                reqJson!!.put("entityId", "CBI")
                reqJson.put("inputParam", json.inputParams)
            } catch (e: JSONException) {
                // A JSON failure is only reported here. reqJson is still sent below with whatever
                // fields were put before the failure.
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            if (reqJson != null) {
                val requestActivity = activity!!
                val pDialog = getString(R.string.please_wait)
                // Without network the dialog is tagged NetworkError, which onNegativeClick does
                // not handle, so Cancel leaves the screen as it is.
                if (Utilities.hasNetworkAccess(requestActivity)) {
                    val queue: VolleyRequestQueue? =
                        VolleyRequestQueue.Companion.getInstance(requestActivity)
                    // onResponse compares the tag "TrackComplaint" against
                    // VolleyRequestQueue.currentRequest to tell which reply it is handling.
                    queue!!.sendRequest(
                        getActivity(),
                        Common.sharedView,
                        this,
                        this,
                        "TrackComplaint",
                        pDialog,
                        reqJson
                    )
                } else Utilities.showErrorDialog(
                    context!!,
                    selfFragment!!,
                    resources.getString(R.string.str_connection_failed),
                    Constants.ErrorDialogTag.NetworkError,
                    "Retry",
                    "Cancel"
                )
            }
        }
        return rootView
    }


    override fun onClick(view: View) {
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        // Only CommonError dialogs, which failed replies raise, close this screen by popping the
        // back stack.
        if (tag == Constants.ErrorDialogTag.CommonError) {
            MyFragmentManager.popBackStack(activity!!.supportFragmentManager)
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
    }

    override fun onResponse(response1: JSONObject?) {
        var response = response1
        var message: String
        try {
            // A reply wrapped in a "data" object is unwrapped first, and status "00" marks
            // success.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            if (response.has("status") && response.getString("status") == "00") {

                val request = VolleyRequestQueue.currentRequest!!
                // Replies for other tags are ignored even when they succeed. msg is read with
                // optString, so a missing msg does not throw here.
                if (request.tag.toString().equals("TrackComplaint", ignoreCase = true)) {
                    message = response.optString("msg")
                    if (response.has("responseParameter")) {
                        val responseParameter: JSONObject = response.getJSONObject("responseParameter")
                        if (responseParameter.has("complaintList")) {
                            complaintList = ArrayList()
                            val listJsonArray: JSONArray = responseParameter.getJSONArray("complaintList")
                            // Gson maps the JSON array onto TrackComplaintModel objects by field
                            // name. Its result replaces the empty list created just before.
                            complaintList = Gson().fromJson(
                                listJsonArray.toString(),
                                object : TypeToken<ArrayList<TrackComplaintModel?>?>() {}.type
                            )
                            // An adapter is only built for a non-empty list. For an empty
                            // complaintList the recycler gets no new adapter, but the card below
                            // is still made visible.
                            if (complaintList != null && !complaintList!!.isEmpty()) {
                                complaintAdapter = TrackComplaintAdapter(requireActivity(), complaintList!!)
                            }
                            // The recycler gets a vertical layout manager on every matching reply,
                            // before its adapter is set.
                            val mLayoutManager = LinearLayoutManager(requireActivity())
                            mLayoutManager.orientation = RecyclerView.VERTICAL
                            complaintRecycler!!.layoutManager = mLayoutManager
                            complaintRecycler!!.addItemDecoration(
                                DividerItemDecoration(
                                    context!!,
                                    mLayoutManager.orientation
                                )
                            ) // used for underline list view data
                            if (complaintRecycler != null) {
                                complaintRecycler!!.adapter = complaintAdapter
                            }
                            complaintCardView?.visibility = View.VISIBLE
                            if (complaintRecycler != null) {
                                complaintRecycler!!.setOnClickListener(ListClickListener(1))
                            }
                        }
                    }
                }
            } else {
                // A non-success reply must carry msg. If it does not, getString throws a
                // JSONException, and the catch below reports it without showing a dialog.
                message = response.getString("msg")
                Utilities.showErrorDialog(
                    context!!,
                    selfFragment!!,
                    message,
                    Constants.ErrorDialogTag.CommonError,
                    getString(R.string.str_ok),
                    ""
                )
            }
        } catch (exce: JSONException) {
            // Only JSONException is caught here, so other exceptions propagate, such as the one
            // thrown by !! on a null reply or a missing context.
            UiHelpers.appendErrorAndReport(exce, StringBuilder(""), "CENT")
        }

    }
}
