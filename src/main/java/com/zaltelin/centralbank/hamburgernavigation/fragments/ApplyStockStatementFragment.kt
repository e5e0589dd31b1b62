/*
 * Lets the user pick a CCA or OD account and a stock statement file, then handles the request's
 * outcome. onCreateView fills the account spinner and hands the browse, clear and submit clicks to
 * StockStatementClickListener. When confirmation arrives through onProceed, a wait dialog opens
 * and StockStatementTask is posted. The Volley answer returns to onResponse or onErrorResponse,
 * which close that dialog; a "00" status for an ApplyStockStatement request opens
 * NewCommonSuccessFragment. State shared across these steps is selectedAccount, documentBase64 and
 * progressDialog; the success screen and dialog callbacks send the user home.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentApplyStockStatementBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

import app.ui.DispatchingCallback
import app.ui.StockStatementClickListener
import app.ui.StockStatementTask

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

/**
 * The fragment itself is the Volley success and error listener, the confirmation handler and the
 * callback for its error dialogs and success screen, so every result comes back to methods of this
 * one instance.
 */
class ApplyStockStatementFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
        Response.Listener<JSONObject>, CustomDialogClick, SuccessFragmentButtonClick,
        ConfirmationProceed {
    var binding: FragmentApplyStockStatementBinding? = null
    /**
     * Null while the hint row is selected; accountNumber and handleResponse read it.
     */
    var selectedAccount: AccountModel? = null
    var dialogHostFragment: ApplyStockStatementFragment? = null
    var successTargetFragment: ApplyStockStatementFragment? = null
    var spareFragment: ApplyStockStatementFragment? = null
    /**
     * Non-null only while a wait dialog is showing; each path that dismisses it also sets it to
     * null, so the null check in onProceed can open a new one next time.
     */
    var progressDialog: CustomProgressDialog? = null
    var activityLauncher: ActivityResultLauncher<Intent>? = null
    var selectedFilePath: String? = null
    /** The picked stock statement, Base64 (DispatchingCallback 23 sets it). */
    var documentBase64: String? = null
    /** The listeners' name for [documentBase64]. */
    var pendingText: String?
        get() = documentBase64
        set(value) { documentBase64 = value }
    /** The chosen account's number. */
    val accountNumber: String? get() = selectedAccount?.accNum

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogHostFragment = this
        spareFragment = this
        successTargetFragment = this
        // Registered in onCreate because AndroidX requires launchers to be registered before the
        // fragment is started; each result is forwarded to DispatchingCallback with code 23.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this, 23).onActivityResult(it) }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentApplyStockStatementBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).setTitle(resources.getString(R.string.str_apply_for_stock_statement))

        // Hint entry first, then the CCA accounts and the OD accounts
        var flexAccountModel = ArrayList<AccountModel>()
        // The hint row sits at index 0, which DEFAULT_INDEX names, so real accounts start at
        // position 1.
        flexAccountModel.add(UiHelpers.accountWithNumber("Select Account Number"))
        UiHelpers.addFilteredAccounts(flexAccountModel, UserModel.getInstance()!!, "CCA")
        flexAccountModel.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("OD"))
        // context!! requires the fragment to be attached when the view is built.
        val adapter = ArrayAdapter(context!!, R.layout.spinner_item, flexAccountModel)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)

        binding!!.spnAcc.adapter = adapter
        binding!!.spnAcc.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long
                    ) {
                        // Position 0 gives null; position 2 gives the second real account in the
                        // list.
                        selectedAccount =
                            if (position > DEFAULT_INDEX) flexAccountModel[position] else null
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }

                }

        // All three clicks share one listener class, told apart by the codes 0, 1 and 2.
        binding!!.tvBrowse.setOnClickListener(StockStatementClickListener(this, 0))

        binding!!.crossIM.setOnClickListener(StockStatementClickListener(this, 1))

        binding!!.btnSubmit.setOnClickListener(StockStatementClickListener(this, 2))
        return binding!!.root
    }

    override fun onErrorResponse(error: VolleyError?) {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        // The error text includes the current time in dd-MM-yyyy HH:mm:ss form.
        Utilities.showSnackbar(
            binding!!.root,
            activity,
            resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        )
    }

    override fun onProceed(flag: Boolean) {
        if (flag) {
            // A dialog opens only if none is already showing and the activity is not finishing, so
            // repeated confirmations do not stack dialogs.
            if (requireActivity() != null && !requireActivity().isFinishing() && progressDialog == null) {
                progressDialog = CustomProgressDialog(requireContext(), getString(R.string.please_wait))
                progressDialog!!.show()
            }
            val mainThreadHandler = Handler(Looper.getMainLooper())
            // The task runs on the main thread after 1000 ms, once the dialog is on screen.
            mainThreadHandler.postDelayed(StockStatementTask(this, 0), 1000)
        }
    }

    override fun onResponse(response: JSONObject?) {
        // A null response makes obj!! throw; the catch below reports it like any other failure.
        var obj = response
        try {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
            // A payload wrapped as {"data":{...}} is unwrapped, so later checks see the inner
            // object; a payload without "data" is used as it is.
            if (obj!!.has("data")) {
                obj = obj.getJSONObject("data")
            }
            if (obj!!.has("status") && obj.getString("status") == "00") {
                // A "00" answer is only acted on when the current request's tag contains
                // ApplyStockStatement, ignoring case; other successful requests are dropped
                // without any message.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("ApplyStockStatement", true)) {
                    handleResponse(obj)
                }
            } else {
                // Any status other than "00", or a missing status, shows the server's "msg", or
                // the fallback string when msg is absent.
                Utilities.showErrorDialog(
                    activity!!,
                    dialogHostFragment!!,
                    obj.optString("msg", getResources().getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Index of the hint row in the account spinner.
     */
    private val DEFAULT_INDEX = 0

    @Throws(JSONException::class)
    fun handleResponse(obj_: JSONObject) {
        val obj: JSONObject
        // If responseParameter or rrn is missing, nothing is shown; the wait dialog has already
        // been closed by onResponse.
        if (obj_.has("responseParameter")) {
            obj = obj_.getJSONObject("responseParameter")
            if (obj.has("rrn")) {
                val rrn = obj.getString("rrn")
                // getString throws JSONException when datetime is absent; the exception goes up to
                // the catch in onResponse.
                val dateTime = obj.getString("datetime")
                val msg = obj_.optString("msg", "")

                val successModelWrapper = SuccessModelWrapper.instance
                    val list = ArrayList<SuccessModel.Data>()
                    // Expects an account to be selected; with selectedAccount null, the !! throws
                    // and the catch in onResponse reports it.
                    list.add(
                        SuccessModel.Data(
                            SuccessModel.Fields.ACCOUNT_NUMBER,
                            selectedAccount?.accNum!!
                        )
                    )
                    list.add(
                        SuccessModel.Data(
                            SuccessModel.Fields.DATE_AND_TIME,
                            dateTime!!
                        )
                    )

                    // The message, the rrn and the two detail rows (account number, date and time)
                    // become the success model shown on the next screen.
                    val successModel = successModelWrapper.createSuccessCaseModel(
                        msg,
                        rrn,
                        true,
                        false,
                        false,
                        list
                    )
                    val b = UiHelpers.successBundle(
                        "keySuccessData",
                        successModel,
                        "header",
                        "Request Submitted"
                    )
                    // The success screen is told not to offer sharing.
                    b.putBoolean("SHOW_SHARE", false)
                    val fragment = NewCommonSuccessFragment()
                    // The success screen's button clicks come back to onButtonClick of this
                    // fragment.
                    fragment.buttonClickListener = successTargetFragment!!
                    MyFragmentManager.replaceFragment(
                        getActivity()!!.getSupportFragmentManager(),
                        ApplyStockStatementFragment(),
                        fragment as Fragment,
                        R.id.container,
                        b
                    )


            }
        }
    }

    /**
     * Neither error-dialog button takes any action in this fragment.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * The binding check makes this throw if the view has already been destroyed; otherwise the
     * user goes to the home screen.
     */
    override fun onDialogDismissed() {
        val currentActivity = activity!!
        // The view binding must still be attached here
        binding!!
        Utilities.goToHome(currentActivity, "")
    }

    override fun onButtonClick(actionTag: Constants.SuccessActionTag?) {
        // Only the HOME action leads anywhere; any other tag, or null, is ignored.
        if (Constants.SuccessActionTag.HOME.equals(actionTag)) {
            val currentActivity = activity!!
            // The view binding must still be attached here
            binding!!
            Utilities.goToHome(currentActivity, "")
        }
    }
}
