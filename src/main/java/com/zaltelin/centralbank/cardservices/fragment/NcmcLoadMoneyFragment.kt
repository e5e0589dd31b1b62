/*
 * Lets the user load money from one of their accounts onto the card held in cardModel. Tapping
 * Proceed checks the form and opens a confirmation screen. Confirming it calls onProceed, which
 * posts the top-up request, and the reply arrives in onResponse. The refresh icon sends a balance
 * enquiry instead, and its reply comes back through the same onResponse, which tells the two apart
 * by the tag of VolleyRequestQueue.currentRequest. The spinner listener writes the selected
 * account, account number and balance, and the checks and request building read them. cardModel
 * has to be set before onCreateView runs, because it dereferences it with !!.
 */
package com.zaltelin.centralbank.cardservices.fragment

import app.ui.ViewInflater
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.textfield.TextInputEditText
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.model.NCMCModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import unnamed.UiHelpers

import androidx.fragment.app.Fragment

import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is the listener for everything itself: clicks, dialog buttons, the card list, the
 * confirmation screen and both Volley callbacks. Every request and dialog it starts reports back
 * here.
 */
class NcmcLoadMoneyFragment: Fragment,View.OnClickListener, NcmcPrepaidCardFragment.OnDataReceivedListener, CustomDialogClick, SuccessDialogCallBack, Response.ErrorListener,
    ConfirmationProceed, Response.Listener<JSONObject> {

    /**
     * These three references, together with errorDialogFragment, point back to this fragment once
     * onCreate has run. Until then they are null, and the !! where they are used would throw.
     */
    private var fragmentForConfirm:NcmcLoadMoneyFragment? = null;
    private var successDialogFragment:NcmcLoadMoneyFragment? = null;


    private var rootView: View? = null
    private var fromAccountSpinner: Spinner? = null
    /**
     * Holds the chosen account number, or an empty string while the placeholder row is selected.
     * It is sent as accountno in the top-up request and shown on the confirmation screen.
     */
    private var fromAccountNumber: String? = null;
    /**
     * The raw balance is kept as a string so the amount check can parse it. Both the spinner and a
     * successful balance enquiry overwrite it.
     */
    private var availableBalance:String? = null;
    private var amountInput: TextInputEditText? = null;
    private var remarksInput: TextInputEditText? = null;
    private var tpinInput: TextInputEditText? = null;
    private var accountBalanceText: TextView? = null;
    private var note1Text: TextView? = null;
    private var note2Text: TextView? = null;
    private var errorDialogFragment: NcmcLoadMoneyFragment? = null
    /**
     * Index 0 is always the "Select" placeholder, so a spinner position maps straight to the same
     * index here.
     */
    var accountList :ArrayList<AccountModel> = ArrayList<AccountModel>()
    private var cardModel: NCMCModel? = null;
    private var  selectedAccount : AccountModel ?= null;
    constructor():super()
    /**
     * Takes the card to load and registers with the card list, so a later card selection arrives
     * in onDataReceived.
     */
    constructor( cardModel: NCMCModel?,fragment: NcmcPrepaidCardFragment) : super() {
        this.cardModel = cardModel;
        // Registers this fragment to receive the selected card from the card list.
        fragment.dataListener = this
    }
    /**
     * Both the top-up and the balance enquiry end up here on any Volley error. The generic message
     * is formatted with the current time as day-month-year and hours-minutes-seconds.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showErrorDialog(
            context!!,
            errorDialogFragment!!,
            getResources().getString(
                R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            ),
            ErrorDialogTag.CommonError,
            getString(R.string.str_ok), ""
        )
    }

    /**
     * Only a status of "00" that carries responseParameter.availableBalance changes anything. Any
     * other reply leaves the stored balance and the label as they were. The label gets the
     * formatted amount, while the field keeps the unformatted string for the numeric checks.
     */
    private fun showAccountBalance(jsonResponse: JSONObject){
        if (jsonResponse.has("status") && jsonResponse.getString("status") == "00") {
            if (jsonResponse.has("responseParameter")) {
                val obj = jsonResponse.getJSONObject("responseParameter")
                if (obj.has("availableBalance")) {
                    val income = Utilities.formatAmount(obj.getString("availableBalance").toDouble())
                    availableBalance = obj.getString("availableBalance")
                    accountBalanceText!!.text = "Account Balance - $income"
                }
            }
        }
    }


    /**
     * Each call builds a new list: the placeholder first, then the entries from UserModel's
     * within-bene list. It also installs a new adapter and listener, so any account chosen earlier
     * has to be picked again.
     */
    private fun initfromAccountSpinner() {
        accountList = ArrayList()
        accountList.add(UiHelpers.accountWithNumber("Select"))
        accountList.addAll(UserModel.getInstance()!!.getWithinBeneList()!!)
        val adpaterFromAccountSpinner = ArrayAdapter(context!!, R.layout.spinner_item, accountList)
        adpaterFromAccountSpinner.setDropDownViewResource(R.layout.spinner_item_inside)
        fromAccountSpinner!!.adapter = adpaterFromAccountSpinner
        // self lets the anonymous listener name the fragment's own fields explicitly.
        val self = this
        fromAccountSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // For example, position 2 picks accountList[2], the second real account, and its
                // balance text is parsed as a Double to format the label.
                if (position > 0) {
                    selectedAccount = accountList[position]
                    self.fromAccountNumber = accountList[position].accNum
                    availableBalance = accountList[position].balance
                    accountBalanceText!!.text = "Account Balance - ${Utilities.formatAmount(availableBalance!!.toDouble())}"
                }
                else{
                    // Choosing the placeholder clears the selection, so the refresh icon does
                    // nothing until a real account is picked.
                    selectedAccount  = null
                    self.fromAccountNumber = ""
                    availableBalance = ""
                    accountBalanceText!!.text = "Account Balance - ₹ XXXX"
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * If the network is up, the request is queued with this fragment as both the success and the
     * error listener. The service string given here is what onResponse later matches. If the
     * network is down, a network error dialog is shown instead and nothing is sent.
     */
    private fun sendRequest(context: Context?, jsonRequest: JSONObject?, message: String,service:String) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val volleyRequestQueue = VolleyRequestQueue.getInstance(context)!!
            volleyRequestQueue.addToRequestQueue(activity, rootView, this, this, service, message, jsonRequest)
        } else {
            Utilities.showErrorDialog(
                this.context!!, errorDialogFragment!!,
                getResources().getString(R.string.str_connection_failed),
                ErrorDialogTag.NetworkError,
                "Retry", "Cancel"
            )
        }
    }
    /**
     * The Retry and Cancel buttons of the network dialog land here and in onNegativeClick. Neither
     * one resends the request.
     */
    override fun onPositiveClick(tag: ErrorDialogTag?) {

    }

    // Builds and sends the top-up request once the user has confirmed the details.
    override fun onProceed(proceed: Boolean) {

        // A false value from the confirmation screen sends nothing.
        if (proceed) {
            activity!!.let { context ->
                val json= CardServicesInnerJson(context,BaseRequest.SubAction.NCMCTopUpPrepaidService,BaseRequest.Action.NCMCTopUpPrepaidService)
                // The full card number goes into the request. The confirmation screen showed only
                // maskedCardNumber.
                val cardNumber = cardModel!!.cardNumber;
                var amount: String = amountInput!!.getText().toString().trim()
                val fromAccount = fromAccountNumber
                var tpin= tpinInput!!.text.toString().trim()
                // The base request comes from CardServicesInnerJson. The inner parameters are set
                // on the helper and also put into the base request under inputParam below.
                val jsonRequest = json.baseRequest
                val innerInputParam= JSONObject()
                json.inputParam = innerInputParam
                try {

                    innerInputParam.put("cardno", cardNumber);
                    innerInputParam.put("language", "en_US");
                    innerInputParam.put("entityId", "CBI");
                    innerInputParam.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"));
                    innerInputParam.put("txnAmount", amount);
                    innerInputParam.put("accountno", fromAccount);
                    innerInputParam.put("securityKey", DeviceInfo.getDeviceId(context));
                    // The TPIN is never put into the request as typed; it goes through
                    // EncryptionUtils.encrypt first.
                    innerInputParam.put("credData", EncryptionUtils.encrypt(tpin));
                    innerInputParam.put("channelName", "MBANKING");
                    innerInputParam.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"));

                    jsonRequest!!.put("entityId", "CBI")
                    jsonRequest.put("device", DeviceInfo.getDeviceId(context))
                    jsonRequest.put("inputParam", innerInputParam)
                } catch (e: JSONException) {
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }
                // The service name "NCMCTopUpPrepaidService" becomes the tag that onResponse uses
                // to recognise the reply.
                sendRequest(context, jsonRequest, getString(R.string.please_wait),"NCMCTopUpPrepaidService")
            }
        }
    }

    /**
     * cardModel ends up as data, even when data is null. The account list is rebuilt and the
     * amount, remarks and TPIN fields are cleared, so nothing typed for the previous card carries
     * over.
     */
    override fun onDataReceived(data: NCMCModel?) {
        cardModel  =  null;
        cardModel = NCMCModel()
        cardModel  = data ;
        initfromAccountSpinner()
        amountInput!!.setText("")
        remarksInput!!.setText("")
        tpinInput!!.setText("")

    }

    /**
     * The success dialog is tied to this fragment, so dismissing it after a top-up finishes the
     * whole activity.
     */
    override fun onDialogDismissed() {
        activity!!.finish()
    }


    override fun onClick(view: View?) {
        when (view!!.id) {
            // A refresh is sent only when a real account is selected and has a number. The request
            // uses the value stored under "FKDC", the account number and its accTypeFlag. If the
            // builder returns null, nothing is sent.
            R.id.img_ref_acc_bal -> {
                if (selectedAccount != null && selectedAccount!!.accNum != null) {
                    activity?.let { context ->
                        val json = DashboardInnerJson(
                            context,
                            BaseRequest.SubAction.BalanceEnquiryService,
                            BaseRequest.Action.BalanceEnquiryService
                        )
                        val cif = UiHelpers.getUserInfoValue(UserInfoData, "FKDC")
                        val jsonRequest = json.buildAccountFlagRequest(
                            cif,
                            selectedAccount!!.accNum,
                            selectedAccount!!.accTypeFlag
                        )
                        if (jsonRequest != null) {
                            val requestActivity = activity!!
                            sendRequest(requestActivity, jsonRequest, getString(R.string.please_wait), "BalanceEnquiryService")
                        }
                    }
                }
            }
            // The checks run in order and only the first failure is shown. For example, with an
            // amount of "1500" and a balance of "1000.50", it stops at the balance check. With a
            // balance of 3000, a card limit of "2000" and an amount of "2500", it stops at the
            // card limit check.
            R.id.btnProceed -> {
                if (fromAccountSpinner!!.selectedItemPosition == 0) {
                    Utilities.showMessage(rootView, context, getString(R.string.str_select_from_acc))
                } else if (amountInput!!.text.toString().trim() == "") {
                    Utilities.showMessage(rootView, context, "Amount should not be empty")
                } else if (amountInput!!.text.toString().trim().startsWith(".")) {
                    Utilities.showMessage(
                        rootView,
                        context,
                        "Please enter a valid amount (It should not start with .)"
                    )
                }
                else if(amountInput!!.text.toString().trim().toDouble() <= 0.0){
                    Utilities.showMessage(rootView, context, "Please enter minimum amount ₹ 1.00")
                }
                else if (amountInput!!.text.toString().trim().toDouble() > availableBalance!!.trim().toDouble()) {
                    Utilities.showMessage(
                        rootView,
                        context,
                        "Entered amount should not greater than available balance"
                    )
                }
                else if (amountInput!!.text.toString().trim().toDouble() > cardModel!!.cardLimit!!.trim().toDouble()) {
                    Utilities.showMessage(rootView, context, "Entered amount should not greater than ₹ ${cardModel!!.cardLimit!!.trim()}")
                }
                else if (ViewInflater.getTrimmedTextLength(tpinInput!!) == 0) {
                    Utilities.showMessage(rootView, context, "TPIN should not be empty")
                } else if (ViewInflater.getTrimmedTextLength(tpinInput!!) <8) {
                    Utilities.showMessage(rootView, context, "Please enter valid TPIN")
                }
                else {
                    val bundle = Bundle()
                    val data = ArrayList<ConfirmationModel>()
                    // Any cardFlag containing "N" is labelled as an NCMC card. Every other flag is
                    // labelled prepaid.
                    if (cardModel!!.cardFlag!!.contains("N")) {
                        data.add(ConfirmationModel("Card Type",  "NCMC Card"))
                    } else {
                        data.add(ConfirmationModel("Card Type",  "Prepaid Card"))
                    }
                    data.add(ConfirmationModel("Card Number",  cardModel!!.maskedCardNumber))
                    val amount = "\u20B9 ${amountInput!!.text.toString().trim()}"
                    data.add(ConfirmationModel("Load Amount",  amount))
                    val fromAccount = fromAccountNumber
                    data.add(ConfirmationModel("From Account",  fromAccount))


                    // The confirmation rows travel under the key "ConfirmationList" in the bundle.
                    bundle.putParcelableArrayList("ConfirmationList", data)
                    // The confirmation screen is given this fragment as its callback, so
                    // confirming it leads to onProceed here. It covers the NCMC screen that holds
                    // this page.
                    activity!!.let { context ->
                        MyFragmentManager.addAndHideFragment(
                            context.supportFragmentManager,
                            parentFragment ?: this,
                            ConfirmationFragment.newInstance(fragmentForConfirm!!),
                            R.id.container, bundle
                        )
                    }
                }
            }
        }
    }

    /**
     * The callback references are set to this fragment here, before any click, dialog or request
     * can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorDialogFragment = this
        fragmentForConfirm = this
        successDialogFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_ncmc_load_money, container, false)
        fromAccountSpinner = rootView!!.findViewById<Spinner>(R.id.spn_accounts);
        amountInput =rootView!!.findViewById<TextInputEditText>(R.id.et_amount);
        remarksInput =rootView!!.findViewById<TextInputEditText>(R.id.et_remarks);
        tpinInput =rootView!!.findViewById<TextInputEditText>(R.id.et_transaction_password);
        accountBalanceText =rootView!!.findViewById<TextView>(R.id.tv_sav_acc_bal);
        note1Text =rootView!!.findViewById<TextView>(R.id.tv_note_1);
        note2Text =rootView!!.findViewById<TextView>(R.id.tv_note_2)
        // Amount typing is limited by Utilities.amountInputFilter. The later checks still cover
        // empty input, a leading dot and zero.
        amountInput!!.filters = arrayOf<InputFilter>(Utilities.amountInputFilter)
        // The card flag decides which note shows the card limit. NCMC cards use the first note
        // with a rupee sign, and other cards use the second note without one.
        if (cardModel!!.cardFlag!!.contains("N")) {
            note1Text!!.text = "NCMC Available Balance should not exceed ₹ ${cardModel!!.cardLimit}"
        } else {
            note2Text!!.text = "NCMC Available Balance should not exceed ${cardModel!!.cardLimit}"
        }
        rootView!!.findViewById<ImageView>(R.id.img_ref_acc_bal).setOnClickListener(this)
        rootView!!.findViewById<Button>(R.id.btnProceed).setOnClickListener(this)


        // The spinner is filled once the views exist, because the listener writes to
        // accountBalanceText.
        initfromAccountSpinner();

        return rootView
    }

    override fun onNegativeClick(tag: ErrorDialogTag?) {

    }

    /**
     * The branch is chosen by the tag of VolleyRequestQueue.currentRequest, a value held by the
     * queue, not by anything in the reply. This treats the reply as belonging to the most recently
     * queued request.
     */
    override fun onResponse(response: JSONObject?) {

        try {
            val jsonResponse = response

            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("BalanceEnquiryService", ignoreCase = true)
            ) {
                // A status of "00" updates the balance. Any other status shows the server's msg
                // text as a message.
                if (jsonResponse!!.has("status") && jsonResponse.getString("status") == "00") {
                    showAccountBalance(jsonResponse)
                } else {
                    val msg = jsonResponse.getString("msg")
                    Utilities.showMessage(rootView, activity, msg)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("NCMCTopUpPrepaidService", ignoreCase = true)
            ) {
                // A successful top-up shows the success dialog only when responseParameter is
                // present. Without it, a "00" status shows nothing.
                if (jsonResponse!!.has("status") && jsonResponse.getString("status") == "00") {

                    if (jsonResponse.has("responseParameter")) {
                        jsonResponse.getJSONObject("responseParameter")
                        val msg = jsonResponse.getString("msg")
                        Utilities.showSuccessDialog(
                            context!!,
                            successDialogFragment!!,
                            msg,
                            getString(R.string.btn_ok)
                        )
                    }
                } else {
                    val msg = jsonResponse.getString("msg")
                    Utilities.showMessage(rootView, activity, msg)
                }
            }

        }  catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""),
                "CENT"
            )
        }
    }
}
