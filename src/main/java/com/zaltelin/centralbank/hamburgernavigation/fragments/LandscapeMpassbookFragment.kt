/*
 * Shows one account's passbook transactions a page at a time and lets the user trigger a sync or
 * submit a remark for a transaction. The records load when the view is created. The refresh button
 * sends a sync request, and onNegativeClick sends a remarks update. All three requests build the
 * same JSON envelope and go out through sendRequest. The single onResponse tells the replies apart
 * by the tag of the current request, and a successful sync or update loads the records again. The
 * paging buttons move pageStart and pageEnd over the cached transactions list and build a new
 * adapter each time.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.RemarksClick
import com.zaltelin.centralbank.hamburgernavigation.adapters.LandscapeStatementAdapter
import com.zaltelin.centralbank.hamburgernavigation.adapters.pagenation
import com.zaltelin.centralbank.hamburgernavigation.model.MiniStatementModel
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LandscapeMpassbookFragment : Fragment(), View.OnClickListener, RemarksClick,
    LandscapeStatementAdapter.RemarksListener, CustomDialogClick, Response.ErrorListener,
    Response.Listener<JSONObject> {
    /**
     * Assigned in onCreateView; sendRequest and the snackbars use it, so a request fired before
     * the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    /**
     * txnDate through remarks are only read, in onNegativeClick, as the payload of the remarks
     * update; nothing in this class assigns them.
     */
    var txnDate: String? = null
    var transactionType: String? = null
    var balAfterTxn: String? = null
    var txnAmount: String? = null
    var narration: String? = null
    var remarks: String? = null
    var accountNumber: String? = null
    var statementAdapter: LandscapeStatementAdapter? = null
    lateinit var recyclerView: RecyclerView
    /**
     * Both references are set to this in onCreate, before super.onCreate runs.
     */
    lateinit var dialogListener: LandscapeMpassbookFragment
    lateinit var fragmentRef: LandscapeMpassbookFragment
    /**
     * Stays null until the first successful records reply, and each later reply replaces the whole
     * list.
     */
    var transactions: ArrayList<MiniStatementModel>? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * pageEnd is the count handed to paginator.copyFirst, and pageStart is the position scrolled
     * to after a page change; pageSize is reset to 4 on every reload.
     */
    val paginator = pagenation
    var pageSize = 4
    var pageStart = 0
    var pageEnd = 0

    /**
     * A Volley failure leaves the list, the paging state and the UI unchanged.
     */
    override fun onErrorResponse(error: VolleyError) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialogListener = this
        fragmentRef = this
        super.onCreate(savedInstanceState)
        // Without arguments, or without the "accountNumber" key, accountNumber stays null and goes
        // into the requests as null.
        if (arguments != null) {
            accountNumber = requireArguments().getString("accountNumber")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.fragment_landscape_mpassbook, container, false)
        val spnAcc = rootView.findViewById<Spinner>(R.id.spn_acc)
        val acc_no = rootView.findViewById<TextView>(R.id.tv_account_number_val)
        acc_no.setText(accountNumber)
        val btnRefresh = rootView.findViewById<Button>(R.id.pdf_refresh)
        btnRefresh.setOnClickListener(this)
        val btnPrevious = rootView.findViewById<Button>(R.id.button_previous)
        btnPrevious.setOnClickListener(this)
        val btnNext = rootView.findViewById<Button>(R.id.button_next)
        btnNext.setOnClickListener(this)
        recyclerView = rootView.findViewById(R.id.rv_acc_details)
        val txtError =
            rootView.findViewById<TextView>(R.id.txtErrorNoTransaction)
        // Both casts require the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!
            .setDisplayHomeAsUpEnabled(true)
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar!!
        actionBar.title = resources.getString(R.string.str_maha_e_passbook)
        // Runs on every view creation, so recreating the view fetches the records again and resets
        // paging.
        loadPassbookRecords()
        return rootView
    }

    /**
     * Does nothing when the fragment is detached; otherwise it sends the view request, whose reply
     * onResponse handles.
     */
    fun loadPassbookRecords() {
        val activity = this.activity
        if (activity != null) {
            val obj: HambugerInnerJson = HambugerInnerJson(
                activity, BaseRequest.SubAction.PassBookViewRecordsService,
                BaseRequest.Action.PassBookViewRecordsService
            )
            val accountNumber_str: String? = this.accountNumber
            // The inner JSON is read before inputParam is replaced, and the new inputParam object
            // is then filled and put into it at the end.
            val innnerJsonObj: JSONObject? = obj.requestJson
            obj.inputParam = JSONObject()
            val inputParamsObj: JSONObject = obj.inputParam!!
            try {
                inputParamsObj.put("entityId", "CBI")
                inputParamsObj.put("language", "en_US")
                inputParamsObj.put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                )
                inputParamsObj.put("channelName", "MBANKING")
                inputParamsObj.put(
                    "customerId",
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )
                inputParamsObj.put("accountno", accountNumber_str)
                innnerJsonObj!!.put("inputParam", obj.inputParam)
                // For the view and sync requests the device block goes on the outer object, not
                // inside inputParam.
                innnerJsonObj.put("device", InnerJsonHandler.buildDeviceJson(activity))
                innnerJsonObj.put("entityId", "CBI")
            } catch (e: JSONException) {
                try {
                    e.printStackTrace()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            if (innnerJsonObj != null) {
                sendRequest(
                    this.activity, innnerJsonObj,
                    getString(R.string.please_wait), "PassBookViewRecordsService"
                )
            }
        }
    }

    fun sendRequest(
        context_: Context?,
        obj: JSONObject?,
        message: String,
        serviceName: String?
    ) {
        // context_ must not be null, and the !! throws before the network check if it is.
        if (Utilities.isNetworkAvailable(context_!!)) {
            // The fragment is passed twice because it implements both Response.Listener and
            // Response.ErrorListener.
            VolleyRequestQueue.getInstance(context_)!!
                .sendRequest(
                    this.activity, rootView, this, this,
                    serviceName, message, obj
                )
        } else {
            // The network dialog has its own CustomDialogClick with no button actions.
            Utilities.showErrorDialog(
                context!!, object : CustomDialogClick {
                    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                    }

                    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                    }
                },
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    /**
     * The fragment's own positive dialog callback has no action.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onResponse(jsonResponse: JSONObject?) {
        var jsonResponse = jsonResponse
        // The whole reply is passed to Utilities.printLog.
        Utilities.printLog("CENT", "" + jsonResponse)
        try {
            // A reply wrapped in "data" is unwrapped, so the checks below work on either shape; a
            // null reply throws at once and ends in the error dialog below.
            if (jsonResponse!!.has("data")) {
                jsonResponse = jsonResponse.getJSONObject("data")
            }
            // The response is dispatched on the service name of the request currently in flight
            if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("PassBookViewRecordsService", true)) {
                // Status "00" with no responseParameter changes nothing; any other status needs a
                // "msg" key, or the JSONException goes to the error dialog.
                if (jsonResponse.has("status") && jsonResponse.getString("status") == "00") {
                    if (jsonResponse.has("responseParameter")) {
                        val json: JSONObject = jsonResponse.getJSONObject("responseParameter")
                        // A missing TransactionRecords array throws and ends in the error dialog,
                        // after which the old list and adapter still show.
                        val jsonArray: JSONArray = json.getJSONArray("TransactionRecords")
                        transactions = ArrayList<MiniStatementModel>()
                        for (i in 0 until jsonArray.length()) {
                            val item: JSONObject = jsonArray.getJSONObject(i)
                            // Each record is turned into a MiniStatementModel by Gson from its own
                            // JSON text.
                            val mdl: MiniStatementModel = Gson().fromJson(
                                item.toString(), MiniStatementModel::class.java
                            )
                            transactions!!.add(mdl)
                        }
                        // The layout manager is rebuilt on every reload and every page change, not
                        // once at view creation.
                        layoutManager = LinearLayoutManager(activity)
                        (layoutManager as LinearLayoutManager).setOrientation(
                            RecyclerView.VERTICAL
                        )
                        recyclerView.layoutManager = layoutManager
                        recyclerView.visibility = View.VISIBLE
                        pageSize = 4
                        pageStart = 0
                        pageEnd = 0
                        // The first page is min(size, pageSize): 10 records give pageEnd 4, 3
                        // records give 3, and an empty array gives 0.
                        if (transactions!!.size >= pageSize) {
                            pageEnd = pageSize
                        } else if (transactions!!.size < pageSize) {
                            pageEnd = transactions!!.size
                        }
                        val copyItems: ArrayList<MiniStatementModel> = ArrayList(
                            paginator.copyFirst(transactions!!, pageEnd).filterNotNull())
                        statementAdapter = LandscapeStatementAdapter(
                            activity!!,
                            copyItems
                        )
                        // Every new adapter gets this fragment as its remarks listener, so remark
                        // callbacks keep reaching the fragment after each page change.
                        statementAdapter!!.remarksListener = this
                        recyclerView.adapter = statementAdapter
                    }
                } else {
                    val message: String = jsonResponse.getString("msg")
                    Utilities.showSnackBar(rootView, context, message)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("PassBookSyncRecordsService", true)
            ) {
                // A successful sync shows its message and then reloads the records, which resets
                // paging to the first page.
                if (jsonResponse.has("status") && jsonResponse.getString("status") == "00") {
                    val message: String = jsonResponse.getString("msg")
                    Utilities.showToast(context, message)
                    loadPassbookRecords()
                } else if (jsonResponse.has("status") && jsonResponse.getString("status") == "01") {
                    // With status "01", responseCode "95" reloads silently; any other code only
                    // shows the message; a "01" reply without responseCode throws into the error
                    // dialog.
                    if (jsonResponse.getString("responseCode") == "95") {
                        loadPassbookRecords()
                    } else {
                        val message: String = jsonResponse.getString("msg")
                        Utilities.showToast(context, message)
                    }
                } else {
                    val message: String = jsonResponse.getString("msg")
                    Utilities.showSnackBar(rootView, context, message)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("UpdatePassBookRecordsService", true)
            ) {
                // A successful remarks update also reloads the records, so the list returns to its
                // first page.
                if (jsonResponse.has("status") && jsonResponse.getString("status") == "00") {
                    val message: String = jsonResponse.getString("msg")
                    Utilities.showToast(context, message)
                    loadPassbookRecords()
                } else {
                    val message: String = jsonResponse.getString("msg")
                    Utilities.showSnackBar(rootView, context, message)
                }
            }
        } catch (e: Exception) {
            // Any failure while reading a reply, including a missing key or a null current
            // request, lands here.
            Utilities.showErrorDialog(
                context!!,
                object : CustomDialogClick {
                    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                    }

                    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                        // Choosing the negative button on the processing-error dialog finishes the
                        // whole host activity, not just this fragment.
                        activity!!.finish()
                    }
                },
                this.getString(R.string.unable_to_process),
                Constants.ErrorDialogTag.CommonError,
                this.getString(R.string.btn_ok),
                ""
            )
        }
    }

    /**
     * Sends the remarks update; an empty remarks string only shows a toast, while null remarks
     * pass the check and go out as null.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (remarks != null && remarks!!.length == 0) Utilities.showToast(
            context,
            this.getString(R.string.str_enter_remarks)
        ) else {
            val activity = this.activity
            if (activity != null) {
                val obj: HambugerInnerJson = HambugerInnerJson(
                    activity, BaseRequest.SubAction.UpdatePassBookRecordsService,
                    BaseRequest.Action.UpdatePassBookRecordsService
                )
                val accountNumber_str: String? = this.accountNumber
                val txnDate_str: String? = this.txnDate
                val transactionType_str: String? = this.transactionType
                val balAfterTxn_str: String? = this.balAfterTxn
                val txnAmount_str: String? = this.txnAmount
                val narration_str: String? = this.narration
                // The fields are copied into locals once, so the request carries their values at
                // the moment of the click.
                val remarks_str: String? = remarks
                val innnerJsonObj: JSONObject? = obj.requestJson
                obj.inputParam = JSONObject()
                val inputParamsObj: JSONObject = obj.inputParam!!
                try {
                    inputParamsObj.put("entityId", "CBI")
                    inputParamsObj.put("language", "en_US")
                    inputParamsObj.put(
                        "mobileNo",
                        UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                    )
                    inputParamsObj.put("channelName", "MBANKING")
                    inputParamsObj.put(
                        "customerId",
                        UserInfoData.getInstance()!!.readDecryptedString("THMD")
                    )
                    inputParamsObj.put("accountno", accountNumber_str)
                    inputParamsObj.put("txnDate", txnDate_str)
                    inputParamsObj.put("transactionType", transactionType_str)
                    inputParamsObj.put("balAfterTxn", balAfterTxn_str)
                    inputParamsObj.put("txnAmount", txnAmount_str)
                    inputParamsObj.put("narration", narration_str)
                    inputParamsObj.put("remarks", remarks_str)
                    // Unlike the view and sync requests, this one puts the device block inside
                    // inputParam.
                    inputParamsObj.put("device", InnerJsonHandler.buildDeviceJson(activity))
                    innnerJsonObj!!.put("inputParam", obj.inputParam)
                    innnerJsonObj.put("entityId", "CBI")
                } catch (e: JSONException) {
                    try {
                        e.printStackTrace()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
                if (innnerJsonObj != null) {
                    sendRequest(
                        this.activity, innnerJsonObj,
                        getString(R.string.please_wait), "UpdatePassBookRecordsService"
                    )
                }
            }
        }
    }

    /**
     * Branches on the view id; ids other than the three buttons are ignored.
     */
    override fun onClick(view: View) {
        val ID = view.id
        if (ID == R.id.button_next) {
            // Next needs more records than pageEnd, so at the end of the list it only shows the
            // no-transactions snackbar.
            if (transactions != null && transactions!!.size > 0 && transactions!!.size > pageEnd) {
                // Extend the visible list by one page and scroll to the first new item
                pageStart = pageEnd
                // pageEnd grows by pageSize and can pass the list size: with 10 records it goes 4,
                // 8, 12, and Next is then refused because 10 is not greater than 12.
                if (transactions!!.size >= pageEnd) {
                    pageEnd = pageEnd + pageSize
                } else if (transactions!!.size < pageEnd) {
                    pageEnd = pageEnd + pageSize
                }
                // A new layout manager and adapter are built for the longer prefix, not an update
                // of the current adapter.
                layoutManager = LinearLayoutManager(activity)
                (layoutManager as LinearLayoutManager).setOrientation(
                    RecyclerView.VERTICAL
                )
                recyclerView.layoutManager = layoutManager
                recyclerView.visibility = View.VISIBLE
                if (pageEnd > 0) {
                    val copyItems: ArrayList<MiniStatementModel> = ArrayList( paginator.copyFirst(
                        transactions!!, pageEnd
                    ).filterNotNull())
                    statementAdapter = LandscapeStatementAdapter(activity!!, copyItems)
                    statementAdapter!!.remarksListener = this
                    recyclerView.adapter = statementAdapter
                    // Scrolls to the first record of the newly added page, which is the old
                    // pageEnd.
                    recyclerView.scrollToPosition(pageStart)
                } else {
                    Utilities.showSnackBar(
                        view,
                        this.context,
                        this.resources.getString(R.string.str_no_transactions_aval)
                    )
                }
            } else {
                Utilities.showSnackBar(
                    view,
                    this.context,
                    this.resources.getString(R.string.str_no_transactions_aval)
                )
            }
        } else if (ID == R.id.button_previous) {
            // Previous shrinks the shown prefix by one page: pageEnd 8 becomes 4. On the first
            // page it does nothing. From the 12 reached on a 10-record list, Previous gives 8.
            if (transactions != null && transactions!!.size > 0 && pageEnd > pageSize) {
                // On the first page pageEnd equals pageSize, so this branch is skipped and
                // Previous does nothing, with no snackbar.
                pageStart = pageEnd - pageSize
                pageEnd = pageStart
                layoutManager = LinearLayoutManager(activity)
                (layoutManager as LinearLayoutManager).setOrientation(
                    RecyclerView.VERTICAL
                )
                recyclerView.layoutManager = layoutManager
                recyclerView.visibility = View.VISIBLE
                if (pageEnd > 0) {
                    val copyItems: ArrayList<MiniStatementModel> = ArrayList(
                        paginator.copyFirst(transactions!!, pageEnd).filterNotNull())
                    statementAdapter = LandscapeStatementAdapter(activity!!, copyItems)
                    statementAdapter!!.remarksListener = this
                    recyclerView.adapter = statementAdapter
                    recyclerView.scrollToPosition(pageStart)
                } else {
                    Utilities.showSnackBar(
                        view,
                        this.context,
                        this.resources.getString(R.string.str_no_transactions_aval)
                    )
                }
            }
        } else if (ID == R.id.pdf_refresh) {
            // Refresh sends the sync request; the list is reloaded only once onResponse sees a
            // sync reply with status "00", or status "01" with responseCode "95".
            val activity = this.activity
            if (activity != null) {
                val obj: HambugerInnerJson = HambugerInnerJson(
                    activity, BaseRequest.SubAction.PassBookSyncRecordsService,
                    BaseRequest.Action.PassBookSyncRecordsService
                )
                val accountNumber_str: String? = this.accountNumber
                val innnerJsonObj: JSONObject? = obj.requestJson
                obj.inputParam = JSONObject()
                val inputParamsObj: JSONObject = obj.inputParam!!
                try {
                    inputParamsObj.put("entityId", "CBI")
                    inputParamsObj.put("language", "en_US")
                    inputParamsObj.put(
                        "mobileNo",
                        UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                    )
                    inputParamsObj.put("channelName", "MBANKING")
                    inputParamsObj.put(
                        "customerId",
                        UserInfoData.getInstance()!!.readDecryptedString("THMD")
                    )
                    inputParamsObj.put("accountno", accountNumber_str)
                    // The sync request uses the same envelope as the view request: the same
                    // inputParam fields, with the device block on the outer object.
                    innnerJsonObj!!.put("inputParam", obj.inputParam)
                    innnerJsonObj.put("device", InnerJsonHandler.buildDeviceJson(activity))
                    innnerJsonObj.put("entityId", "CBI")
                } catch (e: JSONException) {
                    try {
                        e.printStackTrace()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
                if (innnerJsonObj != null) {
                    sendRequest(
                        this.activity, innnerJsonObj,
                        getString(R.string.please_wait), "PassBookSyncRecordsService"
                    )
                }
            }
        }
    }
}
