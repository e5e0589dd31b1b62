/*
 * Shows an NCMC card's transaction statement. When the view is created, and whenever the parent
 * prepaid-card fragment hands over a new card, it requests the last seven days, falls back to the
 * last year if that comes back empty, and lists the rows in a RecyclerView. Every network call
 * goes through sendRequest with a tag, and onResponse picks its branch from the tag of
 * VolleyRequestQueue.currentRequest: the summary list, the PDF download or the e-mail send. The
 * fields startDate, endDate, isWeekStatement and isYearStatement are shared between the loaders,
 * onResponse and the dialog callbacks, so the order in which they are set matters. Saving a PDF
 * uses a folder URI kept in UserInfoData under "FSUP"; if none is stored, the user is sent to a
 * document-tree picker first.
 */
package com.zaltelin.centralbank.cardservices.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.VolleyError
import com.android.volley.Response
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.model.StatementModel
import com.zaltelin.centralbank.cardservices.adapter.NcmcTransListAdapter
import com.zaltelin.centralbank.cardservices.model.NCMCModel
import com.zaltelin.centralbank.common.services.BaseRequest.Action
import com.zaltelin.centralbank.common.services.BaseRequest.SubAction
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.databinding.FragmentNcmcTransactionStatementBinding
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import app.ui.DispatchingCallback
import app.ui.NcmcStatementClickListener

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

/**
 * The fragment is its own Volley listener, so replies for all three request kinds come back to
 * onResponse, and its own dialog listener, so error and download dialogs call back here.
 */
