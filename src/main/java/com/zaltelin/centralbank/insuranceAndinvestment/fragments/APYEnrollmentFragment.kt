/*
 * Drives an enrollment form: account, contribution and day spinners fill fields, and once an
 * account, a contribution amount and a contribution period are all set, an enquiry request is sent
 * whose reply fills the contribution amount and date of birth. Every request goes through
 * sendRequest. When online, sendRequest queues the request on the shared Volley queue with this
 * fragment as both listeners. When offline, it keeps the request for a retry dialog. onResponse
 * picks a handler by the tag of VolleyRequestQueue.currentRequest, so the tag given to sendRequest
 * decides where a reply lands. Dialog buttons and dismissals come back through the
 * SuccessDialogCallBack and CustomDialogClick methods.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.fragments

import app.ui.APYEnrollmentClickListener
import app.ui.ViewInflater
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentApyEnrollmentBinding
import com.zaltelin.centralbank.insuranceAndinvestment.models.APYEnquiryModel
import com.zaltelin.centralbank.insuranceAndinvestment.services.InsuranceAndInvestmentInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Acts as its own Volley listener and dialog callback, so every reply and button press for this
 * screen comes back to the methods below.
 */
class APYEnrollmentFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick {

    // ---------------- Fields ----------------
    lateinit var binding: FragmentApyEnrollmentBinding
    /**
     * Null while the placeholder at index 0 is chosen; requestApyEnquiry sends nothing until this
     * and its accNum are set.
     */
    var selectedAccount: AccountModel? = null
    /**
     * Set in onCreate and passed as the dialog callback; the !! uses in sendRequest and onResponse
     * rely on onCreate having run first.
     */
    private var fragmentRef: APYEnrollmentFragment? = null
    /**
     * Entry chosen from the contribution spinner; its id is sent as pensionAmount. Picking the
     * placeholder again does not reset it, so an earlier choice stays in force.
     */
    var selectedContribution: KeyValueModel? = null
    var pendingFlag = false
    /**
     * Public and never assigned in this file; while it is empty, requestApyEnquiry returns without
     * sending anything.
     */
    var contributionPeriod = ""
    /** The contribution period's label ("Monthly", "Quaterly", "Half Yearly"), sent as contrbtnPeriodLabel. */
    var unusedText = ""
    /**
     * Two-digit day string from the day spinner, e.g. position 4 gives "05".
     */
    var contributionDay = ""
    /**
     * Last request that could not be sent while offline, kept with its progress text and tag for
     * the retry path in onNegativeClick; each offline attempt overwrites all three.
     */
    private var retryRequest: JSONObject? = null
    private var retryProgressMessage = ""
    private var retryRequestTag: String? = null

    companion object {
        /**
         * Position of the placeholder in the account and contribution spinners; only positions
         * above it count as a choice.
         */
        private const val DEFAULT_INDEX = 0 // Select
    }

    // ---------------- Lifecycle ----------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentRef = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentApyEnrollmentBinding.inflate(inflater, container, false)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        // setSupportActionBar must run first, otherwise supportActionBar would be null and the !!
        // would throw.
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(requireActivity() as AppCompatActivity).title =
            resources.getString(R.string.str_apy_enroll_title)

        // Account Spinner
        val accounts = ArrayList<Any>()
        // Index 0 is a placeholder; the listener below casts every later entry to AccountModel, so
        // only account objects may follow it.
        accounts.add(UiHelpers.accountWithNumber("Select"))
        UiHelpers.addFilteredAccounts(accounts, UserModel.getInstance()!!, "HSS")
        // CAA accounts are appended after the HSS-filtered ones, so the spinner order is
        // placeholder, then HSS, then CAA.
        accounts.addAll(UserModel.instance!!.getFilteredAccTypeList("CAA"))

