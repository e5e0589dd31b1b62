/*
 * Collects PPF nominee details on a form and drives the network calls that open the account and
 * then refresh the account list. onCreateView wires the spinners, fields, radio buttons,
 * checkboxes and buttons to external listener classes that hold this fragment and an integer.
 * onProceed sends the opening request. onResponse routes every Volley reply by the tag of the
 * current request: a successful opening shows a success dialog, dismissing it starts an account
 * refresh that opens FundTransferActivity, and a nominee reply opens a selection dialog. The
 * fragment itself is the response, error, success, confirm and dialog-click callback for all of
 * these steps.
 */
package com.zaltelin.centralbank.vas.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.databinding.FragmentPpfNomineVasBinding
import com.zaltelin.centralbank.databinding.RegisteredNomineeListDialogBinding
import com.zaltelin.centralbank.fundTransfer.FundTransferActivity
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.SelectNomineeAdapter
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.models.ManageNomineeListModel
import com.zaltelin.centralbank.vas.models.PPFAndSCSSAccountDetailsRequestModel
import com.zaltelin.centralbank.vas.services.VASInnerJson

import app.ui.DialogDismissClickListener
import app.ui.NomineeSelectListener
import app.ui.NomineeTouchListener
import app.ui.PpfNomineClickListener
import app.ui.PpfNomineeToggleListener
import app.ui.requireActionBar

import unnamed.UiHelpers

import org.json.JSONArray
import org.json.JSONObject

import java.lang.reflect.Type

/**
 * The request model is kept in the arguments, so a fragment the system re-creates with the
 * no-argument constructor reads it back in onCreate.
 */
