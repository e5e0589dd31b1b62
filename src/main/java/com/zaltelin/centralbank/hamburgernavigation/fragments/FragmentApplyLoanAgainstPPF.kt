/*
 * Collects a loan-against-PPF application, sends it after OTP validation and shows the result.
 * onCreateView fills the read-only fields from the fragment arguments and builds the
 * disbursement-account spinner. The submit button checks the input, builds requestModel and opens
 * the OTP screen; onOtpValidated then turns requestModel into the request JSON. onResponse sends
 * each reply to the success or failure result screen, or to receipt-PDF handling. The result
 * screen's buttons return through onButtonClick to request the receipt, and onNegativeClick saves
 * it. requestModel must exist before the OTP and receipt callbacks run, and the companion fields
 * carry values between the apply step and the receipt request.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.GsonBuilder
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.model.AccountDetails
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.OTPValidationCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.databinding.FragmentApplyLoanAgnstPpfBinding
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.Constants.SuccessActionTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.ApplyLoanAgainstPPFRequestModel

import app.ui.ClickRouter
import app.ui.DispatchingCallback

import unnamed.UiHelpers

import org.json.JSONException
import org.json.JSONObject

import java.util.ArrayList
import java.util.Date

/**
 * Implements every callback the flow needs, so the fragment passes itself as the OTP listener, the
 * result-screen listener, the dialog listener and both Volley listeners.
 */
