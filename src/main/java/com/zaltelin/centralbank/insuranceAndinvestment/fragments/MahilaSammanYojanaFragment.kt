/*
 * Collects a funding account, a deposit amount and nominee details for an account-opening request,
 * sends it, and then shows a success page that offers a certificate PDF download. Every network
 * call goes through sendVolleyRequest with a string tag, and onResponse routes each reply by
 * checking whether the current request's tag contains one of those strings. Downloading is a chain
 * of calls: DOWNLOAD on the success page asks for account details using the number and type saved
 * from the opening reply. That reply triggers fetchCertificatePdf, and the PDF reply is either
 * saved to a stored folder or first needs the user to pick one. Spinner listeners fill
 * selectedAccount, nomineeTitle and nomineeRelation, and handleTransactionSuccess later reads
 * these with !!, so they must be set before a successful reply arrives.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.model.AccountDetails
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.databinding.FragmentMahilaSammanVasBinding
import com.zaltelin.centralbank.databinding.RegisteredNomineeListDialogBinding
import com.zaltelin.centralbank.fundTransfer.FundTransferActivity
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.Constants.SuccessActionTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.SelectNomineeAdapter
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.models.ManageNomineeListModel
import com.zaltelin.centralbank.vas.models.PPFAndSCSSAccountDetailsRequestModel
import java.util.ArrayList
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import app.ui.ActionClickListener
import app.ui.PermissionResultCallback
import app.ui.CheckedChangeHandler
import app.ui.DialogDismissClickListener
import app.ui.MahilaSammanClickListener
import app.ui.NomineeTouchListener
import app.ui.requireActionBar
import unnamed.UiHelpers.accountWithNumber
import unnamed.UiHelpers.appendExceptionAndReport
import unnamed.UiHelpers.formatWithCurrentTime
import unnamed.UiHelpers.getAccNumOrThrow
import unnamed.UiHelpers.successBundle

/**
 * A single screen that is also its own Volley success and error listener, its own alert-dialog
 * click target, the ConfirmationProceed target for the opening request and the button listener of
 * the success page it pushes.
 */
