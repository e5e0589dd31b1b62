/*
 * Shows the details of one bank account inside AccountInfoActivity as label/value rows in a
 * RecyclerView, fetching them from the server and redrawing after each reply. Every request goes
 * through sendRequest with a string tag, and onResponse picks its handler by the tag of
 * VolleyRequestQueue.currentRequest, so the tag given when sending decides how the reply is read.
 * Account details arrive first; for MS accounts a nominee enquiry follows, and the host's
 * updateStatement runs only after the last reply of that chain. For deposit accounts the two
 * buttons either fetch an RD or FD receipt as base64 and save it to a folder the user chose once
 * (its URI kept under "FSUP"), or ask the server to email it. A PPF eligibility check, started
 * through the interface method, opens LoanAgainstPPFActivity when it succeeds.
 */
package com.zaltelin.centralbank.account.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.AccountInfoActivity
import com.zaltelin.centralbank.account.LoanAgainstPPFActivity
import com.zaltelin.centralbank.account.adapter.AccDetailsAdapter
import com.zaltelin.centralbank.account.model.AccDetails
import com.zaltelin.centralbank.account.model.AccountDetails
import com.zaltelin.centralbank.account.services.NetworkAPICall
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.RegisteredNomineeDetailsResponseModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own click, Volley success, Volley error and dialog listener, so every callback lands
 * in this one object; the host reaches it through the AccountInfoActivity listener and
 * LoanAgainsPPFInterface methods.
 */
class AccountDetailsFragment() : Fragment(), View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject?>, CustomDialogClick, AccountInfoActivity.OnAccountDataReceivedListener, LoanAgainsPPFInterface {
    /**
     * Inflated in onCreateView; also the anchor for snackbars and handed to the request queue with
     * every request.
     */
    var rootView: View? = null
    /**
     * Null until the first successful AccountDetailsService reply; every rebuild of the rows and
     * both receipt requests read it.
     */
    var accountDetails: AccountDetails? = null
    /**
     * The custom JVM setter name stops the property's generated setter from clashing with the
     * overridden setAccountModel(AccountModel) below, which compiles to the same JVM signature.
     */
    @set:JvmName("assignAccountModel")
    var accountModel: AccountModel? = null
    var recyclerView: RecyclerView? = null
    /**
     * Replaced by a new instance on every showDetails call that has rows.
     */
    var adapter: AccDetailsAdapter? = null
    /**
     * Set only in onAttach when the host is an AccountInfoActivity; the updateStatement calls cast
     * it back to that class, so they require that host.
     */
    var networkCall: NetworkAPICall? = null
    var sendEmailButton: Button? = null
    var pdfDownloadButton: Button? = null
    /**
     * The nominee fields are filled only by handleNomineeResponse and read only by the MS branch
     * of buildDetailRows, which skips any that are null or empty.
     */
    var nomineeName: String? = null
    var nomineeTitle: String? = null
    var nomineeDob: String? = null
    var nomineeRelationship: String? = null
    var guardianNameAndAddress: String? = null
    /**
     * Points at this fragment once onCreate has run; dialogs opened with it send their button
     * clicks back to onPositiveClick and onNegativeClick here.
     */
    var dialogClickListener: AccountDetailsFragment? = null
    /**
     * Folder-picker launchers for RD and FD receipts; registered in onCreate and launched from the
     * choose-folder dialog in onResponse.
     */
    private var rdFolderLauncher: ActivityResultLauncher<Intent>? = null
    private var fdFolderLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Receipt from the latest RD or FD reply, held until onNegativeClick writes it to the saved
     * folder; a later reply of the same kind overwrites it.
     */
    private var rdPdfBase64: String? = null
    private var fdPdfBase64: String? = null
    /**
     * Taken from the msg of the latest receipt reply and shown as the confirm dialog's text before
     * saving.
     */
    var pdfMessage: String? = null // ✅ Variable to store message
    /**
     * Compared by exact text in the eligibility branch of onResponse to choose between opening the
     * loan screen and showing a dialog.
     */
    private var ppfEligibilityMessage: String? = null // ✅ Variable to store message

    private var ppfLoanExtraA: String? = null

    /**
     * Amount, rate and tenure are copied from a successful eligibility reply; openLoanAgainstPpf
     * forwards them as extras under the same key names.
     */
    private var eligibilityAmount: String? = null

    private var loanRoi: String? = null

    private var loanTenure: String? = null

    private var ppfLoanExtraB: String? = null


    /**
     * Only this constructor sets accountModel at creation; the no-argument primary constructor is
     * the one the Android framework uses to recreate a fragment, and it leaves the model to arrive
     * later through setAccountModel.
     */
    constructor(accountModel: AccountModel?) : this() {
        this.accountModel = accountModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Utilities.logEvent("Attach", "Details")
        // The cast runs only for an AccountInfoActivity host; any other host leaves networkCall
        // null.
        if (context is AccountInfoActivity) {
            try {
                networkCall = activity as NetworkAPICall?
            } catch (e: ClassCastException) {
                // Rethrows with a message naming the context, so a host that does not implement
                // NetworkAPICall fails at attach time instead of at the first response.
                throw ClassCastException("$context must implement NetWorkCall")
            }
        }
    }

