/*
 * Shows a list of transactions fetched from the server in a RecyclerView and lets the user open
 * one's details or raise a complaint about it. onCreateView inflates the layout, shows a customer
 * name read from UserInfoData, wires the refresh image and calls fetchTransactionHistory. That
 * method builds a JSON request through DashboardInnerJson and sends it via VolleyRequestQueue,
 * with this fragment as both success and error listener. onResponse unwraps an optional data
 * object, checks for status 00 and a matching request tag, then parses the transactions with Gson
 * and installs a new adapter, layout manager and timestamp. Adapter callbacks replace the contents
 * of accountsContainer with a details or complaint fragment carrying the chosen TxnHistoryModel.
 */
package com.example.tesstapp

import unnamed.UiHelpers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.adapter.TransHistoryAdapter
import com.zaltelin.centralbank.dashboard.fragment.RaiseComplaintFragment
import com.zaltelin.centralbank.dashboard.fragment.TransactionHistoryDetailsFragment
import com.zaltelin.centralbank.dashboard.model.TxnHistoryModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONException
import org.json.JSONObject


/**
 * Implements the Volley listener interfaces and CustomDialogClick, so the fragment itself can be
 * passed wherever a response, error or dialog callback is expected.
 */
class RecentTransFragment : Fragment, View.OnClickListener, CustomDialogClick, Response.ErrorListener,
    Response.Listener<JSONObject> {
    /**
     * Set in onCreateView; fetchTransactionHistory passes it to sendRequest and onErrorResponse
     * passes it to Utilities.S, so both expect the view to exist.
     */
    var rootView: View? = null
    var recyclerView: RecyclerView? = null
    /**
     * Replaced by each parsed response; the click listeners index into it at click time, so
     * positions refer to the list the current adapter was built from.
     */
    var transactions: ArrayList<TxnHistoryModel>? = null
    /**
     * Assigned this in onCreateView; the dialog calls dereference it with !!, so they must not run
     * before the view is created.
     */
    var fragmentRef: RecentTransFragment? = null
    var adapter: TransHistoryAdapter? = null
    var dateTimeText: TextView? = null

    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist.
     */
    constructor() {}

    override fun onErrorResponse(error: VolleyError?) {
        // Volley can deliver the error after the fragment is detached; resources would then throw
        // IllegalStateException, so the handler returns early.
        if (!isAdded) return
        Utilities.S(
            rootView,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Called from onCreateView and from the refresh click; it sends nothing when the fragment has
     * no activity, and the reply arrives later in onResponse or onErrorResponse.
     */
    fun fetchTransactionHistory() {
        val activity: FragmentActivity? = getActivity()
        if (activity != null) {
            val gettxnhistoryService =
                DashboardInnerJson(activity, BaseRequest.SubAction.GetTxnHistory, BaseRequest.Action.GetTxnHistory)
            var requestJson: JSONObject? = gettxnhistoryService.requestJson
            // A fresh params object is set on the service, filled below, then nested into
            // requestJson as inputParam next to entityId.
            gettxnhistoryService.inputParams = JSONObject()
            // A JSONException skips the remaining puts and is reported under CENT, but the request
            // below is still sent if requestJson is not null.
            try {
                gettxnhistoryService.inputParams!!.put("language", "en_US")
                gettxnhistoryService.inputParams!!.put(
                    "customerId",
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )
                gettxnhistoryService.inputParams!!.put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                )
                gettxnhistoryService.inputParams!!.put("txnType", "INTRA")
                gettxnhistoryService.inputParams!!.put("remarks", "test")
                gettxnhistoryService.inputParams!!.put("paymentMode", "INTRA")
                gettxnhistoryService.inputParams!!.put("channelName", "MBANKING")
                gettxnhistoryService.inputParams!!.put(
                    "device",
                    InnerJsonHandler.buildDeviceJson(
                        gettxnhistoryService.context
                    )
                )
                requestJson!!.put("entityId", "CBI")
                requestJson!!.put("inputParam", gettxnhistoryService.inputParams)
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            if (requestJson != null) {
                var currentActivity = getActivity()!!
                var message: String = getString(R.string.please_wait)
                run {
                    // When Utilities.A returns false nothing is sent; Utilities.M is given the
                    // connection-failed text, the NetworkError tag and Retry and Cancel labels
                    // instead.
                    if (Utilities.A(currentActivity)) {
                        // The tag gettxnhistoryService passed here is the one onResponse looks for
                        // in currentRequest.tag, and this is passed as both the success and the
                        // error listener.
                        VolleyRequestQueue.getInstance(currentActivity)!!
                            .sendRequest(
                                getActivity(),
                                rootView,
                                this,
                                this,
                                "gettxnhistoryService",
                                message,
                                requestJson
                            )
                    } else {
                        Utilities.M(
                            context!!, fragmentRef!!,
                            resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError,
                            "Retry", "Cancel"
                        )
                    }
                }
            }
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Only the img_ref_acc_bal image is handled; a null view or any other id does nothing.
     */
    override fun onClick(view: View?) {
        val viewId: Int? = view?.id
        if (viewId != null) {
            if (viewId == R.id.img_ref_acc_bal) {
                fetchTransactionHistory()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            var accountNo = arguments!!.getString("ArgAccountNo")
            var tag = arguments!!.getString("ArgTag")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views are looked up and fragmentRef is set before fetchTransactionHistory runs, so
        // onResponse and the dialog calls find them assigned.
        rootView = inflater.inflate(R.layout.fragment_recent_trans, container, false)
        fragmentRef = this
        recyclerView = rootView?.findViewById(R.id.recyc)
        var tvCustName = rootView!!.findViewById<TextView?>(R.id.tvCustName)
        tvCustName!!.setText(UserInfoData.getInstance()?.readDecryptedString("VFKS"))

        dateTimeText = rootView!!.findViewById(R.id.date_time)

        // Clicks on this image go to onClick, which re-runs fetchTransactionHistory.
        val imgBtnBack = rootView!!.findViewById<ImageView?>(R.id.img_ref_acc_bal)
        imgBtnBack!!.setOnClickListener(this)
        fetchTransactionHistory()
        return rootView
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag === Constants.ErrorDialogTag.FD_Download) {
        }
    }

    /**
     * Example: {"data":{"status":"00","responseParameter":{"transactions":[...]}}} is unwrapped to
     * the inner object and, with a matching tag, fills the list; {"status":"05","msg":"..."} takes
     * the else branch and shows msg, as does an object with no status at all.
     */
    override fun onResponse(response: JSONObject?) {
        if (!isAdded) return
        var jsonDataObj = response
        try {
            // The data wrapper is optional; without it the top-level object is read directly.
            if (jsonDataObj!!.has("data")) {
                jsonDataObj = jsonDataObj.getJSONObject("data")
            }
            if (jsonDataObj!!.has("status") &&
                jsonDataObj.getString("status") == "00"
            ) {
                var currentRequest = VolleyRequestQueue.currentRequest
                // Handles the list only when currentRequest.tag contains gettxnhistoryService,
                // compared ignoring case, the tag used in fetchTransactionHistory.
                if (currentRequest!!.tag.toString().contains("gettxnhistoryService", true)) {
                    var message = jsonDataObj.optString("msg")
                    // Without responseParameter or transactions nothing on screen changes, and the
                    // previous list and adapter stay.
                    if (jsonDataObj.has("responseParameter")) {
                        var jsonResponseDataObj = jsonDataObj.getJSONObject("responseParameter")
                        if (jsonResponseDataObj.has("transactions")) {
                            transactions = ArrayList<TxnHistoryModel>()
                            var transactionsArray = jsonResponseDataObj.getJSONArray("transactions")
                            var gson = Gson()
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds TxnHistoryModel objects instead of maps.
                            val transListType: Type = object :
                                TypeToken<ArrayList<TxnHistoryModel?>?>() {}.type
                            // Gson replaces the empty list made above. An empty array builds no
                            // adapter and clears any previous one.
                            transactions = gson.fromJson(transactionsArray.toString(), transListType)
                            if (transactions != null && !transactions!!.isEmpty()) {
                                adapter = TransHistoryAdapter(
                                    requireActivity(),
                                    transactions!!
                                )
                            } else {
                                adapter = null
                            }
                            // Each successful response installs a new vertical
                            // LinearLayoutManager.
                            val mLayoutManager: RecyclerView.LayoutManager =
                                LinearLayoutManager(requireActivity())
                            (mLayoutManager as LinearLayoutManager).orientation =
                                LinearLayoutManager.VERTICAL
                            recyclerView!!.layoutManager = mLayoutManager
                            val dividerItemDecoration = DividerItemDecoration(
                                context!!,
                                mLayoutManager.orientation
                            )
                            // Refreshes reuse the same RecyclerView, so the divider is added only
                            // once.
                            if (recyclerView!!.itemDecorationCount == 0) {
                                recyclerView!!.addItemDecoration(dividerItemDecoration)
                            }
                            recyclerView?.adapter = adapter
                            // A 12-hour pattern with an AM/PM marker, shown as the time the list
                            // was last loaded.
                            val sdf = SimpleDateFormat("dd MMM yyyy hh:mm:ss a")
                            val currentDateandTime: String = sdf.format(Date())
                            dateTimeText?.text = currentDateandTime
                            // With adapter null, after an empty list, neither listener is set;
                            // both listeners pass flowIdentifier fromRecentTxns and the chosen
                            // model under TxnHistoryModel.
                            adapter?.selectListener = object :
                                TransHistoryAdapter.SelectListener {
                                override fun selectTransaction(position: Int) {
                                    val bundle = UiHelpers.stringBundle("flowIdentifier", "fromRecentTxns")
                                    bundle.putSerializable("TxnHistoryModel", transactions?.get(position))
                                    // The cast requires the host context to be an
                                    // AppCompatActivity; otherwise it throws ClassCastException.
                                    MyFragmentManager.replaceFragmentWithTag(
                                        (context as AppCompatActivity).supportFragmentManager,
                                        TransactionHistoryDetailsFragment(),
                                        R.id.accountsContainer,
                                        bundle
                                    )
                                }
                            }
                            adapter?.raiseCompListener = object :
                                TransHistoryAdapter.RaiseCompListener {
                                override fun raiseCompl(position: Int) {
                                    val bundle = UiHelpers.stringBundle("flowIdentifier", "fromRecentTxns")
                                    bundle.putSerializable("TxnHistoryModel", transactions?.get(position))
                                    MyFragmentManager.replaceFragmentWithTag(
                                        (context as AppCompatActivity).supportFragmentManager,
                                        RaiseComplaintFragment(),
                                        R.id.accountsContainer, bundle
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // getString throws JSONException when msg is absent, which skips the dialog and
                // goes to the catch below.
                var message = jsonDataObj.getString("msg")
                // Passes the server's msg with the CommonError tag, an OK label and an empty
                // second label.
                Utilities.M(
                    context!!,
                    fragmentRef!!,
                    message,
                    Constants.ErrorDialogTag.CommonError,
                    getString(R.string.str_ok),
                    ""
                )
            }
        } catch (e: JSONException) {
            // org.json failures while reading the response are reported under the same CENT code
            // as in fetchTransactionHistory.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }
}
