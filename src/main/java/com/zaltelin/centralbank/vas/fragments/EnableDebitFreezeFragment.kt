/*
 * Shows a form for turning on a debit freeze, with an account spinner, remarks, a transaction
 * password and a proceed button, and handles the server's reply itself because the fragment is its
 * own Volley listener. onCreateView builds the binding and fills the spinner. Picking an account
 * stores it in selectedAccount, which showSuccessResult reads later. A successful reply opens
 * NewCommonSuccessFragment on top of this one, and its HOME button comes back to onButtonClick.
 * onCreate and onCreateView must run before any reply arrives, since the handlers read the
 * callback fields and the binding with !!.
 */
package com.zaltelin.centralbank.vas.fragments

import app.ui.ViewInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentEnableDebitFreezeBinding
import com.zaltelin.centralbank.databinding.ToolbarBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

import app.ui.ClickRouter

import unnamed.UiHelpers

import org.json.JSONObject

class EnableDebitFreezeFragment : Fragment(), SuccessDialogCallBack, SuccessFragmentButtonClick,
    Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {

    /**
     * Shows a generic error anchored to the root view, with the current time formatted as
     * day-month-year and 24-hour clock passed in as the string's format argument. It throws if the
     * view has not been created yet.
     */
    override fun onErrorResponse(error: VolleyError?) {
        var resp = binding!!.rootView
        var hostActivity = activity
        var format = UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
        Utilities.showErrorMessage(resp, hostActivity, getResources().getString(R.string.str_something_went_wrong, format))
    }

    /**
     * Spinner index of the "Select" placeholder. Only positions greater than this map to real
     * accounts.
     */
    companion object {
        @JvmField
        val ZERO_VALUE: Int = 0
    }

    /**
     * Null until onCreateView assigns it. Every later access unwraps it with !!.
     */
    var binding: FragmentEnableDebitFreezeBinding? = null
    /**
     * Both callback fields point to this fragment once onCreate runs. They are handed on as the
     * error-dialog callback and the success-button listener.
     */
    var dialogCallbackFragment: EnableDebitFreezeFragment? = null
    var successCallbackFragment: EnableDebitFreezeFragment? = null
    /**
     * Stays null until a non-placeholder item is picked. Choosing the placeholder again leaves the
     * earlier account in place.
     */
    var selectedAccount: AccountModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogCallbackFragment = this
        successCallbackFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_enable_debit_freeze, container, false)
        // Builds an exception naming the resource of a view the layout lacks, so a layout mismatch
        // fails right away.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val btnProceed = ViewBindings.findChildViewById<Button>(v, R.id.btn_proceed)
            ?: throw missingView(R.id.btn_proceed)
        // The card and the title views are looked up only to check that they exist. Their results
        // are not kept.
        ViewBindings.findChildViewById<CardView>(v, R.id.cardView)
            ?: throw missingView(R.id.cardView)
        val edtRemarks = ViewBindings.findChildViewById<EditText>(v, R.id.edt_remarks)
            ?: throw missingView(R.id.edt_remarks)
        val edtTransPass = ViewBindings.findChildViewById<EditText>(v, R.id.edt_trans_pass)
            ?: throw missingView(R.id.edt_trans_pass)
        val spnAccountNumber = ViewBindings.findChildViewById<Spinner>(v, R.id.spn_account_number)
            ?: throw missingView(R.id.spn_account_number)
        val toolbarView = ViewBindings.findChildViewById<View>(v, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        ToolbarBinding.bind(toolbarView)
        ViewBindings.findChildViewById<TextView>(v, R.id.tv_acc_num_title)
            ?: throw missingView(R.id.tv_acc_num_title)
        ViewBindings.findChildViewById<TextView>(v, R.id.tv_debt_frez_notes)
            ?: throw missingView(R.id.tv_debt_frez_notes)
        ViewBindings.findChildViewById<TextView>(v, R.id.tv_remarks_title)
            ?: throw missingView(R.id.tv_remarks_title)
        ViewBindings.findChildViewById<TextView>(v, R.id.tv_tran_pass_title)
            ?: throw missingView(R.id.tv_tran_pass_title)
        // The layout root is cast to ConstraintLayout, so a different root type throws
        // ClassCastException here.
        binding = FragmentEnableDebitFreezeBinding(
            v as ConstraintLayout, btnProceed, edtRemarks, edtTransPass, spnAccountNumber
        )

        // The host must be an AppCompatActivity. The layout's toolbar becomes the support action
        // bar, with the up arrow and a title.
        var appCompatActivity = (activity as AppCompatActivity?)
        appCompatActivity!!.setSupportActionBar(binding!!.rootView.findViewById<Toolbar>(R.id.toolbar))
        val supportActionBar = (activity as AppCompatActivity?)!!.supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).setTitle(getResources().getString(R.string.str_enable_debtFrez))

        // List order is the placeholder, then HSS accounts, then CAA accounts, then the OD list.
        // Spinner positions therefore equal list indexes.
        val accList = ArrayList<AccountModel>()
        val selectModel = UiHelpers.accountWithNumber("Select")
        accList.add(selectModel)
        UiHelpers.addFilteredAccounts(accList, UserModel.getInstance()!!, "HSS")
        UiHelpers.addFilteredAccounts(accList, UserModel.getInstance()!!, "CAA")
        accList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("OD"))

        val adapter = ArrayAdapter(
            context!!,
            R.layout.spinner_item, accList
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnAccountNumber.setAdapter(adapter)
        binding!!.spnAccountNumber.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            // For example, position 0 is ignored and position 2 stores accList[2].
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // position 0 is the "Select" placeholder
                if (position > ZERO_VALUE) {
                    selectedAccount = accList.get(position)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        })
        // Proceed clicks go to ClickRouter together with this fragment.
        binding!!.btnProceed.setOnClickListener(ClickRouter(this, 20))

        return binding!!.rootView
    }

    /**
     * The dialog callbacks are empty, so closing or answering an error dialog starts no further
     * action.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {

    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {

    }

    override fun onDialogDismissed() {

    }

    /**
     * If the reply has a "data" object, the inner object is used. For example,
     * {"data":{"status":"00"}} is read as {"status":"00"}. The success path needs status exactly
     * "00" and a current request tag containing "enableDebitFreeze", in any case. A "00" reply to
     * a request with another tag does nothing.
     */
    override fun onResponse(res: JSONObject?) {
        try {
            var response = res!!
            if (response.has("data")) {
                response = response.getJSONObject("data")
            }
            if (response.has("status") && response.getString("status") == "00") {
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("enableDebitFreeze", ignoreCase = true)
                ) {
                    showSuccessResult(response)
                }
            } else {
                // On any other status, or with no status, the server's "msg" is shown if present,
                // otherwise a generic message.
                if (response.has("msg")) {
                    Utilities.showErrorDialog(
                        activity!!,
                        dialogCallbackFragment!!,
                        response.getString("msg"),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                } else {
                    Utilities.showErrorDialog(
                        activity!!,
                        dialogCallbackFragment!!,
                        getResources().getString(R.string.something_went_wrong),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                }
            }
        } catch (ex: Exception) {
            // Any exception is reported and no dialog is shown. This includes a null reply,
            // missing fields and a null current request.
            UiHelpers.appendExceptionAndReport(ex, StringBuilder(""), "CENT")
        }
    }

    /**
     * Does nothing unless "responseParameter" holds an "rrn". Once rrn is present,
     * "transactionTime" is required: getString throws JSONException, which onResponse catches.
     */
    fun showSuccessResult(response: JSONObject?) {
        if (response!!.has("responseParameter")) {
            val responseParameterJSONObject = response.getJSONObject("responseParameter")
            if (responseParameterJSONObject.has("rrn")) {
                val rrn = responseParameterJSONObject.getString("rrn")
                val transactionTime = responseParameterJSONObject.getString("transactionTime")
                val successModelWrapper = SuccessModelWrapper.instance
                // Rows appear in this order: account, account type, the fixed action label,
                // remarks as typed, and the server's transaction time. Both selectedAccount reads
                // throw if no account was picked.
                val extraDataList = ArrayList<SuccessModel.Data>()
                extraDataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.ACCOUNT,
                        UiHelpers.getAccNumOrThrow(selectedAccount)
                    )
                )
                extraDataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.ACCOUNT_TYPE,
                        selectedAccount!!.accType!!
                    )
                )
                extraDataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.ACTION,
                        "Debit Freeze"
                    )
                )
                extraDataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.REMARKS,                        binding!!.edtRemarks.getText().toString()
                    )
                )
                extraDataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.DATE_AND_TIME,
                        transactionTime
                    )
                )

                // The success model carries the rrn as its reference, and it is stored in the
                // bundle under "keySuccessData" with the header text.
                val bundle = UiHelpers.successBundle("keySuccessData",
                    successModelWrapper.createSuccessCaseModel("Transaction Successful", rrn,
                        true, false, false, extraDataList), "header", "Transaction Successful")

                // The listener must be set before the fragment is shown, so that its HOME button
                // reaches onButtonClick.
                var fragment = NewCommonSuccessFragment();fragment.buttonClickListener = successCallbackFragment!!
                activity!!.supportFragmentManager.let {
                    // Adds the success screen into R.id.container and hides this fragment rather
                    // than removing it.
                    MyFragmentManager.addAndHideFragment(it, this,
                        fragment,
                        R.id.container,
                        bundle)
                }
            }
        }
    }

    /**
     * Only HOME is handled, and other tags are ignored. The binding!! check throws if this
     * fragment's view is already gone.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if (tag == Constants.SuccessActionTag.HOME) {
            val hostActivity = activity!!
            binding!!
            Utilities.navigateToHome(hostActivity, "")
        }
    }
}
