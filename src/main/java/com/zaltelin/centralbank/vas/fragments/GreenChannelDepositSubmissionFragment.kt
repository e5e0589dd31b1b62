/*
 * Collects a deposit request through a form and posts it as JSON over a Volley queue once a
 * confirmation reports approval through onProceed. The form holds a credit account from a spinner,
 * a deposit date, a denomination total, an amount, an IFSC code, a PAN and a transaction password.
 * View setup wires click and checkbox handlers, pins an IFSC prefix, and listens for a
 * "DenominationList" fragment result that replaces the denomination list and its total. onResponse
 * unwraps an optional "data" object, checks for status "00", and routes on the current request's
 * tag: a submit reply builds a success screen, while an IFSC lookup reply fills the branch label.
 * onProceed dereferences selectedCreditAccount and depositDate with !!, so both must be non-null
 * before approval arrives.
 */
package com.zaltelin.centralbank.vas.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.ui.CheckedChangeHandler
import app.ui.GreenChannelDepositClickListener
import app.ui.requireActionBar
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
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentGreenChannelDepositSubmissionBinding
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.ApplyForSukanyaSamrudhiFragment
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.Constants.SuccessActionTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.DenominationListModel
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Implements several callback interfaces so that this one fragment receives Volley replies and
 * errors, dialog clicks, the confirmation result and success-screen button clicks.
 */
class GreenChannelDepositSubmissionFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick, ConfirmationProceed, SuccessFragmentButtonClick {

    /**
     * Set in onCreate and passed to Utilities.showErrorDialog as the callback argument; it is null
     * before onCreate runs.
     */
    var selfRef: GreenChannelDepositSubmissionFragment? = null
    /**
     * Assigned in onCreateView; every handler below reads it with !!, so any of them throws if it
     * runs before the view exists.
     */
    var binding: FragmentGreenChannelDepositSubmissionBinding? = null

    /**
     * Null while the spinner's placeholder row at position 0 is selected.
     */
    var selectedCreditAccount: AccountModel? = null
    /**
     * onProceed reads this with !!, so a null value at confirmation throws a NullPointerException.
     */
    var depositDate: String? = null
    /**
     * Starts as six entries in descending order (500 down to 10) and is replaced wholesale
     * whenever a "DenominationList" result arrives.
     */
    var denominationList: ArrayList<DenominationListModel>? = null
    /**
     * Sum of item.amount over denominationList, recomputed from zero on each result and shown in
     * tvTotalAmt.
     */
    private var totalDenominationAmount = 0

