/*
 * Shows a spinner of beneficiary types above a RecyclerView of saved beneficiaries for the chosen
 * type, and loads that list from the server through Volley. Choosing a spinner entry, or the
 * fragment becoming visible, sets the type label, type code and P2P flag and then sends
 * ViewBeneficiaryListService. The add button instead sends FetchAllBeneficiariesFromIB, and a
 * status "00" reply to it leads on to the same view request. onResponse tells the two replies
 * apart by the tag of VolleyRequestQueue.currentRequest, fills the companion list and calls
 * showList. A network failure opens an error dialog, and that dialog's positive button closes the
 * hosting activity.
 */
package com.zaltelin.centralbank.fundTransfer.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner

import androidx.constraintlayout.widget.ConstraintLayout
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
import com.zaltelin.centralbank.fundTransfer.adapters.CBIPayeeListAdapter
import com.zaltelin.centralbank.fundTransfer.model.Beneficiary
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import unnamed.UiHelpers

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own Volley success and error listener, button click listener, dialog callback and
 * adapter row listener, so requestData and showList hand this same instance to each of them.
 */
class CBIOtherPayeeListFragment constructor () : Fragment(), Response.ErrorListener, View.OnClickListener,
    Response.Listener<JSONObject>, CustomDialogClick, CBIPayeeListAdapter.beneficiaryDetailsListener {
    private var recyclerView: RecyclerView? = null
    private var spinner: Spinner? = null
    private var rootView: View? = null
    private var listContainer: ConstraintLayout? = null
    /**
     * Spinner entries in display order. Index 0 is the placeholder prompt, so a selectedPosition
     * of 0 means no type is chosen.
     */
    private var accountTypes: ArrayList<String>? = null
    /**
     * Backing field for accountCategory; it holds "" while no type is selected.
     */
    private var selectedAccountLabel: String? = null;
    private var pendingLabel: String? = null;

    /** The beneficiary type picked, as the list-item click reads it. */
    var accountCategory: String
        get() = selectedAccountLabel ?: ""
        set(value) { selectedAccountLabel = value }

    /** The details screen the list-item click opens for that type. */
    var flowIdentifier: String?
        get() = pendingLabel
        set(value) { pendingLabel = value }
    /**
     * Set to this in onCreate and passed to showErrorDialog as the dialog callback, so it is null
     * before onCreate runs.
     */
    private var fragment: CBIOtherPayeeListFragment? = null
    /**
     * True for the NEFT/IMPS(P2A) and IMPS-P2P types. showList passes it to the adapter when a
     * list reply arrives.
     */
    private var isP2p: Boolean? = false;
    /**
     * One-letter code sent with ViewBeneficiaryListService: "C", "N" or "I". Both IMPS entries map
     * to "I", so only isP2p tells them apart.
     */
    private var accountTypeCode = "";
    /**
     * Last spinner position. onClick and setUserVisibleHint read it to repeat the current
     * selection.
     */
    private var selectedPosition: Int = 0;

    private var adapter: CBIPayeeListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Stores the given list itself, not a copy, in the companion field, so later changes made by
     * the caller show through. The empty ArrayList created first is replaced at once.
     */
    constructor(list: ArrayList<Beneficiary>) : this() {
        beneficiaryList = ArrayList()
        beneficiaryList = list
    }

    /**
     * Returns without a dialog if the fragment is detached. Otherwise the message embeds the
     * current time, formatted dd-MM-yyyy HH:mm:ss, as the string resource's format argument.
     */
    override fun onErrorResponse(error: VolleyError) {
        val ctx = context ?: return
        Utilities.showErrorDialog(
            ctx,
            fragment!!,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            ),
            Constants.ErrorDialogTag.NetworkError,
            "Retry",
            "Cancel"
        )
    }

    /**
     * Builds a FetchAllBeneficiariesFromIB request from a fresh inputParam holding mobileNo and
     * customerId, both read from decrypted user storage, plus a fixed language of en_US, and adds
     * entityId CBI. A JSONException is reported, but the request is still sent with whatever was
     * put before it.
     */
    private fun fetchAllBeneficiaries() {
        val requestActivity = activity
        val innerJson = FundTransferInnerJson(
            activity!!,
            BaseRequest.SubAction.FetchAllBeneficiariesFromIB,
            BaseRequest.Action.FetchAllBeneficiariesFromIB
        )

        val json = innerJson.baseObjJson
        // inputParamObj has to be assigned here, because the next line asserts that it is
        // non-null.
        innerJson.inputParamObj = JSONObject()
        try {
            val inputJSON = innerJson.inputParamObj!!
            inputJSON.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            inputJSON.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputJSON.put("language", "en_US")
            json!!.put("inputParam", innerJson.inputParamObj)
            json.put("entityId", "CBI")
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        requestData(
            requestActivity,
            json,
            getString(R.string.please_wait),
            "FetchAllBeneficiariesFromIB"
        )
    }

    /**
     * Builds the list request from accountTypeCode alone, so callers set the code first. The label
     * and P2P flag are read only later, when the reply arrives.
     */
    private fun fetchViewBeneficiaries() {
        val requestActivity = activity
        val innerJson = FundTransferInnerJson(
            activity!!,
            BaseRequest.SubAction.ViewBeneficiaryListService,
            BaseRequest.Action.ViewBeneficiaryListService
        )

        val json = innerJson.viewBeneficiary(accountTypeCode)

        requestData(
            requestActivity,
            json,
            getString(R.string.please_wait),
            "ViewBeneficiaryListService"
        )
    }

    /**
     * Creates a new layout manager and adapter on every call, over the current companion list, and
     * makes this fragment the adapter's row listener. It needs onCreateView to have run so that
     * recyclerView is set.
     */
    fun showList(isP2P: Boolean) {
        layoutManager = LinearLayoutManager(activity)
        layoutManager!!.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView!!.setLayoutManager(layoutManager)

        adapter = CBIPayeeListAdapter(activity!!, beneficiaryList!!, isP2P)
        adapter!!.listener = this

        val dividerItemDecoration =
            DividerItemDecoration(recyclerView!!.getContext(), layoutManager!!.getOrientation())
        // Adds the divider only once. showList runs after every list reply, and each call would
        // otherwise stack one more divider.
        if (recyclerView!!.itemDecorationCount == 0) recyclerView!!.addItemDecoration(dividerItemDecoration)
        recyclerView!!.setAdapter(adapter)
    }

    /**
     * Sends obj under the action tag that onResponse later matches, with msg as the wait text.
     * With no network it shows the connection-failed dialog and sends nothing. context must be
     * non-null or the assertion throws.
     */
    private fun requestData(
        context: Context?,
        obj: JSONObject?,
        msg: String,
        action: String
    ) {
        if (Utilities.isNetworkAvailable(context!!)) {
            VolleyRequestQueue.getInstance(context)!!
                .sendRequest(
                    activity,
                    rootView,
                    this@CBIOtherPayeeListFragment,
                    this@CBIOtherPayeeListFragment,
                    action,
                    msg,
                    obj
                )
        } else {
            Utilities.showErrorDialog(
                this@CBIOtherPayeeListFragment.context!!,
                fragment!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Only the NetworkError tag is handled, by finishing the hosting activity; any other tag does
     * nothing.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag === Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    /**
     * Once a type is chosen, the add button sets the same label, code and flag as the spinner, but
     * it first asks the server to fetch all beneficiaries. onResponse then moves on to the list
     * request when the status is 00. Example: position 2 gives label Other Bank Account
     * NEFT/IMPS(P2A), code N and isP2p true.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.addNewBeneficiaryBtn) {
            if (selectedPosition === 0) {
                Utilities.showSnackBar(rootView, context, "Please select Beneficiary Type")
            } else {
                if (selectedPosition === 0) {
                    isP2p = false
                    listContainer!!.visibility = View.GONE
                    selectedAccountLabel = ""
                    accountTypeCode = ""
                } else if (accountTypes!![selectedPosition] == "CBI Accounts") {
                    isP2p = false
                    selectedAccountLabel = "CBI Accounts"
                    accountTypeCode = "C"
                    fetchAllBeneficiaries()
                } else if (accountTypes!![selectedPosition] == "Other Bank Account NEFT/IMPS(P2A)") {
                    isP2p = true
                    selectedAccountLabel = "Other Bank Account NEFT/IMPS(P2A)"
                    accountTypeCode = "N"
                    fetchAllBeneficiaries()
                } else if (accountTypes!![selectedPosition] == "Other Bank Account IMPS(MMID)") {
                    isP2p = false
                    selectedAccountLabel = "Other Bank Account IMPS(MMID)"
                    accountTypeCode = "I"
                    fetchAllBeneficiaries()
                } else if (accountTypes!![selectedPosition] == "IMPS-P2P") {
                    isP2p = true
                    selectedAccountLabel = "IMPS-P2P"
                    accountTypeCode = "I"
                    fetchAllBeneficiaries()
                }
            }
        }
    }

    /**
     * Keeps a self-reference in fragment for the dialog calls in onErrorResponse and requestData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragment = this
        if (arguments != null) {
            arguments!!.getString("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without being attached. The same view is later handed to the request queue and
        // to snackbars.
        rootView = inflater.inflate(R.layout.payee_list, container, false)

        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        recyclerView = rootView!!.findViewById(R.id.rv_payee_list)
        listContainer = rootView!!.findViewById(R.id.cl_rv)
        spinner = rootView!!.findViewById(R.id.spn_accounts)

        val addBeneficiaryBtn = rootView!!.findViewById<Button>(R.id.addNewBeneficiaryBtn)
        addBeneficiaryBtn!!.setOnClickListener(this)

        accountTypes = ArrayList()
        // The placeholder comes from resources and sits at index 0. The three fixed labels follow
        // at indexes 1 to 3 and must match the string tests in the selection handlers exactly.
        accountTypes!!.add(context?.resources?.getString(R.string.str_select_only).toString())
        accountTypes!!.add("CBI Accounts")
        accountTypes!!.add("Other Bank Account NEFT/IMPS(P2A)")
        accountTypes!!.add("IMPS-P2P")

        val spinnerArrayAdapter =
            ArrayAdapter(context!!, R.layout.spinner_item, accountTypes!!)

        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        spinner!!.adapter = spinnerArrayAdapter
        spinner!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedPosition = position
                    if (position == 0) {
                        isP2p = false
                        listContainer!!.visibility = View.GONE
                        this@CBIOtherPayeeListFragment.selectedAccountLabel = ""
                        accountTypeCode = ""
                    }
                    else {
                        listContainer!!.visibility = View.VISIBLE
                        val selectedAccountLabel = accountTypes!![position]
                        if (accountTypes!![position] == "CBI Accounts") {
                            isP2p = false
                            this@CBIOtherPayeeListFragment.selectedAccountLabel = "CBI Accounts"
                            accountTypeCode = "C"
                            fetchViewBeneficiaries()
                        } else if (accountTypes!![position] == "Other Bank Account NEFT/IMPS(P2A)") {
                            isP2p = true
                            this@CBIOtherPayeeListFragment.selectedAccountLabel = "Other Bank Account NEFT/IMPS(P2A)"
                            accountTypeCode = "N"
                            fetchViewBeneficiaries()
                        } else if (accountTypes!![position] == "Other Bank Account IMPS(MMID)") {
                            isP2p = false
                            this@CBIOtherPayeeListFragment.selectedAccountLabel = "Other Bank Account IMPS(MMID)"
                            accountTypeCode = "I"
                            fetchViewBeneficiaries()
                        } else if (accountTypes!![position] == "IMPS-P2P") {
                            isP2p = true
                            this@CBIOtherPayeeListFragment.selectedAccountLabel = "IMPS-P2P"
                            accountTypeCode = "I"
                            fetchViewBeneficiaries()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        return rootView;
    }

    /**
     * When the fragment is shown and has an activity, repeats the spinner's handling for the
     * stored position and reloads the list for the chosen type. With no type chosen it hides the
     * list instead.
     */
    override fun setUserVisibleHint(isFragmentVisible: Boolean) {
        if (isFragmentVisible && activity != null) {
            if (selectedPosition === 0) {
                isP2p = false
                listContainer!!.visibility = View.GONE
                selectedAccountLabel = ""
                accountTypeCode = ""
            } else {
                listContainer!!.visibility = View.VISIBLE
                val selectedAccountLabel = accountTypes!![selectedPosition]
                if (accountTypes!![selectedPosition] == "CBI Accounts") {
                    isP2p = false
                    this@CBIOtherPayeeListFragment.selectedAccountLabel = "CBI Accounts"
                    accountTypeCode = "C"
                    fetchViewBeneficiaries()
                } else if (accountTypes!![selectedPosition] == "Other Bank Account NEFT/IMPS(P2A)") {
                    isP2p = true
                    this@CBIOtherPayeeListFragment.selectedAccountLabel = "Other Bank Account NEFT/IMPS(P2A)"
                    accountTypeCode = "N"
                    fetchViewBeneficiaries()
                } else if (accountTypes!![selectedPosition] == "Other Bank Account IMPS(MMID)") {
                    isP2p = false
                    this@CBIOtherPayeeListFragment.selectedAccountLabel = "Other Bank Account IMPS(MMID)"
                    accountTypeCode = "I"
                    fetchViewBeneficiaries()
                } else if (accountTypes!![selectedPosition] == "IMPS-P2P") {
                    isP2p = true
                    this@CBIOtherPayeeListFragment.selectedAccountLabel = "IMPS-P2P"
                    accountTypeCode = "I"
                    fetchViewBeneficiaries()
                }
            }
        }
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}
    /**
     * Unwraps an optional data object first. It then routes by the tag of the queue's current
     * request rather than by anything in the reply, so that request must be the one this reply
     * answers.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            val request = VolleyRequestQueue.currentRequest
            if (request!!.tag.toString()
                    .contains("ViewBeneficiaryListService",true)
            ) {
                // Status 00 with a non-empty responseParameter replaces the shared list with one
                // Beneficiary per benefData element, each parsed by Gson from that element's
                // string, and then shows the list. An empty benefData still shows an empty list.
                // An empty responseParameter leaves both the list and the view unchanged.
                if (response.has("status") && response.getString("status") == "00") {
                    val jsonObject: JSONObject = response.getJSONObject("responseParameter")
                    if (jsonObject.length() > 0) {
                        beneficiaryList = ArrayList()
                        val benefDataArray = jsonObject.getJSONArray("benefData")
                        if (benefDataArray.length() > 0) {
                            for (i in 0 until benefDataArray.length()) {
                                beneficiaryList!!.add(
                                    Gson().fromJson(benefDataArray.getString(i), Beneficiary::class.java)
                                )
                            }
                        }
                        listContainer!!.visibility = View.VISIBLE
                        showList(isP2p!!)
                    }
                } else if (response.has("status") && response.getString("status") == "01") {
                    listContainer!!.visibility = View.GONE
                    Utilities.showMessage(activity, response.getString("msg"))
                } else {
                    listContainer!!.visibility = View.GONE
                    Utilities.showMessage(activity, response.getString("msg"))
                }
            }
            else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("FetchAllBeneficiariesFromIB",true)
            ) {
                // A successful fetch is followed by the list request using the current
                // accountTypeCode, so from the add button the two calls run in that order. Any
                // other status only shows msg.
                if (response.has("status") && response.getString("status") == "00") {
                    fetchViewBeneficiaries()
                } else {
                    Utilities.showMessage(activity, response.getString("msg"))
                }
            }
        } catch (e: JSONException) {
            // A JSON error ends handling and is reported under CENT; the user sees no message for
            // it.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    companion object {
        // Shared by all instances; set by the list constructor and by ViewBeneficiaryListService responses.
        private var beneficiaryList: ArrayList<Beneficiary>? = null
    }
}
