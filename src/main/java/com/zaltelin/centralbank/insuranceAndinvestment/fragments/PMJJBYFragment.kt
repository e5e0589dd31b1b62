/*
 * Runs an enrollment screen for the PMJJBY scheme. The user picks a debit account, a region, a
 * health status and nominee details, accepts the terms and submits; the fragment then posts an
 * enrollment request and, after success, lets the user download or email a receipt. Each network
 * call goes through sendRequest with an action string as its tag, and the single onResponse picks
 * a handler by that tag. Fields carry state between these steps: spinners set selectedAccount and
 * selectedRegion, submit builds enrollmentRequest, and onButtonClick sets receiptAction before
 * requestReceiptPdf. onCreate points the listener fields at this fragment, so it must run before
 * any request or dialog.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.fragments

import app.ui.ViewInflater
import android.app.DatePickerDialog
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
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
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
import com.zaltelin.centralbank.databinding.FragmentPmjjbyBinding
import com.zaltelin.centralbank.insuranceAndinvestment.models.PMJJBYEnrollmentRequestModel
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
import unnamed.UiHelpers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * The fragment is its own listener for Volley responses and errors, success-screen buttons,
 * confirmation and dialog clicks, so every callback of the flow ends up in this class.
 */
class PMJJBYFragment : Fragment(), SuccessDialogCallBack,
    SuccessFragmentButtonClick, Response.ErrorListener, ConfirmationProceed,
    Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Assigned in onCreateView; sendRequest, onResponse, onErrorResponse and setTncText all read
     * it, so they need the view to have been created.
     */
    lateinit var binding: FragmentPmjjbyBinding
    var placeholderText: String? = null
    /**
     * Set only in onButtonClick, just before requestReceiptPdf; onResponse reads it when the
     * receipt reply arrives, and that order keeps it initialized by then.
     */
    lateinit var receiptAction: String
    var pendingCount = 0
    /**
     * Null while the first, "- Select -" entry of the region spinner is chosen; submit refuses to
     * go on while it is null.
     */
    var selectedRegion: KeyValueModel? = null
    /**
     * Holds the id of the chosen relation, "" when the spinner's first entry is chosen, and null
     * until the spinner reports a selection.
     */
    var nomineeRelationId: String? = null
    /**
     * Mirrors the terms checkbox; the submit button stops with a toast while this is false.
     */
    var tncAccepted: Boolean = false
    /**
     * Assigned only when a spinner position above 0 is chosen; submit checks isInitialized before
     * using it.
     */
    lateinit var selectedAccount: AccountModel
    /**
     * Built by the submit button and then read by onProceed, showEnrollmentSuccess and
     * requestReceiptPdf, all of which run after a submit in the normal flow.
     */
    lateinit var enrollmentRequest: PMJJBYEnrollmentRequestModel
    /**
     * These four listener fields are all set to this fragment in onCreate and are only passed on
     * as callbacks to dialogs and the success screen.
     */
    lateinit var errorDialogListener: PMJJBYFragment
    lateinit var confirmDialogListener: PMJJBYFragment
    lateinit var pendingFragment: PMJJBYFragment
    lateinit var successListenerFragment: PMJJBYFragment
    /**
     * Registered in onCreate, as the Activity Result API requires before the fragment starts;
     * launched with the system folder-tree picker when no save folder is stored yet.
     */
    var folderPickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Filled from the receipt reply on the download path, with "No Data Found" when the reply has
     * no base64_pdf field.
     */
    lateinit var base64Pdf: String
    /**
     * Starts as "0" and is replaced by the PMJBYEnquiry reply; it feeds both the terms label and
     * the premium field.
     */
    var accountBalance: String = "0"
    /**
     * Set to "1", "2" or "3" by the three health radio buttons; it stays "" if none is clicked
     * before submit.
     */
    var healthStatus: String = ""


    /**
     * Any Volley failure, for whichever request, ends here and shows one generic snackbar whose
     * text carries the current time in dd-MM-yyyy HH:mm:ss form.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackBar(
            binding.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    fun loadNomineeRelations(response: JSONObject) {
        if (response.has("status") && response.getString("status") == "00") {
            if (response.has("responseParameter")) {
                val parameterJsonObject =
                    response.getJSONObject("responseParameter")
                if (parameterJsonObject.has("ParamData")) {
                    val dataList: ArrayList<ParamDataModel> = ArrayList()
                    val jsonArray: JSONArray = parameterJsonObject.getJSONArray("ParamData")
                    val gson = Gson()
                    val dataModel: ArrayList<ParamDataModel> = gson.fromJson(
                        jsonArray.toString(),
                        object : TypeToken<ArrayList<ParamDataModel>>() {}.type
                    )
                    if (dataModel.isEmpty()) {
                        return
                    }
                }
            }
        }
    }

    /**
     * Builds the receipt request from the enrollmentRequest of the last submit plus stored user
     * values, and sends it tagged "PMJJBYTransactionReceiptPDFService", which onResponse matches
     * first. Nothing is sent while the fragment has no activity.
     */
    fun requestReceiptPdf() {
        val hostActivity = activity
        if (hostActivity != null) {
            val ji = InsuranceAndInvestmentInnerJson(
                hostActivity,
                BaseRequest.SubAction.PMJJBYTransactionReceiptPDFService,
                BaseRequest.Action.PMJJBYTransactionReceiptPDFService
            )
            val enrollmentRequestObj = enrollmentRequest
            val json = ji.requestJson
            val jsonObject = JSONObject()
            // inputParams gets the same JSONObject reference that the puts below fill, so the
            // filled parameters are what ji holds.
            ji.inputParams = jsonObject
            try {
                jsonObject.put("entityId", "CBI")
                jsonObject.put("language", "en_US")
                jsonObject.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                jsonObject.put(
                    "customerName",
                    UserModel.getInstance()!!
                        .getCustomerNameBasedOnAccountNo(enrollmentRequestObj.accountno)
                )
                jsonObject.put("accNum", enrollmentRequestObj.accountno)
                jsonObject.put("amount", enrollmentRequestObj.pensionAmount)
                jsonObject.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                jsonObject.put(
                    "emailId",
                    UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString()
                )
                jsonObject.put("ruralCategory", enrollmentRequestObj.ruralCategory)
                jsonObject.put("healthStatus", enrollmentRequestObj.healthStatus)
                jsonObject.put("nomineeName", enrollmentRequestObj.nominee_name)
                // isEmail is receiptAction: "N" for the download and "Y" for the email action.
                jsonObject.put("isEmail", receiptAction)
                json!!.put("inputParam", jsonObject)
                // The parameters are nested under "inputParam", and entityId is set both inside
                // them and on the outer request.
                json.put("entityId", "CBI")
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            if (json != null) {
                sendRequest(
                    activity,
                    json,
                    getString(R.string.please_wait),
                    "PMJJBYTransactionReceiptPDFService"
                )
            }
        }
    }

    /**
     * Runs after a successful enrollment reply and does nothing unless responseParameter carries
     * an rrn. It builds the rows shown on the success screen in display order and adds
     * NewCommonSuccessFragment over this one, passing this fragment as its button listener, so
     * Download, Email and Home come back to onButtonClick.
     */
    fun showEnrollmentSuccess(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responsePara =
                response.getJSONObject("responseParameter")
            if (responsePara.has("rrn")) {
                val rrn = responsePara.getString("rrn")
                val successModelWrapper = SuccessModelWrapper.instance
                val dataList: ArrayList<SuccessModel.Data> = ArrayList()
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.KEY_INSURED_CUST_NAME,
                        selectedAccount.customerName!!
                    )
                )
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.FROM_ACCOUNT,
                        enrollmentRequest.accountno!!
                    )
                )
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.PREMIUM_AMOUNT,
                        Utilities.formatAmount(enrollmentRequest.pensionAmount!!.toDouble())
                    )
                )
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.MOBILE_NUMBER,
                        UiHelpers.getUserInfoValue(UserInfoData, "FKDC")!!
                    )
                )
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.EMAIL,
                        UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString()
                    )
                )

                dataList.add(SuccessModel.Data(SuccessModel.Fields.REGION, selectedRegion!!.displayvalue))
                // The row shows the stored code string ("1", "2" or "3"), as set by the radio
                // buttons.
                dataList.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.HEALTH_STATUS,
                        healthStatus
                    )
                )
                // The nominee row is added only when a name was typed, so the row count varies
                // between seven and eight.
                if (!enrollmentRequest.nominee_name.isNullOrEmpty()) {
                    dataList.add(
                        SuccessModel.Data(SuccessModel.Fields.NOMINEE_NAME, enrollmentRequest.nominee_name!!)
                    )
                }
                val successCaseModel = successModelWrapper.createSuccessCaseModel(
                    "Enrollment Successful", rrn, true, true, true, dataList
                )
                val newSuccessBundle = UiHelpers.successBundle(
                    "keySuccessData", successCaseModel, "header",
                    "Enrollment Successful"
                )
                newSuccessBundle.putBoolean("SHOW_SHARE", true)
                val newCommonSuccessFragment = NewCommonSuccessFragment()
                newCommonSuccessFragment.buttonClickListener = successListenerFragment
                MyFragmentManager.addAndHideFragment(
                    requireActivity().supportFragmentManager, this,
                    newCommonSuccessFragment, R.id.container,
                    newSuccessBundle
                )
            }
        }
    }

    /**
     * Formats the terms string with accountBalance, parses it as compact HTML and sets
     * LinkMovementMethod so links inside the label can be tapped. It runs once with "0" at view
     * creation and again each time the enquiry reply updates accountBalance.
     */
    fun setTncText() {
        val htmlText = getString(R.string.str_pmjjby_accept_tnc_labl, this.accountBalance)
        val spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
        binding.tvTNCLabl.text = spanned
        binding.tvTNCLabl.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * With a network, this fragment is passed as both the response and the error listener, and
     * action becomes the tag that onResponse dispatches on. Without one, a Retry/Cancel dialog is
     * shown with errorDialogListener as its listener. ctx must not be null because of the !!.
     */
    fun sendRequest(ctx: Context?, jsonObject: JSONObject, loaderMessage: String, action: String?) {
        if (Utilities.isNetworkAvailable(ctx!!)) {
            VolleyRequestQueue.getInstance(ctx)?.sendRequest(activity, binding.root, this, this, action, loaderMessage, jsonObject)
        } else {
            Utilities.showDialog(requireContext(), errorDialogListener, resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel",)
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }


    /**
     * Acts only when the argument is true, which is what the submit button passes. It copies every
     * field of enrollmentRequest into the enrollment payload, sends the tpin only in encrypted
     * form as credData, attaches the device JSON and sends it tagged "PMJBYEnrollment".
     */
    override fun onProceed(cancel: Boolean) {
        if (cancel) {
            val hostActivity = activity
            if (hostActivity != null) {
                val ji = InsuranceAndInvestmentInnerJson(
                    hostActivity,
                    BaseRequest.SubAction.PMJBYEnrollmentService,
                    BaseRequest.Action.PMJBYEnrollmentService
                )
                // This local shadows the field and refers to the same object, so the request
                // reflects the last submit.
                val enrollmentRequest = this.enrollmentRequest
                val json: JSONObject? = ji.requestJson
                val jsonObject: JSONObject = JSONObject()
                ji.inputParams = jsonObject
                try {
                    jsonObject.put("entityId", "CBI")
                    jsonObject.put("language", "en_US")
                    jsonObject.put("channelName", "MBANKING")
                    jsonObject.put(
                        "customerId",
                        UserInfoData.getInstance()!!.readDecryptedString("THMD")
                    )
                    jsonObject.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                    jsonObject.put("accountno", enrollmentRequest.accountno)
                    jsonObject.put("healthStatus", enrollmentRequest.healthStatus)
                    jsonObject.put("ruralCategory", enrollmentRequest.ruralCategory)
                    jsonObject.put("nominee_name", enrollmentRequest.nominee_name)
                    jsonObject.put("nomineeDOB", enrollmentRequest.nomineeDob)
                    jsonObject.put("nomineeAddress", enrollmentRequest.nomineeAddress)
                    jsonObject.put("nomineeRelation", enrollmentRequest.nomineeRelation)
                    jsonObject.put("nomineeMinor", enrollmentRequest.nomineeMinor)
                    jsonObject.put("guardianName", enrollmentRequest.guardianName)
                    jsonObject.put("guardianAddress", enrollmentRequest.guardianAddress)
                    jsonObject.put("nominee_mobile", enrollmentRequest.nominee_mobile)
                    jsonObject.put("nominee_email", enrollmentRequest.nominee_email)
                    jsonObject.put("pensionAmount", enrollmentRequest.pensionAmount)
                    // tpin is set from the password field on every submit, so it is non-null here;
                    // only the output of EncryptionUtils.encrypt goes into the payload.
                    jsonObject.put("credData", EncryptionUtils.encrypt(enrollmentRequest.tpin!!))
                    jsonObject.put("device", InnerJsonHandler.buildDeviceJson(hostActivity))
                    jsonObject.put("channelName", "MBANKING")
                    json!!.put("inputParam", jsonObject)
                    json.put("entityId", "CBI")
                } catch (ex: JSONException) {
                    UiHelpers.appendErrorAndReport(ex, StringBuilder(""), "CENT")
                }
                if (json != null) {
                    sendRequest(
                        activity,
                        json,
                        getString(R.string.please_wait),
                        "PMJBYEnrollment"
                    )
                }
            }
        }
    }

    /**
     * Closing the dialog that reports through this callback takes the user to the home screen.
     */
    override fun onDialogDismissed() {
        Utilities.goToHome(requireActivity(),"")
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    /**
     * Points all listener fields at this fragment and registers the folder-picker launcher, whose
     * result is handed to PermissionResultCallback(this, 5).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorDialogListener = this
        confirmDialogListener = this
        pendingFragment = this
        successListenerFragment = this
        folderPickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PermissionResultCallback(this, 5).onActivityResult(it) }

    }

    /**
     * Inflates the layout, installs the toolbar as the action bar, wires the radio buttons, date
     * picker, terms checkbox, submit and refresh buttons, and fills the account, region and
     * relation spinners with their selection listeners.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPmjjbyBinding.inflate(inflater, container, false)
        (requireActivity() as AppCompatActivity).setSupportActionBar(
            binding.root.findViewById<Toolbar?>(R.id.toolbar)
        )
        (requireActivity() as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity).title =
            resources.getString(R.string.str_pmjjby_enroll_title)
        // Shows the terms label right away with the initial balance "0"; the enquiry reply later
        // redraws it.
        setTncText()

        // Each health radio button stores a code rather than its label; the code is what
        // enrollmentRequest and the success screen carry.
        binding.rbExecll.setOnClickListener { this.healthStatus = "1" }
        binding.rbGood.setOnClickListener { this.healthStatus = "2" }
        binding.rbBad.setOnClickListener { this.healthStatus = "3" }
        // Yes shows the guardian section and No hides it with GONE; the guardian fields are read
        // on submit whichever is chosen.
        binding.rbNomiMinorYes.setOnClickListener { binding.clNomineeMinor.isVisible = true }
        binding.rbNomiMinorNo.setOnClickListener { binding.clNomineeMinor.isGone = true }


        binding.tvNomineeDob.setOnClickListener {
            // Nominee date of birth can only lie in the past
            val calendar = Calendar.getInstance()
            // The picker opens on today's date, taken from a fresh Calendar on each tap.
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    binding.tvNomineeDob.text =
                        String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()
        }
        binding.cbAcceptTNC.setOnCheckedChangeListener { _, isChecked: Boolean ->
            this.tncAccepted = isChecked
        }
        // Checks run in order: the terms checkbox first, then account and region. The other fields
        // are not checked here and go into the request as typed.
        binding.btnSubmit.setOnClickListener {

            if (!this.tncAccepted) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.str_err_pmjjby_unchecked_tnc),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Read from the label as shown, so it carries the dd-MM-yyyy text written by the
            // picker.
            val selectedCalendar = binding.tvNomineeDob.getText().toString()

            // An account and a region must have been picked: position 0 leaves selectedAccount
            // unset and sets selectedRegion to null, so nothing is sent until both are chosen.
            if (selectedRegion == null || !this::selectedAccount.isInitialized) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.str_err_pmjjby_select_account_region),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            enrollmentRequest = PMJJBYEnrollmentRequestModel().apply {
                healthStatus = this@PMJJBYFragment.healthStatus
                ruralCategory = selectedRegion!!.displayvalue.orEmpty()
                accountno = selectedAccount.accNum.orEmpty()
                nominee_name = binding.edtNomiName.getText().toString()
                nomineeDob = selectedCalendar
                nomineeAddress = binding.edtNomineeAdd.getText().toString()
                nomineeRelation = this@PMJJBYFragment.nomineeRelationId.orEmpty()
                // "Y" only when the Yes radio is checked; No checked or neither checked both give
                // "N".
                nomineeMinor = if (binding.rbNomiMinorYes.isChecked) { "Y" } else "N"
                guardianName = binding.edtGuardName.getText().toString()
                guardianAddress = binding.edtGuardAdd.getText().toString()
                nominee_mobile = binding.edtNomineeMob.getText().toString()
                nominee_email = binding.edtNomineeEmail.getText().toString()
                pensionAmount = binding.edtPremiumAmt.getText().toString()
                tpin = binding.edtTransPass.getText().toString()
            }
            // pendingFragment is this fragment, so submit goes straight to onProceed(true) and
            // sends the enrollment with no confirmation step in between.
            pendingFragment.onProceed(true)
        }

        // The refresh icon asks for the balance again; the BalanceEnquiryService branch of
        // onResponse writes the formatted result into tvBal.
        binding.imgRefAccBal.setOnClickListener {
            val ji = getActivity()?.let {
                InsuranceAndInvestmentInnerJson(
                    it,
                    BaseRequest.SubAction.BalanceEnquiryService,
                    BaseRequest.Action.BalanceEnquiryService
                )
            }
            // ji is null when the fragment has no activity, and then nothing is sent.
            val json = if (ji != null) ji.buildCustomerRequest() else null
            if (json != null) {
                sendRequest(
                    getActivity(),
                    json,
                    getString(R.string.please_wait),
                    "BalanceEnquiryService"
                )
            }
        }
        // The "Select" head sits at index 0, so spinner position n above 0 maps to
        // accountModels[n]. The two filtered account groups are appended in this order after it.
        val accountModels = java.util.ArrayList<AccountModel>()
        val head: AccountModel = UiHelpers.accountWithNumber("Select")
        accountModels.add(head)
        UiHelpers.addFilteredAccounts(accountModels, UserModel.getInstance()!!, "HSS")
        accountModels.addAll(
            UserModel.getInstance()!!.getFilteredAccTypeList("CAA")
        )
        val accountadapter: ArrayAdapter<AccountModel> = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item, accountModels
        )
        accountadapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnDebitAcc.setAdapter(accountadapter)
        binding.spnDebitAcc.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A real account shows its cached balance at once and fills the insured name, then
                // sends the PMJBYEnquiry request whose reply sets the premium field and the terms
                // label. Position 0 only clears the balance text.
                if (position > 0) {
                    selectedAccount = accountModels.get(position)
                    binding.tvBal.setText(Utilities.formatAmount(selectedAccount.balance!!.toDouble()))
                    binding.edtInsuredCustName.setText(selectedAccount.customerName)
                    val ji = getActivity()?.let {
                        InsuranceAndInvestmentInnerJson(
                            it,
                            BaseRequest.SubAction.PMJBYEnquiryService,
                            BaseRequest.Action.PMJBYEnquiryService
                        )
                    }
                    val json = if (ji != null) ji.buildCustomerRequest() else null
                    if (json != null) {
                        sendRequest(
                            getActivity(),
                            json,
                            getString(R.string.please_wait),
                            "PMJBYEnquiry"
                        )
                    }
                } else binding.tvBal.setText("")
            }
        })
        // Index 0 is the "- Select -" entry that maps to a null selectedRegion; positions 1 to 4
        // map to the four listed regions.
        val listRegion = java.util.ArrayList<KeyValueModel>()
        ViewInflater.addKeyValue("00", "- Select -", listRegion)
        ViewInflater.addKeyValue("01", "Metro", listRegion)
        ViewInflater.addKeyValue("02", "Urban", listRegion)
        ViewInflater.addKeyValue("03", "Semi - Urban", listRegion)
        listRegion.add(KeyValueModel("04", "Rural"))

        val spinnerRegion: ArrayAdapter<KeyValueModel> =
            ArrayAdapter<KeyValueModel>(
                requireContext(),
                R.layout.spinner_item, listRegion
            )
        spinnerRegion.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnRegion.setAdapter(spinnerRegion)
        binding.spnRegion.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position > 0) {
                    selectedRegion = listRegion.get(position)
                } else {
                    selectedRegion = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The relation list comes from Constants; like the other spinners, its first entry is
        // treated as no choice.
        val relationList = Constants.getFamilyRelationCodes()
        val relationAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item, relationList
        )
        relationAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnNomRelWithSub.setAdapter(relationAdapter)
        binding.spnNomRelWithSub.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position > 0) {
                    // Stores the entry's id, not its label, which is what enrollmentRequest sends
                    // as nomineeRelation.
                    nomineeRelationId = relationList.get(position).id
                } else {
                    nomineeRelationId = ""
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        )

        return binding.root
    }


    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Handles every reply sent through sendRequest. A "data" wrapper is unwrapped first, and
     * status "00" counts as success. The handler is chosen by the tag of
     * VolleyRequestQueue.currentRequest, so this relies on that request being the one the reply
     * belongs to. Other statuses show the server's msg, or a generic error when there is none. Any
     * exception inside is reported and shows nothing.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            var response = response!!
            if (response.has("data")) {
                response = response.getJSONObject("data")
            }
            if (response.has("status") && response.getString("status") == "00") {
                // The tag of the current request tells which call this response belongs to
                val method =
                    VolleyRequestQueue.currentRequest!!.tag.toString()
                // Branches use case-insensitive contains and the first match wins, so a tag is
                // checked against the receipt, enquiry, balance, relation and enrollment names in
                // that order.
                if (method.contains(
                        "PMJJBYTransactionReceiptPDFService",
                        ignoreCase = true
                    )
                ) {
                    if (response.has("responseParameter")) {
                        val dataObj: JSONObject = response.getJSONObject("responseParameter")
                        // Download ("N") saves the PDF; any other value, here the email case, just
                        // shows the server's msg in a dialog.
                        if (receiptAction.contains("N", ignoreCase = false)) {
                            base64Pdf = dataObj.optString("base64_pdf", "No Data Found")
                            // When a folder URI is already stored under this key, the PDF is saved
                            // there at once; otherwise the user is asked to choose a folder, and
                            // this reply's PDF is not saved in that branch.
                            if (!UserInfoData.getInstance()!!
                                    .readDecryptedString("FSUP").isNullOrEmpty()
                            ) {
                                Utilities.saveFile(
                                    requireActivity(),
                                    "pmjby_enrollment_transaction_receipt",
                                    base64Pdf,
                                    Uri.parse(
                                        UserInfoData.getInstance()!!
                                            .readDecryptedString("FSUP")
                                    )
                                )
                            } else {
                                getString(R.string.msg_alert)
                                Utilities.showFolderPicker(
                                    context, object : CustomDialogClick {
                                        override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                                        }

                                        // This button of the folder dialog starts the system
                                        // document-tree picker; the chosen folder comes back
                                        // through folderPickerLauncher's callback registered in
                                        // onCreate.
                                        override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                                            val intent: Intent =
                                                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                            folderPickerLauncher?.launch(intent)
                                        }
                                    }, Constants.ErrorDialogTag.DownloadSS,
                                    getString(R.string.str_choose_folder_to_download_pdf),
                                    getString(R.string.btn_choose_folder), ""
                                )
                            }
                        } else {
                            Utilities.showMessageDialog(
                                requireActivity(),
                                confirmDialogListener,
                                response.optString("msg", ""),
                                "Ok"
                            )
                        }
                    }
                } else if (method.contains("PMJBYEnquiry", ignoreCase = true)) {
                    if (response.has("responseParameter")) {
                        val responsePara = response.getJSONObject("responseParameter")
                        if(responsePara.has("accountBalance")){
                            // The returned string is shown as is, so a value of "436" appears both
                            // in the premium field and in the redrawn terms label.
                            accountBalance = responsePara.getString("accountBalance")
                            binding.edtPremiumAmt.setText(accountBalance)
                            setTncText()
                        }

                    }
                } else if (method.contains("BalanceEnquiryService", ignoreCase = true)) {
                    if (response.has("responseParameter")) {
                        val responsePara = response.getJSONObject("responseParameter")
                        if(responsePara.has("availableBalance")){
                            // The balance arrives as a string and is parsed and reformatted; a
                            // non-numeric value throws and is reported by the outer catch.
                            var newAmount = responsePara.getString("availableBalance")
                            newAmount =Utilities.formatAmount(newAmount.toDouble())
                            binding.tvBal.setText(newAmount)
                        }

                    }
                }else if (method.contains("NomineeRelationInfolist", ignoreCase = true)) {
                    loadNomineeRelations(response)
                } else if (method.contains("PMJBYEnrollment", ignoreCase = true)) {
                    showEnrollmentSuccess(response)
                }


            } else if (response.has("msg")) {
                // Non-"00" replies show the server's msg in a CommonError dialog with
                // errorDialogListener as the listener.
                Utilities.showDialog(
                    requireActivity(),
                    errorDialogListener,
                    response.getString("msg"),
                    Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            } else {
                Utilities.showDialog(
                    requireActivity(), errorDialogListener,
                    resources.getString(R.string.something_went_wrong), Constants.ErrorDialogTag.CommonError,
                    "OK", ""
                )
            }
        } catch (e: Exception) {
            // Catches everything thrown above, including JSON errors, !! failures and number
            // parsing, and reports it without showing the user anything.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Called by the success screen. DOWNLOAD and SENDEMAIL set receiptAction before requesting the
     * receipt, because onResponse reads it when the reply arrives. HOME returns to the home
     * screen, and any other tag is ignored.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        when (tag) {
            Constants.SuccessActionTag.DOWNLOAD -> {
                receiptAction = "N"
                requestReceiptPdf()
            }

            Constants.SuccessActionTag.SENDEMAIL -> {
                receiptAction = "Y"
                requestReceiptPdf()
            }
            Constants.SuccessActionTag.HOME -> {
                Utilities.goToHome(requireActivity(), "")
            }
            else ->{

            }
        }

    }
}