class FragmentApplyLoanAgainstPPF : Fragment() , SuccessDialogCallBack,
    SuccessFragmentButtonClick,
    ConfirmationProceed,
    OTPValidationCallBack,
    Response.ErrorListener,
    Response.Listener<JSONObject?>, CustomDialogClick {

    /**
     * This field and the three below are all set to this fragment in onCreate and exist only to be
     * handed to other screens and dialogs as listeners.
     */
    lateinit var dialogTarget:FragmentApplyLoanAgainstPPF
    lateinit var selfReference: FragmentApplyLoanAgainstPPF
    private lateinit var successListener: FragmentApplyLoanAgainstPPF
    private lateinit var otpListener:FragmentApplyLoanAgainstPPF
    /**
     * Stays null while the spinner shows the "Select" placeholder at position 0.
     * processSubmitButton refuses to continue while it is null, so buildSuccessData can use it
     * with !!.
     */
    var selectedAccount: AccountModel? = null
    /**
     * Assigned only in processSubmitButton. onOtpValidated and the receipt requests in
     * onButtonClick read it, so they throw UninitializedPropertyAccessException if they run before
     * a submit.
     */
    lateinit var requestModel: ApplyLoanAgainstPPFRequestModel
    /**
     * Reference passed in through the arguments and copied into the apply request.
     */
    var rrn: String? = null
    /**
     * Base64 receipt text taken from the receipt reply and written to a file later by
     * onNegativeClick.
     */
    private var pdfBase64: String? = null
    var responseMessage: String? = null
    lateinit var binding: FragmentApplyLoanAgnstPpfBinding
    private lateinit var documentTreeLauncher: ActivityResultLauncher<Intent>

    /**
     * Companion values are static: every instance shares them, and they outlive the fragment.
     * Tenure and loan rate are set in onCreateView, account number and transaction time in
     * showSuccessResponse, and all four are passed to the receipt request builder.
     */
    companion object{
        var ppfAccountNo:String? = ""
        var ppfTransactionTime:String? = ""
        var ppfLoanTenure:String? = ""
        var ppfLoanRoi:String? = ""
    }

    /**
     * Registering the activity-result launcher here, before the fragment starts, follows the
     * Activity Result API rule that registration must happen during creation, not when the picker
     * is opened later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogTarget = this
        selfReference = this
        successListener = this
        otpListener = this

        // Results from the folder picker are handed to a DispatchingCallback built with this
        // fragment.
        documentTreeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this, 26).onActivityResult(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            FragmentApplyLoanAgnstPpfBinding.inflate(inflater, container, false)
        // Set again here because the binding and the dialogs depend on the view lifecycle; it
        // still points to this same instance.
        dialogTarget = this
        (activity as AppCompatActivity). setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity) .supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The toolbar from the inflated layout becomes the activity's action bar, with the Up
        // arrow enabled and the loan title shown.
        ViewInflater.requireActionBar(activity as AppCompatActivity).title =
            resources.getString(R.string.str_apply_forLoan)

        // arguments!! throws if the fragment was created without a bundle. Keys that are missing
        // give null, which leaves the field empty, except eligibility_amount below, which must be
        // present.
        var acctno = arguments!!.getString("PPFACCOUNTNUMBER")
        binding.edtPpfAccNo.setText(acctno)
        // Kept in the companion as well as shown, because the receipt request reads it after this
        // view may be hidden.
        ppfLoanTenure = arguments!!.getString("LOANTENURE")
        binding.edtLoanTenure.setText(ppfLoanTenure)
        // The !! makes a missing eligibility amount throw here, before formatAmount is called.
        val amount = arguments!!.getString("eligibility_amount")!!
        val amtVal = Utilities.formatAmount(amount)
        // formatAmount already gives the two decimals: "5000" shows as "5,000.00". This text is
        // sent as eligibleamtlad and shown on the result screen.
        binding.edtLoanEligibility.setText(amtVal)
        // LOANROI is the rate on the loan, stored for the receipt request. PPFROI is the rate
        // earned on the PPF account and is only displayed.
        ppfLoanRoi = arguments!!.getString("LOANROI")
        var ppfroi = arguments!!.getString("PPFROI")
        binding.edtRateOfInterest.setText(ppfroi)
        binding.edtRateOfInterestOnLoan.setText(ppfLoanRoi)
        rrn = arguments!!.getString("rrn")



        // The placeholder goes at index 0 and the user's accounts follow it, so the spinner
        // position i maps directly to accountList[i].
        val accountList: MutableList<AccountModel> =
            ArrayList()
        val selectAccount = UiHelpers.accountWithNumber("Select")
        accountList.add(selectAccount)
        val userModel   = UserModel.getInstance()
        // Throws if UserModel or its within-bank beneficiary list is null. An empty list leaves
        // only the placeholder, and submission can then never pass the account check.
        accountList.addAll(userModel!!.getWithinBeneList()!!)
        val dataAdapter: ArrayAdapter<AccountModel> =
            ArrayAdapter<AccountModel>(getContext()!!, R.layout.spinner_item, accountList)
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnDisbursementSpinner.adapter = dataAdapter
        binding.spnDisbursementSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Example: with two accounts, position 2 selects the second account, and position
                // 0 clears the selection.
                if (i > 0) {
                    selectedAccount = accountList[i]
                } else {
                    selectedAccount = null
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // The submit button's listener is a ClickRouter built with this fragment.
        val clickRouter = ClickRouter(this, 1)
        binding.btnSubmit.setOnClickListener(clickRouter)
        return binding.root
    }

    /**
     * Only the submit id leads anywhere, and only when the view is a Button. Other ids do nothing.
     */
    fun onClick(view:View){
        when(view.id){
            R.id.btn_submit->{
                if (view is Button){
                    processSubmitButton()
                }
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a snackbar and stops. The order is
     * amount present, amount at least 1000, account chosen, terms accepted, password present.
     * Examples: "   " trims to empty and gives the enter-amount message; "999" gives the
     * minimum-amount message; "1000" passes.
     */
    private fun processSubmitButton() {
        val amountVal = binding.edtRequestLoanAmount.text.toString()
        val acceptTNC = binding.cbAcceptTNC.isChecked
        if (amountVal.trim { it <= ' ' }.isEmpty()) {
            Utilities.showSnackbar(
                binding.root,
                activity,
                getString(R.string.str_enter_loan_amount)
            )
            return
        }
        // The test applies to the number that Utilities.getNumber reads from the text, not to the
        // raw string.
        if (Utilities.getNumber(amountVal) < 1000) {
            Utilities.showSnackbar(
                binding.root,
                activity,
                resources.getString(R.string.minimum_amount_loan)
            )
            return
        }
        if (selectedAccount == null) {
            Utilities.showSnackbar(
                binding.root,
                activity,
                resources.getString(R.string.select_disb_account)
            )
            return
        }
        if (!acceptTNC) {
            Utilities.showSnackbar(binding.root, activity, resources.getString(R.string.accept_tnc))
            return
        }
        // The password is checked here but not stored in requestModel. onOtpValidated reads it
        // from the field again, so the field must still hold it when the OTP succeeds.
        val transactionPassword = binding.edtTransPass.text.toString()
        if (transactionPassword.trim { it <= ' ' }.isEmpty()) {
            Utilities.showSnackbar(
                binding.root,
                activity,
                resources.getString(R.string.enter_transaction_password)
            )
            return
        }
        // A new model is built on every submit, so resubmitting after editing replaces all earlier
        // values.
        requestModel = ApplyLoanAgainstPPFRequestModel()
        // customerId and ppfAccountNum both take the PPF account text shown on screen.
        requestModel.customerId = binding.edtPpfAccNo.text.toString()
        requestModel.mobileNo = UserModel.getInstance()!!.mobileNumber
        requestModel.ppfAccountNum = binding.edtPpfAccNo.text.toString()
        requestModel.rrn = rrn
        requestModel.custName = UserModel.getInstance()!!.customerName
        // The user's single address is copied into all four address fields.
        requestModel.address = UserModel.getInstance()!!.address
        requestModel.address1 = UserModel.getInstance()!!.address
        requestModel.address2 = UserModel.getInstance()!!.address
        requestModel.address3 = UserModel.getInstance()!!.address
        requestModel.pinCode = UserModel.getInstance()!!.pincode
        requestModel.bankCode = "CBI"
        requestModel.amount = binding.edtRequestLoanAmount.text.toString()
        // Uses !! on selectedAccount, which the check above has already made non-null.
        requestModel.accountno = selectedAccount!!.accNum.toString()
        requestModel.clientId = ""
        requestModel.eligibleamtlad = binding.edtLoanEligibility.text.toString()
        val bundle = UiHelpers.stringBundle("Module", "LoanAgainstPPF")
        // Opens the OTP screen above this one, hiding it, and passes otpListener so that a
        // validated OTP comes back to onOtpValidated.
        MyFragmentManager.addAndHideFragment(activity!!.supportFragmentManager,
            this, LoanAgainstPPFOTPFragment(otpListener), R.id.container, bundle)
    }

    /**
     * Builds and sends the apply request once the OTP passes. It returns at once if the fragment
     * is no longer attached, because the builder and sendRequest need the activity.
     */
    override fun onOtpValidated() {
        if (activity == null) return
        val builder =
            HambugerInnerJson(
                (activity)!!,
                BaseRequest.SubAction.LoanOpenAgainstPPF,
                BaseRequest.Action.LoanOpenAgainstPPF
            )
        val transactionPass = binding.edtTransPass.text.toString()
        var requestJson = builder.requestJson
        var inputParam = JSONObject()
        builder.inputParam = inputParam
        try {
            inputParam.put(
                "customerId",
                requestModel.customerId
            )
            inputParam.put(
                "mobileNo",
                requestModel.mobileNo
            )
            inputParam.put(
                "ppfAccountNum",
                requestModel.ppfAccountNum
            )
            inputParam.put("rrn", requestModel.rrn)
            inputParam.put(
                "custName",
                requestModel.custName
            )
            inputParam.put("address", requestModel.address)
            inputParam.put(
                "address1",
                requestModel.address1
            )
            inputParam.put(
                "address2",
                requestModel.address2
            )
            inputParam.put(
                "address3",
                requestModel.address3
            )
            inputParam.put(
                "pinCode",
                requestModel.pinCode
            )
            inputParam.put(
                "bankCode",
                requestModel.bankCode
            )
            inputParam.put("amount", requestModel.amount)
            inputParam.put(
                "accountno",
                requestModel.accountno
            )
            inputParam.put(
                "clientId",
                requestModel.clientId
            )
            inputParam.put(
                "eligibleamtlad",
                requestModel.eligibleamtlad
            )
            inputParam.put(
                "channelName",
                "MBANKING"
            )
            // The transaction password is sent only in encrypted form, read fresh from the field.
            inputParam.put(
                "credData",
                EncryptionUtils.encrypt(transactionPass)
            )
            // The unique request id joins five parts with "|": the stored value read under "THMD",
            // the device id, a timestamp in dd/MM/yyyy HH:mm:ss form, "MBANKING", and the
            // request's subAction. The joined string is encrypted before it is sent.
            val userInfo = UserInfoData.getInstance()
            val aspid = userInfo!!.readDecryptedString("THMD")
            val deviceSessionKey = DeviceInfo.getDeviceId(APP.instanceOrThrow)
            val txnRefNum = Utilities.formatDate(
                Date().time,
                "dd/MM/yyyy HH:mm:ss"
            )
            val uniDataValue = (aspid
                    + "|" + deviceSessionKey + "|" + txnRefNum
                    + "|MBANKING|"
                    + requestJson!!.getString("subAction"))
            // The key is the first 16 characters of the string that computeDigest returns.
            // substring throws if that string is shorter than 16 characters.
            val apiKey = Utilities.computeDigest(
                APP.instanceOrThrow,
                "SHA256"
            ).substring(0, 16)
            val uniDataValEnc = EncryptionUtils.encryptWithKey(uniDataValue, apiKey)
            inputParam.put("uniquerequestId", uniDataValEnc)
            inputParam.put(
                "device",
                InnerJsonHandler.buildDeviceJson((activity)!!)
            )
            // Attaching inputParam only at this point means a JSONException thrown earlier leaves
            // it out of requestJson.
            requestJson.put("inputParam", builder.inputParam)
            requestJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        // The tag "loanAgainstPPFApply" is what onResponse matches to send the reply to the apply
        // branch.
        if (requestJson != null) {
            sendRequest(
                activity,
                requestJson,
                getString(R.string.please_wait),
                "loanAgainstPPFApply"
            )
        }

    }

    /**
     * Every Volley error shows the same generic message, stamped with the current time in
     * dd-MM-yyyy HH:mm:ss form.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackbar(
            binding.root,
            activity,
            resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))

        )
    }

    /**
     * Replies wrapped in "data" are unwrapped first. The branch is then chosen by the tag of
     * VolleyRequestQueue.currentRequest, so that request must be the one this reply belongs to.
     * Example: an apply reply with status "05" and responseParameter.rrn opens the failure screen;
     * with status "05" and no rrn it falls to the error dialog at the end.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            // A failed loan reply that carries a reference goes on to the failure result screen;
            // one without a reference shows the server's message below.
            if ((response.has("status")
                && response.getString("status") == "00")
                || (response.optJSONObject("responseParameter")?.has("rrn") == true
                    && VolleyRequestQueue.currentRequest?.tag.toString()
                        .contains("loanAgainstPPFApply", ignoreCase = true))
            ) {
                // currentRequest!! throws if there is no current request, and the outer catch then
                // reports the exception.
                val reqName = VolleyRequestQueue.currentRequest!!.tag.toString()
                if (reqName.contains("loanAgainstPPFApply", ignoreCase = true)) {
                    if (response.has("status") && response.getString(
                            "status"
                        ) == "00"
                    ) {
                        try {
                            showSuccessResponse(response)
                        } catch (e: Exception) {
                            UiHelpers.appendExceptionAndReport(
                                e,
                                StringBuilder(""),
                                "CENT"
                            )
                        }
                    } else {
                        try {
                            showFailureResponse(response)
                        } catch (e: Exception) {
                            UiHelpers.appendExceptionAndReport(
                                e,
                                StringBuilder(""),
                                "CENT"
                            )
                        }
                    }
                } else if (reqName.contains("AccountDetailsService", ignoreCase = true)) {
                    // getJSONObject throws if accountDetails is missing, and the exception ends in
                    // the outer catch.
                    if (response.has("status") && response.getString(
                            "status"
                        ) == "00"
                    ) {
                        if (response.has("responseParameter")) {
                            val responseParameter = response.getJSONObject("responseParameter")
                            val jsonObjectDetails = responseParameter.getJSONObject("accountDetails")
                            if(jsonObjectDetails.length()>0){
                                val builder = GsonBuilder()
                                builder.serializeNulls()
                                val gson = builder.create()
                                val transactionModel = gson.fromJson(jsonObjectDetails.toString(), AccountDetails::class.java)
                            }
                        }
                    } else {
                        val msg = response.getString("msg")
                        Utilities.showSnackbar(activity!!.findViewById(android.R.id.content), context, msg)
                    }
                } else if (reqName.contains(
                        "FDTransactionReceiptPDF",
                        ignoreCase = true
                    )
                ) {
                    // A receipt reply reaches this branch only with status "00". The outer
                    // condition accepts a non-"00" status only for apply-tagged replies, so other
                    // receipt replies go to the final error dialog instead.
                    if (response.has("status") && response.getString(
                            "status"
                        ) == "00"
                    ) {
                        if (response.has("responseParameter")) {
                            val responseParameter = response.getJSONObject("responseParameter")
                            val msgAlert = response.getString("msg")
                            // Kept in a field so that the download dialog shows the server's
                            // message.
                            responseMessage = response.getString("msg")
                            if (responseParameter.has("base64_pdf")) {
                                pdfBase64 = responseParameter.optString(
                                    "base64_pdf",
                                    "No Data Found"
                                )
                                // A stored folder URI, read under "FSUP", decides the path. With a
                                // folder, the FD_Download dialog targets this fragment, whose
                                // onNegativeClick saves the PDF. Without one, the user is asked to
                                // pick a folder first.
                                val sp = UserInfoData.getInstance()
                                val folderPath = sp!!.readDecryptedString("FSUP")
                                if (!folderPath.isNullOrEmpty()) {
                                    Utilities.showConfirmDialog(
                                        context,
                                        dialogTarget,
                                        ErrorDialogTag.FD_Download,
                                        responseMessage,
                                        getString(R.string.btn_ok),
                                        getString(R.string.btn_cancel)
                                    )
                                } else {
                                    Utilities.showConfirmDialog(
                                        context,
                                        object : CustomDialogClick {
                                            override fun onPositiveClick(tag: ErrorDialogTag?) {}
                                            // The negative click opens the system folder picker,
                                            // and its result goes to the launcher registered in
                                            // onCreate.
                                            override fun onNegativeClick(tag: ErrorDialogTag?) {
                                                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                                if (documentTreeLauncher != null) {
                                                    documentTreeLauncher.launch(intent)
                                                }
                                            }
                                        },
                                        ErrorDialogTag.CommonError,
                                        getString(R.string.str_choose_folder_to_download_pdf),
                                        getString(R.string.btn_choose_folder),
                                        ""
                                    )
                                }
                            }
                        }
                    } else {
                        var msg = response.getString("msg")
                        Utilities.showSnackbar(activity!!.findViewById(android.R.id.content), context, msg)
                    }
                }
            } else {
                // Uses the server's "msg" when there is one, otherwise the generic
                // something-went-wrong text.
                var msg1 = response.optString(
                    "msg",
                    resources.getString(R.string.something_went_wrong)
                )
                Utilities.showErrorDialog(
                    activity!!,
                    dialogTarget,
                    msg1,
                    ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (exp: Exception) {
            // Any exception, including JSON lookups on missing keys and a null response, is
            // reported rather than allowed to crash the screen.
            UiHelpers.appendExceptionAndReport(exp, StringBuilder(""), "CENT")
        }
    }

    /**
     * Shows the "Request Completed" screen only when responseParameter holds rrn; otherwise
     * nothing is shown. It also stores the account number and transaction time in the companion
     * for later receipt requests, and sets this fragment as the screen's button listener.
     */
    private fun showSuccessResponse(resObject: JSONObject) {
        if (resObject.has("responseParameter")) {
            val responseParameter = resObject.getJSONObject("responseParameter")
            if (responseParameter.has("rrn")) {
                var rrn = responseParameter.optString("rrn")
                var msg = resObject.optString("msg")
                ppfTransactionTime  = responseParameter.optString("transactionTime")
                var transactionTime  = responseParameter.optString("transactionTime")
                ppfAccountNo = responseParameter.optString("AccountNo")
                var acctType  = responseParameter.optString("AcctType")
                var successData = buildSuccessData(transactionTime)
                var successModelWrapper = SuccessModelWrapper.instance
                var successModel =
                    successModelWrapper.createSuccessCaseModel(msg, rrn, true, true, true, successData)
                var args = UiHelpers.successBundle("keySuccessData", successModel, "header", "Request Completed")
                var suessDialog = NewCommonSuccessFragment()
                suessDialog.buttonClickListener = successListener
                MyFragmentManager.addAndHideFragment(activity!!.supportFragmentManager,this, suessDialog, R.id.container, args)
            }
        }
    }

    /**
     * Builds eight rows from what is on screen, not from the reply: the PPF account, both rates,
     * eligibility, requested amount, tenure, disbursement account, and the given time. The account
     * row relies on selectedAccount, which submission has already made non-null.
     */
    fun buildSuccessData(txnTime: String): ArrayList<SuccessModel.Data> {
        val successData = ArrayList<SuccessModel.Data>()

        successData.add(SuccessModel.Data(SuccessModel.Fields.KEY_PPF_ACCOUNT_NO, binding.edtPpfAccNo.text.toString()))
        successData.add(SuccessModel.Data(SuccessModel.Fields.KEY_RATE_OF_INTEREST, binding.edtRateOfInterest.text.toString()))
        successData.add(SuccessModel.Data(SuccessModel.Fields.KEY_LOAN_ELIGIBILITY, binding.edtLoanEligibility.text.toString()))
        successData.add(SuccessModel.Data(SuccessModel.Fields.KEY_REQUEST_LOAN_AMOUNT, binding.edtRequestLoanAmount.text.toString()))
        successData.add(SuccessModel.Data(SuccessModel.Fields.KEY_RATE_OF_INTEREST_ON_LOAN, binding.edtRateOfInterestOnLoan.text.toString()))
        successData.add(SuccessModel.Data(SuccessModel.Fields.KEY_LOAN_TENURE, binding.edtLoanTenure.text.toString()))
        successData.add(SuccessModel.Data(SuccessModel.Fields.KEY_DISBURSEMENT_ACCOUNT, selectedAccount!!.accNum.toString()))
        successData.add(SuccessModel.Data(SuccessModel.Fields.DATE_AND_TIME, txnTime))
        return successData
    }

    /**
     * Same as showSuccessResponse, but the header is "Failed" and the companion fields are not
     * updated. A receipt requested from this screen therefore uses whatever values the companion
     * already holds.
     */
    private fun showFailureResponse(resObject: JSONObject) {
        if (resObject.has("responseParameter")) {
            val responseParameter = resObject.getJSONObject("responseParameter")
            if (responseParameter.has("rrn")) {
                val rrn = responseParameter.optString("rrn", "")
                val msg = resObject.optString("msg", "")
                val transactionTime = responseParameter.optString("transactionTime", "")
                val successData = buildSuccessData(transactionTime)
                val successModelWrapper = SuccessModelWrapper.instance
                val successModel =
                    successModelWrapper.createSuccessCaseModel(msg, rrn, true, true, true, successData)
                val args =
                    UiHelpers.successBundle(
                        "keySuccessData",
                        successModel,
                        "header",
                        "Failed"
                    )
                val suessDialog = NewCommonSuccessFragment()
                suessDialog.buttonClickListener = successListener
                MyFragmentManager.addAndHideFragment(
                    activity!!.supportFragmentManager,
                    this,
                    suessDialog,
                    R.id.container,
                    args
                )
            }
        }
    }

    /**
     * When the user confirms, opens the same OTP screen with the same "Module" bundle that
     * processSubmitButton uses.
     */
    override fun onProceed(proceed: Boolean) {
        if (proceed) {
            val bundle = UiHelpers.stringBundle("Module", "LoanAgainstPPF")
            MyFragmentManager.addAndHideFragment(
               activity!!.supportFragmentManager,
                this,
                LoanAgainstPPFOTPFragment(otpListener),
                R.id.container,
                bundle
            )
        }
    }

    /**
     * HOME goes to the home screen. SENDEMAIL and DOWNLOAD build the same receipt request and
     * differ only in the "Y" or "N" flag. Both are tagged FDTransactionReceiptPDF, so the reply
     * goes to the receipt branch of onResponse. Both need requestModel to have been built.
     */
    override fun onButtonClick(action: SuccessActionTag?) {
        when (action) {
            SuccessActionTag.HOME -> {
                Utilities.navigateToHome((activity)!!, "")
            }
            SuccessActionTag.SENDEMAIL -> if (activity != null) {
                val builder = DashboardInnerJson(
                    (activity)!!,
                    BaseRequest.SubAction.LoanAgainstPPFReceiptPDFService,
                    BaseRequest.Action.LoanAgainstPPFReceiptPDFService
                )
                val requestObject =
                    builder.buildLoanApplicationRequest(requestModel, "Y" , ppfAccountNo , ppfLoanTenure ,
                        ppfLoanRoi , ppfTransactionTime)
                if (requestObject != null) {
                    sendRequest(
                        activity, requestObject,
                        getString(R.string.please_wait), "FDTransactionReceiptPDF"
                    )
                }
            }
            SuccessActionTag.DOWNLOAD -> if (activity != null) {
                val builder = DashboardInnerJson(
                    (activity)!!,
                    BaseRequest.SubAction.LoanAgainstPPFReceiptPDFService,
                    BaseRequest.Action.LoanAgainstPPFReceiptPDFService
                )
                val requestObject =
                    builder.buildLoanApplicationRequest(requestModel, "N" , ppfAccountNo , ppfLoanTenure ,
                        ppfLoanRoi , ppfTransactionTime)
                if (requestObject != null) {
                    sendRequest(
                        activity, requestObject,
                        getString(R.string.please_wait), "FDTransactionReceiptPDF"
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * context!! throws if it is null. When the network is up, the queue gets this fragment as both
     * listeners, with str as the tag that onResponse matches later. When it is offline, a
     * NetworkError dialog is shown and no request is sent.
     */
    fun sendRequest(context : Context?, requestObject : JSONObject, msg :String, str :String){
        if (Utilities.isNetworkAvailable(context!!)) {
            val queue  = VolleyRequestQueue.getInstance(context)
            if (queue != null) {
                queue.sendRequest(
                    activity,
                    binding.root,
                    this, this, str,
                    msg, requestObject
                )
            }
        } else {
            Utilities.showErrorDialog(
                getContext()!!,
                dialogTarget,
                getResources().getString(R.string.str_connection_failed),
                ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * The positive button needs no action for any tag.
     */
    override fun onPositiveClick(tag: ErrorDialogTag?) {

    }

    /**
     * tag!! throws on null. FD_Download writes pdfBase64 to a file in the folder URI that is read
     * again from storage. Any other tag, including NetworkError and CommonError, finishes the
     * activity.
     */
    override fun onNegativeClick(tag: ErrorDialogTag?) {
        if (tag!! == ErrorDialogTag.FD_Download) {
            Utilities.downloadFile(
                activity!!,
                "LoanAgainsPPF_Details",
                pdfBase64,
                Uri.parse(
                    UserInfoData.getInstance()!!.readDecryptedString("FSUP")
                )
            )
        } else {
            (activity)!!.finish()
        }
    }

    /**
     * Nothing is needed when a dialog is dismissed.
     */
    override fun onDialogDismissed() {

    }

}