        val accountsAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, accounts)
        accountsAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnFromAcc.setAdapter(accountsAdapter)

        binding.spnFromAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // Picking an account fills the balance and customer name and may start the
                // enquiry; going back to the placeholder clears those fields and the contribution
                // amount shown from the last enquiry.
                if (pos > DEFAULT_INDEX) {
                    selectedAccount = accounts[pos] as AccountModel
                    // The balance is parsed as a double; a null or non-numeric balance throws
                    // here.
                    binding.tvBal.text = Utilities.formatAmount(selectedAccount!!.balance!!.toDouble())
                    binding.edtApplicantCustname.setText(selectedAccount!!.customerName)
                    requestApyEnquiry()
                } else {
                    selectedAccount = null
                    binding.tvBal.text = ""
                    binding.edtApplicantCustname.setText("")
                    binding.edtContriAmt.setText("")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Contribution Spinner
        val contributionList = ArrayList<KeyValueModel>()
        // Index 0 is the placeholder matched by DEFAULT_INDEX; every later entry is a real choice
        // whose id becomes pensionAmount.
        ViewInflater.addKeyValue("", "- Select -", contributionList)
        ViewInflater.addKeyValue("100000", "1000", contributionList)
        ViewInflater.addKeyValue("200000", "2000", contributionList)
        ViewInflater.addKeyValue("300000", "3000", contributionList)
        ViewInflater.addKeyValue("400000", "4000", contributionList)
        contributionList.add(KeyValueModel("500000", "5000"))

        val contributionAdapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item, contributionList)
        contributionAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnPensionAmt.setAdapter(contributionAdapter)

        binding.spnPensionAmt.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p: AdapterView<*>, v: View?, pos: Int, id: Long) {
                if (pos > DEFAULT_INDEX) {
                    selectedContribution = contributionList[pos]

                    requestApyEnquiry()
                } else {
                    binding.edtContriAmt.setText("")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Contribution Day Spinner
        val daysList = ArrayList<String>()
        // Days run from 01 to 28 with no placeholder, so position 0 is a real day.
        for (i in 1..28) daysList.add(String.format("%02d", i))

        val daysAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, daysList)
        daysAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnDayOfContriAmt.setAdapter(daysAdapter)

        binding.spnDayOfContriAmt.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p: AdapterView<*>, v: View?, pos: Int, id: Long) {
                    contributionDay = daysList[pos]
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        // Marital status, contribution period, balance refresh, the age-wise FAQ and submit are
        // handled by APYEnrollmentClickListener, one code per control.
        binding.rbCustMariedYes.setOnClickListener(APYEnrollmentClickListener(this, 0))
        binding.rbCustMarriedNo.setOnClickListener(APYEnrollmentClickListener(this, 1))
        binding.rbHalfYrly.setOnClickListener(APYEnrollmentClickListener(this, 2))
        binding.rbQurly.setOnClickListener(APYEnrollmentClickListener(this, 3))
        binding.rbMonthly.setOnClickListener(APYEnrollmentClickListener(this, 4))
        binding.imgRefAccBal.setOnClickListener(APYEnrollmentClickListener(this, 5))
        binding.tvViewfaqAgewiseLabl.setOnClickListener(APYEnrollmentClickListener(this, 6))
        binding.btnSubmit.setOnClickListener(APYEnrollmentClickListener(this, 7))

        return binding.root
    }

    // ---------------- APY Enquiry ----------------
    fun requestApyEnquiry() {
        // Returns silently unless the period, contribution, account and account number are all
        // present. For example, choosing an account and an amount before any period sends nothing;
        // only a later call made once the period is set sends the request.
        if (contributionPeriod.isEmpty() || selectedContribution == null || selectedAccount == null || selectedAccount!!.accNum == null) return

        activity?.let {
            val requestJson =
                InsuranceAndInvestmentInnerJson(it, BaseRequest.SubAction.APYEnquiryService, BaseRequest.Action.APYEnquiryService)
            val accNum = selectedAccount!!.accNum

            val apyEnqReq = requestJson.request2
            val apyEnqInputPrm = JSONObject()
            requestJson.inputParams = apyEnqInputPrm

            try {

                apyEnqInputPrm.put("entityId", "CBI")
                apyEnqInputPrm.put("language", "en_US")
                val contributionAmount = selectedContribution!!.id
                val userData = UserInfoData.getInstance()!!
                val customerId = userData.readDecryptedString("THMD")

                apyEnqInputPrm.put("customerId", customerId)
                apyEnqInputPrm.put("accountno", accNum)
                apyEnqInputPrm.put("pensionAmount", contributionAmount)
                apyEnqInputPrm.put("contrbtnPeriod", contributionPeriod)

                // The parameters are nested under inputParam of request2; if request2 is null,
                // this !! throws an exception that the JSONException catch does not handle.
                apyEnqReq!!.put("inputParam", apyEnqInputPrm)
                apyEnqReq.put("entityId", "CBI")
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }

            if (apyEnqReq != null) {
                // The APYEnquiry tag is what onResponse matches to route both the success reply
                // and the failure dialog.
                sendRequest(it, apyEnqReq, getString(R.string.please_wait), "APYEnquiry")
            }
        }
    }

    /**
     * Called only for a status 00 reply; a reply without responseParameter changes nothing on
     * screen.
     */
    private fun handleApyEnquiryResponse(jsonObject: JSONObject) {
        if (jsonObject.has("responseParameter")) {
            val respParam = jsonObject.getJSONObject("responseParameter")
            val apyModel: APYEnquiryModel =
                Gson().fromJson(respParam.toString(), APYEnquiryModel::class.java)

            binding.edtContriAmt.setText(apyModel.contrbtnPeriodAmt)
            // Date of birth arrives as ddMMyyyy and is shown as dd/MM/yyyy, e.g. 05031990 becomes
            // 05/03/1990.
            var dob: String? = Utilities.formatDate(apyModel.dateOfBirth, "ddMMyyyy", "dd/MM/yyyy")
            binding.tvApplicantCustDob.text = dob

        }
    }

    // ---------------- Balance Enquiry ----------------
    private fun handleBalanceResponse(jsonObject: JSONObject) {
        if (jsonObject.has("responseParameter")) {
            val respParam = jsonObject.getJSONObject("responseParameter")
            // A non-numeric availableBalance throws NumberFormatException, which the catch in
            // onResponse reports.
            if (respParam.has("availableBalance")) {
                val balance =
                    Utilities.formatAmount(respParam.getString("availableBalance").toDouble())
                binding.tvBal.text = balance
            }
        }
    }

    // ---------------- Helpers ----------------
    fun sendRequest(
        context: Context,
        request: JSONObject,
        progressMessage: String,
        requestTag: String?
    ) {
        // When offline, the request is stored for a later retry and a network-error dialog is
        // shown instead; nothing is queued.
        if (!Utilities.isOnline(context)) {
            retryRequest = request
            retryProgressMessage = progressMessage
            retryRequestTag = requestTag
            Utilities.showDialog(
                requireContext(),
                fragmentRef!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
            return
        }
        val volleyQueue = VolleyRequestQueue.getInstance(context)
        // This fragment is passed as both the success and the error listener; if getInstance
        // returns null, the request is dropped without notice.
        volleyQueue?.sendRequest(
            activity, binding.root, this, this,
            requestTag, progressMessage, request
        )
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        // With the NetworkError tag, the positive button closes the whole activity, not just this
        // fragment.
        if (tag == Constants.ErrorDialogTag.NetworkError) requireActivity().finish()
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        // Retry on the NetworkError dialog resends the request that could not be sent.
        val request = retryRequest
        if (tag == Constants.ErrorDialogTag.NetworkError && request != null) {
            sendRequest(requireContext(), request, retryProgressMessage, retryRequestTag)
        }
        // The failed-contribution dialog, shown when an enquiry reply is not status 00, leads back
        // out of the screen.
        if (tag === Constants.ErrorDialogTag.Failed_to_fetch_contributionAmount) requireActivity().onBackPressed()
    }

    override fun onDialogDismissed() {
        // Any dismissed dialog takes the user back, whatever its tag.
        requireActivity().onBackPressed()
    }

    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            // Replies may wrap their payload in a data object; it is unwrapped first so that
            // status and responseParameter are read from the inner level.
            if (response!!.has("data")) response = response.getJSONObject("data")
            // Only status 00 counts as success; a reply with no status falls to the failure
            // branch.
            if (response!!.has("status") && "00" == response.getString("status")) {
                // Routing uses the tag of the queue's shared currentRequest rather than the reply
                // itself, so it depends on that field still naming the request this reply belongs
                // to.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("BalanceEnquiryService", ignoreCase = true)
                ) {
                    handleBalanceResponse(response)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("APYEnquiry", ignoreCase = true)
                ) {
                    handleApyEnquiryResponse(response)
                }
            } else {
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("APYEnquiry", ignoreCase = true)
                ) {
                    Utilities.showDialog(
                        requireActivity(), fragmentRef!!,
                        resources.getString(R.string.str_apy_failed_to_fetch_contribution_amount_cannot_proceed_further),
                        Constants.ErrorDialogTag.Failed_to_fetch_contributionAmount, "OK", ""
                    )

                } else {
                    // Other failures show the server's msg, or a generic message when msg is
                    // absent.
                    Utilities.showDialog(
                        requireActivity(), fragmentRef!!, response.optString(
                            "msg",
                            resources.getString(R.string.something_went_wrong)
                        ), Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception here, including a null response or a null currentRequest, is reported
            // rather than shown to the user.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        // Transport errors only show a snackbar stamped with the current time; no retry state is
        // kept.
        Utilities.showSnackBar(
            binding.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }
}
