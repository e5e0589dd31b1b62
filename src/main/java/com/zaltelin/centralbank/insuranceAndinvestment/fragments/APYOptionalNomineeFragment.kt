/*
 * Collects optional nominee and declaration choices for an APY enrollment, sends the enrollment as
 * a JSON request through a Volley queue, and then offers the receipt PDF as a download or by
 * email. onCreate reads the enrollment model from the "model" argument and registers a
 * folder-picker launcher. onCreateView fills the relationship spinner and hands each control's
 * click to shared listener objects. When onProceed gets a confirmation, it builds the request from
 * the stored model and session values. onResponse then routes the reply by the current request's
 * tag, either to the success screen or to the PDF handler. Success-screen buttons come back to
 * onButtonClick, which sets emailFlag before requesting the receipt, and handleReceiptPdfResponse
 * reads that flag again to choose between saving the file and showing the server message.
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
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentApyOptionalNomineeBinding
import com.zaltelin.centralbank.insuranceAndinvestment.models.APYEnrollmentRequestModel
import com.zaltelin.centralbank.insuranceAndinvestment.services.InsuranceAndInvestmentInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import app.ui.ApyNomineeClickListener
import app.ui.CheckedChangeHandler
import app.ui.PermissionResultCallback
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * The class acts as its own confirmation, success-button, dialog and Volley listener, so each
 * callback it hands out points back to this instance. Replies to its two requests are told apart
 * only by the tag check in onResponse.
 */
