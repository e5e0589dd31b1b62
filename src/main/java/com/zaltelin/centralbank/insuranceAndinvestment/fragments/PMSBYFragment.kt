/*
 * Runs the enrollment screen for a PMSBY-style insurance scheme: the user picks a debit account,
 * region and nominee details, and the fragment calls the backend to enroll and then to fetch the
 * receipt. Picking an account sends an enquiry whose returned amount fills the premium field and
 * the terms label. A confirmation callback (onProceed) sends the enrollment. Its success response
 * opens a shared success screen over this fragment, which stays alive but hidden. That screen's
 * Download and Email buttons call back here to request the receipt PDF. Every request goes through
 * sendRequest, and onResponse routes each reply by the tag of the queue's current request.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.fragments

import app.ui.ViewInflater
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import com.zaltelin.centralbank.databinding.FragmentPmsbyBinding
import com.zaltelin.centralbank.insuranceAndinvestment.models.PMSBYEnrollmentRequestModel
import com.zaltelin.centralbank.insuranceAndinvestment.services.InsuranceAndInvestmentInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.models.ParamDataModel

import app.ui.PermissionResultCallback
import app.ui.CheckedChangeHandler
import app.ui.PmsbyClickListener

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

/**
 * Acts as the listener for every callback it takes part in: Volley success and error, error-dialog
 * buttons, the enrollment confirmation and the success-screen buttons. The state those callbacks
 * need is therefore kept in the fields below, not passed along.
 */
