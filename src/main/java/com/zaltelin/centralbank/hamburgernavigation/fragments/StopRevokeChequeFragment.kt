/*
 * Collects an account, a cheque number, a reason code and a TPIN, checks them in a fixed order,
 * and sends one stop-cheque request through the shared Volley queue. The two spinner listeners
 * keep the current picks in selectedAccount and selectedReason. Position 0 of each list maps to
 * null, so the first entry works only as a prompt. onClick validates the inputs and builds the
 * JSON, sendRequest checks connectivity, and onResponse reads the reply and shows a success or
 * error dialog. onCreate must run before onCreateView, because the title depends on isRevoke.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.services.ComplaintsInnerJson
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Serves both the stop and the revoke screen. isRevoke picks the toolbar title and the last
 * argument of the request ("01" for revoke, "00" for stop); it is kept in the arguments, so a
 * fragment the system re-creates with the no-argument constructor reads it back in onCreate.
 * The fragment is also its own click, Volley and dialog listener.
 */
class StopRevokeChequeFragment() : Fragment(), CustomDialogClick,
    View.OnClickListener, Response.ErrorListener,
    Response.Listener<JSONObject>, SuccessDialogCallBack {
    /**
     * Starts as stop and is overwritten from the arguments in onCreate, before onCreateView reads
     * it to pick the title.
     */
    private var isRevoke = false
    private lateinit var rootView: View
    private var accountSpinner: Spinner? = null
    private var reasonSpinner: Spinner? = null
    private var selectedAccount: AccountModel? = null
    private var selectedReason: KeyValueModel? = null
    private lateinit var proceedButton: Button
    private lateinit var tpinInput: EditText
    private lateinit var chequeNumberInput: EditText
    /**
     * Both dialog listeners are this fragment, assigned in onCreate, so a dialog shown before
     * onCreate would hit an uninitialised lateinit.
     */
    private lateinit var errorDialogListener: CustomDialogClick
    private lateinit var successDialogListener: SuccessDialogCallBack

    /**
     * onCreate calls requireArguments, which throws IllegalStateException when no bundle was set,
     * so the flag must come in through this bundle.
     */
    constructor(isRevoke: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isRevoke", isRevoke) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRevoke = requireArguments().getBoolean("isRevoke")
        errorDialogListener = this
        successDialogListener = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_stop_revoke_cheque, container, false)
        accountSpinner = rootView.findViewById(R.id.spn_acc)
        reasonSpinner = rootView.findViewById(R.id.spn_reasons)
        chequeNumberInput = rootView.findViewById(R.id.et_cheque_number)
        tpinInput = rootView.findViewById(R.id.et_mtpin)
        proceedButton = rootView.findViewById(R.id.btn_proceed)
        val withinBeneList = UserModel.getInstance()!!.getWithinBeneList()
        proceedButton.setOnClickListener(this)

        val toolbar =
            UiHelpers.findViewOrThrow(rootView, R.id.toolbar, "findViewById(...)") as Toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(
            true
        )

        if (isRevoke) {
            ViewInflater.requireActionBar(activity as AppCompatActivity?)
                .setTitle(getString(R.string.str_req_revoke_cheq))
        } else {
            ViewInflater.requireActionBar(activity as AppCompatActivity?)
                .setTitle(getString(R.string.str_req_stop_cheq))
        }
        // Index 0 is the "Select" prompt, followed by the "HSS"-filtered accounts and then the
        // "CAA" type list. Spinner positions equal list indices, so the listener below can index
        // accounts by pos.
        val accounts = ArrayList<AccountModel?>()
        accounts.add(UiHelpers.accountWithNumber("Select"))
        UiHelpers.addFilteredAccounts(accounts, UserModel.getInstance()!!, "HSS")
        accounts.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
        val adapter = ArrayAdapter<AccountModel?>(
            context!!,
            R.layout.spinner_item,
            accounts
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        accountSpinner?.adapter = adapter

        accountSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // Choosing the prompt at position 0 clears the choice, and onClick then stops at
                // the select-account message.
                selectedAccount = if (pos > 0) accounts[pos] else null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // The first entry has an empty id and is only a prompt. The ids "01" to "08" of the rest
        // are what the request sends as the reason.
        val reasons = ArrayList<KeyValueModel?>()
        ViewInflater.addKeyValue("", "- Select -", reasons)
        ViewInflater.addKeyValue("01", "Issued in error", reasons)
        ViewInflater.addKeyValue("02", "Stolen", reasons)
        ViewInflater.addKeyValue("03", "Stolen blank", reasons)
        ViewInflater.addKeyValue("04", "Lost in Post", reasons)
        ViewInflater.addKeyValue("05", "Per Customer Request", reasons)
        ViewInflater.addKeyValue("06", "Chque Book Request", reasons)
        ViewInflater.addKeyValue("07", "Chque Reissued", reasons)
        reasons.add(KeyValueModel("08", "Paid in cash"))

        val reasonAdapter = ArrayAdapter<KeyValueModel?>(
            context!!,
            R.layout.spinner_item,
            reasons
        )
        reasonAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        reasonSpinner?.adapter = reasonAdapter
        reasonSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                pos: Int,
                id: Long
            ) {
                // As with accounts, position 0 resets selectedReason to null, which blocks
                // submission.
                selectedReason = if (pos > 0) reasons[pos] else null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        return rootView
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_proceed) {
            // The checks run in order (account, cheque number, reason, TPIN) and only the first
            // failure is shown. For example, if getTextLength reports 5 for the cheque field, the
            // user sees error_cheque_number even when the reason and TPIN are also empty.
            if (selectedAccount == null) {
                Utilities.showMessage(
                    rootView,
                    context,
                    getString(R.string.select_account_num)
                )
            } else if (ViewInflater.getTextLength(chequeNumberInput) == 0 || ViewInflater.getTextLength(chequeNumberInput) < 6) {
                Utilities.showMessage(
                    rootView,
                    context,
                    getString(R.string.error_cheque_number)
                )
            } else if (selectedReason == null) {
                Utilities.showMessage(
                    rootView,
                    context,
                    getString(R.string.str_select_reason_error)
                )
            } else if (ViewInflater.getTextLength(tpinInput) == 0 || ViewInflater.getTextLength(tpinInput) < 8) {
                Utilities.showMessage(
                    rootView,
                    context,
                    getString(R.string.empty_tpin)
                )
            } else {
                // The two branches use the same sub-action and action and differ only in the final
                // argument. The !! after the builder throws if it returns null, and that exception
                // escapes the click handler.
                if (isRevoke) {
                    val requestJson: JSONObject =
                        ComplaintsInnerJson(
                            activity!!, BaseRequest.SubAction.RequestStopChequeService,
                            BaseRequest.Action.RequestStopChequeService
                        ).buildStopChequeRequest(
                            UiHelpers.getAccNumOrThrow(selectedAccount),
                            UiHelpers.getText(chequeNumberInput), selectedReason!!.id,
                            tpinInput.getText().toString(),
                            "01"
                        )!!
                    sendRequest(
                        activity,
                        requestJson,
                        getString(R.string.please_wait),
                        "RequestStopChequeService"
                    )
                } else {
                    val requestJson: JSONObject =
                        ComplaintsInnerJson(
                            activity!!, BaseRequest.SubAction.RequestStopChequeService,
                            BaseRequest.Action.RequestStopChequeService
                        ).buildStopChequeRequest(
                            UiHelpers.getAccNumOrThrow(selectedAccount),
                            UiHelpers.getText(chequeNumberInput), selectedReason!!.id,
                            tpinInput.getText().toString(),
                            "00"
                        )!!
                    sendRequest(
                        activity,
                        requestJson,
                        getString(R.string.please_wait),
                        "RequestStopChequeService"
                    )
                }
            }
        }
    }


    /**
     * The request goes to the singleton queue with this fragment as both its success and error
     * listener, under the tag "RequestStopChequeService", which onResponse later matches on.
     */
    private fun sendRequest(
        context: Context?,
        request: JSONObject?,
        message: String,
        action: String
    ) {
        // The context here is the activity passed in by onClick, so the !! throws if the fragment
        // has already detached.
        if (Utilities.isNetworkAvailable(context!!)) {
            VolleyRequestQueue.getInstance(context)!!.sendRequest(
                activity,
                rootView,
                this,
                this,
                "RequestStopChequeService",
                message,
                request
            )
        } else {
            // With no network, nothing is queued and an error dialog tagged NetworkError is shown
            // through errorDialogListener instead.
            Utilities.showErrorDialog(
                this.context!!,
                errorDialogListener,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Leaves the screen with a back press on the host activity. activity!! throws if the fragment
     * is already detached.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }

    /**
     * Clears only the cheque number and TPIN, so the account and reason picks survive for another
     * attempt.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        chequeNumberInput.setText("")
        tpinInput.setText("")
    }

    /**
     * When a "data" key exists, its object replaces the response, so wrapped and flat replies are
     * read the same way. The request is identified by the shared VolleyRequestQueue.currentRequest
     * tag (matched ignoring case), not by the response itself.
     */
    override fun onResponse(response: JSONObject?) {
        var data = response
        try {
            if (data!!.has("data")) data = data.getJSONObject("data")
            val currentRequest = VolleyRequestQueue.currentRequest!!
            if (currentRequest.tag.toString().contains("RequestStopChequeService", true)) {
                // A status of "00" shows the success dialog only if "responseParameter" is also
                // present; otherwise nothing is shown. For example,
                // {"data":{"status":"01","msg":"X"}} leads to an error dialog reading "X".
                if (data!!.has("status") && data.getString("status") == "00") {
                    if (data.has("responseParameter")) {
                        Utilities.showSuccessDialog(
                            context!!, successDialogListener,
                            data.getString("msg"),
                            getString(R.string.btn_ok)
                        )
                    }
                } else if (data.has("msg")) {
                    Utilities.showErrorDialog(
                        activity!!, errorDialogListener,
                        data.getString("msg"),
                        Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                } else {
                    Utilities.showErrorDialog(
                        activity!!, errorDialogListener,
                        resources.getString(R.string.something_went_wrong),
                        Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception in the block above, such as a null currentRequest or a missing "msg",
            // is only printed, so the user sees no dialog.
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Every Volley failure shows the same message, with the current time (dd-MM-yyyy HH:mm:ss)
     * passed as its format argument.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showMessage(
            rootView,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