class NcmcTransactionStatementFragment : Fragment, NcmcPrepaidCardFragment.OnDataReceivedListener, Response.ErrorListener, Response.Listener<JSONObject>,
    CustomDialogClick {
    companion object {
        const val statusCode: Int = 0
    }

    lateinit var binding: FragmentNcmcTransactionStatementBinding
    var startDate: String? = null
    var endDate: String? = null
    var thisFragment: NcmcTransactionStatementFragment? = null
    /**
     * Holds the parsed statement rows in reverse of the server's order; each successful summary
     * reply replaces it with a new list.
     */
    var transactionList: ArrayList<StatementModel>? = null
    /**
     * Base64 PDF text from the last successful PDF reply; onNegativeClick writes it to disk when
     * the tag is DownloadSS.
     */
    var base64Pdf: String? = null
    var pdfMessage: String? = null
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    var cardModel: NCMCModel? = null
    // Set while the default last-week / last-year statement is loading
    var isWeekStatement = false
    /**
     * onResponse reads this to show the no-records alert instead of falling back again;
     * showTransactions clears it together with isWeekStatement.
     */
    var isYearStatement = false
    /**
     * Picker dates as Date values; they start at the current time and are set to null when a new
     * card arrives.
     */
    var startDateValue: Date? = Date()
    var endDateValue: Date? = Date()

    /**
     * Registers this fragment as the parent's dataListener, so later card changes in the parent
     * arrive through onDataReceived.
     */
    constructor(cardModel: NCMCModel?, fragment: NcmcPrepaidCardFragment) : super() {
        this.cardModel = cardModel
        fragment.dataListener = this
    }

    /**
     * After this constructor cardModel stays null, so fetchAccountSummary returns without a
     * request until onDataReceived supplies a card.
     */
    constructor() : super()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        thisFragment = this
        // The Activity Result API requires registration before the fragment is started. The
        // launcher opens ACTION_OPEN_DOCUMENT_TREE when no download folder is stored, and
        // DispatchingCallback receives the result.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this, 18).onActivityResult(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNcmcTransactionStatementBinding.inflate(inflater, container, false)
        // The results title stays hidden until showTransactions has rows to display.
        binding.tvTransResultTitle.visibility = View.GONE
        // Each picker and button gets its own NcmcStatementClickListener; they differ only by the
        // index passed.
        binding.tvStartDatePicker.setOnClickListener(NcmcStatementClickListener(this, 0))
        binding.tvEndDatePicker.setOnClickListener(NcmcStatementClickListener(this, 1))
        binding.btnOk.setOnClickListener(NcmcStatementClickListener(this, 2))
        binding.btnProceed.setOnClickListener(NcmcStatementClickListener(this, 3))
        // The default week statement is requested on every view creation, so returning to this
        // fragment reloads it.
        loadLastWeekStatement()
        return binding.root
    }

    /**
     * Uses binding, so onCreateView must already have run; otherwise the lateinit access throws.
     */
    override fun onDataReceived(data: NCMCModel?) {
        this.cardModel = data
        // The request is queued before the pickers are cleared. loadLastWeekStatement has already
        // blanked startDate and endDate, and the lines below also drop the Date values and hide
        // the old results and the proceed button.
        loadLastWeekStatement()

        this.startDate = ""
        this.endDate = ""
        this.startDateValue = null
        this.endDateValue = null
        binding.tvStartDatePicker.text = ""
        binding.tvEndDatePicker.text = ""
        binding.tvTransResultTitle.visibility = View.GONE
        binding.rvNcmcTrans.visibility = View.GONE
        binding.btnProceed.visibility = View.GONE
    }


    // Loads the statement of the last year
    fun loadLastYearStatement() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -1)
        // Start date: one year back
        this.startDate = Utilities.getDate(calendar.timeInMillis, "ddMMyyyy")
        // End date: today
        this.endDate = UiHelpers.formatWithCurrentTime("ddMMyyyy")
        // The request reads startDate and endDate while it is being built. isYearStatement is set
        // after the request is queued, and onResponse reads it when the reply is handled.
        fetchAccountSummary()
        // Blanking the range keeps the default year range out of DownloadPdfPopUpCallback and
        // PdfDownloadDialogClick, which both read startDate and endDate.
        this.startDate = ""
        this.endDate = ""
        this.isYearStatement = true
    }

    fun loadLastWeekStatement() {
        val calendar = Calendar.getInstance()
        // Calendar.add carries the change across month and year boundaries, so the range is the
        // seven days before today plus today.
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        // Start date: 7 days back
        this.startDate = Utilities.getDate(calendar.timeInMillis, "ddMMyyyy")
        // End date: today
        this.endDate = UiHelpers.formatWithCurrentTime("ddMMyyyy")
        fetchAccountSummary()
        // As with the year loader, the blanked range keeps the default week out of the download
        // requests. The flag is set after queuing and is read when the reply arrives.
        this.startDate = ""
        this.endDate = ""
        this.isWeekStatement = true
    }


    fun fetchAccountSummary() {
        // Returns without a request when no card has been set or the fragment has no activity.
        val card = cardModel ?: return
        activity?.let { activityNonNull ->
            val dashboardInnerJson = DashboardInnerJson(activityNonNull, SubAction.AccountSummaryService, Action.AccountSummaryService)
            // startDate and endDate must be non-null here; the loaders set them just before
            // calling.
            dashboardInnerJson.buildAccountStatementRequest(
                card.accountNumber!!, startDate!!, endDate!!
            )?.let {
                // The "AccountSummaryService" tag routes the reply to the list branch of
                // onResponse.
                sendRequest(activity!!, it, getString(R.string.please_wait), "AccountSummaryService")
            }
        }
    }

    fun showTransactions() {
        binding.rvNcmcTrans.visibility = View.VISIBLE
        binding.tvTransResultTitle.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvNcmcTrans.layoutManager = linearLayoutManager
        // A default range shows at most the first 10 rows and no proceed button; a picked range
        // shows every row and reveals btnProceed. Clearing both flags here means the next reply
        // counts as a picked range unless a loader sets them again.
        if (isWeekStatement || isYearStatement) {
            isWeekStatement = false
            isYearStatement = false
            // Example: 25 rows arrive in the server array as r0..r24 and are stored as r24..r0, so
            // the adapter gets r24 down to r15.
            if (!transactionList.isNullOrEmpty() && transactionList!!.size > 10) {
                val mainarray = ArrayList(transactionList!!.subList(0, 10))
                val ncmcTransListAdapter = NcmcTransListAdapter(context!!, mainarray)
                binding.rvNcmcTrans.adapter = ncmcTransListAdapter
            } else {
                val ncmcTransListAdapter = NcmcTransListAdapter(context!!, transactionList!!)
                binding.rvNcmcTrans.adapter = ncmcTransListAdapter
            }
        } else {
            binding.btnProceed.visibility = View.VISIBLE
            val ncmcTransListAdapter = NcmcTransListAdapter(context!!, transactionList!!)
            binding.rvNcmcTrans.adapter = ncmcTransListAdapter
        }
        // The check stops repeated calls from stacking another divider on the same RecyclerView.
        if (binding.rvNcmcTrans.itemDecorationCount == 0) {
            val dividerItemDecoration =
                DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            binding.rvNcmcTrans.addItemDecoration(dividerItemDecoration)
        }
    }

    override fun onErrorResponse(error: VolleyError) {}
    fun sendRequest(
        mContext: Context, jsonObject: JSONObject, message: String,
        title: String
    ) {
        // With no network, no request is made and a NetworkError dialog with Retry and Cancel is
        // shown instead.
        if (Utilities.isNetworkAvailable(mContext)) {
            val vRF = VolleyRequestQueue.getInstance(mContext)!!
            // This fragment is passed as both listeners, so every reply comes back to onResponse
            // or onErrorResponse.
            vRF.sendRequest(
                activity, binding.root, this@NcmcTransactionStatementFragment, this@NcmcTransactionStatementFragment, title,
                message, jsonObject
            )
        } else {
            Utilities.showErrorDialog(
                context!!, thisFragment!!,
                resources.getString(R.string.str_connection_failed),
                ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    override fun onPositiveClick(tag: ErrorDialogTag?) {
    }

    /**
     * Only DownloadSS acts here. It writes base64Pdf as a PDF, named with the current time in
     * milliseconds, into the folder URI stored under "FSUP"; other tags are ignored.
     */
    override fun onNegativeClick(errorDialogTag: ErrorDialogTag?) {
        when (errorDialogTag) {
            ErrorDialogTag.DownloadSS -> Utilities
                .savePdf(
                    activity!!,
                    "NCMC_Statement_Summary" + System.currentTimeMillis(),
                    base64Pdf,
                    Uri.parse(UserInfoData.getInstance()!!.readDecryptedString("FSUP"))
                )

            else -> {}
        }
    }


    override fun onResponse(responseObj: JSONObject) {
        // Replies may nest their payload under "data". Unwrapping it first lets the branches below
        // read "status", "msg" and "responseParameter" the same way in both cases.
        var response = responseObj
        try {
            if (response.has("data")) {
                response = response.getJSONObject("data")
            }
            // Branches are chosen by a case-insensitive substring match on the current request's
            // tag. "AccountSummaryService" does not occur inside the PDF or EMAIL tags, so each
            // reply reaches one branch.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("AccountSummaryService", ignoreCase = true)) {
                // Any summary reply hides the proceed button; showTransactions shows it again only
                // for a picked range.
                binding.btnProceed.visibility = View.GONE
                Utilities.printLog("AccountSummaryService", response.toString())
                // "00" is the success status. Any other value, or a missing status, shows the
                // reply's "msg" instead; a missing "msg" throws JSONException, which is caught
                // below.
                if (response.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        val resObjJson = response.getJSONObject("responseParameter")
                        transactionList = null
                        transactionList = ArrayList()
                        if (resObjJson.has("accountSummary")) {
                            val arrayTrans = resObjJson.getJSONArray("accountSummary")
                            // Walks the array from the last index down, so the rows are stored in
                            // reverse: [a, b, c] becomes [c, b, a].
                            var i = arrayTrans.length() - 1
                            while (i >= 0) {
                                val localTrans =
                                    Gson().fromJson(arrayTrans.getString(i), StatementModel::class.java)
                                transactionList!!.add(localTrans as StatementModel)
                                i--
                            }
                        }
                        // An empty week reply falls back to the year once, and an empty year reply
                        // shows an alert.
                        if (!transactionList.isNullOrEmpty()) {
                            showTransactions()
                        }
                        else {
                            if (isWeekStatement) {
                                // The week flag is cleared before the year request, so when the
                                // year reply is also empty, onResponse reaches the alert branch
                                // through isYearStatement.
                                isWeekStatement = false
                                loadLastYearStatement()
                            }
                            else if (isYearStatement) {
                                isYearStatement = false
                                getString(R.string.msg_alert)
                                Utilities.showAlertDialog(
                                    context,
                                    thisFragment, ErrorDialogTag.CommonError,
                                    getString(R.string.no_record_found_in_last_one_year),
                                    getString(R.string.btn_ok), ""
                                )
                            }
                        }
                    }
                } else {
                    val errorMsg = response.getString("msg")
                    Utilities.showMessage(view, activity, errorMsg)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains(
                    "AccountSummaryPDFService", ignoreCase = true
                )
            ) {
                if (response.has("status") && response.getString("status") == "00") {
                    val msg = response.getString("msg")
                    // The success text is kept in pdfMessage and becomes the body of the save
                    // dialog.
                    pdfMessage = response.getString("msg")
                    if (response.has("responseParameter")) {
                        val responseParamObj = response.getJSONObject("responseParameter")
                        if (responseParamObj.has("base64_pdf")) {
                            // Stored before any dialog opens, because the save happens later in
                            // onNegativeClick.
                            base64Pdf = responseParamObj.optString("base64_pdf", "No Data Found")
                            // With a stored folder URI, the DownloadSS dialog leads straight to
                            // the save. Without one, the user is first asked to pick a folder.
                            if (!UserInfoData.getInstance()!!.readDecryptedString("FSUP").isNullOrEmpty()) {
                                getString(R.string.msg_alert)
                                Utilities.showAlertDialog(context, thisFragment, ErrorDialogTag.DownloadSS, pdfMessage, getString(R.string.btn_ok), getString(R.string.btn_cancel))
                            } else {
                                // A separate listener, so the folder-choice dialog launches the
                                // document-tree picker rather than calling this fragment's
                                // onNegativeClick, which saves to the stored folder.
                                val dialogClick = object : CustomDialogClick {
                                    override fun onPositiveClick(tag: ErrorDialogTag?) {
                                    }

                                    override fun onNegativeClick(tag: ErrorDialogTag?) {
                                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                        // The launcher is null only before onCreate has run, and
                                        // then nothing opens.
                                        activityResultLauncher?.launch(intent)
                                    }
                                }
                                getString(R.string.msg_alert)
                                Utilities.showAlertDialog(context, dialogClick, ErrorDialogTag.DownloadSS,
                                    getString(R.string.str_choose_folder_to_download_pdf),
                                    getString(R.string.btn_choose_folder), "")
                            }
                        }
                    }
                } else {
                    val msg = response.getString("msg")
                    Utilities.showErrorDialog(
                        context!!, thisFragment!!, msg, ErrorDialogTag.CommonError,
                        getString(R.string.str_ok), ""
                    )
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains(
                    "AccountSummaryEMAILService", ignoreCase = true
                )
            ) {
                if (response.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        val responseParamObj = response.getJSONObject("responseParameter")
                        // On success, a dialog shows the reply's "msg" only when both
                        // responseParameter and msg are present.
                        if (response.has("msg")) {
                            val msg = response.getString("msg")
                            Utilities.showErrorDialog(
                                context!!, thisFragment!!, msg, ErrorDialogTag.CommonError,
                                getString(R.string.str_ok), ""
                            )
                        }
                    }
                } else {
                    val msg = response.getString("msg")
                    Utilities.showErrorDialog(
                        context!!, thisFragment!!, msg, ErrorDialogTag.CommonError,
                        getString(R.string.str_ok), ""
                    )
                }
            } else {
                // A reply whose tag matches none of the three services is shown as an error with
                // its "msg".
                val msg = response.getString("msg")
                Utilities.showErrorDialog(context!!, thisFragment!!, msg, ErrorDialogTag.CommonError, getString(R.string.str_ok), "")
            }
        } catch (e: JSONException) {
            // JSON parse errors are not shown to the user; they go to
            // UiHelpers.appendErrorAndReport with an empty buffer.
            val errorMessage = StringBuilder("")
            UiHelpers.appendErrorAndReport(e, errorMessage, "CENT")
        }
    }
}

/**
 * The statement's "Download" / "Send to mail" choice: the first button asks AccountSummaryPDFService
 * for the PDF, the second for it to be mailed (isEmail "Y"), for the range picked.
 */
class DownloadPdfPopUpCallback(val fragment: NcmcTransactionStatementFragment) : CustomDialogClick {
    /**
     * Both choices send the "AccountSummaryPDFService" tag, so onResponse handles their replies in
     * the PDF branch whatever isEmail is.
     */
    override fun onNegativeClick(tag: ErrorDialogTag?) = request("N")
    override fun onPositiveClick(tag: ErrorDialogTag?) = request("Y")

    private fun request(isEmail: String) {
        // Returns when the fragment has no activity; a null card or range is passed to
        // buildStatementRequest as it is.
        val activity = fragment.activity ?: return
        DashboardInnerJson(activity, SubAction.AccountSummaryPDFService, Action.AccountSummaryPDFService)
            .buildStatementRequest(isEmail, fragment.cardModel?.accountNumber, fragment.startDate, fragment.endDate)
            ?.let { fragment.sendRequest(activity, it, fragment.getString(R.string.please_wait), "AccountSummaryPDFService") }
    }
}