class PpfNomineVASFragment() :
    Fragment(),
    SuccessDialogCallBack, SuccessFragmentButtonClick,
    ConfirmationProceed, Response.ErrorListener, Response.Listener<JSONObject>,
    CustomDialogClick {
    /**
     * Set in onCreate from the fragment arguments; because it is lateinit, reading it before
     * onCreate throws.
     */
    lateinit var requestModel: PPFAndSCSSAccountDetailsRequestModel
    /**
     * Non-null only after onCreateView; the binding getter below throws a NullPointerException
     * while it is null, and both onErrorResponse and sendRequest read binding.root.
     */
    private var _binding: FragmentPpfNomineVasBinding? = null
    val binding get() = _binding!!
    /**
     * Position 0 of both spinners counts as "nothing chosen", so selecting it clears the matching
     * selection back to null.
     */
    private val DEFAULT_INDEX = 0
    /**
     * Replaced by a freshly parsed list on each GetNominees reply that carries nomineedetails.
     */
    private var nomineeList: ArrayList<ManageNomineeListModel>? = null
    var selectedPosition: Int? = null
    var selectedRelation: KeyValueModel? = null
    var selectedTitle: KeyValueModel? = null
    var minorFlag: Boolean? = null
    /**
     * These three callback fields all point at this fragment once onCreate runs; the later `!!`
     * uses on them depend on that order.
     */
    private var successCallback: PpfNomineVASFragment? = null
    private var errorCallback: PpfNomineVASFragment? = null
    var confirmCallback: PpfNomineVASFragment? = null
    /**
     * Reset to null each time the nominee dialog opens, then set by the adapter's selection
     * callback.
     */
    var selectedNominee : ManageNomineeListModel? = null
    /**
     * Passed to Utilities.openHome; nothing in this class assigns it a value other than the empty
     * string.
     */
    var sessionText:String = ""

    /**
     * The string resource takes the current time, formatted with the given pattern, as its format
     * argument, so each failure message carries a timestamp.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackbar(
            binding.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * The key "requestModel" must match the key that onCreate reads, or a re-created fragment
     * fails on the `!!`.
     */
    constructor(requestModel: PPFAndSCSSAccountDetailsRequestModel) : this() {
        arguments = Bundle().apply { putParcelable("requestModel", requestModel) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was built with the no-argument constructor and given no
        // arguments.
        requestModel = requireArguments().getParcelable("requestModel")!!
        errorCallback = this
        successCallback = this
        confirmCallback = this
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        _binding = FragmentPpfNomineVasBinding.inflate(inflater, container, false)
        // Repeats the assignment already made in onCreate; the value is unchanged.
        errorCallback = this
        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(activity as AppCompatActivity).title =
            resources.getString(R.string.str_ppf_acc)
        // The nominee share is preset to the fixed text "100%".
        binding.edtNomiPerc.setText("100%")
        //spinner title binding
        val titleList = Constants.getTitles()
        // titleList!! throws if Constants.getTitles returns null.
        binding.spnNomineeTitle.adapter =ArrayAdapter(
            context!!, R.layout.spinner_item, titleList!!
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        }

        binding.spnNomineeTitle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // For example, position 0 sets selectedTitle to null and position 2 sets it to
                // titleList[2].
                if (position > DEFAULT_INDEX)
                    selectedTitle =
                        titleList.get(position)
                else
                    selectedTitle = null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        //spinner relation binding
        val relationList = Constants.getFamilyRelationCodes()
        binding.spnNomineeRelation.adapter =
            ArrayAdapter(
                context!!, R.layout.spinner_item, relationList
            ).also { adapter ->
                adapter.setDropDownViewResource(R.layout.spinner_item_inside)
            }

        binding.spnNomineeRelation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Same rule as the title spinner: position 0 clears selectedRelation and any
                // higher position picks relationList at that index.
                if (position > DEFAULT_INDEX)
                    selectedRelation =
                        relationList.get(position)
                else
                    selectedRelation = null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        //binding with address edit text
        binding.edtNomiAddress.setOnTouchListener(NomineeTouchListener(10))
        // Each field gets its own NomineeTouchListener integer; the behaviour for each integer
        // lives in that listener class.
        binding.edtGuardName.setOnTouchListener(NomineeTouchListener(11))
        //set listener to radio buttons
        binding.rbYes.setOnClickListener(
            PpfNomineClickListener(
                this@PpfNomineVASFragment,
                2
            )
        )
        // Each clickable view receives a PpfNomineClickListener built with this fragment and a
        // distinct integer, so one listener class can tell which view fired.
        binding.rbNo.setOnClickListener(
            PpfNomineClickListener(
                this@PpfNomineVASFragment,
                3
            )
        )
        //set listener for registered SelectNomineeAdapter
        binding.tvSelecteRegNominee.setOnClickListener(
            PpfNomineClickListener(
                this@PpfNomineVASFragment,
                4
            )
        )
        binding.tvRemoveNominee.setOnClickListener(
            PpfNomineClickListener(
                this@PpfNomineVASFragment,
                5
            )
        )
        binding.tvNomineeDob.setOnClickListener(
            PpfNomineClickListener(
                this@PpfNomineVASFragment,
                6
            )
        )
        // The two terms checkboxes share PpfNomineeToggleListener and are told apart by the
        // integers 1 and 0.
        binding.cbAcceptTNCPPF.setOnCheckedChangeListener(
            PpfNomineeToggleListener(
                this@PpfNomineVASFragment,
                1
            )
        )
        binding.cbAcceptTNC.setOnCheckedChangeListener(
            PpfNomineeToggleListener(
                this@PpfNomineVASFragment,
                0
            )
        )
        binding.tvTNCPPFLabl.setOnClickListener(
            PpfNomineClickListener(
                this@PpfNomineVASFragment,
                7
            )
        )
        binding.tvTNC.setOnClickListener(PpfNomineClickListener(this@PpfNomineVASFragment, 0))
        binding.btnProceed.setOnClickListener(
            PpfNomineClickListener(
                this@PpfNomineVASFragment,
                1
            )
        )
        return binding.root
    }

    /**
     * Replaces the cached accounts only when accountList is non-empty and skips entries whose
     * accNum is null or empty. For example, three entries with one empty accNum leave two cached
     * accounts. An empty responseParameter skips both the cache update and the navigation. A
     * missing accountList key makes getJSONArray throw, and onResponse catches that.
     */
    private fun handleFetchAccountsResponse(response: JSONObject) {
        val responseParameterJSONOb =
            response.getJSONObject("responseParameter")
        if (responseParameterJSONOb.length() > 0) {
            val lstArray = responseParameterJSONOb.getJSONArray("accountList")
            if (lstArray.length() > 0) {
                // The clear happens before parsing, so an entry that fails to parse leaves the
                // cache partly filled.
                UserModel.getInstance()!!.accounts!!.clear()
                for (i in 0 until lstArray.length()) {
                    val model = Gson().fromJson(lstArray.getString(i), AccountModel::class.java)
                    if (!model.accNum.isNullOrEmpty()) {
                        UserModel.getInstance()!!.accounts!!.add(model)
                    }
                }
            }

            // optString returns an empty string when the key is absent, so the stored count is
            // never null from this path.
            val chequeBookCount =
                responseParameterJSONOb.optString("MAX_NO_OF_CHEQUE_BOOKS")
            UserModel.getInstance()!!
                .chequeBookCount = chequeBookCount
            val intent = Intent(context, FundTransferActivity::class.java)
            val bundle = Bundle()
            intent.putExtra("flowIdentifier", "fundTransfer")
            intent.putExtra("subflowIdentifier", "")
            // The bundle is empty, so this adds no extras beyond the two already put on the
            // intent.
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onResponse(response: JSONObject?) {
        try {
            // A null response throws here; the catch below reports the exception, and the user
            // sees nothing.
            var responseObj = response!!
            // Unwraps an optional "data" envelope so that wrapped and bare replies are read the
            // same way below.
            if (responseObj.has("data")) {
                responseObj = responseObj.getJSONObject("data")
            }
            // Only status "00" takes the success branch; a missing or different status goes to the
            // else branch.
            if (responseObj.has("status") && responseObj.getString("status") == "00") {
                // Routing uses the tag of VolleyRequestQueue's current request, which is the tag
                // string given to sendRequest, not anything inside the response.
                if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString()
                        .contains("TDAccOpeningRequest", ignoreCase = true)
                ) {
                    // The success dialog appears only when responseParameter holds an rrn; a "00"
                    // reply without one shows nothing.
                    if (responseObj.has("responseParameter") &&
                        responseObj.getJSONObject("responseParameter").has("rrn")
                    ) {
                        Utilities.showSuccessDialog(
                            activity!!,
                            successCallback!!,
                            getString(R.string.str_show_success_message_ppf_acc),
                            getString(R.string.str_btn_proceed)
                        )
                    }
                } else if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString()
                        .contains("FetchAllAccountsService", ignoreCase = true)
                ) {
                    handleFetchAccountsResponse(responseObj)
                } else if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString()
                        .contains("GetNominees", ignoreCase = true) && responseObj.has("responseParameter")
                ) {
                    // Parses nomineedetails with a TypeToken so that Gson keeps the
                    // ManageNomineeListModel element type, then opens the selection dialog. If the
                    // key is missing, no dialog is shown.
                    val responseParameterJSONOb =
                        responseObj.getJSONObject("responseParameter")
                    val keyValueJSONArray: JSONArray
                    if (responseParameterJSONOb.has("nomineedetails")) {
                        nomineeList = ArrayList<ManageNomineeListModel>()
                        keyValueJSONArray = responseParameterJSONOb.getJSONArray(
                            "nomineedetails"
                        )
                        val type: Type =
                            object : TypeToken<ArrayList<ManageNomineeListModel>?>() {}.type
                        nomineeList =
                            Gson().fromJson<ArrayList<ManageNomineeListModel>>(keyValueJSONArray.toString(), type) as ArrayList<ManageNomineeListModel>
                        showCustomAddNominationDialog(activity, nomineeList!!)
                    }
                }
            } else {
                // On failure, FetchAllAccountsService still opens FundTransferActivity with the
                // cache untouched, while any other tag shows an error dialog with the server's
                // "msg" or a fallback text.
                if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString()
                        .contains("FetchAllAccountsService", ignoreCase = true)
                ) {
                    val intent = Intent(context, FundTransferActivity::class.java)
                    val bundle = Bundle()
                    intent.putExtra("flowIdentifier", "fundTransfer")
                    intent.putExtra("subflowIdentifier", "")
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    //if error occurs
                    Utilities.showErrorDialog(
                        activity!!,
                        errorCallback!!,
                        responseObj.optString(
                            "msg", resources.getString(R.string.something_went_wrong)
                        )!!,
                        Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception here, including JSON and null errors, is reported instead of crashing
            // the app, and no message is shown to the user.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }

    }

    @SuppressLint("SuspiciousIndentation")
    private fun showCustomAddNominationDialog(context: Activity?, nomineeList: ArrayList<ManageNomineeListModel>?) {
        val dialog = Dialog(context!!)
        val binding = RegisteredNomineeListDialogBinding.inflate(
            APP.getInstanceOrThrow().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE,
            ) as LayoutInflater
        )

        dialog.setContentView(binding.root)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = getString(R.string.str_registered_nominee)
        // Initialize and set up the SelectNomineeAdapter for the RecyclerView
        val horizontalLayoutManager =
            LinearLayoutManager(APP.getInstanceOrThrow(), RecyclerView.VERTICAL, false)
        binding.rvNomineeList.layoutManager = horizontalLayoutManager
        binding.rvNomineeList.addItemDecoration(
            DividerItemDecoration(
                APP.getInstanceOrThrow(),
                horizontalLayoutManager.orientation
            )
        )
        // Cleared so that a choice from an earlier dialog does not carry over into this one.
        selectedNominee = null

        val adapter = SelectNomineeAdapter(APP.getInstanceOrThrow(), nomineeList!!)
        adapter.accountSelectListener = object :
            SelectNomineeAdapter.AccountSelectListener {
            // Picks the first entry flagged isselected. If none is flagged, selectedNominee stays
            // a blank ManageNomineeListModel rather than null. The list is then handed back to the
            // adapter so it redraws.
            override fun onAccountsSelected(acclist: ArrayList<ManageNomineeListModel>) {
                selectedNominee = null
                selectedNominee = ManageNomineeListModel()
                for (account in acclist) {
                    if (account.isselected) {
                        selectedNominee = account
                        break
                    }
                }
                adapter.setAccounts(acclist)
            }
        }

        binding.rvNomineeList.adapter = adapter

        // Set click listeners for the buttons
        binding.btnCancel.setOnClickListener(DialogDismissClickListener(dialog,15))

        // Submit passes the fragment and the dialog to NomineeSelectListener, and Cancel is
        // dismissed through DialogDismissClickListener.
        binding.btnSubmit.setOnClickListener(
            NomineeSelectListener(
                this@PpfNomineVASFragment,
                dialog,
                1
            )
        )
        dialog.setCancelable(false)  // Make the dialog non-cancellable
        dialog.show()
    }

    /**
     * When the network is available, the request is queued with this fragment as both the listener
     * and the error listener. The tag is what onResponse later uses to route the reply. Without a
     * network connection, a NetworkError dialog with Retry and Cancel is shown instead.
     */
    fun sendRequest(context: Context?, jsonRequest: JSONObject, message: String, tag: String) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val networkService = VolleyRequestQueue.getInstance(context)
            networkService?.sendRequest(
                activity, binding.root,
                this,
                this,
                tag, message, jsonRequest
            )
        } else {
            Utilities.showErrorDialog(
                this.context!!,
                errorCallback!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * A positive click on a NetworkError dialog finishes the host activity; other tags such as
     * CommonError do nothing here.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Sends the opening request only when flag is true, building it from requestModel. It sends
     * nothing if the activity is detached or the builder returns null.
     */
    override fun onProceed(flag: Boolean) {
        if (flag) {
            run {
                // return@run leaves only the run block, so a detached fragment skips the request
                // quietly.
                val context = activity ?: return@run

                val jsonObj: JSONObject? = VASInnerJson(
                    context,
                    BaseRequest.SubAction.AccountOpeningRequestService,
                    BaseRequest.Action.AccountOpeningRequestService
                )
                    .buildPpfScssRequest(requestModel)

                if (jsonObj != null) {
                    sendRequest(
                        activity,
                        jsonObj,
                        getString(R.string.please_wait),
                        "TDAccOpeningRequest"
                    )
                }
            }
        }
    }

    /**
     * Only the HOME tag acts, opening home with sessionText; other tags are ignored.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if (tag === Constants.SuccessActionTag.HOME) {
            Utilities.openHome(activity!!, sessionText)
        }
    }

    /**
     * After the success dialog closes, fetches all accounts using two values read decrypted from
     * UserInfoData. The reply returns through onResponse under the "FetchAllAccountsService" tag
     * and ends in FundTransferActivity. The builder's `!!` throws if it returns null.
     */
    override fun onDialogDismissed() {
        run {
            val context = activity ?: return@run

            val jsonObj: JSONObject = DashboardInnerJson(
                context,
                BaseRequest.SubAction.FetchAllAccountsService,
                BaseRequest.Action.FetchAllAccountsService
            )
                .buildCustomerIdRequest(
                    UserInfoData.getInstance()!!
                        .readDecryptedString("FKDC"),
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )!!

            sendRequest(
                context,
                jsonObj,
                getString(R.string.please_wait),
                "FetchAllAccountsService"
            )
        }
    }

}
