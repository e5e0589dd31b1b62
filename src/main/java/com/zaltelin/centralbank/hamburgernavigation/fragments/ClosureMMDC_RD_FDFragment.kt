/*
 * Lets the user pick an account to close from a server-supplied list and a credit account from the
 * accounts held in UserModel, then sends a closure request after a confirmation screen.
 * onCreateView fills the credit-account spinner and sends the FetchAccountForClosure request.
 * Every Volley reply comes back to onResponse, which reads the tag of
 * VolleyRequestQueue.currentRequest to route it to the fetch handler, the enquiry handler or the
 * close-success dialog. An enquiry reply opens ConfirmationFragment with this fragment as its
 * ConfirmationProceed, and onProceed(true) builds and sends the CloseAccRequest. Spinner choices
 * land in selectedFromAccount and selectedCreditAccount, and index 0 of each list is a placeholder
 * that maps to null.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentClosureMMDCRDFDBinding
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.hamburgernavigation.model.AccountClosureEquiryResponseModel
import com.zaltelin.centralbank.hamburgernavigation.model.AccountClosureSubmissionModel
import com.zaltelin.centralbank.hamburgernavigation.model.AccountListForAccClosureResponseModel
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type
import app.ui.CheckedChangeHandler
import unnamed.UiHelpers
import unnamed.ViewClickListener

/**
 * Acts as its own Volley success and error listener, dialog callback and confirmation callback, so
 * the results of every request and dialog it starts return to the methods below.
 */
