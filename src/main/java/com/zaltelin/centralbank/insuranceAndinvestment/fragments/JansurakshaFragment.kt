/*
 * Runs an enrolment screen for PMSBY or PMJJBY insurance: it fills an account spinner, sends an
 * enquiry, then fetches the occupation list and fills a KYC form. onCreateView builds the views
 * and listeners and sends the first request. Every network reply comes back to the single
 * onResponse. onResponse unwraps the reply, checks its status and routes it by the tag of
 * VolleyRequestQueue.currentRequest to a handler. The enquiry handler stores the balance for the
 * terms text and then sends the occupation request, so the two calls always run in that order. The
 * fragment itself is the Volley listener and the callback for every error dialog.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.fragments

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentPmsbyJansurakshaBinding
import com.zaltelin.centralbank.insuranceAndinvestment.models.JansurakshaKYCInfoModel
import com.zaltelin.centralbank.insuranceAndinvestment.services.InsuranceAndInvestmentInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import app.ui.CheckedChangeHandler
import app.ui.JansurakshaClickListener
import app.ui.JansurakshaRadioListener
import app.ui.requireActionBar

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

/**
 * Enrolment screen for PMSBY or PMJJBY. A productType equal to "PMSBY", in any letter case,
 * selects PMSBY; any other value is treated as PMJJBY. productType is kept in the arguments, so a
 * fragment the system re-creates with the no-argument constructor reads it back in onCreate.
 */
