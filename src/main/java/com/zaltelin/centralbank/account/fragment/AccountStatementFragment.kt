/*
 * Shows an account's number and balance, lets the user choose a statement period, and asks the
 * server for the statement through Volley. The period comes from the preset radio buttons or from
 * two date pickers, and both paths store it as dd/MM/yyyy strings in startDate and endDate for
 * later requests. Presets and custom ranges under 90 days fetch an on-screen summary; longer
 * custom ranges offer a PDF download or an e-mail. One onResponse handles every reply, choosing
 * its branch by the tag of the queue's current request.
 */
package com.zaltelin.centralbank.account.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.model.StatementModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

class AccountStatementFragment :
    Fragment(),
    View.OnClickListener,
    CustomDialogClick,
    Response.Listener<JSONObject?>,
    Response.ErrorListener {
    /**
     * Inflated once in onCreateView; sendRequest also passes it to the request queue.
     */
    var rootView: View? = null
    /**
     * Set to this in onCreateView and passed as the click callback of the error and confirm
     * dialogs, so their buttons come back to onPositiveClick and onNegativeClick below.
     */
    var selfRef: AccountStatementFragment? = null
    /**
     * Its displayed text is read back as the account number in every request and in the bundle for
     * the details screen, so what is shown is what is sent.
     */
    var accountNumberText: TextView? = null
    var availableBalanceText: TextView? = null
    /**
     * dd/MM/yyyy text written by the period listener and the date pickers, read by the request
     * builders and passed on to the details screen; endDate below follows the same rules.
     */
    var startDate: String? = null
    var endDate: String? = null
    var submitButton: Button? = null
    var periodGroup: RadioGroup? = null
    var lastMonthButton: RadioButton? = null
    var lastThreeMonthsButton: RadioButton? = null
    var lastSixMonthsButton: RadioButton? = null
    var lastYearButton: RadioButton? = null
    var customDateButton: RadioButton? = null
    var customDateLayout: ConstraintLayout? = null
    var fromDateText: TextView? = null
    /**
     * Set only by the from-date picker; the custom radio choice and the day count in onClick read
     * it, and toDate works the same way.
     */
    var fromDate: Date? = null
    var toDate: Date? = null
    var toDateText: TextView? = null
    /**
     * Rebuilt from scratch on each successful summary reply and handed to the details screen as a
     * Serializable.
     */
    var statementList: ArrayList<StatementModel>? = null
    /**
     * Base64 text of the last PDF reply; both download paths read it, so it must be set by a PDF
     * reply before any download runs.
     */
    var pdfBase64: String? = null
    var pdfMessage: String? = null
    /**
     * Registered in onCreate, as the Activity Result API requires before the fragment is created;
     * it is launched later from the choose-folder dialog in onResponse.
     */
    var folderPickerLauncher: ActivityResultLauncher<Intent>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        folderPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Save the statement into the folder the user picked
            val treeUri = result.data?.data
            // A cancelled picker or a result with no tree URI saves nothing. The name is
            // Account_Summary followed by the current epoch milliseconds, so repeated saves get
            // distinct names.
            if (result.resultCode == Activity.RESULT_OK && treeUri != null) {
                val fileName = "Account_Summary" + System.currentTimeMillis()
                Utilities.downloadFile(requireActivity(), fileName, pdfBase64, treeUri)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The field lookups below depend on this layout; each one uses rootView, which is non-null
        // from here on.
        rootView = inflater.inflate(R.layout.fragment_account_statement, container, false)
        accountNumberText = rootView?.findViewById(R.id.tvAccNum)
        availableBalanceText = rootView?.findViewById(R.id.tvAvailBalVal)

        submitButton = rootView?.findViewById(R.id.btn_submit)

        // statementRecyclerView and errorText are looked up but not used in this method.
        val statementRecyclerView = rootView!!.findViewById<RecyclerView>(R.id.rvStatement)
        periodGroup = rootView!!.findViewById(R.id.rgPeriod)
        lastMonthButton = rootView!!.findViewById(R.id.rb_last_month)
        lastThreeMonthsButton = rootView!!.findViewById(R.id.rb_last_three_month)
        lastSixMonthsButton = rootView!!.findViewById(R.id.rb_last_six_month)
        lastYearButton = rootView!!.findViewById(R.id.rb_last_one_yr)
        customDateButton = rootView!!.findViewById(R.id.rb_cust_date)
        customDateLayout = rootView!!.findViewById(R.id.cl_custom_date)
        fromDateText = rootView!!.findViewById(R.id.tv_from_date)
        toDateText = rootView!!.findViewById(R.id.tv_to_date)

        val errorText = rootView!!.findViewById<TextView>(R.id.txtErrorNoTransaction)
        submitButton?.setOnClickListener(this)
        val toolbar: Toolbar = rootView!!.findViewById(R.id.toolbar)

        (Objects.requireNonNull(activity) as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle("Statements")

        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)

        // Each preset measures back from the current time. Run on 15 March of a non-leap year,
        // last month goes back 30 days to 13/02 while three months gives 15/12 of the previous
        // year. The year choice subtracts 365 days, not one calendar year.
        periodGroup?.setOnCheckedChangeListener { _, checkedId ->
            var startDate: Date? = null
            var endDate: Date? = null
            val calendar = Calendar.getInstance()
            when (checkedId) {
                R.id.rb_last_month -> {
                    customDateLayout?.visibility = View.GONE
                    endDate = Date()
                    calendar.add(Calendar.DAY_OF_YEAR, -30)
                    startDate = calendar.time
                }

                R.id.rb_last_three_month -> {
                    customDateLayout?.visibility = View.GONE
                    endDate = Date()
                    calendar.add(Calendar.MONTH, -3)
                    startDate = calendar.time
                }

                R.id.rb_last_six_month -> {
                    customDateLayout?.visibility = View.GONE
                    endDate = Date()
                    calendar.add(Calendar.MONTH, -6)
                    startDate = calendar.time
                }

                R.id.rb_last_one_yr -> {
                    customDateLayout?.visibility = View.GONE
                    endDate = Date()
                    calendar.add(Calendar.DAY_OF_YEAR, -365)
                    startDate = calendar.time
                }

                // The custom choice only shows the picker row; it copies fromDate and toDate,
                // which stay null until the user picks dates.
                R.id.rb_cust_date -> {
                    customDateLayout?.visibility = View.VISIBLE
                    startDate = fromDate
                    endDate = toDate
                }
            }
            // The custom choice sets these locals from the picked dates; any left null keeps its
            // field's value.
            if (startDate != null) {
                this@AccountStatementFragment.startDate =
                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(startDate)
            }
            if (endDate != null) {
                this@AccountStatementFragment.endDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(endDate)
            }
        }
        // Both pickers open on today's date, and maxDate below blocks future dates.
        fromDateText!!.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _: DatePicker?, year: Int, month: Int, day: Int ->
                    val pickedDate = Date(year - 1900, month, day)
                    fromDate = pickedDate
                    // The field is written straight away, so the range is set even if the period
                    // listener does not run again after the pick.
                    startDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(pickedDate)
                    // Display text uses the device locale, while the stored string keeps Locale.US
                    // dd/MM/yyyy for the request.
                    fromDateText?.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(pickedDate)
                },
                Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH],
                Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.setTitle(getString(R.string.select_from_date))
            datePickerDialog.show()
        }
        // Same flow as the from-date picker, filling toDate, endDate and the to-date text.
        toDateText!!.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _: DatePicker?, year: Int, month: Int, day: Int ->
                    val pickedDate = Date(year - 1900, month, day)
                    toDate = pickedDate
                    endDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(pickedDate)
                    toDateText?.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(pickedDate)
                },
                Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH],
                Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.setTitle(getString(R.string.select_to_date))
            datePickerDialog.show()
        }

        selfRef = this

        // Arguments give the displayed account number and balance; when they exist,
        // "availableBalance" must be present or the !! throws.
        if (arguments != null) {
            //Account Selected
            if (accountNumberText != null) {
                accountNumberText!!.text = arguments?.getString("Account Number")
            }


            //Available balance amount
            if (availableBalanceText != null) {
                val availBalAmount = StringBuilder()
                // The balance is shown as the rupee symbol, a space, then the amount text from the
                // arguments.
                availBalAmount.append(getString(R.string.rupee_symbol)).append(" ")
                UiHelpers.appendAndSetText(
                    availBalAmount,
                    arguments?.getString("availableBalance")!!,
                    availableBalanceText!!
                )
            }
        }
        return rootView
    }

    /**
     * Subtracts the millisecond timestamps and truncates to whole days. From 1 January to 31 March
     * of a non-leap year gives 89; to 1 April it gives 90. A from date after the to date gives a
     * negative count, and both dates must be non-null.
     */
    private fun getNoOfDays(startDate: Date?, endDate: Date?): Long {
        val diff = endDate!!.time - startDate!!.time
        return TimeUnit.MILLISECONDS.toDays(diff)
    }

    /**
     * Does nothing once the fragment is detached. toString on a null date field gives the text
     * "null", so the builder always receives three strings.
     */
    fun fetchAccountSummary() {
        val currentActivity = activity
        if (currentActivity != null) {
            val baseRequest = DashboardInnerJson(
                currentActivity,
                BaseRequest.SubAction.AccountSummaryService,
                BaseRequest.Action.AccountSummaryService
            )
            val json = baseRequest.buildAccountStatementRequest(
                accountNumberText?.text.toString(),
                startDate.toString(), endDate.toString()
            )
            // A null request from the builder means nothing is sent and no dialog is shown.
            if (json != null) {
                sendRequest(
                    activity!!,
                    json,
                    getString(R.string.please_wait),
                    "AccountSummaryService"
                )
            }
        }
    }

    override fun onResponse(body: JSONObject?) {
        var body = body
        try {
            // Replies may wrap their payload in "data"; the unwrapped object is used from here on.
            if (body!!.has("data")) {
                body = body.getJSONObject("data")
            }
            // Responses are routed by the tag of VolleyRequestQueue.currentRequest (the name given
            // to sendRequest), not by anything in the body, so this assumes currentRequest is still
            // the request this response answers. The three names checked below do not overlap as
            // case-insensitive substrings, so at most one branch matches.
            var request = VolleyRequestQueue.currentRequest
            val url = request!!.tag.toString()
            if (url.contains("AccountSummaryService", true)) {
                Utilities.logResponse("AccountSummaryService", body.toString())
                // Status "00" marks success; with success but no responseParameter, no dialog or
                // navigation follows.
                if (body!!.has("status") && body.getString("status") == "00") {
                    if (body.has("responseParameter")) {
                        val jsonObject = body.getJSONObject("responseParameter")
                        statementList = null
                        statementList = ArrayList()
                        if (jsonObject.has("accountSummary")) {
                            val jsonArray2 = jsonObject.getJSONArray("accountSummary")
                            val len = jsonArray2.length()
                            for (i in 0 until len) {
                                // getString on an object element returns its JSON text, which Gson
                                // then maps onto StatementModel.
                                val `object` = jsonArray2.getString(i)
                                val statementModel = Gson().fromJson(
                                    `object`, StatementModel::class.java
                                )
                                statementList!!.add(statementModel)
                            }
                        }
                        // A non-empty list replaces this screen with the details fragment in
                        // accountsContainer, carrying the list, account number and both date
                        // strings.
                        if (!statementList.isNullOrEmpty()) {
                            val bundle = Bundle()
                            bundle.putSerializable("statementList", statementList)
                            bundle.putString("accNo", accountNumberText?.text.toString())
                            bundle.putString("startDate", startDate)
                            bundle.putString("endDate", endDate)
                            val ft =
                                (context as AppCompatActivity).supportFragmentManager
                            MyFragmentManager.replaceFragmentWithTag(
                                ft, AccStatementDetailsFragment(),
                                R.id.accountsContainer, bundle
                            )
                        } else {
                            Utilities.showErrorDialog(
                                context!!, selfRef!!, getString(R.string.str_no_records_found),
                                Constants.ErrorDialogTag.CommonError, getString(R.string.str_ok), ""
                            )
                        }
                    }
                } else {
                    // Any non-"00" status shows the server's msg; if msg is missing, getString
                    // throws and the catch below handles it.
                    val message = body.getString("msg")
                    Utilities.showErrorDialog(
                        context!!,
                        selfRef!!,
                        message,
                        Constants.ErrorDialogTag.CommonError,
                        getString(R.string.str_ok),
                        ""
                    )
                }
            } else {
                request = VolleyRequestQueue.currentRequest
                // The PDF reply answers the download choice of the statement options dialog in
                // onClick.
                if (request!!.tag.toString().contains("AccountSummaryPDFService", true)) {
                    if (body!!.has("status") && body.getString("status") == "00") {
                        val rspMsg = body.getString("msg")
                        pdfMessage = body.getString("msg")
                        if (body.has("responseParameter")) {
                            val jsonObject = body.getJSONObject("responseParameter")
                            if (jsonObject.has("base64_pdf")) {
                                // The base64 text is kept in a field because the download runs
                                // later, from a dialog callback.
                                pdfBase64 = jsonObject.optString("base64_pdf", "No Data Found")
                                val userData = UserInfoData.getInstance()!!
                                val FSUP = userData.readDecryptedString("FSUP")
                                // Without a saved download folder the user is asked to pick one first
                                if (!FSUP.isNullOrEmpty()) {
                                    getString(R.string.msg_alert)
                                    // With a saved folder, the confirm dialog calls back into this
                                    // fragment, whose onNegativeClick saves the PDF for tag
                                    // DownloadSS.
                                    Utilities.showConfirmDialog(
                                        context, selfRef,
                                        Constants.ErrorDialogTag.DownloadSS,
                                        pdfMessage,
                                        getString(R.string.btn_ok),
                                        getString(R.string.btn_cancel)
                                    )
                                } else {
                                    getString(R.string.msg_alert)
                                    // This dialog has its own callback: its positive handler does
                                    // nothing, and its negative handler opens the system folder
                                    // picker, whose result is saved by the launcher set up in
                                    // onCreate.
                                    Utilities.showConfirmDialog(context, object : CustomDialogClick {
                                        override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

                                        }

                                        override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                            folderPickerLauncher?.launch(intent)
                                        }
                                    },
                                        Constants.ErrorDialogTag.DownloadSS,
                                        getString(R.string.str_choose_folder_to_download_pdf),
                                        getString(R.string.btn_choose_folder),
                                        ""
                                    )
                                }
                            }
                        }
                    } else {
                        val message = body.getString("msg")
                        Utilities.showErrorDialog(
                            context!!,
                            selfRef!!,
                            message,
                            Constants.ErrorDialogTag.CommonError,
                            getString(R.string.str_ok),
                            ""
                        )
                    }
                } else {
                    request = VolleyRequestQueue.currentRequest
                    // The e-mail reply shows the server's msg only when both responseParameter and
                    // msg are present.
                    if (request!!.tag.toString().contains("AccountSummaryEMAILService", true)) {
                        if (body!!.has("status") && body.getString("status") == "00") {
                            if (body.has("responseParameter")) {
                                val jsonObject = body.getJSONObject("responseParameter")
                                if (body.has("msg")) {
                                    val msg = body.getString("msg")
                                    Utilities.showErrorDialog(
                                        context!!, selfRef!!, msg,
                                        Constants.ErrorDialogTag.CommonError,
                                        getString(R.string.str_ok),
                                        ""
                                    )
                                }
                            }
                        } else {
                            val message = body.getString("msg")
                            Utilities.showErrorDialog(
                                context!!,
                                selfRef!!,
                                message,
                                Constants.ErrorDialogTag.CommonError,
                                getString(R.string.str_ok),
                                ""
                            )
                        }
                    } else {
                        // Any other tag shows the body's msg as an error.
                        val message = body!!.getString("msg")
                        Utilities.showErrorDialog(
                            context!!,
                            selfRef!!,
                            message,
                            Constants.ErrorDialogTag.CommonError,
                            getString(R.string.str_ok),
                            ""
                        )
                    }
                }
            }
        } catch (ex: JSONException) {
            // Only JSONException is caught here, for example when a failed reply lacks msg.
            UiHelpers.appendErrorAndReport(ex, StringBuilder(""), "CENT")
        }
    }

    /**
     * A failed request closes its progress dialog and says the request could not be processed.
     */
    override fun onErrorResponse(error: VolleyError?) {
        // The safe calls skip the dismiss when no current request or progress dialog is recorded.
        VolleyRequestQueue.currentRequest?.progressDialog?.dismiss()
        Utilities.showErrorDialog(
            context!!, selfRef!!, getString(R.string.unable_to_process),
            Constants.ErrorDialogTag.CommonError, getString(R.string.str_ok), ""
        )
    }
    /**
     * No positive button result is acted on here, including the Retry of the network error dialog.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        // Only DownloadSS acts here; it saves pdfBase64 into the folder URI stored under FSUP,
        // named like the launcher's saves.
        if (tag!! == Constants.ErrorDialogTag.DownloadSS) {
            val currentActivity = activity!!
            val timeStamp = System.currentTimeMillis()
            val fileName = "Account_Summary$timeStamp"
            val userData = UserInfoData.getInstance()!!
            Utilities.downloadFile(currentActivity, fileName, pdfBase64, Uri.parse(userData.readDecryptedString("FSUP")))
        }
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == R.id.btn_submit) {
            // At least one period button must be checked before anything else is checked or sent.
            if (!lastMonthButton!!.isChecked && !lastThreeMonthsButton!!.isChecked && !lastSixMonthsButton!!.isChecked && !lastYearButton!!.isChecked && !customDateButton!!.isChecked) {
                Utilities.showErrorDialog(
                    context!!,
                    selfRef!!,
                    "Please select period",
                    Constants.ErrorDialogTag.CommonError,
                    "Ok",
                    ""
                )
                return
            }
            if (customDateButton!!.isChecked) {
                // The custom range needs both a stored date string and shown picker text for each
                // end; the from side is checked first, so only one message appears at a time.
                if (startDate.isNullOrEmpty() || fromDateText?.text.isNullOrEmpty()) {
                    Utilities.showErrorDialog(
                        context!!, selfRef!!, getString(R.string.select_from_date),
                        Constants.ErrorDialogTag.CommonError, "Ok", ""
                    )
                } else if (endDate.isNullOrEmpty() || toDateText?.text.isNullOrEmpty()) {
                    Utilities.showErrorDialog(
                        context!!, selfRef!!, getString(R.string.select_to_date),
                        Constants.ErrorDialogTag.CommonError, "Ok", ""
                    )
                } else {
                    // The count uses the picked Date objects, not the formatted strings.
                    val noOfDays = getNoOfDays(fromDate, toDate)
                    // Longer periods are offered as a PDF download or by e-mail
                    if (noOfDays < 0) Utilities.showErrorDialog(
                        context!!, selfRef!!, getString(R.string.start_date_cannot_be_greater_than_end_date),
                        Constants.ErrorDialogTag.CommonError, "Ok", ""
                    ) else if (noOfDays < 90) fetchAccountSummary() else Utilities
                        .showStatementOptionsDialog(requireActivity(),
                            Constants.ErrorDialogTag.CommonError,
                            object : CustomDialogClick {
                                // Both choices use the PDF service action and differ in the flag
                                // passed to the builder, Y here and N below. The tag given to
                                // sendRequest decides which onResponse branch handles the reply:
                                // the e-mail one here, the PDF one below.
                                override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                                    val currentActivity = activity
                                    if (currentActivity != null) {
                                        val baseRequest = DashboardInnerJson(
                                            currentActivity,
                                            BaseRequest.SubAction.AccountSummaryPDFService,
                                            BaseRequest.Action.AccountSummaryPDFService
                                        )
                                        val json =  baseRequest.buildStatementRequest("Y",
                                            accountNumberText?.text.toString(),
                                            startDate, endDate)
                                        if (json != null) {
                                            sendRequest(
                                                activity!!,
                                                json,
                                                getString(R.string.please_wait),
                                                "AccountSummaryEMAILService"
                                            )
                                        }
                                    }
                                }

                                override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                                    val currentActivity = activity
                                    if (currentActivity != null) {
                                        val baseRequest = DashboardInnerJson(
                                            currentActivity,
                                            BaseRequest.SubAction.AccountSummaryPDFService,
                                            BaseRequest.Action.AccountSummaryPDFService
                                        )
                                        val json = baseRequest.buildStatementRequest("N",
                                             accountNumberText?.text.toString(),
                                            startDate, endDate)
                                        if (json != null) {
                                            sendRequest(
                                                activity!!,
                                                json,
                                                getString(R.string.please_wait),
                                                "AccountSummaryPDFService"
                                            )
                                        }
                                    }
                                }
                            }, resources.getString(R.string.str_statement),
                            resources.getString(R.string.str_download),
                            resources.getString(R.string.str_send_to_mail)
                        )
                }
            } else {
                // Preset periods, even the year, always go straight to the on-screen summary.
                fetchAccountSummary()
            }
        }
    }
    /**
     * Registers this fragment as both the success and the error listener. reqTag becomes the
     * request tag that onResponse later routes on.
     */
    fun sendRequest(context: Context,jsonRequest: JSONObject, loadingMsg: String, reqTag: String) {
        val isNetwork = Utilities.isNetworkAvailable(context)
        if (isNetwork) {
            val mRequestQueue =
                VolleyRequestQueue.getInstance(context)
            mRequestQueue!!.sendRequest(
                activity,
                rootView,
                this,
                this,
                reqTag,
                loadingMsg,
                jsonRequest
            )
        } else {
            // Without a network, nothing is queued; the Retry and Cancel buttons return to this
            // fragment's dialog callbacks with tag NetworkError, which neither one acts on.
            Utilities.showErrorDialog(
                this.context!!,
                selfRef!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry", "Cancel"
            )
        }
    }

}