class APYOptionalNomineeFragment : Fragment(), ConfirmationProceed, SuccessFragmentButtonClick,
    SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Set in onCreateView and read with !! by most methods, so a callback that runs while no view
     * exists throws.
     */
    var binding: FragmentApyOptionalNomineeBinding? = null
    /**
     * Holds the list entry's id for spinner positions above 0, or an empty string when the "-
     * Select -" placeholder at position 0 is chosen. It stays null until the spinner first reports
     * a selection.
     */
    var selectedRelationId: String? = null
    /**
     * Assigned this in onCreate and passed with !! as the listener for the error dialogs in
     * sendVolleyRequest and onResponse.
     */
    private var dialogCallback: APYOptionalNomineeFragment? = null
    /**
     * Listener for the message dialog shown in handleReceiptPdfResponse after an email receipt
     * request.
     */
    private var okCallback: APYOptionalNomineeFragment? = null
    var listenerFragment: APYOptionalNomineeFragment? = null
    /**
     * Handed to the success fragment as its button listener, so its HOME, DOWNLOAD and SENDEMAIL
     * presses arrive in onButtonClick.
     */
    private var successCallback: APYOptionalNomineeFragment? = null
    /**
     * Taken from the "model" argument. It stays null when arguments are missing or empty. In that
     * case onProceed leaves the model keys out of the request, because org.json's put removes a
     * key given null. requestReceiptPdf and showEnrollmentSuccess need it to be non-null.
     */
    var enrollmentRequest: APYEnrollmentRequestModel? = null
    /**
     * Launched from the PDF alert's negative button with ACTION_OPEN_DOCUMENT_TREE. Its result is
     * passed to a PermissionResultCallback built with this and 2.
     */
    private var documentTreeLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Base64 PDF text from the last receipt reply, or "No Data Found" when that reply has no
     * base64_pdf key. This text is what saveBase64Pdf writes.
     */
    var base64Pdf: String? = null
    var pendingTitle: String = ""
    var pendingMessage: String = ""
    var pendingSubtitle: String = ""
    /**
     * "Y" for email and "N" for download, set by onButtonClick just before requestReceiptPdf. It
     * is sent as isEmail and checked again when the PDF reply comes back. It stays empty until a
     * success-screen button is pressed.
     */
    private var emailFlag: String = ""
    var pendingNumber: String? = null
    var pendingTag: String = ""

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogCallback = this
        okCallback = this
        listenerFragment = this
        successCallback = this
        // The argument bundle is read only when it exists and is not empty, so a fragment made
        // without arguments keeps enrollmentRequest null instead of failing in requireArguments.
        if (arguments != null && !arguments!!.isEmpty) enrollmentRequest =
            requireArguments().getParcelable("model")
        // AndroidX requires registerForActivityResult to be called before the fragment starts.
        // That is why the launcher is created here, although it is only used later from the PDF
        // dialog.
        documentTreeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PermissionResultCallback(this, 2).onActivityResult(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the returned root is added to the container by the
        // fragment system.
        binding = FragmentApyOptionalNomineeBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?)
            .setTitle(resources.getString(R.string.str_apy_enroll_title))
        // Relationship choices as id/label pairs. Position 0 is a placeholder, and the ids run
        // from 01 to 18, then 99 for Others. The chosen entry's id, not its position, is what the
        // listener stores.
        val list: ArrayList<KeyValueModel> = ArrayList<KeyValueModel>()
        list.add(KeyValueModel("00", "- Select -"))
        list.add(KeyValueModel("01", "Self"))
        list.add(KeyValueModel("02", "Wife"))
        list.add(KeyValueModel("03", "Father"))
        list.add(KeyValueModel("04", "Mother"))
        list.add(KeyValueModel("05", "Son"))
        list.add(KeyValueModel("06", "Daughter"))
        list.add(KeyValueModel("07", "Brother"))
        list.add(KeyValueModel("08", "Sister"))
        list.add(KeyValueModel("09", "Father-in-law"))
        list.add(KeyValueModel("10", "Mother-in-law"))
        list.add(KeyValueModel("11", "Grandson"))
        list.add(KeyValueModel("12", "Granddaughter"))
        list.add(KeyValueModel("13", "Grandfather"))
        list.add(KeyValueModel("14", "Grandmother"))
        list.add(KeyValueModel("15", "Brother-in-law"))
        list.add(KeyValueModel("16", "Sister-in-law"))
        list.add(KeyValueModel("17", "Husband"))
        list.add(KeyValueModel("18", "Guardian"))
        list.add(KeyValueModel("99", "Others"))

        // spinner_item styles the closed spinner, and spinner_item_inside styles each drop-down
        // row.
        val adapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item, list)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnNomRelWithSub.adapter = adapter

        binding!!.spnNomRelWithSub.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Example: choosing "Mother" at position 4 stores "04". Going back to position
                    // 0 resets the value to an empty string, so the placeholder is not kept as a
                    // relationship.
                    if (position > 0) {
                        selectedRelationId = list[position].id
                    } else {
                        selectedRelationId = ""
                    }
                }

                // Left empty, so the last stored relationship id stays as it is.
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

        // the index tells the shared listener which control was clicked
        binding!!.rbBenOfSssYes.setOnClickListener(ApyNomineeClickListener(this, 0))
        binding!!.rbBenOfSssNo.setOnClickListener(ApyNomineeClickListener(this, 2))
        binding!!.rbPayingItaxYes.setOnClickListener(ApyNomineeClickListener(this, 3))
        binding!!.rbPayingItaxNo.setOnClickListener(ApyNomineeClickListener(this, 4))
        binding!!.rbSubSmsalertYes.setOnClickListener(ApyNomineeClickListener(this, 5))
        binding!!.rbSubSmsalertNo.setOnClickListener(ApyNomineeClickListener(this, 6))
        binding!!.rbNomiMinorYes.setOnClickListener(ApyNomineeClickListener(this, 7))
        binding!!.rbNomiMinorNo.setOnClickListener(ApyNomineeClickListener(this, 8))
        // Runs the No handler right away through the same listener and index 8 as a real tap, so
        // the minor choice starts as No before the user touches it.
        binding!!.rbNomiMinorNo.callOnClick()
        binding!!.tvNomineeDob.setOnClickListener(ApyNomineeClickListener(this, 9))
        // The terms checkbox reports through a separate change handler with index 12, not through
        // the click listener.
        binding!!.cbAcceptTNC.setOnCheckedChangeListener(CheckedChangeHandler(this, 12))
        binding!!.btnSubmit.setOnClickListener(ApyNomineeClickListener(this, 1))
        binding!!.tvTNCLabl.text = Html.fromHtml(
            getString(R.string.str_click_here_tnc_labl_2),
            Html.FROM_HTML_MODE_COMPACT
        )
        // Without LinkMovementMethod the links from the HTML label would be drawn but would not
        // respond to taps.
        binding!!.tvTNCLabl.movementMethod = LinkMovementMethod.getInstance()

        return binding!!.root
    }

    /**
     * Closing the success dialog returns the user to the launcher screen, passing an empty string.
     */
    override fun onDialogDismissed() {
        binding!!
        Utilities.goToLauncher(requireActivity(), "")
    }

    /**
     * HOME leaves for the launcher. DOWNLOAD and SENDEMAIL both call requestReceiptPdf and differ
     * only in emailFlag. The flag has to be set first, because requestReceiptPdf copies it into
     * isEmail and handleReceiptPdfResponse reads it again. A null tag or any other tag does
     * nothing.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        when (tag) {
            Constants.SuccessActionTag.HOME -> {
                binding!!
                Utilities.goToLauncher(requireActivity(), "")
            }

            Constants.SuccessActionTag.DOWNLOAD -> {
                emailFlag = "N"
                requestReceiptPdf()
            }

            Constants.SuccessActionTag.SENDEMAIL -> {
                emailFlag = "Y"
                requestReceiptPdf()
            }

            else -> {}
        }
    }

    /**
     * Only the NetworkError dialog's positive button has an effect: it finishes the activity. The
     * positive button on CommonError dialogs does nothing here.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag === Constants.ErrorDialogTag.NetworkError) {
            requireActivity().finish()
        }
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}

    /**
     * Does nothing unless confirmed and attached to an activity. Inside activity?.apply, this is
     * the activity, so the JSON helper receives the activity as its context.
     */
    override fun onProceed(isConfrim: Boolean) {
        if (isConfrim) {
            activity?.apply {
                val jsonLogic = InsuranceAndInvestmentInnerJson(
                    this,
                    BaseRequest.SubAction.APYEnrollmentService,
                    BaseRequest.Action.APYEnrollmentService
                )

                // Model fields are read with ?. so a null model leaves each of those keys out of
                // the parameters, except emailId.
                val enrollRequest: APYEnrollmentRequestModel? = enrollmentRequest

                // Read when the confirmation arrives, so the password text present at that moment
                // is what gets encrypted.
                val transPass = binding!!.transactionPasswordText.text.toString()

                // The request object is taken before its parameters are filled in. The parameters
                // are nested under inputParam only at the end of the try. If a put throws, the
                // remaining steps are skipped, and the request is still sent if it is non-null.
                val request = jsonLogic.requestJson
                // Parameters start from an empty object.
                // credData below carries the encrypted form of the entered text.
                jsonLogic.parameters = JSONObject()
                jsonLogic.parameters?.apply {
                    try {
                        put("entityId", "CBI")
                        put("language", "en_US")

                        // mobileNo and customerId are the session values stored under "FKDC" and
                        // "THMD", decrypted each time this runs.
                        put(
                            "mobileNo",
                            UserInfoData.getInstance()!!
                                .readDecryptedString("FKDC")
                        )
                        put(
                            "customerId",
                            UserInfoData.getInstance()!!
                                .readDecryptedString("THMD")
                        )
                        put("accountno", enrollRequest?.accountno)
                        put("pensionAmount", enrollRequest?.pensionAmount)
                        put("contrbtnPeriod", enrollRequest?.contrbtnPeriod)
                        put("available_balance", enrollRequest?.available_balance)
                        put("contribution_period_amt", enrollRequest?.contribution_period_amt)
                        // A null email is sent as an empty string, so this key is always
                        // present, unlike the fields around it.
                        put("emailId", enrollRequest?.emailId?.toString() ?: "")
                        put("married_flag", enrollRequest?.married_flag)
                        put("spouse_name", enrollRequest?.spouse_name)
                        put("nominee_name", enrollRequest?.nominee_name)
                        put(
                            "relationship_with_subscriber",
                            enrollRequest?.relationship_with_subscriber
                        )
                        put("minorFlag", enrollRequest?.minorFlag)
                        put("nomineeDOB", enrollRequest?.nomineeDOB)
                        put("beneficiary_soc", enrollRequest?.beneficiary_soc)
                        put("income_tax_payer", enrollRequest?.income_tax_payer)
                        put("contribution_debit_day", enrollRequest?.contribution_debit_day)
                        put("subscription_flag", enrollRequest?.subscription_flag)
                        put("guardianName", enrollRequest?.guardianName)
                        put("credData", EncryptionUtils.encrypt(transPass))
                        put("channelName", "MBANKING")
                        // The filled parameters go under inputParam, and entityId is also set on
                        // the outer request.
                        request!!.put("inputParam", jsonLogic.parameters)
                        request.put("entityId", "CBI")
                    } catch (e: JSONException) {
                        // A JSON failure is only reported under "CENT"; the user sees no message
                        // from this catch.
                        UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                    }

                }
                // The "APYEnrollment" tag is the text onResponse matches to send the reply to
                // showEnrollmentSuccess.
                if (request != null) {
                    sendVolleyRequest(
                        this@APYOptionalNomineeFragment.activity,
                        request,
                        getString(R.string.please_wait),
                        "APYEnrollment"
                    )
                }
            }
        }
    }

    /**
     * Sends the request only when a network is available, and activity must be non-null because of
     * the !!. The queue gets this as both listener and error listener, so replies arrive in
     * onResponse or onErrorResponse, along with the tag and the progress message. With no network,
     * a NetworkError dialog opens, and its positive button finishes the activity through
     * onPositiveClick.
     */
    fun sendVolleyRequest(
        activity: Context?,
        request: JSONObject?,
        msg: String?,
        type: String?
    ) {
        if (Utilities.isNetworkAvailable(activity!!)) {
            val requestQueue: VolleyRequestQueue? =
                VolleyRequestQueue.Companion.getInstance(activity)
            // If the queue instance is null, nothing is sent and no message is shown.
            if (requestQueue != null) {
                requestQueue.addToRequestQueue(
                    getActivity(),
                    binding!!.root, this, this, type, msg, request
                )
            }
        } else {
            Utilities.showErrorDialog(
                requireContext(),
                dialogCallback!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Any Volley failure, for either request, ends in a snackbar. The current time, formatted as
     * dd-MM-yyyy HH:mm:ss, is filled into the generic error text. Nothing is retried.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackbar(
            binding!!.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * The reply counts as success only when status is exactly "00". A different status with a msg
     * shows that msg in a CommonError dialog. Without a msg, a generic error is shown.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response

        try {
            // When the body is wrapped in "data", every later check, including the msg lookup,
            // works on that inner object.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            if (response!!.has("status") && response.getString("status") == "00") {
                // Routing uses the shared VolleyRequestQueue.currentRequest, not the reply itself,
                // so whatever request is current when the reply is handled decides the branch. The
                // tag is matched as a case-insensitive substring. For example,
                // "APYTransactionReceiptPDFService" does not contain "APYEnrollment", so it
                // reaches the second branch.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("APYEnrollment", true)
                ) {
                    showEnrollmentSuccess(response)

                }
                else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("APYTransactionReceiptPDFService", true)
                ) {
                    handleReceiptPdfResponse(response)
                }

            } else if (response.has("msg")) {
                Utilities.showErrorDialog(
                    requireActivity(),
                    dialogCallback!!,
                    response.getString("msg"),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            } else {
                Utilities.showErrorDialog(
                    requireActivity(),
                    dialogCallback!!,
                    resources.getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: Exception) {
            // Any exception here, including a null current request or a failed parse in
            // showEnrollmentSuccess, is reported without a dialog.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }


    /**
     * Nothing is shown unless responseParameter contains rrn. The model's customername, accountno,
     * customerDob, contrbtnPeriodLabel, pensionAmountlabl and contribution_period_amt are read
     * with !!. The two amounts must also parse as Double: for example, "5000" becomes 5000.0
     * before formatAmount. If any of this fails, the exception reaches onResponse's catch and no
     * screen appears.
     */
    fun showEnrollmentSuccess(responseObject: JSONObject) {
        if (responseObject.has("responseParameter")) {
            val responseParameter = responseObject.getJSONObject("responseParameter")
            if (responseParameter.has("rrn")) {
                val rrnForInsuranceAndInvestment = responseParameter.getString("rrn")
                val successModelWrapper = SuccessModelWrapper.Companion.instance
                val dataArrayList = ArrayList<SuccessModel.Data>()


                dataArrayList.add(SuccessModel.Data(SuccessModel.Fields.KEY_INSURED_CUST_NAME, enrollmentRequest?.customername!!))
                dataArrayList.add(SuccessModel.Data(SuccessModel.Fields.FROM_ACCOUNT, enrollmentRequest?.accountno!!))
                dataArrayList.add(SuccessModel.Data(SuccessModel.Fields.CUSTOMER_DOB, enrollmentRequest?.customerDob!!))

                // Mobile number and email are read from the session values stored under "FKDC" and
                // "MAIL", not from the model.
                dataArrayList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.MOBILE_NUMBER,
                        UiHelpers.getUserInfoValue(UserInfoData.Companion, "FKDC")!!
                    )
                )
                dataArrayList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.EMAIL, java.lang.String.valueOf(
                            UserInfoData.getInstance()!!
                                .readDecryptedString("MAIL")
                        )
                    )
                )
                dataArrayList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.CONTRIBUTION_PEROIDICITY, enrollmentRequest?.contrbtnPeriodLabel!!
                    )
                )
                dataArrayList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.PENSION_AMOUNT,
                        Utilities.formatAmount(enrollmentRequest?.pensionAmountlabl!!.toDouble())
                    )
                )
                dataArrayList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.CONTRIBUTION_AMOUNT,
                        Utilities.formatAmount(enrollmentRequest?.contribution_period_amt!!.toDouble())
                    )
                )

                val successModel = successModelWrapper.createSuccessCaseModel(
                    "Enrollment Successful",
                    rrnForInsuranceAndInvestment,
                    true,
                    true,
                    true,
                    dataArrayList
                )


                // The success data and the header text are packed into one bundle, and SHOW_SHARE
                // is added on top.
                val bundleFragment = UiHelpers.successBundle(
                    "keySuccessData",
                    successModel,
                    "header",
                    "Enrollment Successful"
                )
                bundleFragment.putBoolean("SHOW_SHARE", true)
                val successFragment1 = NewCommonSuccessFragment()
                // Set before the fragment is shown, so its buttons lead back to this instance's
                // enrollmentRequest and emailFlag.
                successFragment1.buttonClickListener = successCallback!!
                // Replaces the content of R.id.container with the success screen.
                MyFragmentManager.replaceFragment(
                    requireActivity().supportFragmentManager,
                    APYOptionalNomineeFragment(),
                    successFragment1,
                    R.id.container, bundleFragment
                )
            }
        }
    }

    /**
     * Needs a non-null enrollmentRequest because of the !!. It copies emailFlag into isEmail at
     * the moment of the call. Its tag, "APYTransactionReceiptPDFService", sends the reply to
     * handleReceiptPdfResponse.
     */
    fun requestReceiptPdf() {
        activity?.apply {
            val jsonLogic = InsuranceAndInvestmentInnerJson(
                this,
                BaseRequest.SubAction.APYTransactionReceiptPDF,
                BaseRequest.Action.APYTransactionReceiptPDF
            )
            val isEmail = emailFlag
            val enrollRequest = enrollmentRequest!!
            val request = jsonLogic.requestJson
            jsonLogic.parameters = JSONObject()
            jsonLogic.parameters?.apply {
                try {
                    put("entityId", "CBI")
                    put("language", "en_US")

                    // The account number is sent as titleCode, and the customer name is looked up
                    // in UserModel by that same account number.
                    put("titleCode", enrollRequest.accountno)
                    put(
                        "customerId",
                        UserInfoData.getInstance()!!
                            .readDecryptedString("THMD")
                    )

                    put("customerName", UserModel.getInstance()!!.getCustomerNameBasedOnAccountNo(enrollRequest.accountno))
                    put("dateOfBirth", "")
                    put("apyJoiningAge", "121241245")
                    put("gender", "")
                    put("available_balance", enrollRequest.available_balance)
                    put(
                        "mobileNo",
                        UserInfoData.getInstance()!!
                            .readDecryptedString("FKDC")
                    )
                    put(
                        "emailId", java.lang.String.valueOf(
                            UserInfoData.getInstance()!!
                                .readDecryptedString("MAIL")
                        )
                    )
                    // Here contrbtnPeriod carries the model's label field. The enrollment request
                    // sent the model's contrbtnPeriod field under this key instead.
                    put("contrbtnPeriod", enrollRequest.contrbtnPeriodLabel)
                    put("contribution_period_amt", enrollRequest.contribution_period_amt)

                    put("isEmail", isEmail)
                    put("nominee_name", enrollRequest.nominee_name)
                    put(
                        "relationship_with_subscriber",
                        enrollRequest.relationship_with_subscriber
                    )
                    put("married_flag", enrollRequest.married_flag)
                    put("spouse_name", enrollRequest.spouse_name)
                    put("minorFlag", enrollRequest.minorFlag)
                    put("guardianName", enrollRequest.guardianName)
                    put("isPMSBY_PMJJBY", "Y")
                    put("income_tax_payer", enrollRequest.income_tax_payer)
                    put("subscription_flag", enrollRequest.subscription_flag)
                    put("contribution_debit_day", enrollRequest.contribution_debit_day)
                    request!!.put("inputParam", jsonLogic.parameters)
                    request.put("entityId", "CBI")

                } catch (e: JSONException) {
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }

            }
            if (request != null) {
                sendVolleyRequest(
                    this@APYOptionalNomineeFragment.activity,
                    request,
                    getString(R.string.please_wait),
                    "APYTransactionReceiptPDFService"
                )
            }
        }
    }

    /**
     * Acts only when the reply has responseParameter. For "N", it keeps base64_pdf. If a value is
     * stored under "FSUP", the PDF is saved under the name apy_enrollment_transaction_receipt in
     * the folder URI parsed from that value. Otherwise an alert offers to choose a folder.
     */
    fun handleReceiptPdfResponse(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseObject = response.getJSONObject("responseParameter")
            if (emailFlag == "N") {
                base64Pdf =
                    responseObject.optString("base64_pdf", "No Data Found")
                if (!UiHelpers.getUserInfoValue(UserInfoData.Companion, "FSUP").isNullOrEmpty()
                ) {
                    Utilities.saveBase64Pdf(
                        requireActivity(),
                        "apy_enrollment_transaction_receipt",
                        base64Pdf,
                        Uri.parse(
                            UserInfoData.getInstance()!!
                                .readDecryptedString("FSUP")
                        )
                    )
                } else {
                    getString(R.string.msg_alert)
                    Utilities.showAlertDialog(
                        context, object : CustomDialogClick {
                            // The alert's positive button has no action.
                            override fun onPositiveClick(dialogCallTag: Constants.ErrorDialogTag?) {

                            }

                            override fun onNegativeClick(dialogCallTag: Constants.ErrorDialogTag?) {
                                // Opens the system folder picker. Its result goes to the launcher
                                // registered in onCreate.
                                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                documentTreeLauncher?.launch(intent)
                            }

                        },
                        Constants.ErrorDialogTag.DownloadSS,
                        getString(R.string.str_choose_folder_to_download_pdf),
                        getString(R.string.btn_choose_folder),
                        ""
                    )
                }
            } else {
                // Any flag other than "N" lands here. The msg comes from the reply object itself,
                // not from responseParameter. A missing msg shows empty text.
                Utilities.showMessageDialog(
                    requireActivity(),
                    okCallback!!,
                    response.optString("msg", ""),
                    "Ok"
                )
            }
        }
    }


}
