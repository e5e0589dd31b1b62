/*
 * Shows an account statement passed in through the fragment arguments, newest entry first, and
 * lets the user email the statement or download it as a PDF. Both buttons build a request through
 * DashboardInnerJson and send it through the shared VolleyRequestQueue, with this fragment as both
 * the reply and the error listener. onResponse tells the two replies apart by the tag of
 * VolleyRequestQueue.currentRequest, so that shared request must still be the one sent from here.
 * A PDF reply stores base64Pdf and msg, then opens a dialog, and the file is written later from
 * onNegativeClick.
 */
package com.zaltelin.centralbank.account.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.adapter.StatementAdapter
import com.zaltelin.centralbank.account.model.StatementModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import app.ui.DispatchingCallback
import unnamed.UiHelpers

import org.json.JSONObject

import java.util.ArrayList
import java.util.Collections

/**
 * Implements the dialog-click and Volley listener interfaces itself, so request replies, failures
 * and dialog button presses all come back to this same instance.
 */
class AccStatementDetailsFragment : Fragment(), View.OnClickListener, CustomDialogClick, Response.ErrorListener,
    Response.Listener<JSONObject> {
    companion object {
        const val REQUEST_CODE = 0
    }

    var statementAdapter: StatementAdapter? = null
    /**
     * Set to this in onCreateView and passed as the listener to the error and confirm dialogs, so
     * those calls throw on the non-null assertion if they run before the view is created.
     */
    var fragment: AccStatementDetailsFragment? = null
    var rootView: View? = null
    var recyclerView: RecyclerView? = null
    /**
     * Holds whatever list the arguments carried; once it is non-empty it is replaced by a reversed
     * copy.
     */
    var statementList: ArrayList<Any>? = null
    var noTransactionText: TextView? = null
    var accNo: String? = null
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Filled from a successful PDF reply and read when the file is saved, so a save needs an
     * earlier PDF reply or it passes null.
     */
    var base64Pdf: String? = null
    /**
     * The message from a successful PDF reply, shown as the text of the download confirmation.
     */
    var msg: String? = null

    // Launches the folder picker; its result goes to the registered callback
    var launcher: ActivityResultLauncher<Intent>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is done in onCreate because activity result launchers must be registered
        // before the fragment is started; each result, such as the folder picked from the document
        // tree, is handed to a DispatchingCallback built with this fragment.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this@AccStatementDetailsFragment, 16).onActivityResult(it) }
    }

    /**
     * Sends only when the network is available and hands the TAG to the queue, where onResponse
     * later reads it to pick the reply branch; when offline it shows a Retry/Cancel dialog tagged
     * NetworkError instead of sending.
     */
    fun sendStatementRequest(ctx: Context?, builtRequest: JSONObject?, serviceMsg: String?, TAG: String?) {
        if (Utilities.isNetworkAvailable(ctx)) {
            VolleyRequestQueue.getInstance(ctx)!!.sendRequest(activity, rootView, this, this, TAG, serviceMsg, builtRequest)
        } else {
            Utilities.showErrorDialog(
                context!!, fragment!!, resources
                    .getString(R.string.str_connection_failed),
                ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    // A failed request closes its progress dialog and says the request could not be processed.
    override fun onErrorResponse(error: VolleyError?) {
        // The safe calls skip the dismiss when there is no current request or it has no progress
        // dialog.
        VolleyRequestQueue.currentRequest?.progressDialog?.dismiss()
        Utilities.showErrorDialog(context!!, fragment!!, getString(R.string.unable_to_process), ErrorDialogTag.CommonError, getString(R.string.str_ok), "")
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_statement_details, container, false)
        rootView!!.findViewById<Button>(R.id.btn_share_email)?.setOnClickListener(this@AccStatementDetailsFragment)
        rootView!!.findViewById<Button>(R.id.btn_download_pdf)?.setOnClickListener(this@AccStatementDetailsFragment)
        recyclerView = rootView!!.findViewById(R.id.rvStatement)
        noTransactionText = rootView!!.findViewById(R.id.txtErrorNoTransaction)
        val toolbar: Toolbar = rootView!!.findViewById(R.id.toolbar)
        (this@AccStatementDetailsFragment.activity as AppCompatActivity).setSupportActionBar(toolbar)
        (this@AccStatementDetailsFragment.activity as AppCompatActivity?)!!.supportActionBar!!.title = "Statement"
        UiHelpers.setHomeUpEnabled(this@AccStatementDetailsFragment.activity as AppCompatActivity?, true)
        fragment = this@AccStatementDetailsFragment
        // Without arguments the list, account number and dates stay null and the RecyclerView gets
        // no layout manager.
        if (this@AccStatementDetailsFragment.arguments != null) {
            statementList =
                this@AccStatementDetailsFragment.arguments!!.getSerializable("statementList") as ArrayList<Any>?
            accNo = this@AccStatementDetailsFragment.arguments!!.getString("accNo")
            startDate = this@AccStatementDetailsFragment.arguments!!.getString("startDate")
            endDate = this@AccStatementDetailsFragment.arguments!!.getString("endDate")

            // Newest entries first
            if (statementList!!.size > 0) {
                // Reverses a copy so the list inside the arguments keeps its order; for example
                // [Jan, Feb, Mar] is shown as [Mar, Feb, Jan].
                statementList = ArrayList(statementList!!)
                Collections.reverse(statementList!!)
                // Unchecked cast: every element is assumed to be a StatementModel.
                statementAdapter = StatementAdapter(this@AccStatementDetailsFragment.activity!!, statementList!! as ArrayList<StatementModel>)
                recyclerView!!.adapter = statementAdapter
                recyclerView!!.visibility = View.VISIBLE
                noTransactionText!!.visibility = View.GONE
            } else {
                // With an empty list no adapter is made, and only the no-transaction text shows.
                recyclerView!!.visibility = View.GONE
                noTransactionText!!.visibility = View.VISIBLE
            }

            // The layout manager is set after the adapter; the list does not lay out its rows
            // until both are in place.
            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(requireActivity())
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView!!.layoutManager = linearLayoutManager
            recyclerView!!.addItemDecoration(
                DividerItemDecoration(context!!, linearLayoutManager.orientation)
            )
            if (recyclerView != null) {
                recyclerView!!.adapter = statementAdapter
            }
        }
        return rootView
    }

    override fun onClick(view: View?) {
        // Email and download share this action and sub-action; they differ only in the flag passed
        // to the builder and in the tag given to the request.
        val action = BaseRequest.Action.AccountSummaryPDFService
        val subAction = BaseRequest.SubAction.AccountSummaryPDFService
        when (view?.id) {
            R.id.btn_share_email -> {
                if (activity != null) {
                    // The "Y" flag marks the email request; when the builder returns null, nothing
                    // is sent.
                    val emailObj = DashboardInnerJson(activity!!, subAction, action).buildStatementRequest(
                        "Y", accNo, startDate, endDate
                    )
                    if (emailObj != null) {
                        sendStatementRequest(
                            activity!!,
                            emailObj,
                            getString(R.string.please_wait),
                            "AccountSummaryEMAILService"
                        )
                    }
                }
            }

            R.id.btn_download_pdf -> {
                if (activity != null) {
                    // The "N" flag marks the PDF request, whose reply carries the base64 document.
                    val base64Obj = DashboardInnerJson(activity!!, subAction, action).buildStatementRequest(
                        "N", accNo, startDate, endDate
                    )
                    if (base64Obj != null) {
                        sendStatementRequest(
                            activity!!,
                            base64Obj,
                            getString(R.string.please_wait),
                            "AccountSummaryPDFService"
                        )
                    }
                }
            }
        }
    }

    override fun onResponse(response: JSONObject?) {
        try {
            var responseParameter: JSONObject
            // Replies may wrap their fields in "data"; when they do, that inner object is used,
            // otherwise the whole reply is used. A null response throws here and is caught below.
            var json = response!!
            if (json.has("data")) {
                json = json.getJSONObject("data")
            }
            responseParameter = json
            // The tag is matched case-insensitively by substring, and the email tag does not
            // contain "AccountSummaryPDFService", so each tag reaches exactly one branch.
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("AccountSummaryPDFService", true)
            ) {
                // Status "00" means success; any other status shows the top-level msg in a
                // snackbar, and a missing msg throws a JSONException that is caught below.
                if (responseParameter.has("status") && responseParameter.getString("status") == "00") {
                    this.msg = responseParameter.getString("msg")
                    if (responseParameter.has("responseParameter")) {
                        val parameterJson = responseParameter.getJSONObject("responseParameter")
                        if (parameterJson.has("base64_pdf")) {
                            base64Pdf = parameterJson.optString("base64_pdf", "No Data Found")

                            val userInfoData = UserInfoData.getInstance()!!
                            // A non-empty "FSUP" value is the folder URI used when saving; this
                            // dialog uses this fragment as its listener and the DownloadSS tag, so
                            // a press goes to onNegativeClick below.
                            if (!userInfoData.readDecryptedString("FSUP").isNullOrEmpty()) {
                                // A download folder is already stored: confirm the download
                                getString(R.string.msg_alert)
                                Utilities.showConfirmDialog(context, fragment, ErrorDialogTag.DownloadSS, msg,
                                    getString(R.string.btn_ok), getString(R.string.btn_cancel))
                            } else {
                                // No folder stored yet: let the user pick one first
                                getString(R.string.msg_alert)
                                // This listener acts only on the negative button, which opens the
                                // system folder picker through the launcher registered in
                                // onCreate.
                                Utilities.showConfirmDialog(context,
                                    object : CustomDialogClick {
                                        override fun onPositiveClick(tag: ErrorDialogTag?) {}
                                        override fun onNegativeClick(tag: ErrorDialogTag?) {
                                            val intent = (Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
                                            launcher?.launch(intent)
                                        }
                                    },
                                    ErrorDialogTag.DownloadSS,
                                    getString(R.string.str_choose_folder_to_download_pdf),
                                    getString(R.string.btn_choose_folder), "")
                            }
                        }
                    }
                } else {
                    val msg = responseParameter.getString("msg")
                    Utilities.showSnackbar(rootView, context, msg)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("AccountSummaryEMAILService", true)
            ) {
                if (responseParameter.has("status") && responseParameter.getString("status") == "00") {
                    if (responseParameter.has("responseParameter")) {
                        responseParameter.getJSONObject("responseParameter")
                        // The message is read from the reply's top level, not from its
                        // responseParameter object.
                        if (responseParameter.has("msg")) {
                            val msg = responseParameter.getString("msg")
                            Utilities.showErrorDialog(context!!, fragment!!, msg, ErrorDialogTag.CommonError, getString(R.string.str_ok), "")
                        }
                    }
                } else {
                    val msg = responseParameter.getString("msg")
                    Utilities.showErrorDialog(context!!, fragment!!, msg, ErrorDialogTag.CommonError, getString(R.string.str_ok), "")
                }
            }
        } catch (e: Exception) {
            // Any parsing or casting failure in the block above is reported here instead of
            // crashing the screen.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * The positive button needs no action for any tag shown here.
     */
    override fun onPositiveClick(tag: ErrorDialogTag?) {}
    /**
     * Only DownloadSS saves; the file name gets the current time in milliseconds appended, for
     * example Account_Summary1700000000000, and goes to the folder URI stored under "FSUP". A null
     * tag throws on the assertion.
     */
    override fun onNegativeClick(tag: ErrorDialogTag?) {
        if (tag!! == ErrorDialogTag.DownloadSS) {
            Utilities.saveFile(
                activity!!, "Account_Summary" + System.currentTimeMillis(), base64Pdf,
                Uri.parse(
                    UserInfoData.getInstance()!!
                        .readDecryptedString("FSUP")
                )
            )
        }
    }
}
