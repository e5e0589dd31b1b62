/*
 * Lets a user prove identity by one of several routes (internet banking login, debit card with
 * expiry, branch token, or an ATM card choice), checks the chosen inputs and sends the matching
 * verification request. Radio clicks in onClick only switch which input layout is visible. The
 * proceed click validates and builds the request JSON, then passes it to sendRequest, which queues
 * it with this fragment as both success and error listener. onResponse picks a handler by the tag
 * of VolleyRequestQueue.currentRequest, stores isAlreadyRegistered and shows a success dialog.
 * When that dialog is dismissed, onDialogDismissed chooses the next screen from flowIdentifier and
 * isAlreadyRegistered.
 */
package com.zaltelin.centralbank.registration.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.fragments.EFRMSChallengeQnAFragment
import com.zaltelin.centralbank.hamburgernavigation.model.EFRMsQnAModel
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.services.VASInnerJson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment implements the click, dialog and Volley listener interfaces itself, so the same
 * instance is handed to views, dialogs and the request queue, and every callback lands in the
 * methods below.
 */
class ProductSelectionFragment : Fragment(), View.OnClickListener, CustomDialogClick,
    Response.ErrorListener, Response.Listener<JSONObject>, SuccessDialogCallBack {

    private var rootView: View? = null
    private var internetBankingRadio: RadioButton? = null
    private var userIdField: EditText? = null
    private var passwordField: EditText? = null
    private var proceedButton: Button? = null
    private var internetBankingLayout: LinearLayout? = null
    private var branchTokenLayout: RelativeLayout? = null
    private var debitCardRadio: RadioButton? = null
    private var atmCardRadio: RadioButton? = null
    private var branchTokenRadio: RadioButton? = null
    private var cardNumberField: EditText? = null
    private var monthSpinner: Spinner? = null
    private var yearSpinner: Spinner? = null
    private var debitCardLayout: ConstraintLayout? = null
    /**
     * Expiry parts hold the spinner item id, not its label: a two-digit year and a two-digit
     * month, or "" while the placeholder row is selected.
     */
    private var expiryYear: String? = null
    private var expiryMonth: String? = null
    private var branchTokenField: EditText? = null
    /**
     * Read from the fragment arguments. It decides the toolbar title and where onDialogDismissed
     * navigates, and null falls through to the registration title and route.
     */
    private var flowIdentifier: String? = null
    /**
     * Set from "responseParameter" in the verification replies and read later when routing. A
     * missing key gives "", which routes the same way as any value other than "true".
     */
    private var isAlreadyRegistered: String? = null
    /**
     * Both targets point back to this fragment. They are dereferenced with !! in sendRequest and
     * onResponse, so they are only usable after onCreate has run.
     */
    private var dialogTarget: ProductSelectionFragment? = null
    private var callbackTarget: ProductSelectionFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogTarget = this
        callbackTarget = this
        // With no arguments bundle, flowIdentifier stays null.
        arguments?.let { bundle ->
            flowIdentifier = bundle.getString("flowIdentifier")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every view lookup below dereferences rootView with !!, so the layout must contain all of
        // these ids or onCreateView throws.
        rootView = inflater.inflate(R.layout.fragment_product_selection, container, false)
        internetBankingRadio = rootView!!.findViewById(R.id.rbIB)
        userIdField = rootView!!.findViewById(R.id.et_user_id)
        passwordField = rootView!!.findViewById(R.id.et_password)
        proceedButton = rootView!!.findViewById(R.id.btnProceed)
        internetBankingLayout = rootView!!.findViewById(R.id.internet_banking)
        branchTokenLayout = rootView!!.findViewById(R.id.branchrv)
        debitCardRadio = rootView!!.findViewById(R.id.rbDb)
        atmCardRadio = rootView!!.findViewById(R.id.atmCardRB)
        branchTokenRadio = rootView!!.findViewById(R.id.rbBt)

        cardNumberField = rootView!!.findViewById(R.id.edt_card_detail)
        monthSpinner = rootView!!.findViewById(R.id.spn_month)
        yearSpinner = rootView!!.findViewById(R.id.spn_year)
        debitCardLayout = rootView!!.findViewById(R.id.rlDB)

        branchTokenField = rootView!!.findViewById(R.id.tokenET)

        // A single onClick handles the proceed button and all four radios, telling them apart by
        // view id.
        proceedButton!!.setOnClickListener(this)
        internetBankingRadio!!.setOnClickListener(this)
        branchTokenRadio!!.setOnClickListener(this)
        atmCardRadio!!.setOnClickListener(this)
        debitCardRadio!!.setOnClickListener(this)


        val userInfo = UserInfoData.getInstance()!!
        // The stored "upgrade" value is compared case-sensitively with "O". On a match the branch
        // token option is hidden, so neither its validation nor its request path can be reached.
        if (userInfo.readDecryptedString("upgrade") != null) {
            if (userInfo.readDecryptedString("upgrade")
                    .equals("O", false)
            ) branchTokenRadio!!.visibility =
                View.GONE

        }

        // Both casts assume the host activity is an AppCompatActivity. A different host throws a
        // ClassCastException here.
        val toolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        flowIdentifier?.let {
            // "LoginFragment" and the three Forgot values all get the same "Forgot Credentials"
            // title, and these checks are case-sensitive. onDialogDismissed compares the Forgot
            // values ignoring case, so a value like "forgot mpin" gets the registration title but
            // still takes the Forgot MPIN route.
            if (it == "LoginFragment" || it.equals("Forgot MPIN", false) || it.equals(
                    "Forgot TPIN",
                    false
                ) || it.equals(
                    "Forgot USERID",
                    false
                )
            )
                (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle("Forgot Credentials")
            else if (it == "ResetEFRMS")
                (activity as AppCompatActivity?)!!.supportActionBar!!
                    .setTitle(getString(R.string.str_reset_challenge_que))
            else
                (activity as AppCompatActivity?)!!.supportActionBar!!
                    .setTitle(resources.getString(R.string.registration))
        } ?: (activity as AppCompatActivity?)!!.supportActionBar!!
            .setTitle(resources.getString(R.string.registration))


        // Row 0 is a placeholder with id "00". The item listener maps position 0 to "" instead of
        // this id, so the placeholder never becomes a real expiry month.
        val monthItemList: ArrayList<KeyValueModel> = ArrayList()
        monthItemList.add(
            KeyValueModel(
                "00",
                "- Select -"
            )
        )
        // The patterns "M" to "MM" request a zero-padded month, so month 3 should appear as "03".
        // The same string serves as both id and label.
        for (month in 1..12) {
            val inputDatePattern = "M"
            val outputDatePattern = "MM"
            val source = month.toString()
            val outputDate = Utilities.formatDate(source, inputDatePattern, outputDatePattern)
            monthItemList.add(KeyValueModel(outputDate, outputDate))
        }
        // The spinner shows each KeyValueModel through the adapter's default string conversion of
        // the item.
        val monthAdapter = ArrayAdapter(
            context!!,
            R.layout.spinner_item,
            monthItemList
        )
        monthAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        monthSpinner!!.adapter = monthAdapter
        monthSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                ii: Int,
                l: Long
            ) {
                // Position 0 is the placeholder. Any other position copies that row's id, which is
                // the value later put into the expiry date sent with card verification.
                if (ii > 0) expiryMonth =
                    monthItemList[ii].id
                else expiryMonth = ""
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Only the year feeds the list below. Month and day are read but not used.
        val currentDate = Calendar.getInstance()
        val currentYear = currentDate[Calendar.YEAR]
        val currentMonth = currentDate[Calendar.MONTH]
        val currentDay = currentDate[Calendar.DAY_OF_MONTH]
        // The range is inclusive of both ends, so the list holds 21 years starting with the
        // current one. With the placeholder, the spinner has 22 rows.
        val lastYear = currentYear + 20
        val yearList: ArrayList<KeyValueModel> = ArrayList()
        yearList.add(
            KeyValueModel(
                "00",
                "- Select -"
            )
        )

        for (year in currentYear..lastYear) {
            val inputDatePattern = "yyyy"
            val outputDatePattern = "yy"
            val source = year.toString()

            // The id is the two-digit "yy" form that goes into the request, while the label shows
            // the full four-digit year.
            val sendId = Utilities.formatDate(source, inputDatePattern, outputDatePattern)
            val yyyy = year.toString()
            yearList.add(KeyValueModel(sendId, yyyy))
        }
        val yyAdapter = ArrayAdapter(
            context!!,
            R.layout.spinner_item,
            yearList
        )
        yyAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        yearSpinner!!.adapter = yyAdapter
        yearSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                // As with months, position 0 clears expiryYear to "" and any other position stores
                // the two-digit id.
                if (i > 0) expiryYear = yearList[i].id
                else expiryYear = ""
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        return rootView
    }

    override fun onClick(view: View) {
        // Choosing debit card shows only the card fields. Unlike the other radios, it does not
        // clear the card number or reset the spinners.
        if (view.id == R.id.rbDb) {
            internetBankingLayout!!.visibility =
                View.GONE
            branchTokenLayout!!.visibility =
                View.GONE
            debitCardLayout!!.visibility =
                View.VISIBLE
        } else if (view.id == R.id.atmCardRB) {
            internetBankingLayout!!.visibility =
                View.GONE
            branchTokenLayout!!.visibility =
                View.GONE
            debitCardLayout!!.visibility =
                View.GONE
            cardNumberField!!.setText("")
            yearSpinner!!.setSelection(0)
            monthSpinner!!.setSelection(0)
        } else if (view.id == R.id.rbIB) {
            // The isChecked guard means a click that leaves the radio unchecked changes nothing.
            if (internetBankingRadio!!.isChecked) {
                internetBankingLayout!!.visibility =
                    View.VISIBLE
                branchTokenLayout!!.visibility =
                    View.GONE
                debitCardLayout!!.visibility =
                    View.GONE
                cardNumberField!!.setText("")
                yearSpinner!!.setSelection(0)
                monthSpinner!!.setSelection(0)
            }
        } else if (view.id == R.id.rbBt) {
            if (branchTokenRadio!!.isChecked) {
                branchTokenLayout!!.visibility = View.VISIBLE
                internetBankingLayout!!.visibility =
                    View.GONE
                debitCardLayout!!.visibility =
                    View.GONE
                cardNumberField!!.setText("")
                yearSpinner!!.setSelection(0)
                monthSpinner!!.setSelection(0)
            }
        } else if (view.id == R.id.btnProceed) {
            // Validation runs in the same radio priority order as the request dispatch below:
            // internet banking, then branch token, then debit card.
            var isValid = false
            if (internetBankingRadio!!.isChecked) {
                // The trim lambda removes every character at or below a space, so control
                // characters count as blank as well. Only the first failing field shows a
                // snackbar.
                if (userIdField?.text.toString().trim { it <= ' ' }.isEmpty()) Utilities.showSnackBar(
                    rootView, context,
                    getString(R.string.str_enter_user_name)
                )
                else if (passwordField?.text.toString().trim { it <= ' ' }.isEmpty()) Utilities.showSnackBar(
                    rootView, context,
                    getString(R.string.str_enter_password)
                )
                else isValid = true
            } else if (branchTokenRadio!!.isChecked) {
                if (branchTokenField?.text.toString().trim { it <= ' ' }.isEmpty()) Utilities.showSnackBar(
                    rootView, context, getString(R.string.empty_branch_token))
                else if (branchTokenField?.text.toString().trim { it <= ' ' }.length < 6) Utilities.showSnackBar(
                    rootView, context, getString(R.string.token_expired)
                )
                else isValid = true
            } else if (debitCardRadio!!.isChecked) {
                // The card number must be non-blank and at least 16 characters long. Longer input
                // is accepted and is not checked for digits.
                if (cardNumberField!!.text.isNullOrBlank() || cardNumberField!!.text?.length!! < 16) Utilities.showSnackBar(
                    rootView, context, "Please enter valid Debit card number"
                )
                else if (expiryYear.isNullOrEmpty() || expiryYear.equals("- Select -", false)) Utilities.showSnackBar(
                    rootView, context, "Please select Year"
                )
                else if (expiryMonth.isNullOrEmpty() || expiryMonth.equals("- Select -", false)) Utilities.showSnackBar(
                    rootView, context, "Please Select months"
                )
                else isValid = true
            } else {
                // With the ATM radio or no radio checked, validation passes without any input
                // check.
                isValid = true
            }
            if (isValid) {
                // The branch token request puts the trimmed token together with the stored mobile
                // number and customer id under "inputParam", with a fixed channel name.
                if (branchTokenRadio!!.isChecked) {
                    val value = branchTokenField!!.text?.trim().toString()
                    activity?.let {
                        val baseServiceName = "RegisterViaBranchTokenService"
                        val service = RegistrationInnerJson(
                            it,
                            BaseRequest.SubAction.RegisterViaBranchTokenService,
                            BaseRequest.Action.RegisterViaBranchTokenService
                        )
                        // The request object is read from the service before inputParams is
                        // replaced. The new params are then attached to it under "inputParam", so
                        // changes to inputParams after that put go into the same object.
                        val request = service.request
                        service.inputParams = JSONObject()
                        try {
                            service.inputParams!!.put("entityId", "CBI")
                            service.inputParams!!.put("language", "en_US")
                            service.inputParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                            service.inputParams!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                            service.inputParams!!.put("branchToken", value)
                            service.inputParams!!.put("channelName", "MBANKING")
                            request!!.put("inputParam", service.inputParams)
                            request.put("entityId", "CBI")
                        } catch (e: JSONException) {
                            try {
                                e.printStackTrace()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        // The literal baseServiceName is what onResponse compares the current
                        // request's tag against, so the two strings must stay the same.
                        if (request != null) {
                            sendRequest(
                                activity,
                                request, getString(R.string.please_wait), baseServiceName
                            )
                        }
                    }

                } else if (internetBankingRadio!!.isChecked) {
                    activity?.let {
                        val baseServiceName = "NetBankingVerificationService"
                        val service = RegistrationInnerJson(
                            it,
                            BaseRequest.SubAction.NetBankingVerificationService,
                            BaseRequest.Action.NetBankingVerificationService
                        )
                        // These are read untrimmed, so the password is encrypted and sent exactly
                        // as typed, including spaces at either end.
                        val userName = userIdField?.text.toString()
                        val passWord = passwordField?.text.toString()

                        val request = service.request
                        service.inputParams = JSONObject()
                        try {
                            service.inputParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                            service.inputParams!!.put("userName", userName)
                            // The encryption key is the first 16 characters of the SHA256 hash of
                            // APP.startUserSession(). The card branch derives its key the same
                            // way.
                            val PIN_KEY = Utilities.hashString(APP.startUserSession(), "SHA256")
                                .substring(0, 16)
                            val encPwd =
                                EncryptionUtils.encrypt(passWord, PIN_KEY)
                            service.inputParams!!.put("password", encPwd)
                            service.inputParams!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                            service.inputParams!!.put("language", "en_US")
                            service.inputParams!!.put("mobileOS", "android")
                            // The order of entityId and inputParam does not matter, since both are
                            // separate keys on the same request object.
                            request!!.put("entityId", "CBI")
                            request.put("inputParam", service.inputParams)
                        } catch (e: JSONException) {
                            try {
                                e.printStackTrace()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        if (request != null) {
                            sendRequest(
                                activity,
                                request, getString(R.string.please_wait), baseServiceName
                            )
                        }
                    }
                } else if (debitCardRadio!!.isChecked) {
                    activity?.let {
                        // The year id comes first and the month id second: ids "27" and "05" give
                        // "2705".
                        val expiryDate: String = expiryYear + expiryMonth
                        // VASInnerJson exposes baseJson and requestParams, unlike the request and
                        // inputParams fields used by RegistrationInnerJson above.
                        val service = VASInnerJson(
                            it,
                            BaseRequest.SubAction.AtmCardVerificationService,
                            BaseRequest.Action.AtmCardVerificationService
                        )
                        val cardNo = cardNumberField?.text.toString()
                        val request = service.baseJson
                        val context = service.context
                        // If the package lookup fails, the app version is sent as an empty string
                        // rather than aborting the request.
                        val cversion: String = try {
                            context.packageManager.getPackageInfo(context.packageName, 0).versionName
                                .toString()
                        } catch (e: PackageManager.NameNotFoundException) {
                            Utilities.printLog("CENT", "" + e.message)
                            ""
                        }

                        service.requestParams = JSONObject()
                        try {
                            val PIN_KEY = Utilities.hashString(APP.startUserSession(), "SHA256")
                                .substring(0, 16)
                            val encPwd =
                                EncryptionUtils.encrypt(cardNo, PIN_KEY)
                            // The card number is encrypted with the session-derived key, while the
                            // expiry date goes out as plain text.
                            service.requestParams!!.put("cardno", encPwd)
                            service.requestParams!!.put("expiryDate", expiryDate)
                            service.requestParams!!.put("securityKey", DeviceInfo.getSecurityKey(context))
                            service.requestParams!!.put("mobileAppVersion", cversion)
                            service.requestParams!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                            service.requestParams!!.put("entityId", "CBI")
                            service.requestParams!!.put("language", "en_US")
                            service.requestParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                            request!!.put("inputParam", service.requestParams)
                            request.put("entityId", "CBI")
                        } catch (e: JSONException) {
                            Utilities.printLog("CENT", "" + e.message)
                        }
                        if (request != null) {
                            // This tag literal must match the "AtmCardVerificationService" check
                            // in onResponse.
                            sendRequest(
                                activity,
                                request, getString(R.string.please_wait), "AtmCardVerificationService"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Every network error produces the same snackbar, with the current time in dd-MM-yyyy HH:mm:ss
     * format filled into the message. The VolleyError itself is ignored.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackBar(
            view, activity,
            resources.getString(
                R.string.str_something_went_wrong,
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date())
            )
        )
    }

    /**
     * The context must be non-null because it is dereferenced with !!. This fragment is passed as
     * both response listener and error listener, and serviceName is passed alongside so the reply
     * can later be told apart in onResponse.
     */
    fun sendRequest(
        context: Context?,
        request: JSONObject?,
        msg: String?,
        serviceName: String?
    ) {
        if (Utilities.isNetworkAvailable(context!!)) {
            VolleyRequestQueue.getInstance(context)?.sendRequest(
                activity, view, this,
                this, serviceName, msg, request
            )
        } else {
            // When offline, a NetworkError dialog is shown with Retry and Cancel. onPositiveClick
            // is empty and onNegativeClick only acts on CommonError, so neither button resends the
            // request.
            Utilities.showErrorDialog(
                this.context!!, dialogTarget!!, resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    /**
     * Only the CommonError dialog, raised when the challenge-question list comes back empty,
     * clears all four text inputs. The spinners are left as they are.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag === Constants.ErrorDialogTag.CommonError) {
            userIdField!!.setText("")
            passwordField!!.setText("")
            branchTokenField!!.setText("")
            cardNumberField!!.setText("")
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * The Forgot flows and ResetEFRMS are matched ignoring case. The three Forgot flows each
     * replace the container with their own fragment and pass the same flowIdentifier on.
     */
    override fun onDialogDismissed() {
        if (flowIdentifier != null && flowIdentifier.equals("Forgot MPIN", true)) {
            val bundle = Bundle().apply { putString("flowIdentifier", "Forgot MPIN") }
            MyFragmentManager.replaceFragmentInContainer(
                activity?.supportFragmentManager!!,
                ForgotMpinFragment(), bundle
            )
        } else if (flowIdentifier != null && flowIdentifier.equals("Forgot TPIN", true)) {
            val bundle = Bundle().apply { putString("flowIdentifier", "Forgot TPIN") }
            MyFragmentManager.replaceFragmentInContainer(
                activity?.supportFragmentManager!!,
                ForgotTpinFragment(), bundle
            )
        } else if (flowIdentifier != null && flowIdentifier.equals("Forgot USERID", true)) {
            val bundle = Bundle().apply { putString("flowIdentifier", "Forgot USERID") }
            MyFragmentManager.replaceFragmentInContainer(
                activity?.supportFragmentManager!!,
                ForgotUserIDSuccessFragment(), bundle
            )
        } else if (flowIdentifier != null && flowIdentifier.equals("ResetEFRMS", true)) {
            // The ResetEFRMS flow does not navigate directly. It sends an EFRMSForgetQ request
            // under the tag "EFRMSQuestionService", and onResponse then opens the challenge
            // question screen.
            activity?.let {
                val service = RegistrationInnerJson(
                    it,
                    BaseRequest.SubAction.EFRMSForgetQ, BaseRequest.Action.EFRMSForgetQ
                )
                val reqJson = service.request
                service.inputParams = JSONObject()
                try {
                    service.inputParams!!.put("entityId", "CBI")
                    service.inputParams!!.put("language", "en_US")
                    service.inputParams!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                    service.inputParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                    service.inputParams!!.put("entityId", "CBI")
                    reqJson!!.put("inputParam", service.inputParams)
                    reqJson.put("entityId", "CBI")
                } catch (e: JSONException) {
                    try {
                        e.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                if (reqJson != null) {
                    sendRequest(
                        activity, reqJson, getString(R.string.please_wait),
                        "EFRMSQuestionService"
                    )
                }
            }
        } else if (isAlreadyRegistered.equals("true", false)) {
            val userInfo = UserInfoData.getInstance()!!
            // The session value is saved before navigating to UserActivationFragment, which is
            // added with a back stack entry and given the success message.
            userInfo.saveSessionValue("Y")

            var bundle = Bundle()
            bundle.putString(
                "keySuccessData",
                getString(R.string.successful_registeration_msg)
            )
            MyFragmentManager.replaceFragmentWithBackStack(
                activity?.supportFragmentManager!!,
                UserActivationFragment(), R.id.container, bundle
            )
        } else
            MyFragmentManager.replaceFragmentInContainer(
                activity?.supportFragmentManager!!,
                RegistrationModeFragment(), null
            )
    }

    /**
     * The reply is unwrapped to its "data" object when there is one, and otherwise read at the top
     * level. Every handler below reads status, msg and responseParameter from that object.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            var dataObject = response
            if (dataObject!!.has("data")) dataObject =
                dataObject.getJSONObject("data")

            // The handler is chosen by the tag of the queue's current request, not by anything in
            // the reply. Each tag matches, ignoring case, one of the service names passed to
            // sendRequest.
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("NetBankingVerificationService", true)
            ) {
                // Only status "00" counts as success. A missing "msg" becomes "" through
                // optString.
                if (dataObject.has("status") && dataObject.getString("status") == "00") {
                    val msg: String = dataObject.optString("msg")
                    if (dataObject.has("responseParameter")) {
                        val respObj = dataObject.getJSONObject("responseParameter")

                        // isAlreadyRegistered is stored even when responseParameter is empty, but
                        // the success dialog, whose dismissal drives navigation, only appears for
                        // a non-empty object.
                        isAlreadyRegistered = respObj.optString("isAlreadyRegistered", "")
                        if (respObj.length() > 0) {
                            Utilities.showSuccessDialog(
                                context!!,
                                callbackTarget!!, msg,
                                getString(R.string.proceed)
                            )
                        }
                    }
                } else {
                    // On failure the server message is shown as a snackbar. If "msg" is missing,
                    // the snackbar is empty.
                    val msg: String = dataObject.optString("msg")
                    Utilities.showSnackBar(rootView, context, msg)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("RegisterViaBranchTokenService", true)
            ) {
                // Handled exactly like the net banking reply: store the flag, then show the
                // success dialog with the proceed button.
                if (dataObject.has("status") && dataObject.getString("status") == "00") {
                    val msg: String = dataObject.optString("msg")
                    if (dataObject.has("responseParameter")) {
                        val respObj = dataObject.getJSONObject("responseParameter")

                        isAlreadyRegistered = respObj.optString("isAlreadyRegistered", "")
                        if (respObj.length() > 0) {
                            Utilities.showSuccessDialog(
                                context!!,
                                callbackTarget!!,
                                msg,
                                getString(R.string.proceed)
                            )
                        }
                    }
                } else {
                    val msg: String = dataObject.optString("msg")
                    Utilities.showSnackBar(rootView, context, msg)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("EFRMSQuestionService", true)
            ) {
                if (dataObject.has("status") && dataObject.getString(
                        "status"
                    ) == "00"
                ) {

                    // The list stays empty unless responseParameter holds a non-empty
                    // "EFRMSForgetQ" array, which Gson then maps into EFRMsQnAModel items.
                    var list: ArrayList<EFRMsQnAModel> = ArrayList()
                    if (dataObject.has("responseParameter")) {
                        val innerObject = dataObject.optJSONObject("responseParameter")
                        if (innerObject != null && innerObject.length() > 0 && innerObject.has("EFRMSForgetQ")) {
                            val array = innerObject.optJSONArray("EFRMSForgetQ")
                            val type = object : TypeToken<ArrayList<EFRMsQnAModel>>() {}.type
                            list = Gson().fromJson(array.toString(), type)
                        }
                    }
                    // The questions travel as a parcelable list, with flowIdentifier set to
                    // "reset" for the next screen.
                    if (list.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("list", list)
                        bundle.putString(
                            "flowIdentifier",
                            "reset"
                        )
                        MyFragmentManager.replaceFragmentInContainer(
                            activity?.supportFragmentManager!!,
                            EFRMSChallengeQnAFragment(),
                            bundle
                        )
                    } else {
                        // An empty list raises a CommonError dialog with a single OK button. Its
                        // negative callback is the one that clears the inputs.
                        Utilities.showErrorDialog(
                            activity!!, dialogTarget!!,
                            resources.getString(R.string.something_went_wrong),
                            Constants.ErrorDialogTag.CommonError, "OK", ""
                        )
                    }
                } else {
                    // Unlike the other handlers, a failure here falls back to a generic message
                    // when "msg" is missing.
                    val msg: String = dataObject.optString(
                        "msg",
                        getString(R.string.something_went_wrong)
                    )
                    Utilities.showSnackBar(rootView, context, msg)
                }

            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("AtmCardVerificationService", true)
            ) {
                // On success, this handler shows the same dialog but with an OK button instead of
                // proceed. Dismissing it still routes through onDialogDismissed.
                if (dataObject.has("status") && dataObject.getString("status") == "00") {
                    // As in the other services, a missing "msg" or "isAlreadyRegistered" reads as
                    // an empty string.
                    val msg: String = dataObject.optString("msg")
                    if (dataObject.has("responseParameter")) {
                        val respObj = dataObject.getJSONObject("responseParameter")
                        // As in the other handlers, getJSONObject throws if "responseParameter" is
                        // present but is not an object, and the catch below then only logs it.
                        isAlreadyRegistered = respObj.optString("isAlreadyRegistered", "")
                        if (respObj.length() > 0) {
                            Utilities.showSuccessDialog(
                                context!!,
                                callbackTarget!!, msg,
                                getString(R.string.btn_ok)
                            )
                        }
                    } else if (dataObject.has("status") && dataObject.getString("status") == "01") {
                        Utilities.showSnackBar(rootView, context, msg)
                    } else {
                        val message = dataObject.optString("msg")
                        Utilities.showSnackBar(rootView, context, message)
                    }

                } else {
                    val msg = dataObject.optString("msg")
                    Utilities.showSnackBar(rootView, context, msg)
                }
            } else {
                // A reply whose tag matches no known service routes the same way as the final two
                // cases of onDialogDismissed.
                if (isAlreadyRegistered.equals("true", false)) {
                    val userInfo = UserInfoData.getInstance()!!
                    userInfo.saveSessionValue("Y")

                    var bundle = Bundle()
                    bundle.putString(
                        "keySuccessData",
                        getString(R.string.successful_registeration_msg)
                    )
                    MyFragmentManager.replaceFragmentWithBackStack(
                        activity?.supportFragmentManager!!,
                        UserActivationFragment(), R.id.container, bundle
                    )
                } else
                    MyFragmentManager.replaceFragmentInContainer(
                        activity?.supportFragmentManager!!,
                        RegistrationModeFragment(), null
                    )
            }
        } catch (e: JSONException) {
            // Malformed JSON is only logged, so the user sees no message and the screen stays as
            // it was.
            Utilities.printLog("CENT", "" + e.message)

        }
    }


}
