/*
 * Lets the user pay money from one of their own UPI addresses to a payee virtual payment address.
 * The spinner is filled from the user's UPI name list. The payee address is checked with a
 * validation request when the field loses focus, or at once when a QR scan supplies it. The submit
 * button then sends the payment request. Both requests go through sendRequest to the shared
 * VolleyRequestQueue, with this fragment as listener. onResponse then branches on the tag of
 * VolleyRequestQueue.currentRequest, and on success it opens NewCommonSuccessFragment with a field
 * list built from the current widget values. initiationMode, purpose and merchantCode are filled
 * from the arguments in onCreateView and read later in onProceed.
 */
package com.zaltelin.centralbank.upi.fragments

import unnamed.UiHelpers
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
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
import com.zaltelin.centralbank.databinding.FragmentPayToVpaBinding
import com.zaltelin.centralbank.upi.services.UPIInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class PayUsingVPA : Fragment() ,
    SuccessDialogCallBack, Response.ErrorListener,Response.Listener<JSONObject>
    , CustomDialogClick, ConfirmationProceed, SuccessFragmentButtonClick {

    /**
     * Reference number read from a successful payment response's responseParameter and passed to
     * the success model.
     */
    private var rrn: String? = null
    lateinit var binding: FragmentPayToVpaBinding
    /**
     * Set to this fragment in onCreate; sendRequest passes it as the listener of the network error
     * dialog, so it is read only after onCreate has run.
     */
    private lateinit var retryCallback: PayUsingVPA
    lateinit var baseFragment: PayUsingVPA
    /**
     * Set to this fragment in onCreate and given to the success fragment as its
     * buttonClickListener, so its button taps arrive in onButtonClick below.
     */
    private lateinit var successCallback: PayUsingVPA
    /**
     * These three are sent as-is in the payment request. initiationMode becomes "01" for the
     * QRSCAN flow and "00" otherwise. purpose and merchantCode default to "00" and "0000". All
     * three stay null when the fragment has no arguments.
     */
    var initiationMode:String?=null
    var purpose:String?=null
    var merchantCode:String?=null
    /**
     * The self-references are assigned here, before onCreateView, because onCreateView can already
     * reach sendRequest through validateVpa in the QR flow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retryCallback = this
        baseFragment = this
        successCallback = this
    }

    /**
     * Builds the form and wires its listeners, then applies any arguments. A QRSCAN flow prefills
     * and locks the payee address, amount and remark, and starts validation straight away.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every handler and response path below reads binding, so no request may be started before
        // this assignment.
        binding = FragmentPayToVpaBinding.inflate(inflater, container, false)
        val view: View = binding.root

        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Pay Using VPA"
        //Adding Data in spinner
        val adapter = ArrayAdapter(context!!, R.layout.spinner_item, UserModel.getInstance()!!.upiNameList!!);
        // The adapter shows upiNameList, but the selected position is later used as an index into
        // upiList. The two lists are therefore expected to have the same length and order.
        adapter.setDropDownViewResource(R.layout.spinner_item_inside);
        binding.spnDebAcc.adapter = adapter;
        binding.spnDebAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {



            }
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        // Validate the payee VPA once the user leaves the field
        binding.edtBeneVpa.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.edtBeneVpa.text.toString().isNotEmpty()) {
                // An empty field is skipped, so clearing the field after a failed validation does
                // not start another request. The result comes back in onResponse under the tag
                // UPIValidateVPA.
                validateVpa()
            }
        }
        binding.imgRefAccBal.setOnClickListener { }
        binding.spnDebAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

            }
        }
        // onProceed does nothing unless it is given true, so this is the path that builds and
        // sends the payment request.
        binding.btnSubmit.setOnClickListener {
            onProceed(true)
        }

        // With no arguments, the three request fields stay null. org.json's put drops a name whose
        // value is null, so those keys are then left out of the payment request.
        arguments?.let { bundle ->
            val id = bundle.getString("flowIdentifier")
            val vpaId = bundle.getString("VPA")
            val amount = bundle.getString("AMOUNT")
            val remarks = bundle.getString("REMARK")

            val mcc = bundle.getString("MCC")
            val purpose = bundle.getString("PURPOSE")

            // A null or empty MCC becomes "0000", and any other value is kept unchanged.
            merchantCode = if(mcc.isNullOrEmpty()) "0000" else mcc
            // this. is needed here because the local val purpose shadows the property of the same
            // name.
            this.purpose = if(purpose.isNullOrEmpty()) "00" else purpose


            // Kotlin's nullable equals with ignoreCase false matches case-sensitively. A missing
            // flowIdentifier compares as false and takes the "00" branch.
            if(bundle.getString("flowIdentifier").equals("QRSCAN",false)){
                initiationMode = "01"
                (activity as AppCompatActivity?)!!.setSupportActionBar(binding.root.findViewById(R.id.toolbar))
                (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Pay Using ScanPay"
                // validateVpa is called directly because the locked field cannot be focused and
                // left by the user, so the focus listener would never run for it.
                if(vpaId.isNullOrEmpty().not()){
                    binding.edtBeneVpa.setText(vpaId)
                    binding.edtBeneVpa.isEnabled = false
                    validateVpa()
                }
                // The amount and remark are locked only when the scan supplied them; otherwise the
                // user types them as usual.
                if(amount.isNullOrEmpty().not()){
                    binding.edtAmt.setText(amount)
                    binding.edtAmt.isEnabled = false
                }
                if(remarks.isNullOrEmpty().not()){
                   binding.edtRemark.setText(remarks)
                    binding.edtRemark.isEnabled = false
                }

            }else{
                initiationMode = "00"
            }

        }

        return view
    }


    /**
     * Every Volley failure, for any of the request tags, ends here. It shows one generic snackbar
     * stamped with the current time and changes no form state.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackBar(
            binding.root,
            activity,
            resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        )
    }


    /**
     * Handles every successful Volley reply. The branch is chosen by comparing the current
     * request's tag against the serviceName strings used in validateVpa and onProceed. Any
     * exception thrown inside, such as a missing key or a failed number parse, is reported and
     * otherwise dropped, leaving the screen as it was.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            var newJson: JSONObject? = response
            // The data wrapper is optional. For example, {"data":{"status":"00"}} is read as
            // {"status":"00"}, while a reply without data is read as it is.
            if (newJson!!.has("data")) {
                var data: JSONObject = newJson.getJSONObject("data")
                newJson = data
            }

            //For UPIValidateVPA
            if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("UPIValidateVPA", true)) {
                // Only status "00" counts as success. If a failure reply has no msg, getString
                // throws, and the catch at the end means no dialog appears; the field has already
                // been cleared and the name hidden by then.
                if (newJson!!.has("status") && newJson.getString("status") == "00") {
                    // When status is "00" but responseParameter is absent, the payee name view
                    // keeps whatever state it had before.
                    if (newJson.has("responseParameter")) {
                        val respObject: JSONObject = newJson.getJSONObject("responseParameter")
                        if (respObject.has("payeename")) {
                            // This text is read again by onProceed as payeeName and by
                            // buildSuccessData, so the name sent with the payment comes from the
                            // last validation reply.
                            binding.tvPayeeName.setVisibility(View.VISIBLE)
                            binding.tvPayeeName.setText(respObject.getString("payeename"))
                        } else {
                            binding.tvPayeeName.setVisibility(View.GONE)
                        }
                    }
                } else {
                    binding.tvPayeeName.setVisibility(View.GONE)
                    // Clearing the address forces the user to enter it again, and the empty text
                    // keeps the focus listener from re-sending.
                    binding.edtBeneVpa.setText("")
                    val failMsg = newJson.getString("msg")
                    // Both button handlers are empty, so the dialog only informs and then closes.
                    Utilities.showErrorDialog(
                        context!!,
                        object : CustomDialogClick{
                            override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

                            }

                            override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {

                            }
                        }, failMsg,
                        Constants.ErrorDialogTag.CommonError,
                        getString(R.string.btn_ok),
                        ""
                    )
                }
            }

            //for Balance Enquiry
            else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("BalanceEnquiryService", true)) {

                // A balance reply with status "00" updates the balance text; any other balance
                // reply is ignored.
                if (newJson!!.has("status") && newJson.getString("status").equals("00")) {
                    showAvailableBalance(newJson)
                }
            }

            //for UPIPayViaVPA
            else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("UPIPayViaVPA", true)) {
                if (newJson!!.has("status") && newJson.getString("status").equals("00")) {
                    // getJSONObject throws when responseParameter is missing, so such a reply goes
                    // to the catch and no success screen opens.
                    val respParam: JSONObject = newJson.getJSONObject("responseParameter")
                    var refNo = ""
                    val message: String = newJson.optString("msg")

                    // optString gives "" for a missing key, so an empty responseParameter leaves
                    // refNo as "" and rrn unchanged.
                    if (respParam.length() > 0) {
                        rrn = respParam.optString("rrn")
                        refNo = respParam.optString("RefNo")
                    }
                    val dateTime = respParam.optString("transactionTime", "")
                    val successList:  ArrayList<SuccessModel.Data> = buildSuccessData(refNo, dateTime)
                    val successModel = SuccessModelWrapper.instance
                        .createSuccessCaseModel(message, rrn, true, false, false, successList)

                    //Pass all details to success fragment through bundle
                    val bundle = Bundle()
                    bundle.putParcelable("keySuccessData", successModel)
                    // The amount text was already parsed in onProceed. Here it goes through
                    // Double, so "250" becomes "250.0", while the success list shows "250.00".
                    bundle.putString("Amount", binding.edtAmt.text.toString().toDouble().toString())
                    bundle.putBoolean("Fav", false)
                    bundle.putBoolean("SHOW_SHARE", true)
                    val successFragment = NewCommonSuccessFragment()
                    successFragment.buttonClickListener = successCallback
                    val supportFragmentManager = activity!!.supportFragmentManager
                    // Passes this fragment, the new success fragment and the bundle to
                    // MyFragmentManager.addAndHideFragment, with R.id.container as the target.
                    MyFragmentManager.addAndHideFragment(
                        supportFragmentManager,
                        this, successFragment, R.id.container, bundle
                    )
                }
                else {
                    // A failed payment shows the server message. Only the negative button acts: it
                    // pops the back stack through the hosting activity.
                    val message: String = newJson.getString("msg")
                    Utilities.showErrorDialog(
                        context!!,
                        object : CustomDialogClick{
                            override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

                            }

                            override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                                val supportFragmentManager = context as AppCompatActivity
                                MyFragmentManager.popBackStackImmediately(supportFragmentManager.supportFragmentManager)
                            }

                        }, message,
                        Constants.ErrorDialogTag.CommonError,
                        getString(R.string.btn_ok),
                        ""
                    )
                }
            }
        } catch (e: Exception) {
            // The exception and the tag "CENT" go to the reporter; nothing is shown to the user.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")

        }
    }
    /**
     * Checks the status again, then parses availableBalance as a Double and shows it formatted by
     * Utilities.formatAmount. A non-numeric balance throws here, and onResponse's catch absorbs
     * it.
     */
    private fun showAvailableBalance(response: JSONObject) {
        if (response.has("status") &&
            response.getString("status") == "00" &&
            response.has("responseParameter")
        ) {
            val responseParamObject = response.getJSONObject("responseParameter")
            if (responseParamObject.has("availableBalance")) {
                val availableBalance: String = responseParamObject.getString("availableBalance")
                val formattedBalance: String = Utilities.formatAmount(availableBalance.toDouble())
                binding.tvSavAccBal.setText(formattedBalance)
            }
        }
    }
    /**
     * Leaves the screen by popping the back stack. The context is cast to AppCompatActivity to
     * reach its fragment manager.
     */
    override fun onDialogDismissed() {
        val supportFragmentManager = context as AppCompatActivity
        MyFragmentManager.popBackStackImmediately(supportFragmentManager.supportFragmentManager)

    }


    /**
     * Builds the success screen rows in a fixed order: payee name, to-address, date and time,
     * payer name, from-address, amount, then remarks. Values are read from the widgets when the
     * reply arrives, not from the request that was sent.
     */
    private fun buildSuccessData(refNo: String,dateTime:String): ArrayList<SuccessModel.Data> {
        val successList = ArrayList<SuccessModel.Data>()
        val benneficiaryName = binding.tvPayeeName.text.toString()
        successList.add(
            SuccessModel.Data(
                SuccessModel.Fields.PAYEE_NAME,
                benneficiaryName
            )
        )

        val benneficiaryVPA = binding.edtBeneVpa.text.toString()
        successList.add(
            SuccessModel.Data(
                SuccessModel.Fields.TO_VPA,
                benneficiaryVPA
            )
        )

        successList.add(
            SuccessModel.Data(
                SuccessModel.Fields.DATE_AND_TIME,
                dateTime
            )
        )

        // Uses the same spinner-position index into upiList as onProceed. A null custName throws,
        // and onResponse's catch means no success screen appears.
        val payerName = UserModel.getInstance()!!.upiList!![binding.spnDebAcc.selectedItemPosition].custName!!
        successList.add(
            SuccessModel.Data(
                SuccessModel.Fields.PAYER_NAME,
                payerName
            )
        )

        // This is the spinner's display text, the same value onProceed sent as payerAddr.
        val fromVPA = binding.spnDebAcc.selectedItem.toString()
        successList.add(
            SuccessModel.Data(
                SuccessModel.Fields.FROM_VPA,
                fromVPA
            )
        )


        // Formats to two decimals for display, so "250" becomes "250.00". It uses the default
        // locale, unlike the request amount.
        val amtT2 = String.format("%.2f", binding.edtAmt.text.toString().toDouble())
        successList.add(
            SuccessModel.Data(
                SuccessModel.Fields.AMOUNT,
                amtT2
            )
        )
        successList.add(
            SuccessModel.Data(
                SuccessModel.Fields.REMARKS,
                binding.edtRemark.text.toString()
            )
        )
        return successList
    }




    /**
     * Builds and sends the payment only when isError is true; false does nothing. The payment
     * details and the typed MPIN go into an inner JSON object. That object is then attached to the
     * outer request as inputParam, next to entityId and device details.
     */
    override fun onProceed(isError: Boolean) {
        if (isError) {
            val currentActivity = activity!!
            val innerRequestObject = UPIInnerJson(
                currentActivity,
                BaseRequest.SubAction.UPIPayViaVPA,
                BaseRequest.Action.UPIPayViaVPA
            )
            // payerAddr comes from this spinner text, while validateVpa sends the account's
            // payment_address instead.
            val fromAccount = binding.spnDebAcc.selectedItem.toString()
            val toVPA = binding.edtBeneVpa.text.toString()
            val payeeName = binding.tvPayeeName.text.toString()
            val amount = binding.edtAmt.text.toString()
            val remarks = binding.edtRemark.text.toString()
            val mpin = binding.edtTransPass.text.toString()
            val upiList = UserModel.getInstance()!!.upiList!!
            // The spinner position indexes upiList, which relies on upiList lining up with the
            // adapter's upiNameList.
            val selectedAccount = upiList[binding.spnDebAcc.selectedItemPosition]
            // requestJson is the outer envelope. json is replaced with a fresh object on each
            // call, so no fields carry over from an earlier request.
            val requestObject = innerRequestObject.requestJson
            innerRequestObject.json = JSONObject()
            try {
                // entityId is set on both the outer envelope and the inner object.
                requestObject!!.put("entityId", "CBI")
                innerRequestObject.json!!.put(
                    "language",
                    "en_US"
                )
                innerRequestObject.json!!.put("entityId", "CBI")
                innerRequestObject.json!!.put(
                    "fromAcc",
                    selectedAccount!!.accountNo
                )
                innerRequestObject.json!!.put(
                    "accountType",
                    selectedAccount.accountType
                )
                innerRequestObject.json!!.put(
                    "payerAddr",
                    fromAccount
                )
                innerRequestObject.json!!.put("payeeAddress", toVPA)
                innerRequestObject.json!!.put("payeeName", payeeName)
                innerRequestObject.json!!.put(
                    "payerIfsc",
                    selectedAccount.ifsc
                )
                innerRequestObject.json!!.put("remarks", remarks)
                // The amount goes to two decimals with a point, for example "250" becomes "250.00".
                val amt = String.format(Locale.US, "%.2f", amount.toDouble())
                innerRequestObject.json!!.put("amount", amt)
                innerRequestObject.json!!.put(
                    "payerName",
                    selectedAccount.custName
                )
                innerRequestObject.json!!.put(
                    "beneficiaryFlag",
                    "C"
                )
                innerRequestObject.json!!.put(
                    "initiationMode",
                    initiationMode
                )
                innerRequestObject.json!!.put(
                    "purpose",
                    purpose
                )
                innerRequestObject.json!!.put(
                    "merchantCode",
                    merchantCode
                )
                // The MPIN is sent as credData exactly as typed in edtTransPass.
                innerRequestObject.json!!.put(
                    "credData",
                    mpin
                )
                innerRequestObject.json!!.put(
                    "payMode",
                    "ACCOUNT"
                )
                innerRequestObject.json!!.put(
                    "channelName",
                    "UPI"
                )
                innerRequestObject.json!!.put(
                    "channel",
                    "rc"
                )
                innerRequestObject.json!!.put(
                    "module",
                    "UPI"
                )
                innerRequestObject.json!!.put(
                    "os",
                    "Android"
                )
                innerRequestObject.json!!.put(
                    "cbsType",
                    "NOMNI"
                )
                // The customer id and mobile number are read from UserInfoData by their stored
                // keys through readDecryptedString.
                innerRequestObject.json!!.put(
                    "customerId", UserInfoData.getInstance()!!.readDecryptedString(
                        "THMD")
                )
                innerRequestObject.json!!.put(
                    "mobileNo", UserInfoData.getInstance()!!.readDecryptedString(
                        "FKDC")
                )
                // The inner object carries device JSON from InnerJsonHandler, while the outer
                // envelope gets DeviceInfo's details just below.
                innerRequestObject.json!!.put(
                    "device",
                    InnerJsonHandler.buildDeviceJson(currentActivity)
                )
                requestObject.put("device", DeviceInfo.getDeviceDetails(currentActivity))
                // inputParam is attached last, once the inner object is complete.
                requestObject.put("inputParam", innerRequestObject.json)
            } catch (e: NumberFormatException) {
                // An empty or non-numeric amount sends nothing.
                binding.edtAmt.error = getString(R.string.msg_please_enter_valid_amount)
                binding.edtAmt.requestFocus()
                // The amount is parsed after most inner fields are set, so returning here just
                // drops the half-built objects without sending.
                return
            } catch (e: JSONException) {
                // After a JSONException is reported, control still reaches sendRequest with
                // whatever had been built.
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            // The tag "UPIPayViaVPA" must match the branch name that onResponse checks.
            sendRequest(
                currentActivity, requestObject,
                getString(R.string.please_wait), "UPIPayViaVPA"
            )
        }
    }
    /**
     * Sends the payee address for checking from the account selected at call time. The request has
     * the same envelope shape as the payment, but it sends accountno instead of fromAcc, takes
     * payerAddr from payment_address, and has no amount or credData. The reply sets or hides the
     * payee name in onResponse.
     */
    fun validateVpa() {
        val currentActivity = activity!!
        val innerRequestObject = UPIInnerJson(
            currentActivity,
            BaseRequest.SubAction.UPIValidateVPA,
            BaseRequest.Action.UPIValidateVPA
        )
        val vpa = binding.edtBeneVpa.text.toString()
        val upiList = UserModel.getInstance()!!.upiList!!
        val selectedAccount = upiList[binding.spnDebAcc.selectedItemPosition]
        val requestObject = innerRequestObject.requestJson
        innerRequestObject.json = JSONObject()
        try {
            requestObject!!.put("entityId", "CBI")

            innerRequestObject.json!!.put(
                "language", "en_US"
            )
            innerRequestObject.json!!.put("entityId", "CBI")

            innerRequestObject.json!!.put(
                "accountno",
                selectedAccount.accountNo
            )
            innerRequestObject.json!!.put(
                "accountType",
                selectedAccount.accountType
            )
            innerRequestObject.json!!.put(
                "payerAddr",
                selectedAccount.payment_address
            )
            innerRequestObject.json!!.put("payeeAddress", vpa)
            innerRequestObject.json!!
                .put("payerName", selectedAccount.custName)
            innerRequestObject.json!!.put(
                "beneficiaryFlag",
                "C"
            )
            innerRequestObject.json!!.put(
                "payMode",
                "ACCOUNT"
            )
            innerRequestObject.json!!.put(
                "channelName",
                "UPI"
            )
            innerRequestObject.json!!.put(
                "channel",
                "rc"
            )
            innerRequestObject.json!!.put(
                "module",
                "UPI"
            )
            innerRequestObject.json!!.put(
                "os",
                "Android"
            )
            innerRequestObject.json!!.put(
                "cbsType",
                "NOMNI"
            )
            innerRequestObject.json!!.put(
                "customerId", UserInfoData.getInstance()!!.readDecryptedString(
                    "THMD")
            )
            innerRequestObject.json!!.put(
                "mobileNo", UserInfoData.getInstance()!!.readDecryptedString(
                    "FKDC")
            )
            innerRequestObject.json!!.put(
                "device",
                InnerJsonHandler.buildDeviceJson(currentActivity)
            )
            requestObject.put("device", DeviceInfo.getDeviceDetails(currentActivity))
            requestObject.put("inputParam", innerRequestObject.json)
        } catch (e: JSONException) {
           UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        // The tag "UPIValidateVPA" selects the validation branch in onResponse.
        sendRequest(
            currentActivity,
            requestObject,
            getString(R.string.please_wait),
            "UPIValidateVPA"
        )
    }


    /**
     * Checks the network first. When offline, it shows a Retry/Cancel dialog bound to
     * retryCallback and returns. Otherwise it hands the request to the VolleyRequestQueue
     * singleton with serviceName as its name. If getInstance returns null, the safe call sends
     * nothing.
     */
    fun sendRequest(
        context: Context?,
        params: JSONObject?,
        progressMessage: String,
        serviceName: String
    ) {
        if (!Utilities.isNetworkAvailable(context!!)) {
            Utilities.showErrorDialog(
                this.context!!,
                retryCallback, resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
            return
        }
        //Call Service
        val volleyRQ = VolleyRequestQueue.getInstance(context)
        // This fragment is passed twice, once as the error listener and once as the response
        // listener, so replies reach onErrorResponse or onResponse.
        volleyRQ?.sendRequest(
            activity,
            binding.root,
            this@PayUsingVPA,
            this@PayUsingVPA,
            serviceName,
            progressMessage,
            params
        )
    }

    /**
     * Receives the network error dialog buttons raised in sendRequest, because retryCallback is
     * this fragment.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Receives button taps from the success fragment, because successCallback is this fragment.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {

    }
}