class PMSBYFragment : Fragment(), SuccessDialogCallBack, SuccessFragmentButtonClick,
    Response.ErrorListener, ConfirmationProceed, Response.Listener<JSONObject>, CustomDialogClick {

    lateinit var binding: FragmentPmsbyBinding
    /** The nominee's date of birth as picked (ddMMyyyy). */
    var fallbackText: String? = null
    /**
     * Compared case-sensitively with "OK" when the success rows are built; any other value, null
     * included, is shown as "No" for physically handicapped.
     */
    var healthStatus: String? = null
    var ruralCategory: String? = null
    var selectedNomineeRelation: String? = null

    /**
     * The reference number from the enrollment response. It is needed by
     * downloadTransactionReceipt, which forces it non-null.
     */
    var transactionRrn: String? = null
    /**
     * "N" requests a downloadable PDF and "Y" asks the server to email it. Set by onButtonClick
     * just before the receipt request; it is both sent as isEmail and read back in
     * handleReceiptDownload.
     */
    var emailFlag: String? = null
    var pendingFlag = false
    /**
     * Null until the user picks a real account (spinner index above 0). The enrollment success
     * rows read the customer name from it.
     */
    var selectedAccount: AccountModel? = null
    /**
     * Null while the region spinner sits on its placeholder. The success screen forces it
     * non-null, so enrollment must not succeed without a region.
     */
    var selectedRegion: KeyValueModel? = null
    /**
     * Must be assigned before onProceed or downloadTransactionReceipt runs; reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var enrollmentRequest: PMSBYEnrollmentRequestModel
    /**
     * All four host fields point at this fragment from onCreate onward. They name the receiver
     * passed to dialogs and to the success screen, so they must not be read before onCreate.
     */
    lateinit var dialogHost : PMSBYFragment
    lateinit var alertHost : PMSBYFragment
    lateinit var successHost:PMSBYFragment
    /**
     * Handed to the success fragment as its button listener, which is how onButtonClick here
     * receives Download, Email and Home.
     */
    lateinit var successListener : PMSBYFragment

    /**
     * The last receipt payload. If the response lacks base64_pdf it holds the literal fallback "No
     * Data Found".
     */
    var base64Pdf: String? = null
    /**
     * The amount text from the enquiry response, or "" when no account is selected. It is
     * substituted into the terms label by updateTermsText.
     */
    var accountBalance: String = ""

    /**
     * Opens the system folder picker when no download folder is stored yet; its result goes to
     * PermissionResultCallback.
     */
    var folderPickerLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Registers the activity-result launcher here because AndroidX requires registration before
     * the fragment is created; registering later, such as from a click, throws
     * IllegalStateException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialogHost = this
        alertHost = this
        successHost = this
        successListener = this
        folderPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PermissionResultCallback(this, 6).onActivityResult(it) }
    }

    /**
     * Builds the form: toolbar, click handlers, the three spinners and their selection logic. It
     * needs an attached AppCompatActivity and a non-null context, both forced with casts or !!.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set up data binding
        binding = FragmentPmsbyBinding.inflate(inflater, container, false)

        // Configure the toolbar
        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity).title = resources.getString(R.string.str_pmsby_enroll_title)

        // Set up click listeners
        binding.rbHandiYes.setOnClickListener(PmsbyClickListener(this,0))
        binding.rbHandiNo.setOnClickListener(PmsbyClickListener(this,1))

        binding.rbNomiMinorYes.setOnClickListener(PmsbyClickListener(this,2))
        binding.rbNomiMinorNo.setOnClickListener(PmsbyClickListener(this,3))

        binding.tvNomineeDob.setOnClickListener(PmsbyClickListener(this,4))
        binding.imgRefAccBal.setOnClickListener(PmsbyClickListener(this,5))
        // Each clickable view gets its own handler bound to this fragment with a distinct index,
        // so handlers must keep these indices apart.
        binding.cbAcceptTNC.setOnCheckedChangeListener(CheckedChangeHandler(this, 18))
        binding.btnSubmit.setOnClickListener(PmsbyClickListener(this,6))

        // Fills the nominee relation spinner from the local constant list at once;
        // handleNomineeRelationInfo can rebuild it later.
        initNomineeRelationSpinner()

        val accountList = ArrayList<AccountModel>()
        // The "Select" entry takes index 0, so the selection listener treats index 0 as "no
        // account" and only indices 1 and up as real accounts.
        accountList.add(UiHelpers.accountWithNumber("Select"))
        UiHelpers.addFilteredAccounts(
            accountList, UserModel.getInstance()!!, "HSS"
        )
       accountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))


        // Set up account selection spinner
        val accountAdapter = ArrayAdapter(
            context!!, R.layout.spinner_item, accountList
        )
        accountAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnFromAcc.adapter = accountAdapter
        binding.spnFromAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                // Choosing a real account shows its balance and name, then asks the server for the
                // premium amount under the tag "PMJBYEnquiry". The reply lands in
                // handleAccountBalance.
                if (i > 0) {
                    selectedAccount = accountList[i]
                    // Throws if the account balance is null or not numeric; this listener does not
                    // catch it.
                    binding.tvBal.text = Utilities.formatAmount(selectedAccount!!.balance!!.toDouble())
                    binding.edtInsuredCustName.setText(selectedAccount!!.customerName)
                    if (activity != null) {
                        val request =
                            InsuranceAndInvestmentInnerJson(
                                activity!!,
                                BaseRequest.SubAction.PMSBYEnquiryService,
                                BaseRequest.Action.PMSBYEnquiryService
                            ).buildBaseRequest()
                        // No request is sent when buildBaseRequest returns null, so the premium
                        // field keeps its previous text.
                        if (request != null) {
                            sendRequest(
                                activity,
                                request,
                                getString(R.string.please_wait),
                                "PMJBYEnquiry"
                            )
                        }

                    }
                } else {
                    // Going back to the placeholder clears the balance, premium, name and stored
                    // amount, then redraws the terms label with an empty amount.
                    binding.tvBal.text = ""
                    binding.edtPremiumAmount.setText("")
                    binding.edtInsuredCustName.setText("")
                    accountBalance = ""
                    updateTermsText()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        // Set up region selection spinner
        val regionList = ArrayList<KeyValueModel>()
        // Codes "00" to "04"; "00" is the placeholder at index 0 and is never stored as a
        // selection.
        ViewInflater.addKeyValue("00", "- Select -", regionList)
        ViewInflater.addKeyValue("01", "Metro", regionList)
        ViewInflater.addKeyValue("02", "Urban", regionList)
        ViewInflater.addKeyValue("03", "Semi - Urban", regionList)
        regionList.add(KeyValueModel("04", "Rural"))
        val regionAdapter = ArrayAdapter(
            context!!, R.layout.spinner_item, regionList
        )
        regionAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnRegion.adapter = regionAdapter
        binding.spnRegion.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                // Stores the whole key/value entry; index 0 resets it to null.
                if (i > 0) {
                    selectedRegion = regionList[i]
                } else {
                    selectedRegion = null
                }

            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        return binding.root
    }




    /**
     * Any transport-level failure shows one generic snackbar stamped with the current time as
     * dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackBar(
            binding.root, activity, resources.getString(
                R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }



    /**
     * Shared success callback for every request this fragment sends. Example:
     * {"data":{"status":"00","responseParameter":{"accountBalance":"436.00"}}} with tag
     * PMJBYEnquiry is unwrapped, passes the status check and goes to handleAccountBalance, which
     * shows 436.0 formatted in the premium field.
     */
    override fun onResponse(response: JSONObject?) {
        // A local copy, so the payload can be replaced by its "data" child when the server wraps
        // it.
        var response = response
        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            // Only status "00" counts as success. A missing status or any other code goes to the
            // error dialog below, with the server's msg or a generic text.
            if (response!!.has("status") && response.getString("status") == "00") {

                // Routing uses the tag of the queue's current request, compared ignoring case. A
                // tag that matches no branch is silently ignored.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("BalanceEnquiryService", true)
                ) {
                    if (response.has("responseParameter")) {
                        val responseParam = response.getJSONObject("responseParameter")
                        if (responseParam.has("availableBalance")) {
                            binding.tvBal.text =
                                Utilities.formatAmount(responseParam.getString("availableBalance").toDouble())

                        }
                    }
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("NomineeRelationInfolist", true)
                ) {
                    handleNomineeRelationInfo(response)

                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("PMJBYEnquiry", true)
                ) {
                    handleAccountBalance(response)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("PMSBYEnrollment", true)
                ) {
                    handleEnrollmentResponse(response)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("PMSBYReceiptDownload", true)
                ) {
                    handleReceiptDownload(response)
                }
            } else {
                Utilities.showErrorDialog(
                    activity!!,
                    dialogHost,
                    response.optString("msg",resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: Exception) {
            // Catches everything thrown by the handlers, including number-format errors and !!
            // failures. It reports the exception and leaves the screen as it was.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Checks status again, then parses ParamData with Gson into ParamDataModel entries.
     */
    fun handleNomineeRelationInfo(response: JSONObject) {
        if (response.has("status") && response.getString("status") == "00") {
            if (response.has("responseParameter")) {
                val responseParam = response.getJSONObject("responseParameter")
                if (responseParam.has("ParamData")) {
                    var paramData = ArrayList<ParamDataModel>()
                    val paramDataArray = responseParam.getJSONArray("ParamData")
                    paramData = Gson().fromJson(
                        paramDataArray.toString(),
                        object : TypeToken<ArrayList<ParamDataModel>>() {}.type
                    )
                    // Any non-empty array triggers a rebuild of the spinner, which always draws
                    // from Constants.getFamilyRelationCodes, not from the parsed entries.
                    if (paramData.isNotEmpty()) {
                        initNomineeRelationSpinner()
                    }
                }
            }
        }
    }

    /**
     * Handles the "PMJBYEnquiry" reply: it stores the amount text and shows it formatted in the
     * premium field. It does nothing if either key is absent.
     */
    fun handleAccountBalance(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseParam = response.getJSONObject("responseParameter")
            if (responseParam.has("accountBalance")) {
                accountBalance = responseParam.getString("accountBalance")
                // A non-numeric amount throws here after accountBalance is already stored. The
                // exception reaches onResponse's catch, so the premium field and terms label are
                // not updated.
                val amount = accountBalance.toDouble()
                binding.edtPremiumAmount.setText(Utilities.formatAmount(amount))
                updateTermsText()
            }
        }
    }

    /**
     * Handles the receipt reply in one of two ways, chosen by emailFlag. For "N" it saves the PDF.
     * For anything else, null included, it shows the server message as an email confirmation.
     */
    fun handleReceiptDownload(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseParam = response.getJSONObject("responseParameter")
            if (emailFlag.equals("N", ignoreCase = false)) {
                base64Pdf = responseParam.optString("base64_pdf", "No Data Found")
                val fsUri = UiHelpers.getUserInfoValue(UserInfoData, "FSUP")
                // A stored folder URI under "FSUP" lets the PDF be written straight away. Without
                // one, the user is first asked to choose a folder.
                if (!fsUri.isNullOrEmpty()) {
                    Utilities.saveBase64Pdf(
                        activity!!,
                        "pmsby_enrollment_transaction_receipt",
                        base64Pdf,
                        Uri.parse(UserInfoData.getInstance()!!.readDecryptedString("FSUP"))
                    )
                } else {
                    // Only the negative button of this dialog does anything. It opens the
                    // document-tree picker through folderPickerLauncher, which stays null-safe
                    // through ?.
                    val receiptListener = object : CustomDialogClick {
                        override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                            // Empty implementation for positive click
                        }

                        override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                            // Handle negative click - launch folder picker
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                            folderPickerLauncher?.launch(intent)
                        }
                    }
                    Utilities.showConfirmationDialog(context,
                        receiptListener,
                        Constants.ErrorDialogTag.DownloadSS,
                        getString(R.string.str_choose_folder_to_download_pdf),
                        getString(R.string.btn_choose_folder),
                        ""
                    )
                }
            } else {
                Utilities.showMessageDialog(
                    activity!!,
                    alertHost,
                    response.optString("msg", ""),
                    "Ok"
                )
            }
        }
    }

    /**
     * Runs after a successful "PMSBYEnrollment" reply that carries an rrn. It saves the rrn,
     * builds the success rows and shows the shared success screen. Without rrn nothing happens.
     */
    fun handleEnrollmentResponse(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseParam = response.getJSONObject("responseParameter")
            if (responseParam.has("rrn")) {
                transactionRrn = responseParam.getString("rrn")
                val successModelWrapper = SuccessModelWrapper.instance
                val successData = ArrayList<SuccessModel.Data>()
                // Each !! here (account name, account number, amount, mobile, region) throws if
                // that value is missing. onResponse catches it, and the success screen is not
                // shown.
                successData.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.KEY_INSURED_CUST_NAME,
                        selectedAccount!!.customerName!!
                    )
                )
                successData.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.FROM_ACCOUNT, enrollmentRequest.accNum!!
                    )
                )
                successData.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.PREMIUM_AMOUNT, Utilities.formatAmount(
                            enrollmentRequest.pensionAmount!!.toDouble()
                        )
                    )
                )
                successData.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.MOBILE_NUMBER,
                        UiHelpers.getUserInfoValue(UserInfoData, "FKDC")!!
                    )
                )
                successData.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.EMAIL,
                        UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString()
                    )
                )
                successData.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.REGION, selectedRegion!!.displayvalue
                    )
                )
                // The fragment's healthStatus field decides this row, while the receipt request
                // reads enrollmentRequest.healthStatus instead.
                if (healthStatus.equals("OK", ignoreCase = false)) {
                    successData.add(SuccessModel.Data(SuccessModel.Fields.PHYSICALLY_HANDICAPPED, "Yes"))
                } else {
                    successData.add(SuccessModel.Data(SuccessModel.Fields.PHYSICALLY_HANDICAPPED, "No"))
                }
                // The nominee row is added only when a name was entered, so the success list has
                // six or seven rows.
                if (!enrollmentRequest.nomineeName.isNullOrEmpty()) {
                    successData.add(
                        SuccessModel.Data(
                            SuccessModel.Fields.NOMINEE_NAME, enrollmentRequest.nomineeName!!
                        )
                    )
                }

                // Navigate to success fragment
                val successFragment = NewCommonSuccessFragment()
                successFragment.buttonClickListener = successListener
                val bundle = UiHelpers.successBundle(
                    "keySuccessData",
                    successModelWrapper.createSuccessCaseModel(
                        "Enrollment Successful", transactionRrn, true, true, true, successData
                    ),
                    "header",
                    "Enrollment Successful"
                )
                bundle.putBoolean("SHOW_SHARE", true)
                // The success screen is added over this fragment, which is hidden rather than
                // removed. This keeps transactionRrn and enrollmentRequest available for later
                // receipt requests.
                MyFragmentManager.addAndHideFragment(
                    activity!!.supportFragmentManager,
                    this,
                    successFragment,
                    R.id.container,
                    bundle
                )
            }
        }
    }

    /**
     * Closing the success dialog always leaves this flow for the home screen.
     */
    override fun onDialogDismissed() {
        Utilities.navigateHome(activity!!,"")
    }


    /**
     * Download and Email take the same request path and differ only in the flag set first. Other
     * actions except Home are ignored.
     */
    override fun onButtonClick(action: Constants.SuccessActionTag?) {
        when (action) {
            Constants.SuccessActionTag.DOWNLOAD -> {
                emailFlag = "N"
                downloadTransactionReceipt()
            }

            Constants.SuccessActionTag.SENDEMAIL -> {
                emailFlag = "Y"
                downloadTransactionReceipt()
            }

            Constants.SuccessActionTag.HOME -> Utilities.navigateHome(activity!!,"")

            else -> {}
        }
    }

    /**
     * Builds the receipt request from the stored enrollment and the user's stored details, then
     * sends it tagged "PMSBYReceiptDownload". It does nothing once the fragment is detached.
     */
    fun downloadTransactionReceipt() {

        if (activity != null) {
            val request = InsuranceAndInvestmentInnerJson(
                activity!!, BaseRequest.SubAction.PMSBYTransactionReceiptPDF,
                BaseRequest.Action.PMSBYTransactionReceiptPDF
            )
            val requestJson = request.requestJson
            val requestInput = JSONObject()
            // The input object is attached to the request before it is filled, then also placed
            // under "inputParam" below.
            request.inputParams = requestInput
            try {
                requestInput.put("entityId", "CBI")
                requestInput.put("language", "en_US")
                // Throws if no enrollment has succeeded yet. Only JSONException is caught below,
                // so this failure is not handled here.
                requestInput.put("transactionId", transactionRrn!!)
                requestInput.put(
                    "customerName",
                    UserModel.getInstance()!!.getCustomerNameBasedOnAccountNo(enrollmentRequest.accNum)
                )
                requestInput.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                requestInput.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                requestInput.put(
                    "emailId",
                    UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString()
                )
                requestInput.put("accNum", enrollmentRequest.accNum)
                requestInput.put("amount", enrollmentRequest.pensionAmount)
                requestInput.put("ruralCategory", enrollmentRequest.ruralCategory)
                requestInput.put("nomineeName", enrollmentRequest.nomineeName)
                // Maps the case-sensitive "OK" to "Y"; any other value, null included, gives "N".
                if (enrollmentRequest.healthStatus.equals("OK", ignoreCase = false)) {
                    requestInput.put("isHandicapped", "Y")
                } else {
                    requestInput.put("isHandicapped", "N")
                }
                requestInput.put("isEmail", emailFlag)
                requestInput.put("device", InnerJsonHandler.buildDeviceJson(activity!!))
                requestJson!!.put("inputParam", requestInput)
                requestJson.put("entityId", "CBI")
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            // The request is sent only if a request JSON exists.
            requestJson?.let {
                sendRequest(
                    activity,
                    it, getString(R.string.please_wait), "PMSBYReceiptDownload"
                )
            }
        }
    }

    /**
     * Replaces both the adapter and the listener each time it runs, so calling it again resets the
     * nominee relation choice to index 0.
     */
    fun initNomineeRelationSpinner() {
        val nomineeRelationCodeList = Constants.getFamilyRelationCodes()
        val nomineeAdapter = ArrayAdapter(
            context!!, R.layout.spinner_item, nomineeRelationCodeList
        )
        nomineeAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnNomRelWithSub.adapter = nomineeAdapter
        binding.spnNomRelWithSub.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                if (i > 0) {
                    selectedNomineeRelation = nomineeRelationCodeList[i]
                        .displayvalue
                } else {
                    // The placeholder maps to an empty string here, unlike the region spinner,
                    // which uses null.
                    selectedNomineeRelation = ""
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
    }

    /**
     * Runs when the confirmation prompt closes. Only a positive answer builds and sends the
     * enrollment request tagged "PMSBYEnrollment", and only while the fragment is attached.
     */
    override fun onProceed(isProceed: Boolean) {
        if (isProceed) {
            if (activity != null) {
                val request = InsuranceAndInvestmentInnerJson(
                    activity!!,
                    BaseRequest.SubAction.PMSBYEnrollmentService,
                    BaseRequest.Action.PMSBYEnrollmentService
                )
                val requestJson = request.requestJson
                val requestInput = JSONObject()
                request.inputParams = requestInput
                try {
                    requestInput.put("entityId", "CBI")
                    requestInput.put("language", "en_US")
                    requestInput.put("channelName", "MBANKING")
                    requestInput.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                    requestInput.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                    requestInput.put(
                        "emailId",
                        UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString()
                    )
                    // In org.json, put with a null value removes that key, so optional nominee or
                    // guardian fields left null are left out of the request.
                    requestInput.put("accNum", enrollmentRequest.accNum)
                    requestInput.put("healthStatus", enrollmentRequest.healthStatus)
                    requestInput.put("ruralCategory", enrollmentRequest.ruralCategory)
                    requestInput.put("nomineeName", enrollmentRequest.nomineeName)
                    requestInput.put("nomineeDOB", enrollmentRequest.nomineeDOB)
                    requestInput.put("nomineeAddress", enrollmentRequest.nomineeAddress)
                    requestInput.put(
                        "nomineeRelationship",
                        enrollmentRequest.nomineeRelationship
                    )
                    requestInput.put("nomineeMinor", enrollmentRequest.nomineeMinor)
                    requestInput.put(
                        "nomineeGuardianName",
                        enrollmentRequest.nomineeGuardianName
                    )
                    requestInput.put(
                        "nomineeGuardianAddr",
                        enrollmentRequest.nomineeGuardianAddr
                    )
                    requestInput.put("pensionAmount", enrollmentRequest.pensionAmount)
                    // The transaction PIN is encrypted before it goes into the request, and tpin
                    // must be non-null.
                    requestInput.put(
                        "credData",
                        EncryptionUtils.encrypt(enrollmentRequest.tpin!!)
                    )
                    requestInput.put("channelName", "MBANKING")
                    requestInput.put("device", InnerJsonHandler.buildDeviceJson(activity!!))
                    requestJson!!.put("inputParam", requestInput)
                    requestJson.put("entityId", "CBI")
                } catch (e: JSONException) {
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }
                requestJson?.let {
                    sendRequest(
                        activity, it, getString(R.string.please_wait), "PMSBYEnrollment"
                    )
                }
            }
        }
    }

    /**
     * Redraws the terms label from a string resource that takes the current amount. With no
     * account selected the amount is empty.
     */
    fun updateTermsText() {
        val fullText = getString(R.string.str_pmsby_accept_tnc_labl, accountBalance)
        binding.tvTNCLabl.text = Html.fromHtml(fullText, Html.FROM_HTML_MODE_COMPACT)
        // LinkMovementMethod makes the links in the HTML text respond to taps.
        binding.tvTNCLabl.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Common send path. When the network is up, the queue is given this fragment as both success
     * and error listener and the tag that onResponse routes on. When it is down, a
     * connection-failed dialog is shown instead.
     */
    fun sendRequest(
        context: Context?,
        request: JSONObject,
        progressMsg: String,
        requestName: String
    ) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val queue = VolleyRequestQueue.getInstance(context)
            // If the queue singleton is unavailable, nothing is sent and no message is shown.
            if (queue != null) {
                queue.sendRequest(
                    activity,
                    binding.root,
                    this,
                    this,
                    requestName,
                    progressMsg,
                    request
                )
            }
        } else {
            // Uses the fragment's own context rather than the context argument, so it needs the
            // fragment to be attached.
            Utilities.showErrorDialog(
                this.context!!,
                dialogHost,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Error-dialog button callbacks routed to this fragment, including Retry and Cancel on the
     * no-connection dialog, do nothing.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
