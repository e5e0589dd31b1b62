/*
 * Collects an inward remittance request from three dropdowns (purpose, settlement account,
 * currency) and three text fields (reference number, amount, transaction password), then validates
 * them, builds a JSON request and sends it. Validation stops at the first gap and shows one error
 * dialog. onProceed wraps the form values, stored user details, the encrypted password and device
 * data in an envelope and posts it through the shared request queue. The fragment receives the
 * reply as its own listener; onResponse either opens the success screen, filled from the values
 * still on the form, or shows the server message in a dialog.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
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
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentInwardRemittanceRequestBinding
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import java.text.DecimalFormat
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own dialog, response, error and success-button listener, so every callback
 * from this request flow comes back to this instance.
 */
class InwardRemittanceRequestFragment : Fragment(), SuccessDialogCallBack,
    SuccessFragmentButtonClick, Response.ErrorListener, ConfirmationProceed, Response.Listener<JSONObject>,
    CustomDialogClick {

    companion object {
        /**
         * Position of the "- Select -" placeholder in the purpose list; only positions above it
         * count as a real choice.
         */
        private const val DEFAULT_INDEX = 0
    }
    lateinit var binding: FragmentInwardRemittanceRequestBinding
    /**
     * These three fields all point at this fragment once onCreate runs; they are lateinit, so any
     * use before onCreate throws.
     */
    private lateinit var dialogListener: InwardRemittanceRequestFragment
    lateinit var responseListener: InwardRemittanceRequestFragment
    private lateinit var successListener: InwardRemittanceRequestFragment
    /**
     * Each selection stays null while its dropdown shows the placeholder, and validate treats null
     * as "nothing chosen".
     */
    var selectedPurpose: KeyValueModel? = null
    var selectedAccount: AccountModel? = null
    var selectedCurrency: KeyValueModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the listeners are set before any dialog or request
        // can use them.
        dialogListener = this
        responseListener = this
        successListener = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInwardRemittanceRequestBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(resources.getString(R.string.str_inward_remittance_request))
        // Index 0 is the placeholder and index 1 the only real purpose, so choosing row 1 sets
        // selectedPurpose to the P1301 entry.
        val purpose = java.util.ArrayList<KeyValueModel>()
        purpose.add(KeyValueModel("00", "- Select -"))
        purpose.add(
            KeyValueModel(
                "P1301",
                "P1301- Inward remittance from Indian Non Residents towards family maintenance and savings."
            )
        )
        val spinnerAdapter = ArrayAdapter(context!!, R.layout.spinner_item, purpose)
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnPurpose.adapter = spinnerAdapter
        binding.spnPurpose.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Any pick at position 0, including the initial one the dropdown makes when it is
                // set up, clears the selection back to null.
                if (position > DEFAULT_INDEX) {
                    selectedPurpose = purpose[position]
                } else {
                    selectedPurpose = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }
        // The first row is a dummy AccountModel whose accNum is "Select". Accounts of the two
        // filtered types follow, in that order.
        val sourceAcList: ArrayList<AccountModel> = ArrayList()
        val selectAccount = AccountModel()
        selectAccount.accNum = "Select"
        sourceAcList.add(selectAccount)
        sourceAcList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))
        sourceAcList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
        val accountAdapter = ArrayAdapter(context!!, R.layout.spinner_item, sourceAcList)
        accountAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnSettlementAcc.adapter = accountAdapter
        binding.spnSettlementAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the dummy account, so it maps to null just like the other
                // placeholders.
                if (position > 0) {
                    selectedAccount = sourceAcList[position]
                } else {
                    selectedAccount = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }
        // Each currency uses the same string for key and display value, and the display value is
        // what gets sent.
        val currencyList = java.util.ArrayList<KeyValueModel>()
        currencyList.add(KeyValueModel("00", "- Select -"))
        currencyList.add(KeyValueModel("USD", "USD"))
        currencyList.add(KeyValueModel("GBP", "GBP"))
        currencyList.add(KeyValueModel("EUR", "EUR"))
        currencyList.add(KeyValueModel("AUD", "AUD"))
        currencyList.add(KeyValueModel("CAD", "CAD"))
        currencyList.add(KeyValueModel("JPY", "JPY"))
        currencyList.add(KeyValueModel("SGD", "SGD"))
        currencyList.add(KeyValueModel("CHF", "CHF"))
        val currencyAdapter = ArrayAdapter(context!!, R.layout.spinner_item, currencyList)
        currencyAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnCurrencyType.adapter = currencyAdapter
        binding.spnCurrencyType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    selectedCurrency = currencyList[position]
                } else {
                    selectedCurrency = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }
        // The amount field only accepts input that passes the shared amount filter.
        binding.edtSettlementAmt.filters = arrayOf<InputFilter>(Utilities.amountFilter)
        // onClick is a property initialised when the fragment is constructed, so it already exists
        // by the time the view is built.
        binding.btnSubmit.setOnClickListener(onClick)
        return binding.root
    }

    /**
     * A valid form goes straight to onProceed(true). The same method is also the
     * ConfirmationProceed callback.
     */
    private val onClick = View.OnClickListener {
        if (validate()) {
            onProceed(true)
        }
    }

    /**
     * Checks run in screen order: purpose, account, reference, currency, amount, password. It
     * returns true only when all pass, which is what lets onProceed and showSuccessScreen use !!
     * on the selections.
     */
    fun validate(): Boolean {
        if (selectedPurpose == null) {
            showValidationError(resources.getString(R.string.str_err_purpose_null))
            return false
        }
        if (selectedAccount == null) {
            showValidationError(resources.getString(R.string.str_err_settlement_acc_null))
            return false
        }
        // isEmpty has already shown its own dialog, so this line only stops the check.
        if (isEmpty(binding.edtReferenceNo)) return false
        if (selectedCurrency == null) {
            showValidationError(resources.getString(R.string.str_err_currency_type))
            return false
        }
        if (isEmpty(binding.edtSettlementAmt)) return false
        if (isEmpty(binding.edtTransPass)) return false
        return true
    }

    // An empty field is reported with its hint as the message.
    private fun isEmpty(editText: EditText): Boolean {
        // Input made only of spaces counts as empty, because it is trimmed first.
        if (editText.text.toString().trim().isEmpty()) {
            // A field with no hint produces a dialog with an empty message.
            showValidationError(editText.hint?.toString() ?: "")
            return true
        }
        return false
    }

    private fun showValidationError(message: String) {
        // Every validation error uses the CommonError tag and shows a single OK button; the empty
        // second label leaves out the negative button.
        Utilities.showErrorDialog(
            context!!, dialogListener,
            message,
            Constants.ErrorDialogTag.CommonError,
            "OK", ""
        )
    }

    /**
     * A false argument does nothing. The request is only built while the fragment is attached to
     * an activity.
     */
    override fun onProceed(isProcedd: Boolean) {
        if (isProcedd) {
            val currentActivity = activity
            if (currentActivity != null) {
                // The action and sub-action passed here fix which service the envelope targets;
                // requestJson is the outer request object.
                val jsonInputs = HambugerInnerJson(
                    currentActivity,
                    BaseRequest.SubAction.InwardRemittance,
                    BaseRequest.Action.InwardRemittance
                )
                val refNumber: String = binding.edtReferenceNo.text.toString().trim()
                // The !! here are safe only because validate ran first. Purpose and currency are
                // sent by their display value.
                val purpose: String = selectedPurpose?.displayvalue!!
                val accountNumber: String = selectedAccount!!.accNum!!
                val amount: String = binding.edtSettlementAmt.text.toString().trim()
                val currency: String = selectedCurrency?.displayvalue!!
                val password: String = binding.edtTransPass.text.toString().trim()
                // The inputParam object is stored on the helper and nested into the envelope
                // below.
                val request: JSONObject? = jsonInputs.requestJson
                val inputParam = JSONObject()
                jsonInputs.inputParam = inputParam
                try {
                    inputParam.put("entityId", "CBI")
                    inputParam.put("language", "en_US")
                    // Customer id, mobile number, branch and IFSC come from stored user info under
                    // fixed keys.
                    inputParam.put("customerId", UserInfoData.getInstance()!!.readString("THMD"))
                    inputParam.put("mobileNo", UserInfoData.getInstance()!!.readString("FKDC"))
                    // The customer name is looked up from the chosen settlement account.
                    inputParam.put("customerName", UserModel.getInstance()!!.getCustomerNameBasedOnAccountNo(accountNumber))
                    inputParam.put("branchCode", UserInfoData.getInstance()!!.readString("Branch"))
                    inputParam.put("ifsc", UserInfoData.getInstance()!!.readString("IFSC"))
                    inputParam.put("referenceNo", refNumber)
                    inputParam.put("purpose", purpose)
                    inputParam.put("accountno", accountNumber)
                    inputParam.put("amount", amount)
                    inputParam.put("currency", currency)
                    inputParam.put("channelName", "MBANKING")
                    // The password goes into the payload only as the output of
                    // EncryptionUtils.encrypt.
                    inputParam.put("credData", EncryptionUtils.encrypt(password))
                    inputParam.put("device", InnerJsonHandler.buildDeviceJson(currentActivity))
                    // entityId is written to both the envelope and inputParam, and inputParam is
                    // nested under the key "inputParam".
                    request!!.put("entityId", "CBI")
                    request.put("inputParam", inputParam)
                } catch (e: JSONException) {
                    // A JSON error is only logged. Whatever fields were added before it stay in
                    // the request, and the send below still runs.
                    Log.e("CENT", "" + e.message)
                }
                if (request != null) {
                    val requestActivity = activity
                    val pleaseWait = getString(R.string.please_wait)
                    // When there is no network, a NetworkError-tagged dialog with Retry and Cancel
                    // is shown and nothing is sent.
                    if (Utilities.isNetworkAvailable(requestActivity!!)) {
                        val requestQueue = VolleyRequestQueue.getInstance(requestActivity)
                        if (requestQueue != null) {
                            // This fragment is passed as both the success and error listener. The
                            // tag "InwardRemittanceRequest" is what onResponse later matches.
                            requestQueue.sendRequest(
                                activity,
                                binding.root,
                                this,
                                this,
                                "InwardRemittanceRequest",
                                pleaseWait,
                                request
                            )
                        }
                    } else {
                        Utilities.showErrorDialog(
                            context!!,
                            dialogListener,
                            resources.getString(R.string.str_connection_failed),
                            Constants.ErrorDialogTag.NetworkError,
                            "Retry", "Cancel"
                        )
                    }
                }
            }
        }
    }

    /**
     * An outer "data" wrapper is removed first, so {"data":{"status":"00"}} is read as
     * {"status":"00"}. Status "00" on a matching tag opens the success screen. Any other or
     * missing status shows "msg", or the generic fallback. Any exception, including a null
     * response, is only logged.
     */
    override fun onResponse(response: JSONObject?) {
        var json: JSONObject? = response
        try {
            if (json!!.has("data")) {
                json = json.getJSONObject("data")
            }
            if (json!!.has("status") && json.getString("status") == "00") {
                // The tag is read from the queue's static currentRequest and matched ignoring
                // case, so a status-00 reply for some other tag does nothing here.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains(
                        "InwardRemittanceRequest",
                        true
                    )
                ) {
                    showSuccessScreen(json)
                }
            } else {
                Utilities.showErrorDialog(
                    activity!!,
                    dialogListener,
                    json.optString(
                        "msg",
                        resources.getString(R.string.something_went_wrong)
                    ),
                    Constants.ErrorDialogTag.CommonError,
                    "OK", ""
                )
            }
        } catch (e: Exception) {
            Log.e("CENT", "" + e.message)
        }
    }

    /**
     * It does nothing unless the response has "responseParameter". The RRN comes from that object,
     * while the message comes from the unwrapped top level.
     */
    fun showSuccessScreen(json: JSONObject) {
        if (json.has("responseParameter")) {
            val responseParameter: JSONObject = json.getJSONObject("responseParameter")
            // A missing rrn becomes an empty string instead of throwing.
            val RRN: String = responseParameter.optString("rrn", "")
            val successmsg: String = json.optString("msg")
            val successModelWrapper: SuccessModelWrapper = SuccessModelWrapper.instance
            // The rows are built from what is still on the form, not from the response, so the
            // fields must keep their values until this runs.
            val list: ArrayList<SuccessModel.Data> = ArrayList()
            list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.REFERENCE_NUMBER,
                    binding.edtReferenceNo.text.toString().trim()
                )
            )
            list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.PURPOSE,
                    selectedPurpose?.displayvalue!!
                )
            )
            list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.SETTLEMENT_ACCOUNT,
                    selectedAccount?.accNum!!
                )
            )
            // When a pattern has several grouping separators, DecimalFormat uses the last
            // interval, so digits group by three. For example, 1234567.891 becomes "1,234,567.89"
            // and 2500 becomes "2,500".
            val formatter = DecimalFormat("#,##,###.##")
            list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.SETTLEMENT_AMOUNT,
                    formatter.format(binding.edtSettlementAmt.text.toString().trim().toDouble())
                )
            )
            list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.CURRENCY_TYPE,
                    selectedCurrency?.displayvalue!!
                )
            )
            // The date and time shown is the device time when the screen is built, not a server
            // value.
            list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.DATE_AND_TIME,
                    Utilities.getDateTimeFromMillis(System.currentTimeMillis(), "dd MMM yyyy, hh:mm aa")
                )
            )
            // The screen gets the header "Request Submitted", and SHOW_SHARE is set to false on
            // the arguments.
            val argument: Bundle = bundleOf(
                "keySuccessData" to successModelWrapper.createSuccessCaseModel(successmsg, RRN, true, false, false, list),
                "header" to "Request Submitted"
            )
            argument.putBoolean("SHOW_SHARE", false)
            val fragment = NewCommonSuccessFragment()
            // Buttons on the success screen report back to this fragment's onButtonClick.
            fragment.buttonClickListener = successListener
            // The success fragment is placed in R.id.container using the activity's fragment
            // manager; activity!! requires the fragment to still be attached.
            MyFragmentManager.addAndHideFragment(activity!!.supportFragmentManager, this, fragment, R.id.container, argument)
        }
    }

    /**
     * Closing the success dialog ends the whole flow through Utilities.finishFlow.
     */
    override fun onDialogDismissed() {
        Utilities.finishFlow(
            activity!!, ""
        )
    }

    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Transport-level failures show a snack bar whose text includes the current time, formatted as
     * dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackBar(
            binding.root,
            activity,
            resources.getString(R.string.str_something_went_wrong, Utilities.getDateTimeFromMillis(Calendar.getInstance().timeInMillis, "dd-MM-yyyy HH:mm:ss"))
        )
    }
}