class ClosureMMDC_RD_FDFragment : Fragment(), SuccessDialogCallBack, ConfirmationProceed,
    Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: FragmentClosureMMDCRDFDBinding
    lateinit var toolbar: Toolbar
    /**
     * Null while the placeholder at position 0 of the from-account spinner is selected, and also
     * before the account list has arrived. Otherwise it holds the accountList entry at the
     * selected position.
     */
    var selectedFromAccount: AccountListForAccClosureResponseModel? = null
    /**
     * Null while "Select Account" at position 0 is selected. handleEnquiryResponse dereferences it
     * with !!, so a credit account must be chosen before an enquiry reply is processed.
     */
    var selectedCreditAccount: AccountModel? = null
    lateinit var commonDialogCallback: CustomDialogClick
    lateinit var closeDialogCallback: SuccessDialogCallBack
    /**
     * Parsed from the responseParameter of a successful enquiry reply. It is replaced on each such
     * reply.
     */
    var enquiryResponse: AccountClosureEquiryResponseModel? = null
    var submissionModel: AccountClosureSubmissionModel? = null
    /**
     * Position 0 is always the placeholder, so spinner positions index this list directly.
     */
    var accountList: ArrayList<AccountListForAccClosureResponseModel>? = null
    lateinit var confirmationCallback: ConfirmationProceed

    /**
     * These assignments must happen before onCreateView, because the requests and dialogs started
     * there pass the callback fields, and a lateinit read before assignment would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonDialogCallback = this
        closeDialogCallback = this
        confirmationCallback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses data binding, so the spinners, checkbox, reason field and submit button are reached
        // through binding rather than findViewById.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_closure_m_m_d_c__r_d__f_d,
                container,
                false
            )
        // Assumes the host is an AppCompatActivity. Any other activity makes the cast throw here.
        toolbar = binding.root.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title =
            resources?.getString(R.string.closure_mmdc_rd_fd)

        // The list starts with a placeholder row, so a selection at position 0 means no account is
        // chosen. For example, position 2 picks the second account added by the calls below.
        val tempCreditAccountList = ArrayList<AccountModel>()
        tempCreditAccountList.add(
            UiHelpers.accountWithNumber("Select Account")
        )
        // The order of these four additions fixes the order in which accounts appear in the
        // spinner after the placeholder.
        UiHelpers.addFilteredAccounts(tempCreditAccountList, UserModel.getInstance()!!, "HSS")
        UiHelpers.addFilteredAccounts(tempCreditAccountList, UserModel.getInstance()!!, "CAA")
        UiHelpers.addFilteredAccounts(tempCreditAccountList, UserModel.getInstance()!!, "CCA")
        // Unlike the three calls above, this adds the filtered list from UserModel directly,
        // without going through UiHelpers.
        tempCreditAccountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("OD"))

        //spinner Credit account
        val customAdapterTo = ArrayAdapter(context!!, R.layout.spinner_item, tempCreditAccountList)
        // The collapsed spinner uses spinner_item and the open drop-down uses spinner_item_inside.
        // Both render each AccountModel through the adapter's default text for that object.
        customAdapterTo.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spinnerCreditAccount.adapter = customAdapterTo
        binding.spinnerCreditAccount.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                /**
                 * Callback method to be invoked when an item in this view has been selected. This callback is invoked only when the newly selected position is different from the previously selected position or if there was no selected item.
                 *
                 * @param parent The AdapterView where the selection happened
                 * @param view The view within the AdapterView that was clicked
                 * @param position The position of the view in the adapter
                 * @param id The row id of the item that is selected
                 */
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A position greater than 0 maps straight into tempCreditAccountList because
                    // the adapter was built from that same list. Position 0 clears the choice.
                    selectedCreditAccount = if (position > 0) {
                        tempCreditAccountList[position]
                    } else {
                        null
                    }

                }

                /**
                 * Callback method to be invoked when the selection disappears from this view. The selection can disappear for instance when touch is activated or when the adapter becomes empty.
                 *
                 * @param parent The AdapterView that now contains no selected item.
                 */
                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            }

        //fetch customer account list
        activity?.let { fragmentActivity ->
            val dataObject = HambugerInnerJson(
                fragmentActivity,
                BaseRequest.SubAction.FetchAccountListService,
                BaseRequest.Action.FetchAccountListService
            )
            // The request body and inputParam come from HambugerInnerJson. The fields put below
            // end up nested under "inputParam" in requestJson.
            val request = dataObject.requestJson
            val inputParam = JSONObject()
            dataObject.inputParam = inputParam
            try {
                dataObject.inputParam!!.put("entityId", "CBI")
                dataObject.inputParam!!.put("language", "en_US")
                // The mobile number and customer id are read from UserInfoData under opaque keys.
                // A missing UserInfoData instance throws through the !!.
                dataObject.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getData("FKDC"))
                dataObject.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getData("THMD"))
                // These fixed transaction fields are sent with the account fetch exactly as
                // written.
                dataObject.inputParam!!.put("txnAmount", "1")
                dataObject.inputParam!!.put("txnType", "INTRA")
                dataObject.inputParam!!.put("remarks", "fetchAccountForClosureRequest")
                dataObject.inputParam!!.put("paymentMode", "INTRA")
                dataObject.inputParam!!.put("channelName", "MBANKING")
                // Attaches the device description built by InnerJsonHandler for the current
                // activity.
                dataObject.inputParam!!.put(
                    "device", InnerJsonHandler.buildDeviceJson(
                        fragmentActivity
                    )
                )
                // requestJson is dereferenced here, so a null value throws before the null check
                // below is reached.
                request!!.put("inputParam", dataObject.inputParam)
                request.put("entityId", "CBI")
            } catch (e: JSONException) {
                // A JSONException is only printed. The request is still sent below with whatever
                // fields were put before the failure.
                try {
                    e.printStackTrace()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }

            if (request != null) {
                // The tag "FetchAccountForClosure" is what onResponse matches to hand the reply to
                // onFetchAccforClosureResponseReceived.
                sendVolleyRequest(activity, request, getString(R.string.please_wait), "FetchAccountForClosure")
            }
        }
        //chcekbox
        binding.checkBox.setOnCheckedChangeListener(
            CheckedChangeHandler(
                this,
                6
            )
        )
        //submit button listener
        binding.btnSubmit.setOnClickListener(
            ViewClickListener(
                this,
                27
            )
        )
        // The from-account spinner stays without an adapter until the fetch reply arrives.
        return binding.root
    }

    /**
     * Any Volley failure shows the same generic message with the current time formatted as
     * dd-MM-yyyy HH:mm:ss. The error object itself is not read.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showErrorMessage(
            binding.root,
            activity,
            resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        )
    }

    /**
     * Handles every successful HTTP reply for the three request tags this fragment sends.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            // When the reply wraps its payload in a "data" object, that inner object is used.
            // Otherwise the top-level object is read as it is.
            var data = response
            if (data!!.has("data")) {
                data = data.getJSONObject("data")
            }
            // Only a "status" equal to "00" counts as success. A missing status or any other value
            // falls to the error dialog branch.
            if (data!!.has("status") && data.getString("status") == "00") {
                // Branches are tested in order with a case-insensitive substring match on the tag
                // of the request that is current in VolleyRequestQueue, and the first match wins.
                // A success reply whose tag matches none of them is silently ignored.
                when {
                    VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("AccountClosureEnquiryService", true) -> {
                        handleEnquiryResponse(data)
                    }
                    VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("FetchAccountForClosure", true) -> {
                        onFetchAccforClosureResponseReceived(data)
                    }
                    VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("CloseAccRequest", true) -> {
                        // A close success without "msg" shows no dialog, so onDialogDismissed
                        // never runs for it.
                        if (data.has("msg")) {
                            Utilities.showResponseDialog(
                                activity!!,
                                closeDialogCallback,
                                data.getString("msg"),
                                "OK"
                            )
                        }
                    }
                }
            } else {
                // The server's "msg" is shown when present. Otherwise the generic
                // something_went_wrong text is used.
                if (data.has("msg")) {
                    Utilities.showErrorDialog(
                        activity!!,
                        commonDialogCallback,
                        data.getString("msg"),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                } else {
                    Utilities.showErrorDialog(
                        activity!!,
                        commonDialogCallback,
                        resources.getString(R.string.something_went_wrong),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception here, including a null response or a missing currentRequest, is
            // reported through UiHelpers instead of being thrown.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Expects a "responseParameter" object. Without one, nothing at all happens, not even an error
     * dialog.
     */
    fun handleEnquiryResponse(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseParameter = response.getJSONObject("responseParameter")
            val gson = Gson()
            enquiryResponse = gson.fromJson(responseParameter.toString(), AccountClosureEquiryResponseModel::class.java)
            // An enquiry with an empty or missing accountno is treated as a failure and gets the
            // generic error dialog.
            if (enquiryResponse != null && !enquiryResponse!!.accountno.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putParcelable("accClosureSubmissionModel", submissionModel)
                bundle.putParcelable("accClosureEnquiryModel", enquiryResponse)
                val bundleConfirmation = Bundle()
                // Builds the rows for the confirmation screen. Most values come from the enquiry
                // reply, plus the chosen credit account number and the typed reason. A null
                // selectedCreditAccount throws here and is reported by onResponse's catch.
                val confirmationList: ArrayList<ConfirmationModel>? = enquiryResponse?.run {
                    arrayListOf(
                        ConfirmationModel("Account Number",accountno),
                        ConfirmationModel("Deposit Date",depositeDate),
                        ConfirmationModel("Amount of Deposit",amount_deposited),
                        ConfirmationModel("Maturity Amount",maturityAmount),
                        ConfirmationModel("rateOfInterest",interestRate),
                        ConfirmationModel("Interest Amount",InterestAmount),
                        ConfirmationModel("Closure Balance",ClosingBalance),
                        ConfirmationModel("TDS Enquiry",TdsPreviousYear),
                        ConfirmationModel("Credit Account", selectedCreditAccount!!.accNum),
                        ConfirmationModel("Reason", binding.etReason.text.toString())
                    )
                }
                // ConfirmationFragment receives only bundleConfirmation, with the rows under
                // "ConfirmationList" and the header text under "keyHeaderTitle".
                bundleConfirmation.putParcelableArrayList("ConfirmationList", confirmationList)
                bundleConfirmation.putString("keyHeaderTitle", getString(R.string.str_closure_acc_details))
                // Replaces this screen in R.id.container and passes this fragment as the
                // ConfirmationProceed, so the user's answer arrives in onProceed below.
                val supportFragmentManager = activity!!.supportFragmentManager
                MyFragmentManager.replaceFragment(
                    supportFragmentManager,
                    this,
                    ConfirmationFragment.newInstance(confirmationCallback),
                    R.id.container,
                    bundleConfirmation
                )
            } else {
                Utilities.showErrorDialog(activity!!,
                    commonDialogCallback,
                    resources.getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    "")
            }
        }

    }

    /**
     * Builds the from-account spinner from the server list. It needs "responseParameter" and
     * "accountList"; if either is missing, the spinner keeps no adapter.
     */
    fun onFetchAccforClosureResponseReceived(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseParameter = response.getJSONObject("responseParameter");
            if (responseParameter.has("accountList")) {
                // The list is rebuilt from scratch on each reply, and the placeholder is always
                // added first so that positions stay aligned with the spinner.
                accountList = arrayListOf()
                accountList!!.add(AccountListForAccClosureResponseModel().apply {
                    accountNumber = " Select Account -"
                    accountType = ""
                })
                val accountArray = responseParameter.getJSONArray("accountList")
                val gson = Gson()
                // The TypeToken lets Gson produce a typed list of
                // AccountListForAccClosureResponseModel from the JSON array.
                val listType: Type = object : TypeToken<ArrayList<AccountListForAccClosureResponseModel?>?>() {}.type
                val tempSelectAccountList = ArrayList<AccountListForAccClosureResponseModel>()
                tempSelectAccountList.addAll(
                    gson.fromJson<ArrayList<AccountListForAccClosureResponseModel>>(
                        accountArray.toString(),
                        listType
                    )
                )
                if (!tempSelectAccountList.isNullOrEmpty()) {
                    tempSelectAccountList.forEach {
                        // Keeps only entries whose actStatus contains an uppercase "Y" (the match
                        // is case-sensitive). For example, "Y" is kept, while "N", "y" or a null
                        // status are dropped.
                        if (!it.actStatus.isNullOrEmpty() && it.actStatus!!.contains("Y", false)) {
                            accountList!!.add(it)
                        }
                    }
                }
                // The adapter is backed by accountList itself, so spinner position n is
                // accountList[n].
                val customAdapterFrom: ArrayAdapter<AccountListForAccClosureResponseModel> =
                    ArrayAdapter(context!!, R.layout.spinner_item, accountList!!)
                customAdapterFrom.setDropDownViewResource(R.layout.spinner_item_inside)
                binding.spinnerFromAccount.adapter = customAdapterFrom
                binding.spinnerFromAccount.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        /**
                         * Callback method to be invoked when an item in this view has been selected. This callback is invoked only when the newly selected position is different from the previously selected position or if there was no selected item.
                         *
                         * @param parent The AdapterView where the selection happened
                         * @param view The view within the AdapterView that was clicked
                         * @param position The position of the view in the adapter
                         * @param id The row id of the item that is selected
                         */
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {

                            // Position 0 is the placeholder, so it leaves no account selected.
                            selectedFromAccount = if (position > 0) {
                                accountList!![position]
                            } else {
                                null
                            }


                        }

                        /**
                         * Callback method to be invoked when the selection disappears from this view. The selection can disappear for instance when touch is activated or when the adapter becomes empty.
                         *
                         * @param parent The AdapterView that now contains no selected item.
                         */
                        override fun onNothingSelected(parent: AdapterView<*>) {

                        }

                    }
            }
        }
    }

    /**
     * requestName becomes the request tag that onResponse uses to choose a handler. A null context
     * throws on the !! below.
     */
    fun sendVolleyRequest(
        context: Context?,
        requestObject: JSONObject,
        message: String,
        requestName: String
    ) {
        // Requests are only queued while a network connection is reported. Otherwise a
        // NetworkError dialog offering Retry and Cancel is shown.
        if (Utilities.isNetworkConnected(context!!)) {
            val volleyQueue = VolleyRequestQueue.getInstance(context)
            if (volleyQueue != null) {
                // This fragment is passed twice, once as the success listener and once as the
                // error listener, so the reply comes back to onResponse or onErrorResponse.
                volleyQueue.sendRequest(
                    activity,
                    binding.root,
                    this,
                    this,
                    requestName,
                    message,
                    requestObject
                )
            }
        } else {
            Utilities.showErrorDialog(
                this.context!!,
                commonDialogCallback,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Both buttons are ignored for every dialog shown with commonDialogCallback, including the
     * network error dialog.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Called with the user's answer on the confirmation screen. A false answer sends nothing.
     */
    override fun onProceed(proceedToPay: Boolean) {
        if (proceedToPay) {
            activity?.let { fragmentActivity ->
                val dataObject = HambugerInnerJson(
                    fragmentActivity,
                    BaseRequest.SubAction.AccountClosure,
                    BaseRequest.Action.AccountClosure
                )
                // The account numbers and tpin come from submissionModel and the account type from
                // selectedFromAccount. A null for any of them throws through the !!.
                val fromAccountNo = submissionModel!!.fromAcc
                val toAccountNo = submissionModel!!.credAcc
                val tpin = submissionModel!!.tpin
                val Accounttype = selectedFromAccount!!.accountType
                val request = dataObject.requestJson
                val inputParam = JSONObject()
                dataObject.inputParam = inputParam
                try {
                    dataObject.inputParam!!.put("entityId", "CBI")
                    dataObject.inputParam!!.put("language", "en_US")
                    dataObject.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getData("FKDC"))
                    dataObject.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getData("THMD"))
                    dataObject.inputParam!!.put("accountno", fromAccountNo)
                    dataObject.inputParam!!.put("accountType", Accounttype)
                    dataObject.inputParam!!.put("toAccount", toAccountNo)
                    // The tpin is passed through EncryptionUtils.encrypt before it is put in the
                    // request as credData.
                    dataObject.inputParam!!.put("credData", EncryptionUtils.encrypt(tpin!!))
                    dataObject.inputParam!!.put("channelName", "MBANKING")
                    dataObject.inputParam!!.put(
                        "device", InnerJsonHandler.buildDeviceJson(
                            fragmentActivity
                        )
                    )
                    request!!.put("inputParam", dataObject.inputParam)
                    request.put("entityId", "CBI")
                } catch (e: JSONException) {
                    try {
                        e.printStackTrace()
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }

                if (request != null) {
                    // The tag "CloseAccRequest" routes the reply to the success dialog branch of
                    // onResponse.
                    sendVolleyRequest(activity,request,getString(R.string.please_wait), "CloseAccRequest")
                }
            }
        }
    }

    /**
     * Runs when the close-success dialog, shown with closeDialogCallback, is dismissed. It hands
     * navigation for the host activity to Utilities.invokeFragment.
     */
    override fun onDialogDismissed() {
        Utilities.invokeFragment(activity, "")
    }
}
