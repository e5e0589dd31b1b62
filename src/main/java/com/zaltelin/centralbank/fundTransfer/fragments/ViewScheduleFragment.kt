/*
 * Shows the customer's scheduled fund transfers. onCreateView sets up the toolbar and the list and
 * sends the view request at once. onResponse then parses the reply into scheduleList and installs
 * the status spinner, whose listener fills the recycler view. The fragment acts as Volley's
 * success and error listener for both the view request and the cancel request, so onResponse tells
 * them apart by the tag of VolleyRequestQueue.currentRequest. scheduleList, statusFilters and
 * selectedStatus are shared with SpinnerItemSelectedListener, and both CommonError dialogs and
 * success dialogs can end in onBackPressed.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.fundTransfer.adapters.ScheduleAdapter
import com.zaltelin.centralbank.fundTransfer.model.ScheduleViewModel
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class ViewScheduleFragment : Fragment(), CustomDialogClick, Response.ErrorListener, View.OnClickListener, Response.Listener<JSONObject>, SuccessDialogCallBack, SuccessFragmentButtonClick,
    ScheduleAdapter.customButtonListener {

    /**
     * Both callback fields are set to this fragment in onCreateView. Until then they are null, and
     * any dialog call that force-unwraps them would throw.
     */
    private var dialogCallback: ViewScheduleFragment? = null
    private var successCallback: ViewScheduleFragment? = null

    internal var accountsSpinner: Spinner? = null
    internal var recyclerView: RecyclerView? = null
    var rootView: View? = null
    var toolbar: Toolbar? = null

    /**
     * Filled by setSpinnerWithList. Its positions must match the spinner's, because
     * SpinnerItemSelectedListener indexes it by the selected position.
     */
    internal var statusFilters: ArrayList<String>? = null
    internal var selectedStatus: String = ""
    /**
     * Replaced on each view response that has responseParameter, and read by the spinner listener
     * for filtering.
     */
    internal var scheduleList: ArrayList<ScheduleViewModel>? = null
    internal var scheduleAdapter: ScheduleAdapter? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Only CommonError dialogs leave the screen. NetworkError dialogs raised by sendRequest leave
     * it open.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag === Constants.ErrorDialogTag.CommonError) {
            activity!!.onBackPressed()
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    override fun onClick(v: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_view_schedule, container, false)

        dialogCallback = this
        successCallback = this

        if (arguments != null) {
            val flow = requireArguments().getString("flowIdentifier")
        }

        // The child view with id Constraint becomes rootView. The later lookups, the snackbars and
        // the returned view all use this child.
        rootView = rootView!!.findViewById(R.id.Constraint)

        accountsSpinner = rootView!!.findViewById(R.id.spn_accounts)
        recyclerView = rootView!!.findViewById(R.id.rvSchedule)
        // The casts below require the host to be an AppCompatActivity, whose action bar becomes
        // this toolbar with an up button.
        toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title = resources.getString(R.string.str_menu_setting_fund)

        val recyclerManager = LinearLayoutManager(context)
        recyclerManager.setOrientation(RecyclerView.VERTICAL)
        recyclerView!!.layoutManager = recyclerManager

        // Loading starts as soon as the view is created. The reply comes back through onResponse
        // with the "ViewScheduleFundTransferService" tag.
        if (activity != null) {
            val viewRequest = FundTransferInnerJson(activity!!,
                BaseRequest.SubAction.ViewScheduleFundTransferService,
                BaseRequest.Action.ViewScheduleFundTransferService)

            // As with the cancel request, the filled inputParam is nested into requestJson, and a
            // JSON error is reported without stopping the send.
            val json = viewRequest.requestJson
            viewRequest.inputParam = JSONObject()
            try {
                viewRequest.inputParam!!.put("language", "en_US")
                viewRequest.inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                viewRequest.inputParam!!.put("entityId", "CBI")
                json!!.put("inputParam", viewRequest.inputParam)
                json.put("entityId", "CBI")
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }

            if (json != null) {
                sendRequest(activity!!, json, getString(R.string.fetch_categories), "ViewScheduleFundTransferService")
            }
        }

        return rootView

    }


    override fun onDialogDismissed() {

    }

    /**
     * Any network or server error, for either request, shows one generic snackbar text formatted
     * with the current time.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackBar(rootView, activity, resources.getString(R.string.str_something_went_wrong,
            UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    override fun onResponse(output: JSONObject?) {
        // A reply wrapped in a "data" object is unwrapped; otherwise the top-level object is used
        // as it is.
        var obj = output
        try {
            if (obj!!.has("data")) {
                obj = obj.getJSONObject("data")
            }

            // Dispatch depends on the request the queue is currently tracking, not on the response
            // itself. That tag is the serviceName given to sendRequest.
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("ViewScheduleFundTransferService", ignoreCase = true)) {
                Utilities.printLog("ViewScheduleFundTransferService", obj.toString())

                // Status "00" counts as success. Status "03" and any other value show the server's
                // msg in an error dialog and hide the list.
                if (obj!!.has("status") && obj.getString("status").equals("00")) {
                    val msg = obj.getString("msg")

                    if (obj.has("responseParameter")) {
                        val responseParams = obj.getJSONObject("responseParameter")

                        // Created only when responseParameter is present. It replaces any earlier
                        // list even if the new array is empty.
                        scheduleList = ArrayList<ScheduleViewModel>()


                        if (responseParams.has("TransferSchedule")) {
                            val notificationArray = responseParams.getJSONArray("TransferSchedule")

                            for (i in 0 until notificationArray.length()) {
                                // Each array element is parsed by Gson from its string form. A
                                // malformed element throws into the outer catch, so the spinner is
                                // not set up.
                                val notificationVo = Gson().fromJson(notificationArray.getString(i), ScheduleViewModel::class.java)
                                scheduleList!!.add(notificationVo)
                            }
                        }


                        // Example: three parsed entries set up the spinner, whose initial
                        // selection of "All" shows all three. Zero entries hide the list and show
                        // the server's msg.
                        if (scheduleList!!.size > 0) {
                            setSpinnerWithList()
                        } else {
                            recyclerView!!.setVisibility(View.GONE)
                            Utilities.showDialog(activity!!, dialogCallback!!, obj.getString("msg"), Constants.ErrorDialogTag.CommonError,
                                "ok", "")
                        }
                    }
                } else if (obj.has("status") && obj.getString("status").equals("03")) {
                    // For "03", the dialog appears only when a context and a callback exist,
                    // whereas the other branches force-unwrap them.
                    recyclerView!!.setVisibility(View.GONE)
                    val msg = obj.getString("msg")
                    val ctx = context
                    if (ctx != null) {
                        val callback = dialogCallback
                        if (callback != null) {
                            Utilities.showDialog(ctx, callback, msg, Constants.ErrorDialogTag.CommonError, "ok", "")
                        }
                    }

                } else {
                    recyclerView!!.setVisibility(View.GONE)
                    Utilities.showDialog(activity!!, dialogCallback!!, obj.getString("msg"), Constants.ErrorDialogTag.CommonError,
                        "ok", "")
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("CancelScheduleFundTransferService", ignoreCase = true)) {
                // msg is read before the status check, so a reply without "msg" throws into the
                // catch handler.
                val msg = obj!!.getString("msg")

                if (obj.has("status") && obj.getString("status").equals("00")) {

                    if (obj.has("responseParameter")) {
                        val responseParams = obj.getJSONObject("responseParameter")
                        // The success dialog appears only when responseParameter is present, and
                        // it reports back to this fragment through successCallback.
                        Utilities.showSuccessDialog(activity!!, successCallback!!, msg, getString(R.string.btn_ok))

                    }
                } else if (obj.has("status") && obj.getString("status").equals("03")) {
                    val msg = obj.getString("msg")
                    val ctx = context
                    if (ctx != null) {
                        val callback = dialogCallback
                        if (callback != null) {
                            Utilities.showDialog(ctx, callback, msg, Constants.ErrorDialogTag.CommonError, "ok", "")
                        }
                    }
                } else {
                    // The CommonError tag means this dialog's negative button goes back through
                    // onNegativeClick, while the positive button runs the empty onPositiveClick.
                    Utilities.showDialog(activity!!, dialogCallback!!, obj.getString("msg"),
                        Constants.ErrorDialogTag.CommonError, "Retry", "Cancel")
                }
            }
        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * The options are fixed. "All" turns off filtering in SpinnerItemSelectedListener, and each
     * other label is compared case-insensitively with a row's Status.
     */
    private fun setSpinnerWithList() {
        statusFilters = ArrayList()
        statusFilters!!.add("All")
        statusFilters!!.add("Completed")
        statusFilters!!.add("Failed")
        statusFilters!!.add("Pending")
        statusFilters!!.add("Cancelled")

        val spinnerArrayAdapter = ArrayAdapter(
            context!!, R.layout.spinner_item, statusFilters!!)

        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        accountsSpinner?.setAdapter(spinnerArrayAdapter)
        // A new listener is attached on each successful load. Setting the adapter causes the
        // initial selection, which renders the full list.
        accountsSpinner?.setOnItemSelectedListener(SpinnerItemSelectedListener(this))
    }

    // Queues the request when a connection is available, otherwise shows a retry dialog
    fun sendRequest(ctx: Context?, request: JSONObject, message: String, serviceName: String) {
        // ctx must be non-null, because it is force-unwrapped for the network check.
        if (Utilities.isNetworkAvailable(ctx!!)) {
            val queue = VolleyRequestQueue.getInstance(ctx)
            queue?.addToRequestQueue(activity, rootView, this, this, serviceName, message, request)
        } else {
            // The offline path uses the NetworkError tag, so the negative button does not leave
            // the screen.
            Utilities.showDialog(context!!, dialogCallback!!, resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
        }
    }

    /**
     * Any success action tag closes the screen by going back.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        activity!!.onBackPressed()
    }
}