    /**
     * Builds the default denomination list, setting only currency on each entry, so amount keeps
     * whatever default DenominationListModel gives it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfRef = this

        denominationList = ArrayList()

        val model500 = DenominationListModel()
        model500.currency = 500
        denominationList!!.add(model500)

        val model200 = DenominationListModel()
        model200.currency = 200
        denominationList!!.add(model200)

        val model100 = DenominationListModel()
        model100.currency = 100
        denominationList!!.add(model100)

        val model50 = DenominationListModel()
        model50.currency = 50
        denominationList!!.add(model50)

        val model20 = DenominationListModel()
        model20.currency = 20
        denominationList!!.add(model20)

        val model10 = DenominationListModel()
        model10.currency = 10
        denominationList!!.add(model10)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the toolbar is looked up inside this root
        // and installed as the activity's action bar, so the cast fails if the host is not an
        // AppCompatActivity.
        binding = FragmentGreenChannelDepositSubmissionBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?).requireActionBar().setTitle(resources.getString(R.string.str_green_channel_deposit))

        // AllCaps upper-cases typed letters before LengthFilter caps the PAN field at 10
        // characters.
        val filterArray = arrayOf(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(10)
        )
        binding!!.edtPanNo.filters = filterArray

        // Same upper-casing, with the IFSC field capped at 11 characters.
        val filterArrayIFSC = arrayOf(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(11)
        )
        binding!!.edtIFSCCode.filters = filterArrayIFSC

        // Each clickable view gets its own listener holding this fragment and a distinct index: 0
        // here, 1 for add/modify, 2 for the terms text and 3 for submit.
        binding!!.tvDateOfDeposit.setOnClickListener(GreenChannelDepositClickListener(this, 0))
        binding!!.tvAddModify.setOnClickListener(GreenChannelDepositClickListener(this, 1))

        binding!!.edtIFSCCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.toString().isNotEmpty()) {
                    if (charSequence.toString().contains(".", ignoreCase = true)) {

                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().trim().equals("")) {

                } else if (editable.toString().trim().length >= 11) {

                }
            }

        })

        // The terms checkbox uses a shared handler class with index 19.
        binding!!.cbTnc.setOnCheckedChangeListener(CheckedChangeHandler(this, 19))

        binding!!.tvTnc.setOnClickListener(GreenChannelDepositClickListener(this, 2))

        // Prefills the prefix before the guarding watcher below is added; moving the cursor to the
        // end lets typing continue after the prefix.
        binding!!.edtIFSCCode.setText("CBIN028")
        Selection.setSelection(binding!!.edtIFSCCode.text, binding!!.edtIFSCCode.text.length)
        // Restore the bank's IFSC prefix whenever the user edits it away
        binding!!.edtIFSCCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Any edit that breaks the prefix resets the whole field, so a suffix already
                // typed is lost. For example, deleting one character to leave "CBIN02" resets the
                // field to "CBIN028". The reset calls afterTextChanged again, but the new text
                // passes the check, so it does not loop.
                if (!s.toString().startsWith("CBIN028")) {
                    binding!!.edtIFSCCode.setText("CBIN028")
                    Selection.setSelection(binding!!.edtIFSCCode.text, binding!!.edtIFSCCode.text.length)
                }
            }

        })

        binding!!.btnSubmit.setOnClickListener(GreenChannelDepositClickListener(this, 3))

        // Runs when another fragment posts a result under "DenominationList"; the list under
        // "data" replaces the current one completely.
        setFragmentResultListener("DenominationList") { key, bundle ->
            denominationList = bundle.getParcelableArrayList("data")
            // Reset before summing so that repeated results do not pile up. For example, amounts
            // 1000 and 200 show a total of 1200 and the label "Modify".
            totalDenominationAmount = 0
            for (item in denominationList!!) {
                totalDenominationAmount += item.amount
            }

            binding!!.tvTotalAmt.text = Utilities.formatIntAmount(totalDenominationAmount)
            // A zero total switches the label back to "Add", so the button text follows whether
            // any denomination is filled in.
            if (totalDenominationAmount > 0) {
                binding!!.tvAddModify.text = getString(R.string.str_modify)
            } else {
                binding!!.tvAddModify.text = getString(R.string.add)
            }

        }

        val accountModelList = ArrayList<AccountModel>()
        // The placeholder sits at index 0 so the spinner opens on a prompt; the filtered accounts
        // follow from index 1.
        accountModelList.add(UiHelpers.accountWithNumber("Select Credit Account"))
        accountModelList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))

        var adapter = ArrayAdapter(context!!, R.layout.spinner_item, accountModelList)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnCreditAcc.adapter = adapter
        binding!!.spnCreditAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {
                // Position 0 maps to null, so the placeholder is never treated as a chosen
                // account.
                selectedCreditAccount = if (position > 0) {
                    accountModelList.get(position)
                } else {
                    null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }

        return binding!!.root
    }

    /**
     * Only a true confirmation builds and sends the request; false, or a detached fragment with no
     * activity, does nothing.
     */
    override fun onProceed(confirm: Boolean) {
        if (confirm) {
            activity?.let {
                val greenDeposit = HambugerInnerJson(
                    it,
                    BaseRequest.SubAction.GreenDeposit,
                    BaseRequest.Action.GreenDeposit
                )
                // Throws if no account was chosen, because the placeholder leaves
                // selectedCreditAccount null.
                val data = selectedCreditAccount?.accNum!!
                val ifscCode = UiHelpers.getTrimmedText(binding!!.edtIFSCCode)
                val panNo = binding!!.edtPanNo.text.toString()
                val dobDate = depositDate!!
                val fiveHundred = 0.toString()
                val hundred = 0.toString()
                val fifty = 0.toString()
                val twenty = 0.toString()
                val ten = 0.toString()
                val amount = UiHelpers.getTrimmedText(binding!!.edtAmount)
                val mPin = UiHelpers.getTrimmedText(binding!!.edtTransPass)



                // Fields are written into a new inputParam object, which is then nested under
                // "inputParam" in the request JSON along with a top-level entityId.
                val greenDepositReq = greenDeposit.requestJson
                val greenDepositInputParam = JSONObject()
                greenDeposit.inputParam = greenDepositInputParam
                try {
                    greenDepositInputParam.put("entityId", "CBI")
                    greenDepositInputParam.put("language", "en_US")
                    greenDepositInputParam.put(
                        "mobileNo",
                        UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                    )
                    greenDepositInputParam.put(
                        "customerId",
                        UserInfoData.getInstance()!!.readDecryptedString("THMD")
                    )
                    // The same account number is sent as both fromAccount and toAccount.
                    greenDepositInputParam.put("fromAccount", data)
                    greenDepositInputParam.put("toAccount", data)
                    greenDepositInputParam.put("ifsc", ifscCode)
                    greenDepositInputParam.put("panNo", panNo)
                    greenDepositInputParam.put("dateCapture", dobDate)
                    greenDepositInputParam.put("amount", amount)

                    // The transaction password goes into the JSON only after passing through
                    // EncryptionUtils.encrypt, under the key credData.
                    greenDepositInputParam.put("credData", EncryptionUtils.encrypt(mPin))
                    greenDepositInputParam.put("channelName", "MBANKING")
                    greenDepositInputParam.put(
                        "device",
                        InnerJsonHandler.buildDeviceJson(it)
                    )

                    greenDepositReq!!.put("inputParam", greenDepositInputParam)
                    greenDepositReq.put("entityId", "CBI")

                } catch (e: JSONException) {
                    try {
                        e.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                // If requestJson was null, nothing is sent and the user sees no message.
                greenDepositReq?.let { mReq ->
                    val requestActivity = activity
                    val pleaseWait = getString(R.string.please_wait)
                    // When offline, a NetworkError dialog with Retry and Cancel buttons is shown
                    // instead of queuing the request.
                    if (Utilities.isConnectionAvailable(requestActivity!!)) {
                        // The tag "SubmitSukanyaSamrudhiLead" is what onResponse matches to send
                        // the reply on to handleSubmitResponse.
                        VolleyRequestQueue.getQueue(requestActivity)?.sendRequest(
                            activity,
                            binding!!.root,
                            this,
                            this,
                            "SubmitSukanyaSamrudhiLead",
                            pleaseWait,
                            mReq
                        )
                    } else {
                        Utilities.showErrorDialog(
                            context!!,
                            selfRef!!,
                            resources.getString(R.string.str_connection_failed),
                            ErrorDialogTag.NetworkError,
                            "Retry",
                            "Cancel"
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles replies for every request sent with this fragment as listener; which branch runs
     * depends on the tag of VolleyRequestQueue.getCurrentRequest().
     */
    override fun onResponse(response: JSONObject?) {
        try {
            // Accepts both wrapped and flat replies: {"data":{"status":"00"}} uses the inner
            // object, while {"status":"00"} is used as it is.
            val json: JSONObject =
                if (response!!.has("data")) response.getJSONObject("data")
                else response
            if (json.has("status") && json.getString("status") == "00") {
                // Tag matching is a case-insensitive substring test. An IFSC lookup reply updates
                // the UI only if it also carries responseParameter.
                if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString().contains(
                        "SubmitSukanyaSamrudhiLead",
                        ignoreCase = true
                    )
                ) {
                    handleSubmitResponse(json)
                } else if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString().contains(
                        "IFSCCodeVerificationService",
                        ignoreCase = true
                    ) && json.has("responseParameter")
                ) {
                    val responseParameterObj = json.optJSONObject("responseParameter")
                    // Shows "bankName , branchName"; missing keys become empty strings, so a reply
                    // with neither shows " , ".
                    binding!!.tvIfscBranch.setText(
                        "${responseParameterObj.optString("bankName", "")} , ${
                            responseParameterObj.optString(
                                "branchName",
                                ""
                            )
                        }"
                    )
                }
            } else {
                // A missing status or any value other than "00" shows the server's msg, or a
                // generic fallback string when msg is absent.
                Utilities.showErrorDialog(
                    activity!!,
                    selfRef!!,
                    json.optString("msg", resources.getString(R.string.something_went_wrong)),
                    ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: Exception) {
            // Every exception, including a !! on null or a parse failure in handleSubmitResponse,
            // is only logged, so the user sees nothing further.
            UiHelpers.logException(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Builds the success screen only when responseParameter contains rrn; otherwise it returns
     * silently and the screen stays as it is.
     */
    private fun handleSubmitResponse(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseParameter = response.getJSONObject("responseParameter")
            if (responseParameter.has("rrn")) {
                val rrn = responseParameter.getString("rrn")
                // A missing transactionTime becomes an empty string before the date conversion
                // below.
                val transactionTime =
                    responseParameter.optString("transactionTime", "")
                val responseMessage = response.optString("msg", "")
                val listModel = SuccessModelWrapper.instance
                val dataList = ArrayList<SuccessModel.Data>()
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.CREDIT_ACCOUNT,
                        selectedCreditAccount.toString()
                    )
                )
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.DEPOSIT_AMOUNT,
                        Utilities.formatAmount(binding!!.edtAmount.text.toString().trim().toDouble())
                    )
                )
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.IFSC_CODE,
                        UiHelpers.getTrimmedText(binding!!.edtIFSCCode)
                    )
                )
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.PAN_NUMBER,
                        UiHelpers.getTrimmedText(binding!!.edtPanNo)
                    )
                )
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.PLANNED_DATE_OF_DEPOSIT,
                        binding!!.tvDateOfDeposit.text.toString().trim()
                    )
                )
                // Converts the server's 24-hour time to 12-hour time with a marker, so 14:30:00
                // becomes 02:30 PM with the date part unchanged.
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.DATE_AND_TIME,
                        Utilities.convertDateFormat(
                            transactionTime,
                            "dd MMM yyyy, HH:mm:ss",
                            "dd MMM yyyy, hh:mm a"
                        )
                    )
                )
                val successModel = listModel.createSuccessCaseModel(
                    responseMessage,
                    rrn,
                    true,
                    false,
                    false,
                    dataList
                )
                val successBundle =
                    UiHelpers.successBundle(
                        "keySuccessData",
                        successModel,
                        "header",
                        "Successful"
                    )
                // Turns off sharing on the success screen.
                successBundle.putBoolean("SHOW_SHARE", false)
                val newCommonSuccessFragment = NewCommonSuccessFragment()
                // Registers this fragment as the success screen's button listener, so its buttons
                // reach onButtonClick.
                newCommonSuccessFragment.buttonClickListener = this
                // The success fragment is handed to MyFragmentManager.addAndHideFragment with this
                // fragment, the container id and the bundle.
                MyFragmentManager.addAndHideFragment(
                    activity!!.supportFragmentManager,
                    this,
                    newCommonSuccessFragment,
                    R.id.container,
                    successBundle,
                )
            }
        }
    }

    /**
     * Only the HOME action navigates; any other action is ignored.
     */
    override fun onButtonClick(action: SuccessActionTag?) {
        if (action == SuccessActionTag.HOME) {
            Utilities.navigateToHome(activity!!, "")
        }
    }

    /**
     * Any network or server error from Volley shows a snackbar whose message includes the current
     * time formatted as dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackBar(
            binding!!.root,
            activity,
            resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        )
    }

    override fun onNegativeClick(tag: ErrorDialogTag?) {
    }

    override fun onPositiveClick(tag: ErrorDialogTag?) {
    }

    /**
     * Dismissing a dialog whose callback is this fragment sends the user to the home screen.
     */
    override fun onDialogDismissed() {
        Utilities.navigateToHome(activity!!, "")
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