class MahilaSammanYojanaFragment : Fragment(), SuccessDialogCallBack, SuccessFragmentButtonClick, ConfirmationProceed,
    Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Assigned only in onCreateView; sendVolleyRequest, onErrorResponse and handleBalanceResponse
     * all use binding.getRoot(), so they must not run before the view exists.
     */
    lateinit var binding: FragmentMahilaSammanVasBinding
    /**
     * Read with !! in onProceed, so it must be filled before a confirmation with proceedHere set
     * to true arrives.
     */
    var nomineeRequest: PPFAndSCSSAccountDetailsRequestModel? = null
    /**
     * Replaced by each successful GetNominees reply and then handed to the nominee dialog.
     */
    var nominees: ArrayList<ManageNomineeListModel>? = null
    /**
     * Stays null while the "Select" placeholder is chosen; handleTransactionSuccess passes it to
     * getAccNumOrThrow.
     */
    var selectedAccount: AccountModel? = null
    var nomineePercentage: Int? = null
    /** The nominee's date of birth as picked (dd/MM/yyyy); nomineePercentage holds the age worked out from it. */
    var pendingText: String? = null
    /**
     * Null while the spinner sits on its placeholder at position 0; handleTransactionSuccess reads
     * it with !!.
     */
    var nomineeRelation: KeyValueModel? = null
    var nomineeTitle: KeyValueModel? = null
    /**
     * Read with !! on the success page; when true, the nominee DOB and guardian name rows are
     * added there.
     */
    var nomineeMinor: Boolean? = null
    /**
     * Used as the callback target for error and alert dialogs, so their clicks come back to
     * onPositiveClick and onNegativeClick.
     */
    var currentFragment: MahilaSammanYojanaFragment? = null
    var hostFragment: MahilaSammanYojanaFragment? = null
    @JvmField
    var parentFragment: MahilaSammanYojanaFragment? = null
    /**
     * Cleared each time the nominee dialog opens and then set from the adapter's selection
     * callback.
     */
    var selectedNominee: ManageNomineeListModel? = null
    /**
     * Set from the AccountDetailsService reply; fetchCertificatePdf dereferences it with !!, so
     * that reply must come first.
     */
    var accountDetails: AccountDetails? = null
    /**
     * Base64 PDF text from the certificate reply, later handed to Utilities.savePdfToFolder in
     * onNegativeClick.
     */
    var pdfData: String? = null
    var pdfMessage: String? = null
    /**
     * Opens the system folder picker when no download folder is stored.
     */
    var folderPickerLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Points all three self-references at this instance and registers the folder picker, since
     * activity-result launchers may only be registered during setup such as onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentFragment = this
        hostFragment = this
        parentFragment = this
        // Each picker result is passed to a PermissionResultCallback built with this fragment and
        // code 4.
        folderPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PermissionResultCallback(this, 4).onActivityResult(it) }
    }

    /**
     * Inflates the layout, installs the toolbar as the action bar, and wires three spinners and
     * every click listener before returning the root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMahilaSammanVasBinding.inflate(inflater, container, false)
        currentFragment = this
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.getRoot().findViewById<Toolbar?>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (requireActionBar(activity as AppCompatActivity?)).setTitle(resources.getString(R.string.str_appy_for_mahila_samman))
        // Index 0 is a placeholder account built from "Select", followed by the user's accounts
        // from UserModel, so with two accounts, positions 1 and 2 map to them and position 0
        // clears the choice.
        val ratelist = ArrayList<AccountModel?>()
        ratelist.add(accountWithNumber("Select"))
        ratelist.addAll(UserModel.getInstance()!!.getWithinBeneList()!!)
        val numberArrayAdapter = ArrayAdapter(context!!, R.layout.spinner_item, ratelist)
        numberArrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnAccountNumber.setAdapter(numberArrayAdapter)
        binding.spnAccountNumber.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the placeholder, so only later positions set an account and show
                // its balance.
                if (position > 0) {
                    selectedAccount = ratelist.get(position)
                    // The chosen account's balance must be non-null and numeric text, or this
                    // conversion throws.
                    val balance = selectedAccount!!.balance!!.toDouble()
                    val fm_balance = Utilities.formatAmount(balance)
                    binding.tvBal.setText(fm_balance)
                } else {
                    selectedAccount = null
                    binding.tvBal.setText("")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })
        // Titles come from Constants; the listener below treats index 0 as a placeholder that
        // leaves nomineeTitle null.
        val list = Constants.getTitles()
        val arr = ArrayAdapter<KeyValueModel?>(
            context!!,
            R.layout.spinner_item, list!!
        )
        arr.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnNomineeTitle.setAdapter(arr)
        binding.spnNomineeTitle.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    nomineeTitle = list.get(position)
                } else {
                    nomineeTitle = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })
        // Same placeholder rule as the title spinner: position 0 leaves nomineeRelation null.
        val relist = Constants.getFamilyRelationCodes()
        val arr2 = ArrayAdapter<KeyValueModel?>(
            context!!,
            R.layout.spinner_item, relist
        )
        arr2.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnNomineeRelation.setAdapter(arr2)
        binding.spnNomineeRelation.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    nomineeRelation = relist.get(position)
                } else {
                    nomineeRelation = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })
        // Each view gets a listener built with this fragment and its own integer code.
        binding.imgRefAccBal.setOnClickListener(MahilaSammanClickListener(this, 0))
        binding.etNomineeAddress.setOnTouchListener((NomineeTouchListener(4)))
        binding.etGuardianName.setOnTouchListener((NomineeTouchListener(5)))
        binding.rbMinorYes.setOnClickListener(MahilaSammanClickListener(this, 2))
        binding.rbMinorNo.setOnClickListener(MahilaSammanClickListener(this, 3))
        binding.tvSchemeDetails.setOnClickListener(MahilaSammanClickListener(this, 4))
        binding.tvGetNominees.setOnClickListener(MahilaSammanClickListener(this, 5))
        binding.tvRemoveNominee.setOnClickListener(MahilaSammanClickListener(this, 6))
        binding.tvNomineeDob.setOnClickListener(MahilaSammanClickListener(this, 7))
        // The terms checkbox change is passed to a CheckedChangeHandler built with this fragment
        // and code 16.
        binding.cbTermsConditions.setOnCheckedChangeListener(
            CheckedChangeHandler(
                this,
                16
            )
        )
        binding.btnProceed.setOnClickListener(MahilaSammanClickListener(this, 1))
        return binding.getRoot()
    }

    /**
     * Shows a non-cancellable dialog listing the given nominees with cancel and submit buttons;
     * the user's pick ends up in selectedNominee.
     */
    fun showCustomAddNominationDialog(activity: Activity?, nominees: ArrayList<ManageNomineeListModel>) {
        val dialog = Dialog(activity!!)
        // The inflater and the RecyclerView helpers below take the application instance from APP,
        // not the dialog's activity.
        val inflater: LayoutInflater = APP.getInstanceOrThrow()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bind = RegisteredNomineeListDialogBinding.inflate(inflater)
        dialog.setContentView(bind.getRoot())
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.getWindow()!!.setLayout(
            ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.WRAP_CONTENT
        )
        bind.tvTitle.setText(getString(R.string.str_registered_nominee))
        val layoutManager: LinearLayoutManager = LinearLayoutManager(
            APP.getInstanceOrThrow(),
            LinearLayoutManager.VERTICAL,
            false
        )
        bind.rvNomineeList.setLayoutManager(layoutManager)
        bind.rvNomineeList.addItemDecoration(
            DividerItemDecoration(
                APP.getInstanceOrThrow(),
                layoutManager.getOrientation()
            )
        )
        // Reset so a nominee picked in an earlier dialog does not carry over.
        selectedNominee = null
        val occupationAdapter =
            SelectNomineeAdapter(APP.getInstanceOrThrow(), nominees)
        occupationAdapter.accountSelectListener = object : SelectNomineeAdapter.AccountSelectListener {
            // Takes the first model flagged isselected; if none is flagged, selectedNominee is
            // left as an empty ManageNomineeListModel rather than null.
            override fun onAccountsSelected(acclist: ArrayList<ManageNomineeListModel>) {
                selectedNominee = null
                selectedNominee = ManageNomineeListModel()
                for (model in acclist) {
                    if (model.isselected) {
                        selectedNominee = model
                        break
                    }
                }
                // Hands the updated list back to the adapter so the rows reflect the new
                // selection.
                occupationAdapter.setAccounts(acclist)
            }
        }
        bind.rvNomineeList.setAdapter(occupationAdapter)
        // Cancel is wired to a DialogDismissClickListener built with this dialog and code 10.
        bind.btnCancel.setOnClickListener(DialogDismissClickListener(dialog, 10))
        // Submit is handed to an ActionClickListener with code 23, this fragment and the dialog.
        bind.btnSubmit.setOnClickListener(ActionClickListener(23, this, dialog))
        // Back press and outside taps cannot close it; only the two buttons can.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Requests the certificate PDF for the account in accountDetails; nothing is sent if the
     * fragment is detached or if the builder returns null.
     */
    fun fetchCertificatePdf() {
        val activity: FragmentActivity? = getActivity()
        if (activity != null) {
            val inJson: DashboardInnerJson = DashboardInnerJson(
                activity,
                BaseRequest.SubAction.MahileSammanCertificatePDF,
                BaseRequest.Action.MahileSammanCertificatePDF
            )
            // accountDetails must already be set by the AccountDetailsService reply, or this
            // throws.
            val reqJson: JSONObject? = inJson.buildDepositDetailsRequest(accountDetails!!, "N")
            if (reqJson != null) {
                sendVolleyRequest(
                    getActivity(),
                    reqJson,
                    getString(R.string.please_wait),
                    "FDTransactionReceiptPDF"
                )
            }
        }
    }

    /**
     * Refreshes the accounts held in UserModel and opens the fund transfer screen; it does nothing
     * when responseParameter is empty.
     */
    fun handleAccountList(response: JSONObject) {
        val responseParameter = response.getJSONObject("responseParameter")
        if (responseParameter.length() > 0) {
            val accountList = responseParameter.getJSONArray("accountList")
            // The stored list is cleared only when the reply has at least one entry, so an empty
            // accountList keeps the old accounts.
            if (accountList.length() > 0) {
                UserModel.getInstance()!!.accounts!!.clear()
                var i = 0
                val end = accountList.length()
                while (i < end) {
                    val model: AccountModel = Gson().fromJson(accountList.getString(i), AccountModel::class.java) as AccountModel
                    // Entries with a null or empty accNum are dropped, so three entries with one
                    // blank number store two accounts.
                    if (!model.accNum.isNullOrEmpty()) {
                        UserModel.getInstance()!!.accounts!!.add(model)
                    }
                    ++i
                }
            }
            // optString yields an empty string when the key is absent, and that is stored as the
            // count.
            val chequeBookCount = responseParameter.optString("MAX_NO_OF_CHEQUE_BOOKS")
            UserModel.getInstance()!!.chequeBookCount = chequeBookCount
            val intent: Intent = Intent(getContext(), FundTransferActivity::class.java)
            val bundle: Bundle = Bundle()
            intent.putExtra("flowIdentifier", "fundTransfer")
            intent.putExtra("subflowIdentifier", "")
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Builds and pushes the success page for a completed opening request; it does nothing unless
     * responseParameter carries an rrn.
     */
    fun handleTransactionSuccess(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseParameter = response.getJSONObject("responseParameter")
            if (responseParameter.has("rrn")) {
                val refno: String = responseParameter.optString("rrn")
                val message = response.optString("msg")
                val currentDateAndTime = responseParameter.optString("transactionTime")
                // Kept in the companion so the DOWNLOAD button can later request this account's
                // details.
                lastAccountNo = responseParameter.optString("accountNo")
                lastAccountType = responseParameter.optString("accountType")
                // Rows are added in the order shown on the page: 9 rows for an adult nominee, 11
                // when minor, because the DOB and guardian rows are added only then.
                val successModel = SuccessModelWrapper.instance
                val headerScreenList: ArrayList<SuccessModel.Data> =
                    ArrayList<SuccessModel.Data>()
                headerScreenList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.ACCOUNT_NUMBER,
                        getAccNumOrThrow(selectedAccount)
                    )
                )
                headerScreenList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.DEBIT_AMOUNT,
                        Utilities.formatAmountText(binding.etDepositAmount.getText().toString().trim())!!
                    )
                )
                headerScreenList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.DEPOSIT_PERIOD_YEARS,
                        binding.tvDepositPeriod.getText().toString()
                    )
                )
                headerScreenList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.NOMINEE_NAME,
                        binding.etNomineeName.getText().toString()
                    )
                )
                headerScreenList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.NOMINEE_TITLE,
                        nomineeTitle!!.displayvalue
                    )
                )
                headerScreenList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.NOMINEE_MINOR,
                        (if ((nomineeMinor!!)) "Yes" else "No")
                    )
                )
                if (nomineeMinor == true) {
                    headerScreenList.add(
                        SuccessModel.Data(
                            SuccessModel.Fields.NOMINEE_DOB,
                            binding.tvNomineeDob.getText().toString()
                        )
                    )
                }
                headerScreenList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.NOMINEE_RELATIONSHIP,
                        nomineeRelation!!.displayvalue
                    )
                )
                headerScreenList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.NOMINEE_ADDRESS,
                        binding.etNomineeAddress.getText().toString()
                    )
                )
                if (nomineeMinor == true) {
                    headerScreenList.add(
                        SuccessModel.Data(
                            SuccessModel.Fields.GUARDIAN_NAME,
                            binding.etGuardianName.getText().toString()
                        )
                    )
                }
                headerScreenList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.DATE_AND_TIME,
                        currentDateAndTime
                    )
                )
                // Packs the success model under "keySuccessData" with the header text "Request
                // Completed".
                val bundle: Bundle = successBundle(
                    "keySuccessData",
                    successModel.createSuccessCaseModel(
                        message,
                        refno,
                        true,
                        true,
                        false,
                        headerScreenList
                    ),
                    "header",
                    "Request Completed"
                )
                val fragment: NewCommonSuccessFragment = NewCommonSuccessFragment()
                // Since parentFragment is this, the success page's DOWNLOAD and HOME buttons come
                // back to onButtonClick.
                fragment.buttonClickListener = this.parentFragment!!
                // Fragment arguments are required; a flowIdentifier of "MS" places the page in
                // accountsContainer, any other value in container.
                val arguments: Bundle = getArguments()!!
                val flowIdentifier: String? =
                    arguments.getString("flowIdentifier")
                if (flowIdentifier == "MS") {
                    MyFragmentManager.addAndHideFragment(
                        getActivity()!!
                            .getSupportFragmentManager(),
                        this,
                        fragment,
                        R.id.accountsContainer,
                        bundle
                    )
                } else {
                    MyFragmentManager.addAndHideFragment(
                        getActivity()!!
                            .getSupportFragmentManager(),
                        this,
                        fragment,
                        R.id.container,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Routes every successful Volley reply; a "data" wrapper is unwrapped first, and a status
     * other than "00" shows an error dialog with the server msg or a fallback text.
     */
    override fun onResponse(response: JSONObject?) {
        var response: JSONObject? = response
        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            // "00" is the success status; a missing status counts as failure and goes to the error
            // dialog.
            if (response!!.has("status") && response.getString("status") == "00") {
                // Routing relies on currentRequest being the request that produced this reply, and
                // it matches tags by case-insensitive substring, so the first branch that matches
                // wins.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("TDAccOpeningRequest", ignoreCase = true)
                ) {
                    handleTransactionSuccess(response)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("FetchAllAccountsService", ignoreCase = true)
                ) {
                    handleAccountList(response)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("GetNominees", ignoreCase = true)
                ) {
                    if (response.has("responseParameter")) {
                        val responseParameter = response.getJSONObject("responseParameter")
                        if (responseParameter.has("nomineedetails")) {
                            nominees = ArrayList<ManageNomineeListModel>()
                            val nomineelist =
                                responseParameter.getJSONArray("nomineedetails")
                            // A TypeToken keeps the generic list type so Gson can build
                            // ManageNomineeListModel items.
                            nominees = Gson().fromJson(nomineelist.toString(), object : TypeToken<ArrayList<ManageNomineeListModel>>() {}.type) as ArrayList<ManageNomineeListModel>

                            // The dialog opens only when the reply carries nomineedetails;
                            // otherwise nothing is shown.
                            showCustomAddNominationDialog(
                                getActivity(),
                                nominees!!
                            )
                        }
                    }
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("AccountDetailsService", ignoreCase = true)
                ) {
                    if (response.has("status") && response.getString("status") == "00") {
                        if (response.has("responseParameter")) {
                            val responseParameter =
                                response.getJSONObject("responseParameter")
                            val accountDetails = responseParameter.getJSONObject("accountDetails")
                            // An empty accountDetails object stops the chain here, so no PDF is
                            // requested.
                            if (accountDetails.length() > 0) {
                                val builder = GsonBuilder()
                                builder.serializeNulls()
                                val dataobject = builder.create()
                                    .fromJson(
                                        accountDetails.toString(),
                                        AccountDetails::class.java
                                    ) as AccountDetails
                                // Stored before the call because fetchCertificatePdf reads the
                                // field, not a parameter.
                                this.accountDetails = dataobject
                                fetchCertificatePdf()
                            }
                        }
                    } else {
                        val `object` = response.getString("msg")
                        Utilities.showSnackBar(
                            getActivity()!!
                                .findViewById<View>(android.R.id.content),
                            getContext(),
                            `object`
                        )
                    }
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("FDTransactionReceiptPDF", ignoreCase = true)
                ) {
                    if (response.has("status") && response.getString("status") == "00") {
                        if (response.has("responseParameter")) {
                            val responseParameter =
                                response.getJSONObject("responseParameter")
                            response.getString("msg")
                            // Kept as the text of the download confirmation dialog below.
                            pdfMessage = response.getString("msg")
                            // Without base64_pdf in the reply, neither dialog is shown.
                            if (responseParameter.has("base64_pdf")) {
                                pdfData = responseParameter.optString(
                                    "base64_pdf",
                                    "No Data Found"
                                )
                                val folderUri =
                                    UserInfoData.getInstance()!!.readDecryptedString("FSUP")
                                // Without a saved download folder the user has to pick one first
                                if (folderUri.isNullOrEmpty()) {
                                    Utilities.showAlertDialog(
                                        context,
                                        object : CustomDialogClick {
                                            override fun onPositiveClick(tag: ErrorDialogTag?) {
                                            }

                                            // The picker opens from this callback; its result goes
                                            // through folderPickerLauncher to the
                                            // PermissionResultCallback set in onCreate.
                                            override fun onNegativeClick(tag: ErrorDialogTag?) {
                                                val intent =
                                                    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                                folderPickerLauncher?.launch(intent)
                                            }
                                        },
                                        ErrorDialogTag.CommonError,
                                        getString(R.string.str_choose_folder_to_download_pdf),
                                        getString(R.string.btn_choose_folder),
                                        ""
                                    )
                                } else {
                                    // With a folder stored, the FD_Download tag and
                                    // currentFragment as the callback make onNegativeClick save
                                    // pdfData into it.
                                    Utilities.showAlertDialog(
                                        context,
                                        currentFragment,
                                        ErrorDialogTag.FD_Download,
                                        pdfMessage,
                                        getString(R.string.btn_ok),
                                        getString(R.string.btn_cancel)
                                    )
                                }
                            }
                        }
                    } else {
                        val `object` = response.getString("msg")
                        Utilities.showSnackBar(
                            getActivity()!!
                                .findViewById<View>(android.R.id.content),
                            getContext(),
                            `object`
                        )
                    }
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("BalanceEnquiryService", ignoreCase = true)
                ) {
                    // Balance replies are checked once more for status inside
                    // handleBalanceResponse.
                    handleBalanceResponse(response)
                }
            } else {
                Utilities.showErrorDialog(
                    getActivity()!!,
                    currentFragment!!,
                    response.optString("msg", resources.getString(R.string.something_went_wrong))!!,
                    ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: java.lang.Exception) {
            appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * On confirmation, builds the opening request from nomineeRequest and stored user values and
     * sends it under a tag that routes the reply to handleTransactionSuccess; a false argument
     * does nothing.
     */
    override fun onProceed(proceedHere: Boolean) {
        if (proceedHere) {
            val activity: FragmentActivity? = getActivity()
            if (activity != null) {
                val json: HambugerInnerJson = HambugerInnerJson(
                    activity,
                    BaseRequest.SubAction.AccountOpeningRequestService,
                    BaseRequest.Action.AccountOpeningRequestService
                )
                val listModel: PPFAndSCSSAccountDetailsRequestModel = nomineeRequest!!
                // The builder's request object; inputParam is attached to it at the end of the try
                // block.
                val requestJson: JSONObject? = json.request
                val inputParam: JSONObject = JSONObject()
                // The same JSONObject is shared, so the fields put below are the ones
                // json.inputParam holds when it is attached.
                json.inputParam = inputParam
                try {
                    inputParam.put("entityId", "CBI")
                    inputParam.put("language", "en_US")
                    inputParam.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                    inputParam.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                    inputParam.put("termOfAccount", "")
                    // The account type sent for this scheme is the fixed code "MS".
                    inputParam.put("accountType", "MS")
                    inputParam.put(
                        "customerType",
                        UserInfoData.getInstance()!!.readDecryptedString("customerType")
                    )
                    inputParam.put("vacId", "")
                    inputParam.put("autoRenew", "")
                    inputParam.put("schemeCode", "")
                    inputParam.put("vacId", "")
                    inputParam.put("accountno", listModel.accountno)
                    inputParam.put("minorFlag", listModel.minorFlag)
                    inputParam.put("txnAmount", listModel.txn_amount)
                    inputParam.put("nomineeName", listModel.nomineeName)
                    inputParam.put("nomineeAddress", listModel.nomineeAddress)
                    inputParam.put("nomineeTitle", listModel.nomineeTitle)
                    inputParam.put("nomineeRelation", listModel.nomineeRelation)
                    inputParam.put("nomineeDOB", listModel.nomineeDob)
                    inputParam.put("gurdianName", listModel.gurdianName)
                    inputParam.put("nomineeRegistrationFlag", listModel.nomineeRegistrationFlag)
                    inputParam.put("checker", listModel.checker)
                    inputParam.put("channelName", "MBANKING")
                    // The transaction PIN must be non-null; it goes out only as encryptCredData's
                    // output.
                    inputParam.put("credData", EncryptionUtils.encryptCredData(listModel.tpin!!))
                    // customer id | device id | timestamp | channel | sub action, encrypted with the app hash
                    val uniqueReqId: String = (UserInfoData.getInstance()!!.readDecryptedString("THMD")
                            + "|" + DeviceInfo.getDeviceId(APP.getInstanceOrThrow())
                            + "|" + Utilities.formatDate(Date().time, "dd/MM/yyyy HH:mm:ss")
                            + "|" + "MBANKING"
                            + "|" + requestJson!!.getString("subAction"))
                    // The key is the first 16 characters of the app's SHA256 hash, so that hash
                    // string must have at least 16 characters or substring throws.
                    val curKey: String = Utilities.getAppHash(
                        APP.getInstanceOrThrow(),
                        "SHA256"
                    ).substring(0, 16)
                    val resultToken = EncryptionUtils.encryptUniqueId(uniqueReqId, curKey)
                    inputParam.put("uniquerequestId", resultToken)
                    requestJson.put("inputParam", json.inputParam)
                    requestJson.put("entityId", "CBI")
                } catch (e: JSONException) {
                    try {
                        e.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                if (requestJson != null) {
                    sendVolleyRequest(
                        getActivity(),
                        requestJson,
                        getString(R.string.please_wait),
                        "TDAccOpeningRequest"
                    )
                }
            }
        }
    }

    /**
     * Sends a tagged request with this fragment as success and error listener, or shows a
     * NetworkError dialog when offline; context must be non-null.
     */
    fun sendVolleyRequest(context: Context?, paramsObject: JSONObject?, loadMsg: String?, tag: String?) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val requestQueue = VolleyRequestQueue.getInstance(context)
            requestQueue?.sendRequest(
                getActivity(),
                binding.getRoot(),
                this,
                this,
                tag,
                loadMsg,
                paramsObject
            )
        } else {
            // Because onPositiveClick finishes the activity for NetworkError, this dialog's
            // positive button leaves the screen.
            Utilities.showErrorDialog(
                getContext()!!,
                currentFragment!!,
                getResources().getString(R.string.str_connection_failed),
                ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Every Volley failure, whatever its cause, becomes one snackbar whose text includes the
     * current time formatted as dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackBar(
            binding.getRoot(),
            getActivity(),
            getResources().getString(
                R.string.str_something_went_wrong,
                formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Shows the formatted availableBalance; any of the three failure paths clears the balance and
     * shows the server msg or a fallback text.
     */
    fun handleBalanceResponse(response: JSONObject) {
        if (response.has("status") && response.getString("status") == "00") {
            if (response.has("responseParameter")) {
                val responseParameter = response.getJSONObject("responseParameter")
                if (responseParameter.has("availableBalance")) {
                    val balance = responseParameter.getString("availableBalance")
                    val fm_b = Utilities.formatAmount(balance.toDouble())
                    binding.tvBal.setText(fm_b)
                } else {
                    binding.tvBal.setText("")
                    val msg = response.optString(
                        "msg",
                        getString(R.string.failed_tofetch_balance)
                    )
                    Utilities.showSnackBar(binding.getRoot(), context, msg)
                }
            } else {
                binding.tvBal.setText("")
                val msg = response.optString("msg", getString(R.string.failed_tofetch_balance))
                Utilities.showSnackBar(binding.getRoot(), context, msg)
            }
        } else {
            binding.tvBal.setText("")
            val msg = response.optString("msg", getString(R.string.failed_tofetch_balance))
            Utilities.showSnackBar(binding.getRoot(), context, msg)
        }
    }

    /**
     * Only the NetworkError dialog acts on its positive button; every other tag is ignored.
     */
    override fun onPositiveClick(tag: ErrorDialogTag?) {
        if (tag === ErrorDialogTag.NetworkError) {
            getActivity()!!.finish()
        }
    }

    /**
     * A null tag throws here; for FD_Download the PDF is saved under the name
     * "FD_MahilaSamman_Details" in the folder stored earlier.
     */
    override fun onNegativeClick(tag: ErrorDialogTag?) {
        if (tag!! == ErrorDialogTag.FD_Download) {
            Utilities.savePdfToFolder(
                getActivity()!!, "FD_MahilaSamman_Details",
                pdfData, Uri.parse(
                    UserInfoData.getInstance()!!.readDecryptedString("FSUP")
                )
            )
        }
    }

    override fun onDialogDismissed() {
        // No-op
    }

    /**
     * DOWNLOAD starts the certificate chain by asking for account details; HOME leaves for the
     * home screen; any other tag does nothing.
     */
    override fun onButtonClick(tag: SuccessActionTag?) {
        when (tag) {
            SuccessActionTag.DOWNLOAD -> {
                // Both values come from the last successful opening reply and stay empty strings
                // until one arrives.
                val accountNo = lastAccountNo
                val accountType = lastAccountType
                val activity = getActivity()
                val subActionAD = BaseRequest.SubAction.AccountDetailsService
                val actionAD = BaseRequest.Action.AccountDetailsService
                // Needs an attached activity; getActivity()!! throws when the fragment is
                // detached.
                val js = DashboardInnerJson(getActivity()!!, subActionAD, actionAD)
                val reqJson = js.buildAccountRequest(
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC"),
                    accountNo,
                    accountType
                )
                // The AccountDetailsService tag routes the reply to the branch that stores
                // accountDetails and then calls fetchCertificatePdf.
                sendVolleyRequest(
                    activity, reqJson,
                    getString(R.string.please_wait),
                    "AccountDetailsService"
                )
            }

            SuccessActionTag.HOME -> {
                Utilities.goToHome(getActivity()!!, "")
            }

            else -> {}
        }
    }

    /**
     * These fields are static, so they are shared by every instance of this screen for the life of
     * the process.
     */
    companion object {
        /** The code CheckedChangeHandler reads for this screen. */
        const val radioListener = 0
        @JvmField
        var lastAccountNo = ""
        @JvmField
        var lastAccountType = ""
    }
}