    /**
     * Both buttons send the same receipt request and differ only in tag; onResponse uses the tag
     * to either save the PDF (download tags) or just show the server's message (EMAIL tags).
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_pdfDownload -> {
                // The kind is chosen by the first space-separated word of prodDescription,
                // compared case-sensitively: "RECURRING DEPOSIT" splits to ["RECURRING",
                // "DEPOSIT"] and takes the RD path, while "Recurring Deposit" or any other text
                // takes the FD path. accountDetails must already be loaded, because the
                // description is asserted non-null.
                val typeOfAccount = accountDetails?.prodDescription!!.split(' ')
                if (typeOfAccount[0] == "RECURRING") {
                    activity?.run {
                        // RD receipts are built with buildDepositSummaryRequest; FD receipts below
                        // use buildDepositDetailsRequest with their own action pair.
                        val request = DashboardInnerJson(
                            this,
                            BaseRequest.SubAction.RDTransactionReceiptPDF,
                            BaseRequest.Action.RDTransactionReceiptPDF
                        )
                            .buildDepositSummaryRequest(accountDetails!!, "")
                        // The request is sent only if the builder returned one; a null request
                        // makes the tap do nothing.
                        request?.let {
                            sendRequest(
                                activity,
                                request,
                                getString(R.string.please_wait),
                                "RDTransactionReceiptPDF"
                            )
                        }
                    }
                } else {
                    activity?.run {
                        val request = DashboardInnerJson(
                            this,
                            BaseRequest.SubAction.FDTransactionReceiptPDFService,
                            BaseRequest.Action.FDTransactionReceiptPDFService
                        )
                            .buildDepositDetailsRequest(accountDetails!!, "")
                        request?.let {
                            sendRequest(
                                activity,
                                request,
                                getString(R.string.please_wait),
                                "FDTransactionReceiptPDF"
                            )
                        }
                    }
                }
            }
            R.id.btn_sendEmail -> {
                // Same RD/FD choice as the download button; the EMAIL tags make onResponse show
                // the reply's message in a dialog instead of storing a PDF.
                val typeOfAccount = accountDetails?.prodDescription!!.split(' ')
                if (typeOfAccount[0] == "RECURRING") {
                    activity?.run {
                        val request = DashboardInnerJson(
                            this,
                            BaseRequest.SubAction.RDTransactionReceiptPDF,
                            BaseRequest.Action.RDTransactionReceiptPDF
                        )
                            .buildDepositSummaryRequest(accountDetails!!, "")
                        request?.let {
                            sendRequest(
                                activity,
                                request,
                                getString(R.string.please_wait),
                                "RDTransactionReceiptEMAIL"
                            )
                        }
                    }
                } else {
                    activity?.run {
                        val request = DashboardInnerJson(
                            this,
                            BaseRequest.SubAction.FDTransactionReceiptPDFService,
                            BaseRequest.Action.FDTransactionReceiptPDFService
                        )
                            .buildDepositDetailsRequest(accountDetails!!, "")
                        request?.let {
                            sendRequest(
                                activity,
                                request,
                                getString(R.string.please_wait),
                                "FDTransactionReceiptEMAIL"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The result launchers are registered here because the Activity Result API requires
        // registration before the fragment is started.
        super.onCreate(savedInstanceState)

        // Set before any dialog can open; onErrorResponse, sendRequest and the email branches
        // assert it non-null.
        this.dialogClickListener = this

        (activity as AccountInfoActivity?)?.let { activity ->
            activity.accountDataListener = this
        }

        // Remember the chosen folder, then save the pending RD receipt into it
        rdFolderLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val folderUri = result.data?.data
            // Only a confirmed pick that returns a folder URI is used; cancelling the picker
            // leaves the stored folder unchanged and the pending receipt unsaved.
            if (result.resultCode == Activity.RESULT_OK && folderUri != null) {
                // Taking persistable read and write permission lets the URI stored next be written
                // to in later sessions without asking for the folder again.
                context!!.contentResolver.takePersistableUriPermission(folderUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                UserInfoData.getInstance()!!.putEncryptedString("FSUP", folderUri.toString())
                // Calls the dialog handler directly with the RD tag, so the receipt already held
                // in rdPdfBase64 is saved as soon as the folder is chosen.
                onNegativeClick(ErrorDialogTag.RD_Download)
            }
        }

        // Remember the chosen folder, then save the pending FD receipt into it
        fdFolderLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val folderUri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && folderUri != null) {
                context!!.contentResolver.takePersistableUriPermission(folderUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                UserInfoData.getInstance()!!.putEncryptedString("FSUP", folderUri.toString())
                // Same as the RD callback, saving the receipt held in fdPdfBase64.
                onNegativeClick(ErrorDialogTag.FD_Download)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_account_details, container, false)
        recyclerView = rootView!!.findViewById(R.id.rv_bal_details)
        sendEmailButton = rootView!!.findViewById(R.id.btn_sendEmail)
        pdfDownloadButton = rootView!!.findViewById(R.id.btn_pdfDownload)
        // The receipt buttons show only when accTypeCode equals "TDA" exactly, case-sensitive here
        // unlike buildDetailRows; every other type hides them.
        if (!accountModel?.accTypeCode.isNullOrEmpty() && accountModel?.accTypeCode.equals(
                "TDA"
            )
        ) {
            sendEmailButton!!.visibility = View.VISIBLE
            pdfDownloadButton!!.visibility = View.VISIBLE
        } else {
            sendEmailButton!!.visibility = View.GONE
            pdfDownloadButton!!.visibility = View.GONE
        }
        // While accountDetails is still null, the LNA, TDA and MS branches return an empty list
        // that showDetails ignores, while the generic branch returns one placeholder row.
        showDetails(buildDetailRows(accountDetails))
        pdfDownloadButton!!.setOnClickListener(this)
        sendEmailButton!!.setOnClickListener(this)
        // Fetches fresh details only when an account model is present; the reply is handled under
        // the AccountDetailsService tag and redraws the rows.
        accountModel?.apply { fetchAccountDetails(accNum, accountModel!!.accTypeFlag) }
        return rootView
    }

    /**
     * Any network failure, whichever request it came from, reports updateStatement(false, ...) to
     * the host and shows the unable-to-process dialog.
     */
    override fun onErrorResponse(error: VolleyError) {
        (networkCall as AccountInfoActivity).updateStatement(false, accountModel)
        Utilities.showDialog(
            activity!!,
            dialogClickListener!!,
            resources.getString(R.string.unable_to_process),
            ErrorDialogTag.NetworkError,
            getString(R.string.btn_ok),
            ""
        )
    }