class JansurakshaFragment() :
    Fragment(),
    SuccessDialogCallBack,
    Response.ErrorListener,
    Response.Listener<JSONObject?>,
    CustomDialogClick {

    /**
     * Set in onCreate from the arguments, so it must not be read before onCreate has run.
     */
    lateinit var productType: String
    var binding: FragmentPmsbyJansurakshaBinding? = null
    /**
     * Points to this fragment once onCreate has run; error dialogs get it as their callback
     * target.
     */
    var instance: JansurakshaFragment? = null
    /**
     * Set only when a real account is picked, so picking the placeholder again keeps the last
     * account.
     */
    var selectedAccount: AccountModel? = null
    /**
     * Raw balance string from the enquiry reply, put into the terms text; it becomes "" when the
     * placeholder account is picked.
     */
    var accountBalance: String? = null
    /**
     * Empty while the occupation spinner is on its placeholder.
     */
    var selectedOccupation: String = ""
    var initialized = false
    var kycInfo: JansurakshaKYCInfoModel? = null
    /**
     * Index 0 is always the "Select" placeholder, so spinner positions line up with
     * DEFAULT_POSITION.
     */
    var occupationList: ArrayList<String> = ArrayList()

    /**
     * The key must match the one onCreate reads back.
     */
    constructor(productType: String) : this() {
        arguments = Bundle().apply { putString("productType", productType) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when no arguments were set, and the !!
        // throws when the key is absent.
        productType = requireArguments().getString("productType")!!
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the fragment attaches the returned root itself.
        binding = FragmentPmsbyJansurakshaBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity)
            .setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity, true)
        if (productType.equals("PMSBY", ignoreCase = true)) {
            (activity as AppCompatActivity).requireActionBar()
                .setTitle(resources.getString(R.string.str_pmsby_enroll_title))
        } else {
            (activity as AppCompatActivity).requireActionBar()
                .setTitle(resources.getString(R.string.str_pmjjby_enroll_title))
        }
        // Each shared listener type is told apart by its int argument: 0 and 1 for the radio
        // groups, and 0 and 1 again for the image and the submit button.
        binding!!.rgPhyChallenge.setOnCheckedChangeListener(JansurakshaRadioListener(this, 0))
        binding!!.rgRegion.setOnCheckedChangeListener(JansurakshaRadioListener(this, 1))
        binding!!.imgRefAccBal.setOnClickListener(JansurakshaClickListener(this, 0))
        binding!!.cbAcceptTNC.setOnCheckedChangeListener(CheckedChangeHandler(this, 14))
        binding!!.btnSubmit.setOnClickListener(JansurakshaClickListener(this, 1))
        val accountList = ArrayList<AccountModel>()
        // The placeholder takes position 0, so with two HSS accounts and one CAA account,
        // positions 1–2 are HSS and position 3 is CAA.
        accountList.add(UiHelpers.accountWithNumber("Select"))
        UiHelpers.addFilteredAccounts(accountList, UserModel.getInstance()!!, "HSS")
        accountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
        val accountAdapter = ArrayAdapter(context!!, R.layout.spinner_item, accountList)
        accountAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnFromAcc.adapter = accountAdapter
        val debitListener: AdapterView.OnItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position > DEFAULT_POSITION) {
                        selectedAccount = accountList[position]
                        binding!!.tvBal.text = Utilities.formatAmount(selectedAccount!!.balance!!.toDouble())
                    }
                    else {
                        binding!!.tvBal.text = ""
                        accountBalance = ""
                        // Redraws the terms with an empty balance so no stale amount is left.
                        showTermsText()
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        binding!!.spnFromAcc.onItemSelectedListener = debitListener
        if (productType.equals("PMSBY", ignoreCase = true)) {
            val pmsbyActivity: FragmentActivity? = activity
            if (pmsbyActivity != null) {
                // PMSBY builds its request with buildBaseRequest and PMJJBY with
                // buildCustomerRequest. Both are sent with the tag "PMJBYEnquiry", so onResponse
                // gives both to handlePmjbyEnquiryResponse.
                val pmsbyBase = InsuranceAndInvestmentInnerJson(
                    pmsbyActivity,
                    BaseRequest.SubAction.PMSBYEnquiryService,
                    BaseRequest.Action.PMSBYEnquiryService)
                val pmsbyJson = pmsbyBase.buildBaseRequest()
                // If no request JSON is built, nothing is sent and no message is shown.
                if (pmsbyJson != null) {
                    sendRequest(activity, pmsbyJson, getString(R.string.please_wait), "PMJBYEnquiry")
                }
            }
        } else {
            val pmjbyActivity: FragmentActivity? = activity
            if (pmjbyActivity != null) {
                val pmjbyBase = InsuranceAndInvestmentInnerJson(
                    pmjbyActivity,
                    BaseRequest.SubAction.PMJBYEnquiryService,
                    BaseRequest.Action.PMJBYEnquiryService)
                val pmjbyJson = pmjbyBase.buildCustomerRequest()
                if (pmjbyJson != null) {
                    sendRequest(activity, pmjbyJson, getString(R.string.please_wait), "PMJBYEnquiry")
                }
            }
        }
        return binding!!.root
    }

    override fun onErrorResponse(error: VolleyError) {
        // The error text includes the current time in dd-MM-yyyy HH:mm:ss form.
        Utilities.showMessage(
            binding!!.root,
            activity,
            resources
                .getString(
                    R.string.str_something_went_wrong,
                    UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    override fun onResponse(response: JSONObject?) {
        try {
            var result = response
            // Replies may come wrapped in a "data" object, which is unwrapped so the checks below
            // read the inner fields.
            if (result!!.has("data")) result = result.getJSONObject("data")
            // Only status "00" counts as success; otherwise the reply's "msg", or a generic text,
            // is shown in an error dialog.
            if (!result!!.has("status") || result.getString("status") != "00") {
                Utilities.showErrorDialog(
                    activity!!, instance!!, result.optString("msg", resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError, "OK", "")
                return
            }
            // The route comes from the request the queue reports as current, not from the reply.
            // For example, a current tag of "BalanceEnquiryService" puts availableBalance into
            // tvBal.
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("BalanceEnquiryService", ignoreCase = true)) {
                if (result.has("responseParameter")) {
                    val responseJson = result.getJSONObject("responseParameter")
                    if (responseJson.has("availableBalance")) {
                        val balance = responseJson.getString("availableBalance")
                        binding!!.tvBal.text = Utilities.formatAmount(balance!!.toDouble())
                    }
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("PMJBYEnquiry", ignoreCase = true)) {
                handlePmjbyEnquiryResponse(result)
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("PMJBYEnquiry", ignoreCase = true)) {
                handlePmjbyEnquiryResponse(result)
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("JansurakshaKYCInfo", ignoreCase = true)) {
                handleKycInfoResponse(result)
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("jansurakshaOccupationList", ignoreCase = true)) {
                displayOccupations(result)
            }
        } catch (ex: Exception) {
            // Any failure here is reported and swallowed, such as a missing key, a non-numeric
            // balance or a null currentRequest, and the screen stays as it was.
            UiHelpers.appendExceptionAndReport(ex, StringBuilder(""), TAG)
        }
    }

    /**
     * Rebuilds the occupation spinner from responseParameter.jansurakshaOccupationList, with
     * "Select" at position 0. For example, the array ["A","B"] gives Select, A, B, and picking
     * position 2 stores "B".
     */
    fun displayOccupations(result: JSONObject) {
        if (result.has("responseParameter")) {
            val responseJson = result.getJSONObject("responseParameter")
            val occupationJsonArray = responseJson.getJSONArray("jansurakshaOccupationList")
            // A fresh list replaces the old one, and the listener below reads the field, so it
            // always indexes the current list.
            occupationList = ArrayList<String>()
            occupationList.add("Select")
            for (occupationCount in 0 until occupationJsonArray.length()) {
                occupationList.add(occupationJsonArray.getString(occupationCount))
            }
            val occupationAdapter = ArrayAdapter<String?>(context!!, R.layout.spinner_item, occupationList)
            occupationAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
            binding!!.spnOccupation.adapter = occupationAdapter

            // spn_occupation
            val debitListener: AdapterView.OnItemSelectedListener? =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        if (position > DEFAULT_POSITION) selectedOccupation = occupationList[position]
                        else selectedOccupation = ""
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {}
                }
            binding!!.spnOccupation.onItemSelectedListener = debitListener
        } else {
            // A reply without responseParameter shows an error dialog instead of a spinner.
            Utilities.showErrorDialog(
                activity!!, instance!!, result.optString("msg", resources.getString(R.string.something_went_wrong)),
                Constants.ErrorDialogTag.CommonError, "OK", "")
        }
    }

    /**
     * Stores the enquiry balance and then chains the occupation-list request. If responseParameter
     * is absent, nothing happens and no dialog is shown.
     */
    fun handlePmjbyEnquiryResponse(result: JSONObject) {
        if (result.has("responseParameter")) {
            val responseJson = result.getJSONObject("responseParameter")
            if (responseJson.has("accountBalance")) {
                val balance = responseJson.getString("accountBalance")
                // The unformatted string is kept, because the terms text shows it as received.
                accountBalance = balance
                // throws when the balance is not numeric
                balance!!.toDouble()
                // Runs only when the balance parsed, because a throw above jumps to onResponse's
                // catch and the occupation request is never sent.
                showTermsText()
            }
            if (activity != null) {
                val baseRequest = InsuranceAndInvestmentInnerJson(
                    activity!!,
                    BaseRequest.SubAction.jansurakshaOccupationList,
                    BaseRequest.Action.jansurakshaOccupationList)
                val occupationRequest: JSONObject? = baseRequest.requestJson
                baseRequest.inputParams = JSONObject()
                try {
                    // The identifiers are read from UserInfoData under the keys "FKDC" and "THMD".
                    baseRequest.inputParams!!.put("language", "en_US")
                    baseRequest.inputParams!!.put(
                        "mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                    baseRequest.inputParams!!.put(
                        "customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                    // A null requestJson makes this !! throw a NullPointerException, which this
                    // catch does not take, so it reaches onResponse's catch.
                    occupationRequest!!.put("inputParam", baseRequest.inputParams)
                    occupationRequest.put("entityId", "CBI")
                } catch (e: JSONException) {
                    // A JSONException is only reported, so the request below is still sent with
                    // whatever fields were added.
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), TAG)
                }
                if (occupationRequest != null) {
                    sendRequest(
                        activity, occupationRequest, getString(R.string.please_wait), "jansurakshaOccupationList")
                }
            }
        }
    }

    /**
     * Maps responseParameter onto JansurakshaKYCInfoModel with Gson, tags it with the chosen
     * account, fills the form and moves the screen to its second step.
     */
    fun handleKycInfoResponse(result: JSONObject) {
        if (result.has("responseParameter")) {
            val rootObj = result.getJSONObject("responseParameter")
            kycInfo = Gson().fromJson(rootObj.toString(), JansurakshaKYCInfoModel::class.java)
            kycInfo?.selectedAccNo = selectedAccount?.accNum
            binding!!.edtDebitFromAcc.setText(selectedAccount?.toString().toString())
            // toString on a null value gives the text "null", so a missing field shows as "null"
            // in its box.
            binding!!.edtFirstName.setText(kycInfo?.firstName.toString())
            binding!!.edtMiddleName.setText(kycInfo?.middleName.toString())
            binding!!.edtLastName.setText(kycInfo?.lastName.toString())
            binding!!.edtFatherOrHusbandName.setText(kycInfo?.fatherName.toString())
            binding!!.edtMobileNo.setText(kycInfo?.mobileNo.toString())
            binding!!.edtPincode.setText(kycInfo?.PinCode.toString())
            binding!!.edtDob.setText(kycInfo?.doB.toString())
            binding!!.edtGender.setText(kycInfo?.gender.toString())
            binding!!.edtCkycNumber.setText(kycInfo?.cKYC.toString())
            binding!!.nomineeRelationEdit.setText(UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString())
            // Address lines are joined by one space, so two missing lines show as "null null".
            binding!!.edtAddressDetails.setText("${kycInfo?.addressLine1} ${kycInfo?.addressLine2}")
            if (kycInfo != null) {
                kycInfo!!.addressDetails = "${kycInfo?.addressLine1} ${kycInfo?.addressLine2}"
            }
            if (kycInfo != null) {
                // Turns each address line into a string, so a missing line becomes the text
                // "null".
                kycInfo!!.addressLine1 = kycInfo?.addressLine1.toString()
            }
            if (kycInfo != null) {
                kycInfo!!.addressLine2 = kycInfo?.addressLine2.toString()
            }
            binding!!.edtBranchCode.setText(kycInfo?.branchCode.toString())
            binding!!.edtBranchIfsc.setText(kycInfo?.branchIFSC.toString())
            binding!!.edtCity.setText(kycInfo?.city.toString())
            binding!!.edtDistrict.setText(kycInfo?.district.toString())
            binding!!.edtState.setText(kycInfo?.state.toString())
            binding!!.edtIdType1.setText(kycInfo?.Idtype1.toString())
            binding!!.edtIdType1Value.setText(kycInfo?.ID_number1.toString())
            binding!!.edtIdType2.setText(kycInfo?.Idtype2.toString())
            binding!!.edtIdType2Value.setText(kycInfo?.ID_number2.toString())
            binding!!.edtStatusOfAcc.setText(kycInfo?.statusOfAccount.toString())
            // "1" clicks the rural button and "2" the urban one. performClick checks that button,
            // which fires the region group's listener. Any other value leaves the region
            // unchanged.
            if (kycInfo?.ruralUrban != null && !kycInfo?.ruralUrban!!.isEmpty())
            {
                if (kycInfo?.ruralUrban.equals("1", ignoreCase = false))
                {
                    binding!!.rbRural.performClick()
                }
                else if(kycInfo?.ruralUrban.equals("2", ignoreCase = false))
                {
                    binding!!.rbUrban.performClick()
                }
            }
            // Hides step one, shows the filled details and relabels the submit button;
            // radioOptionOne is clicked to fire its handler.
            binding!!.clStep1.visibility = View.GONE
            binding!!.llUserDetails.visibility = View.VISIBLE
            binding!!.btnSubmit.text = getString(R.string.next)
            binding!!.radioOptionOne.performClick()

        } else {
            Utilities.showErrorDialog(
                activity!!, instance!!, result.optString("msg", resources.getString(R.string.something_went_wrong)),
                Constants.ErrorDialogTag.CommonError, "OK", "")
        }
    }

    fun showTermsText() {
        // The string resource is formatted with accountBalance and parsed as HTML;
        // LinkMovementMethod makes the links in it respond to taps.
        binding!!.tvTNCLabl.text = Html.fromHtml(
            getString(R.string.str_pmsby_accept_tnc_labl, accountBalance),
            Html.FROM_HTML_MODE_COMPACT)
        binding!!.tvTNCLabl.movementMethod=LinkMovementMethod.getInstance()
    }

    /**
     * Checks the network first and then queues the request, with this fragment as both success and
     * error listener. mTag is what onResponse later routes on.
     */
    fun sendRequest(mContext: Context?, mRequest: JSONObject, mMessage: String, mTag: String) {
        // The !! throws when no context is passed.
        if (Utilities.isNetworkAvailable(mContext!!).not()) {
            Utilities.showErrorDialog(
                context!!, instance!!, resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
            return
        }
        val currentInstance = VolleyRequestQueue.getInstance(mContext)
        // When the queue cannot be obtained, the request is dropped and no message is shown.
        if (currentInstance != null) {
            currentInstance.addToRequestQueue(
                activity,
                binding!!.root,
                this,
                this,
                mTag,
                mMessage,
                mRequest)
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {}

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {}

    /**
     * Closes the hosting screen; the !! on activity and binding throw if the fragment is detached
     * or its view is gone, so the screen is not closed then.
     */
    override fun onDialogDismissed() {
        val currentActivity = activity!!
        binding!!
        Utilities.closeScreen(currentActivity, "")
    }

    companion object {
        private const val TAG = "CENT"
        /**
         * Index of the "Select" placeholder in both spinners; only positions above it count as a
         * choice.
         */
        const val DEFAULT_POSITION = 0
    }
}