    override fun onResponse(data: JSONObject?) {
        try {
            var response = data
            // Replies may wrap their payload in a "data" object; unwrapping it lets each branch
            // read status, msg and responseParameter at one level.
            if (response!!.has("data")) response = response.getJSONObject("data")
            // The branch is chosen by the tag of VolleyRequestQueue.currentRequest, not by the
            // reply's content, so each tag passed to sendRequest in this class must match one of
            // these comparisons (case ignored); a reply whose tag matches none is dropped.
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("AccountDetailsService", ignoreCase = true)
            ) {
                // Status "00" marks success here and in every branch below; any other status shows
                // the reply's msg instead.
                if (response.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")
                    ) {
                        val jsonObject = response.getJSONObject("responseParameter")
                            .getJSONObject("accountDetails")
                        // An empty accountDetails object leaves the previous details and rows in
                        // place and does not notify the host.
                        if (jsonObject.length() > 0) {
                            val gson = GsonBuilder()
                            gson.serializeNulls()
                            // The whole object is mapped onto AccountDetails and the rows are
                            // redrawn at once, before any nominee data exists.
                            accountDetails = gson.create().fromJson(jsonObject.toString(), AccountDetails::class.java)
                            showDetails(buildDetailRows(accountDetails))
                            // For MS accounts the host is told only after the nominee enquiry
                            // returns, in handleNomineeResponse; every other type is reported
                            // right here.
                            if (accountModel?.accTypeCode != null && accountModel?.accTypeCode.equals(
                                    "MS", ignoreCase = true
                                )
                            ) {
                                // Both accNum and accSubType must be present; a null one throws
                                // into the catch at the end of onResponse, so neither the nominee
                                // request nor updateStatement runs.
                                val acc_num = accountModel?.accNum!!
                                val acc_type = accountModel?.accSubType!!
                                activity?.run {
                                    val request = VASInnerJson(
                                        this, BaseRequest.SubAction.NominationFacilityEnqService,
                                        BaseRequest.Action.NominationFacilityEnqService
                                    ).buildAccountDetailsRequest(acc_num, acc_type)
                                    request?.let {
                                        sendRequest(
                                            activity!!,
                                            request,
                                            getString(R.string.please_wait),
                                            "FetchNomineeDetails"
                                        )
                                    }
                                }
                            } else {
                                (networkCall as AccountInfoActivity).updateStatement(
                                    true,
                                    accountModel
                                )
                            }
                            // Whenever the branch code is non-empty it is stored encrypted under
                            // this key, overwriting the value saved for any earlier account.
                            if (!accountDetails?.branchCode.isNullOrEmpty()) {
                                val instance = UserInfoData.getInstance()!!
                                instance.putEncryptedString(
                                    "BranchName_For_Acc_Sum_PDF",
                                    accountDetails?.branchCode.toString()
                                )
                            }
                        }
                    }
                } else {
                    (networkCall as AccountInfoActivity).updateStatement(
                        true,
                        accountModel
                    )
                    // On a failed status the host is still told true, and the rows are rebuilt
                    // from whatever accountDetails already holds, with the server's msg in a
                    // snackbar.
                    showDetails(buildDetailRows(accountDetails))
                    val string = response.getString("msg")
                    Utilities.showSnackBar(rootView, context, string)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("RDTransactionReceiptPDF", ignoreCase = true)
            ) {
                if (response.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        val jsonObject = response.getJSONObject("responseParameter")
                        response.getString("msg")
                        // pdfMessage becomes the confirm dialog's text; if msg is absent,
                        // getString throws and this reply ends in the catch below.
                        pdfMessage = response.getString("msg")
                        // Without base64_pdf the reply is accepted but nothing is stored or shown.
                        if (jsonObject.has("base64_pdf")) {
                            // Held until the save in onNegativeClick, which may run only after the
                            // user picks a folder.
                            rdPdfBase64 = jsonObject.optString("base64_pdf", "No Data Found")
                            val instance = UserInfoData.getInstance()!!
                            val savedFolderUri = instance.readDecryptedString("FSUP")
                            // With a folder already stored, the confirm dialog reports back under
                            // RD_Download and onNegativeClick saves there; without one, a
                            // choose-folder dialog opens the system picker from its negative
                            // callback, and the picker result saves the receipt through
                            // rdFolderLauncher.
                            if (!savedFolderUri.isNullOrEmpty()) {
                                getString(R.string.msg_alert)
                                Utilities.showConfirmDialog(
                                    context,
                                    dialogClickListener,
                                    ErrorDialogTag.RD_Download,
                                    pdfMessage,
                                    getString(R.string.btn_ok),
                                    getString(R.string.btn_cancel)
                                )
                            } else {
                                getString(R.string.msg_alert)
                                Utilities.showConfirmDialog(
                                    context, object : CustomDialogClick {
                                        // Only the negative callback of this dialog acts; the
                                        // positive one is empty.
                                        override fun onPositiveClick(tag: ErrorDialogTag?) {
                                        }

                                        override fun onNegativeClick(tag: ErrorDialogTag?) {
                                            val intent =
                                                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                            // ACTION_OPEN_DOCUMENT_TREE lets the user pick a
                                            // directory; its result reaches the launcher callback
                                            // registered in onCreate.
                                            rdFolderLauncher?.launch(intent)
                                        }

                                    }, ErrorDialogTag.CommonError,
                                    getString(R.string.str_choose_folder_to_download_pdf),
                                    getString(R.string.btn_choose_folder),
                                    ""
                                )
                            }
                        }
                    }
                } else {
                    val string = response.getString("msg")
                    Utilities.showSnackBar(rootView, context, string)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("RDTransactionReceiptEMAIL", ignoreCase = true)
            ) {
                // Email replies carry no file to keep; on success only msg is shown, in a dialog
                // whose clicks return here tagged CommonError and trigger nothing.
                if (response.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        response.getJSONObject("responseParameter")
                        if (response.has("msg")) {
                            val string = response.getString("msg")
                            Utilities.showDialog(
                                context!!,
                                dialogClickListener!!,
                                string,
                                ErrorDialogTag.CommonError,
                                getString(R.string.str_ok),
                                ""
                            )
                        }
                    }
                } else {
                    val string = response.getString("msg")
                    Utilities.showSnackBar(rootView, context, string)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("FDTransactionReceiptPDF", ignoreCase = true)
            ) {
                // Mirrors the RD branch: the receipt is kept in fdPdfBase64 and saved under the
                // FD_Download tag, or after a folder pick through fdFolderLauncher.
                if (response.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        val jsonObject = response.getJSONObject("responseParameter")
                        response.getString("msg")
                        pdfMessage = response.getString("msg")
                        if (jsonObject.has("base64_pdf")) {
                            fdPdfBase64 = jsonObject.optString("base64_pdf", "No Data Found")
                            val instance = UserInfoData.getInstance()!!
                            val savedFolderUri = instance.readDecryptedString("FSUP")
                            if (!savedFolderUri.isNullOrEmpty()) {
                                getString(R.string.msg_alert)
                                Utilities.showConfirmDialog(
                                    context,
                                    dialogClickListener,
                                    ErrorDialogTag.FD_Download,
                                    pdfMessage,
                                    getString(R.string.btn_ok),
                                    getString(R.string.btn_cancel)
                                )
                            } else {
                                getString(R.string.msg_alert)
                                Utilities.showConfirmDialog(
                                    context, object : CustomDialogClick {
                                        override fun onPositiveClick(tag: ErrorDialogTag?) {
                                        }

                                        override fun onNegativeClick(tag: ErrorDialogTag?) {
                                            val intent =
                                                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                            fdFolderLauncher?.launch(intent)
                                        }

                                    }, ErrorDialogTag.CommonError,
                                    getString(R.string.str_choose_folder_to_download_pdf),
                                    getString(R.string.btn_choose_folder),
                                    ""
                                )
                            }
                        }
                    }
                } else {
                    val string = response.getString("msg")
                    Utilities.showSnackBar(rootView, context, string)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("FDTransactionReceiptEMAIL", ignoreCase = true)
            ) {
                if (response.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        response.getJSONObject("responseParameter")
                        if (response.has("msg")) {
                            val string = response.getString("msg")
                            Utilities.showDialog(
                                context!!,
                                dialogClickListener!!,
                                string,
                                ErrorDialogTag.CommonError,
                                getString(R.string.str_ok),
                                ""
                            )
                        }
                    }
                } else {
                    val string = response.getString("msg")
                    Utilities.showSnackBar(rootView, context, string)
                }
            }else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("ppfAccountEligibilty", ignoreCase = true)){

                // The eligibility reply is matched by its exact msg, case-sensitive: only
                // "Eligibility Amount Successful" stores amount, rate and tenure and opens the
                // loan screen; any other msg with status "00" is shown in a dialog tagged
                // PPFELigible.
                if (response.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        val jsonObject = response.getJSONObject("responseParameter")
                        if (response.has("msg")) {
                            ppfEligibilityMessage = response.getString("msg")
                            if(ppfEligibilityMessage.equals("Eligibility Amount Successful")){
                                ppfLoanExtraA = jsonObject.optString("", "")
                                // optString returns the given fallback for a missing key instead
                                // of throwing, so these fields are never left null by this path.
                                eligibilityAmount = jsonObject.optString("eligibility_amount", "")
                                loanRoi = jsonObject.optString("LOANROI", "")
                                loanTenure = jsonObject.optString("LOANTENURE", "")
                                ppfLoanExtraB = jsonObject.optString("", "")

                                // Opens the loan screen straight away with the values just stored.
                                openLoanAgainstPpf()
                            }else {
                                Utilities.showDialog(
                                    context!!,
                                    dialogClickListener!!,
                                    ppfEligibilityMessage,
                                    ErrorDialogTag.PPFELigible,
                                    getString(R.string.str_ok),
                                    ""
                                )
                            }

                        }
                    }
                } else {
                    // A non-"00" status shows msg in a snackbar; a missing msg throws and ends in
                    // the catch.
                    val string = response.getString("msg")
                    Utilities.showSnackBar(rootView, context, string)
                }

            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("FetchNomineeDetails", ignoreCase = true)
            ) {
                // The nominee reply's status is not checked here; handleNomineeResponse looks only
                // for responseParameter.
                handleNomineeResponse(response)
            }
        } catch (e: Exception) {
            // Any exception while reading a reply, including a missing key or a null current
            // request, is logged under "CENT" and swallowed, so the screen keeps its last state
            // and the host may not be notified.
            Log.e("CENT", "" + e.message)
        }
    }

    /**
     * Copies the stored eligibility values into extras and starts LoanAgainstPPFActivity;
     * accountModel must be set, since the PPF account number is asserted non-null.
     */
    fun openLoanAgainstPpf(){
        val bundle = Bundle()
        bundle.putString("flowIdentifier", "")
        bundle.putString("", "" + ppfLoanExtraA)
        // String concatenation turns a null value into the text "null", whereas LOANTENURE is put
        // directly and can arrive as null.
        bundle.putString("eligibility_amount", "" + eligibilityAmount)
        bundle.putString("LOANROI", "" + loanRoi)
        bundle.putString("LOANTENURE", loanTenure)
        bundle.putString("", ppfLoanExtraB)
        bundle.putString("PPFACCOUNTNUMBER", accountModel!!.accNum )

        val intent = Intent(activity, LoanAgainstPPFActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun buildDetailRows(it: AccountDetails?): ArrayList<AccDetails> {
        val accountDetailsMap = arrayListOf<AccDetails>()
        // The comparison ignores case, so "lna" also selects the loan rows.
        if (accountModel?.accTypeCode!= null && accountModel?.accTypeCode.equals(
                "LNA", ignoreCase = true
            )
        ) {
            if (it != null) {
                accountDetailsMap.apply {
                    add(
                        AccDetails(
                            getString(R.string.str_account_type),
                            Utilities.formatProduct(Utilities.cleanValue(it.prodDescription))
                        )
                    )
                    add(
                        AccDetails(
                            getString(R.string.str_account_number),
                            it.accountNo
                        )
                    )
                    add(
                        AccDetails(
                            getString(R.string.name),
                            it.accountName
                        )
                    )
                    add(
                        AccDetails(
                            getString(R.string.branch_name),
                            it.branchCode
                        )
                    )
                    // For loans the sanctioned amount comes from currentBal and the sanction date
                    // from depositDate.
                    add(
                        AccDetails(
                            "Sanctioned Amount",
                            Utilities.formatNullable(it.currentBal)
                        )
                    )
                    add(
                        AccDetails(
                            "Sanction Date",
                            it.depositDate
                        )
                    )

                    // These checks read the accountDetails field rather than it; every call in
                    // this class passes that field, so the two agree. A description that trims to
                    // "loan against ppf" in any case drops Interest Rate here and the four
                    // installment rows below; a null description drops them as well, because the
                    // first condition fails.
                    if(accountDetails?.prodDescription != null &&  accountDetails?.prodDescription?.trim()?.equals("LOAN AGAINST PPF", ignoreCase = true) != true){
                        add(AccDetails("Interest Rate", it.interestRate))
                    }


                    add(
                        AccDetails(
                            "Disbursed Amount",
                            Utilities.formatDouble(it.disbursementAmount!!.toDouble())
                        )
                    )
                    if(accountDetails?.prodDescription != null && accountDetails?.prodDescription?.trim()?.equals("LOAN AGAINST PPF", ignoreCase = true) != true){
                        add(
                            AccDetails(
                                "Installment Amount",
                                Utilities.formatDouble(it.installmentAmount!!.toDouble())
                            )
                        )
                        // Paid and total counts are combined into one value, so 5 and 24 read
                        // "5/24".
                        add(
                            AccDetails(
                                "Number of Installments Paid",
                                it.noOfInstallmentPaid + "/" + it.totalNoOfInstallmentPaid
                            )
                        )
                        add(
                            AccDetails(
                                "Number of Overdue Installments",
                                it.noOfOverDueInstallment
                            )
                        )
                        // Arrears are read from limitAmount.
                        add(
                            AccDetails(
                                "Arrears",
                                Utilities.formatDouble(it.limitAmount!!.toDouble())
                            )
                        )
                    }


                    add(
                        AccDetails(
                            "Amount Repaid",
                            Utilities.formatDouble(it.amountDeposited!!.toDouble())
                        )
                    )
                    add(
                        AccDetails(
                            "Interest Amount",
                            Utilities.formatDouble(it.interestAccount!!.toDouble())
                        )
                    )
                    // An empty balance is shown as is; any other value goes through formatAmount,
                    // e.g. "1500.5" is parsed to 1500.5 and passed to Utilities.formatDouble.
                    add(
                        AccDetails(
                            "Outstanding Balance",
                            if (it.availableBal.equals("", ignoreCase = true))
                                it.availableBal
                            else it.availableBal!!.formatAmount()
                        )
                    )
                }
            }

        }
        else if (accountModel?.accTypeCode?.equals("TDA", ignoreCase = true)==true) {
            if (it != null) {
                // The sub-type must equal "Recurring Deposit" or "Fixed Deposit" exactly, since
                // ignoreCase is false; any other sub-type leaves the list empty.
                if (accountModel!!.accSubType.equals("Recurring Deposit", false)) {
                    accountDetailsMap.apply {
                        add(
                            AccDetails(
                                getString(R.string.str_account_type),
                                Utilities.formatProduct(Utilities.cleanValue(it.prodDescription))
                            )
                        )
                        add(
                            AccDetails(
                                getString(R.string.str_account_number),
                                it.accountNo
                            )
                        )
                        add(
                            AccDetails(
                                getString(R.string.name),
                                it.accountName
                            )
                        )
                        add(
                            AccDetails(
                                getString(R.string.branch_name),
                                it.branchCode
                            )
                        )
                        add(
                            AccDetails(
                                "Amount Deposited",
                                Utilities.formatDouble(it.amountDeposited!!.toDouble())
                            )
                        )
                        add(AccDetails("Interest Rate", it.interestRate))
                        add(
                            AccDetails(
                                "Installment Amount",
                                Utilities.formatDouble(it.installmentAmount!!.toDouble())
                            )
                        )
                        // The total comes from totalNoOfInstallmentPaid and the paid count from
                        // noOfInstallmentPaid, shown as two rows instead of combined as for loans.
                        add(
                            AccDetails(
                                "Total Number of Installments",
                                it.totalNoOfInstallmentPaid
                            )
                        )
                        add(
                            AccDetails(
                                "Number of Installments Paid",
                                it.noOfInstallmentPaid
                            )
                        )
                        add(
                            AccDetails(
                                "Number of Overdue Installments",
                                it.noOfOverDueInstallment
                            )
                        )
                        // Maturity amount is read from currentBal in both deposit layouts.
                        add(
                            AccDetails(
                                "Maturity Amount",
                                Utilities.formatNullable(it.currentBal)
                            )
                        )
                        add(
                            AccDetails(
                                "Interest Account",
                                Utilities.formatDouble(it.interestAccount!!.toDouble())
                            )
                        )
                        add(
                            AccDetails(
                                "Available Balance",
                                if (it.availableBal.equals("", ignoreCase = true))
                                    it.availableBal
                                else it.availableBal!!.formatAmount()
                            )
                        )
                        add(AccDetails("Hold Amount", it.holdAmount))
                        add(AccDetails("Deposit Date", it.depositDate))
                        add(AccDetails("Form 15", it.form15))
                        add(AccDetails("Maturity Date", it.maturityDate))
                    }

                }
                else if (accountModel!!.accSubType.equals("Fixed Deposit", false)) {
                    // Fixed deposits add term, opening date and currency and have no installment
                    // rows.
                    accountDetailsMap.apply {
                        add(
                            AccDetails(
                                getString(R.string.str_account_type),
                                Utilities.formatProduct(Utilities.cleanValue(it.prodDescription))
                            )
                        )
                        add(
                            AccDetails(
                                getString(R.string.str_account_number),
                                it.accountNo
                            )
                        )
                        add(
                            AccDetails(
                                getString(R.string.name),
                                it.accountName
                            )
                        )
                        add(
                            AccDetails(
                                getString(R.string.branch_name),
                                it.branchCode
                            )
                        )
                        add(
                            AccDetails(
                                "Amount Deposited",
                                Utilities.formatDouble(it.amountDeposited!!.toDouble())
                            )
                        )
                        add(AccDetails("Interest Rate", it.interestRate))
                        add(AccDetails("Term of Account", it.termOfAccount))
                        add(
                            AccDetails(
                                "Maturity Amount",
                                Utilities.formatNullable(it.currentBal)
                            )
                        )
                        add(
                            AccDetails(
                                "Interest Account",
                                Utilities.formatDouble(it.interestAccount!!.toDouble())
                            )
                        )
                        add(
                            AccDetails(
                                "Available Balance",
                                if (it.availableBal.equals("", ignoreCase = true))
                                    it.availableBal
                                else it.availableBal!!.formatAmount()
                            )
                        )
                        add(AccDetails("Hold Amount", it.holdAmount))
                        add(AccDetails("Account open Date", it.accountOpeningDate))
                        add(AccDetails("Maturity Date", it.maturityDate))
                        add(AccDetails("Form 15", it.form15))
                        add(AccDetails("Currency Code", it.currencyCode))
                    }
                }
            }
        }else if (accountModel?.accTypeCode.equals("MS", ignoreCase = true)) {
            // Most MS rows come from elsewhere: the deposit period is the fixed text "2 Years" and
            // the funding amount is accountModel.balance, not a field of it; only the product name
            // comes from the details.
            if (it != null) {
                accountDetailsMap.apply {
                    add(
                        AccDetails(
                            getString(R.string.str_account_type),
                            Utilities.formatProduct(Utilities.cleanValue(it.prodDescription))
                        )
                    )
                    add(
                        AccDetails(
                            getString(R.string.str_Deposit_period),
                            "2 Years"
                        )
                    )
                    // accountModel.balance must be non-null at this point.
                    add(
                        AccDetails(
                            getString(R.string.str_funding_amount),
                            accountModel!!.balance!!.formatAmount()
                        )
                    )

                    // Each nominee row appears only when its field is non-empty, so the render
                    // after the details reply has none, and the render from handleNomineeResponse
                    // adds those that came back.
                    if (!nomineeName.isNullOrEmpty() && nomineeName != "") {
                        add(
                            AccDetails(
                                getString(R.string.str_nominee_name),
                                nomineeName
                            )
                        )
                    }

                    if (!nomineeTitle.isNullOrEmpty() && nomineeTitle != "") {
                        add(
                            AccDetails(
                                getString(R.string.str_nominee_title),
                                nomineeTitle
                            )
                        )
                    }

                    if (!nomineeDob.isNullOrEmpty() && nomineeDob != "") {
                        add(
                            AccDetails(
                                getString(R.string.str_nominee_DOB),
                                nomineeDob
                            )
                        )
                    }

                    if (!nomineeRelationship.isNullOrEmpty() && nomineeRelationship != "") {
                        add(
                            AccDetails(
                                getString(R.string.str_nominee_relationship),
                                nomineeRelationship
                            )
                        )
                    }

                    if (!guardianNameAndAddress.isNullOrEmpty() && guardianNameAndAddress != "") {
                        add(
                            AccDetails(
                                getString(R.string.str_guardian_Name),
                                guardianNameAndAddress
                            )
                        )
                    }
                }
            }
        }else{
            // Generic rows; each amount is shown as is when empty and formatted otherwise.
            if (it != null) {
                accountDetailsMap.apply {
                    add(
                        AccDetails(
                            getString(R.string.str_account_type),
                            Utilities.formatProduct(Utilities.cleanValue(it.prodDescription))
                        )
                    )
                    add(
                        AccDetails(
                            getString(R.string.str_account_number),
                            it.accountNo
                        )
                    )
                    add(
                        AccDetails(
                            getString(R.string.name),
                            it.accountName
                        )
                    )
                    add(
                        AccDetails(
                            getString(R.string.branch_name),
                            it.branchCode
                        )
                    )
                    add(
                        AccDetails(
                            "Available Balance",
                            if (it.availableBal.equals("", ignoreCase = true))
                                it.availableBal
                            else it.availableBal!!.formatAmount()
                        )
                    )
                    add(
                        AccDetails(
                            getString(R.string.str_unclear_bal),
                            if (it.unclearedBal.equals("", ignoreCase = true))
                                it.unclearedBal
                            else it.unclearedBal!!.formatAmount()
                        )
                    )
                    // The total balance row is read from limitAmount.
                    add(
                        AccDetails(
                            getString(R.string.total_balance),
                            if (it.limitAmount.equals("", ignoreCase = true))
                                it.limitAmount
                            else it.limitAmount!!.formatAmount()
                        )
                    )
                    // The lien row is read from holdAmount.
                    add(
                        AccDetails(
                            getString(R.string.lien_amt),
                            if (it.holdAmount.equals("", ignoreCase = true))
                                it.holdAmount
                            else it.holdAmount!!.formatAmount()
                        )
                    )
                    add(
                        AccDetails(
                            getString(R.string.str_currency_labl),
                            it.currencyCode
                        )
                    )
                    add(
                        AccDetails(
                            getString(R.string.ifsc),
                            it.ifsc
                        )
                    )
                }
            } else {
                // The single placeholder keeps the list non-empty, so showDetails still installs
                // an adapter before any details arrive.
                accountDetailsMap.add(AccDetails("", ""))
            }
        }

        return accountDetailsMap
    }


    /**
     * The Gson model serves only to test that nomineeName is non-empty; the values themselves are
     * read from the raw JSON with optString, which does not throw for a missing key.
     */
    @Throws(JSONException::class)
    private fun handleNomineeResponse(jsonResponse: JSONObject?) {
        // Without responseParameter nothing happens, and updateStatement is not called for this
        // account.
        if (jsonResponse!!.has("responseParameter")) {
            val responseParameter = jsonResponse.getJSONObject("responseParameter")
            val nomineeResponse = Gson().fromJson(responseParameter.toString(), RegisteredNomineeDetailsResponseModel::class.java)

            if (nomineeResponse != null && nomineeResponse.nomineeName?.isNotEmpty() == true) {
                nomineeName = responseParameter.optString("nomineeName")
                nomineeTitle = responseParameter.optString("nomineeTitle")
                nomineeDob = responseParameter.optString("nomineeDOB")

                val nomineeRelationCode = responseParameter.optString("nomineeRelationCode")
                // The relation code is looked up by id in Constants.getFamilyRelationCodes(); an
                // unmatched code leaves the relationship row out, since the field is set empty.
                val matchedRelation = Constants.getFamilyRelationCodes().find { it.id == nomineeRelationCode }
                nomineeRelationship = if (matchedRelation != null) matchedRelation.displayvalue else ""

                guardianNameAndAddress =
                    responseParameter.optString("gurdianNameAndAddress")

                // Rebuilds all rows so the MS branch now adds the nominee rows, then tells the
                // host the load succeeded.
                showDetails(buildDetailRows(accountDetails))
                (networkCall as AccountInfoActivity).updateStatement(true, accountModel)
            } else {
                // When no nominee name came back, the reply's msg, or the something-went-wrong
                // text if absent, is shown, and the host is still told the load succeeded.
                Utilities.showDialog(
                    activity!!,
                    dialogClickListener!!,
                    jsonResponse.optString(
                        "msg",
                        resources.getString(R.string.something_went_wrong)
                    ),
                    ErrorDialogTag.CommonError,
                    "",
                    ""
                )
                (networkCall as AccountInfoActivity).updateStatement(true, accountModel)
            }
        }
    }

    private fun String.formatAmount(): String {
        return try {
            Utilities.formatDouble(this.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
            String.format("", this)
        }
    }

    
    /**
     * An empty list leaves whatever adapter is already set; otherwise a new layout manager and
     * AccDetailsAdapter replace the old ones, so each redraw rebuilds the whole list. The fragment
     * must be attached and its view created, since activity and recyclerView are asserted.
     */
    fun showDetails(accountDetailsList: ArrayList<AccDetails>) {
        if (!accountDetailsList.isEmpty()) {
            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(activity)
            recyclerView!!.layoutManager = layoutManager
            adapter = AccDetailsAdapter(activity!!, accountDetailsList)
            recyclerView!!.adapter = adapter
        }
    }

    /**
     * Reached through the listener registered on the host in onCreate; it only replaces the model,
     * without refetching or redrawing, so the next fetch or row build uses the new account.
     */
    override fun setAccountModel(account: AccountModel) {
        accountModel = account
    }

    /** The eligibility of the PPF account for a loan; its reply is handled as "ppfAccountEligibilty". */
    override fun loanAgainstPPFEligibility(accountNumber: String?) {
        // Built from the value stored under "FKDC", the given account number and the current
        // model's type flag; the fragment must be attached, since activity is asserted.
        val request = DashboardInnerJson(
            activity!!, BaseRequest.SubAction.LoanAgainstPPFEligibility,
            BaseRequest.Action.LoanAgainstPPFEligibility
        ).buildAccountRequest(UserInfoData.getInstance()!!.readDecryptedString("FKDC"), accountNumber, accountModel?.accTypeFlag)
        sendRequest(activity, request, getString(R.string.please_wait), "ppfAccountEligibilty")
    }

    /**
     * Tagged AccountDetailsService, which routes the reply to the branch of onResponse that parses
     * AccountDetails; onCreateView calls it once the view exists.
     */
    override fun fetchAccountDetails(acc_num: String?, accTypeFlag: String?) {
        val request = DashboardInnerJson(
            activity!!, BaseRequest.SubAction.AccountDetailsService,
            BaseRequest.Action.AccountDetailsService
        )
            .buildAccountRequest(UserInfoData.getInstance()!!.readDecryptedString(""), acc_num, accTypeFlag)
        sendRequest(activity, request, getString(R.string.please_wait), "AccountDetailsService")
    }

    /**
     * Every request passes through here: online, the JSON, tag and loader text go to the shared
     * VolleyRequestQueue with this fragment as both success and error listener, and the tag later
     * selects the branch in onResponse. Offline, a connection-failed dialog tagged NetworkError
     * with Retry and Cancel is shown and nothing is queued.
     */
    private fun sendRequest(
        context: Context?,
        request: JSONObject?,
        loader: String,
        tag: String
    ) {
        // context must be non-null; the callers pass activity, so the fragment has to be attached.
        if (Utilities.isOnline(context!!)) {
            VolleyRequestQueue.getInstance(context)!!.sendRequest(
                activity,
                rootView, this, this, tag, loader, request
            )
        } else {
            Utilities.showDialog(
                this.context!!,
                dialogClickListener!!,
                resources.getString(R.string.str_connection_failed),
                ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Positive clicks are ignored for every tag.
     */
    override fun onPositiveClick(tag: ErrorDialogTag?) {
    }

    /**
     * Writes the held receipt for the FD or RD tag into the folder stored under "FSUP", with a
     * fixed base name per kind; other tags, such as NetworkError, CommonError and PPFELigible, do
     * nothing. Reached both from the confirm dialog and directly from the folder-picker callbacks
     * in onCreate.
     */
    override fun onNegativeClick(tag: ErrorDialogTag?) {
        if (tag!! == ErrorDialogTag.FD_Download) {
            val instance = UserInfoData.getInstance()!!
            // Uri.parse reads back the folder URI that a launcher callback stored after the user
            // picked a folder.
            Utilities.saveDocument(
                activity!!,
                "FD_Account_Details",
                fdPdfBase64,
                Uri.parse(instance.readDecryptedString("FSUP"))
            )
        } else if (tag == ErrorDialogTag.RD_Download) {
            val instance = UserInfoData.getInstance()!!
            Utilities.saveDocument(
                activity!!,
                "RD_Account_Details",
                rdPdfBase64,
                Uri.parse(instance.readDecryptedString("FSUP"))
            )
        }
    }

    companion object {


        /**
         * JvmField exposes resultCode to Java as a plain static field with no getter.
         */
        @kotlin.jvm.JvmField
        val resultCode = 0
    }
}
