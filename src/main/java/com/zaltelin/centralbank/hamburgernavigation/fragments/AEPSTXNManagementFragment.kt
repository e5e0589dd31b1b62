/*
 * Lets the user pick one of their accounts and an Enable or Disable choice for AePS transactions,
 * enter a PIN, and send that choice to the server. onCreate stores the fragment as its own
 * listener, and onCreateView fills both spinners and wires the submit button. A valid submit opens
 * a confirmation dialog, whose onProceed builds the JSON request and queues it through Volley.
 * onResponse either opens the shared success screen, with rows from buildSuccessDetails, or shows
 * the server message. The spinner callbacks write selectedAccount and transactionControl, the
 * request and success rows read them, and rrn and transactionTime are filled only by a successful
 * response.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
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
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentAepsTxnManagementBinding
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.Constants.SuccessActionTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson
import unnamed.UiHelpers
import org.json.JSONException
import org.json.JSONObject

class AEPSTXNManagementFragment : Fragment(),
    CustomDialogClick,
    ConfirmationProceed,
    SuccessFragmentButtonClick ,
    Response.ErrorListener,
    Response.Listener<JSONObject>{
    /**
     * Nullable because it is created in onCreateView; every later access uses !!, so the view must
     * already exist when any callback runs.
     */
    var binding : FragmentAepsTxnManagementBinding?=null
    /**
     * The account chosen in the account spinner, or null while the "Select" placeholder is
     * selected; submit refuses to continue while it is null.
     */
    var selectedAccount : AccountModel?=null
    var fragmentRef :AEPSTXNManagementFragment?=null
    /**
     * Holds "Enable" or "Disable" exactly as shown in the spinner, or null for the placeholder
     * row; onProceed maps it to the Y/N flag.
     */
    var transactionControl : String?=null
    /**
     * Set to this fragment in onCreate and passed as the listener for the retry dialog shown when
     * there is no network.
     */
    private var dialogListener :AEPSTXNManagementFragment?=null
    /**
     * Set to this fragment in onCreate and given to the success screen, so its button clicks come
     * back to onButtonClick.
     */
    private var successListener :AEPSTXNManagementFragment?=null

    /**
     * Index 0 is the localized "select" prompt, followed by "Enable" and "Disable"; list positions
     * match spinner positions.
     */
    private var transactionControlOptions : ArrayList<String>?=null
    private var rrn : String?=null
    private var transactionTime: String?=null
    private var responseMessage: String?=null
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * Submit checks the account first, then the enable/disable choice, then a non-empty PIN, and
     * stops at the first failure with a snackbar; only when all three pass does it open the
     * confirmation dialog.
     */
    private fun initializeClickLocks() {
        binding!!.submitButton.setOnClickListener {
            if (selectedAccount==null) {
                Utilities.showSnackMessage(binding!!.root, activity, resources.getString(R.string.str_please_select_account));
                return@setOnClickListener
            }

            if (transactionControl.isNullOrEmpty()){
                Utilities.showSnackMessage(binding!!.root, activity, getString(R.string.str_please_select_transaction_control));
                return@setOnClickListener
            }
            if (binding!!.transPasswordEdit.text.toString().isEmpty()) {
                Utilities.showSnackMessage(binding!!.root, activity, getString(R.string.str_please_tpin));
                return@setOnClickListener
            }
            else{
                // The dialog's proceed or cancel result comes back through onProceed on
                // fragmentRef, which is this fragment.
                Utilities.showConfirmationDialog(
                    requireContext(),
                    fragmentRef,
                    "Confirmation",
                    "Please verify the booking details.",
                    "Proceed",
                    "Cancel"
                )
            }
        }
    }
    /**
     * Any Volley failure shows the same generic message, filled in with the current time in the
     * dd-MM-yyyy HH:mm:ss pattern.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackMessage(binding!!.root, activity, resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogListener = this
        fragmentRef = this
        successListener = this
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAepsTxnManagementBinding.inflate(inflater, container, false)
        // Makes the layout's toolbar the activity's action bar with an up arrow; this needs the
        // host to be an AppCompatActivity.
        val toolbar = binding!!.root.findViewById<View>(R.id.toolbar) as Toolbar?
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).setTitle(resources.getString(R.string.str_aeps_txn_management_labl))
        //fetch the all account credit accounts and bind in spinner
        val creditAccountList= ArrayList<AccountModel> ()
        // A blank AccountModel labelled "Select" sits at index 0, so a real account is selected
        // only at a position above zero.
        val accountModel = AccountModel()
        accountModel.accNum = "Select"
        creditAccountList.add(accountModel)

        // Accounts are appended one type group after another in this fixed order, and that order
        // is the order shown in the spinner.
        creditAccountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))
        creditAccountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
        creditAccountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("OD"))
        creditAccountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CCA"))

        val accountArrayAdapter= ArrayAdapter(context!!, R.layout.spinner_item, creditAccountList)

// Specify the layout to use when the list of choices appears
        accountArrayAdapter.setDropDownViewResource(com.zaltelin.CentralBank.R.layout.spinner_item_inside)
        // This spinner holds the account list, and its listener sets selectedAccount.
        binding!!.aepsControlSpinner.adapter = accountArrayAdapter

        binding!!.aepsControlSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // On selecting a spinner item

                if (position>0) {
                    // The adapter is backed by this same list, so the spinner position is also the
                    // list index; position 3 selects creditAccountList[3].
                    selectedAccount = creditAccountList[position]
                }else{
                    selectedAccount = null
                }

            }
            override fun onNothingSelected(parent: AdapterView<*>) {
                // Another interface callback
            }
        }
        transactionControlOptions  = ArrayList()
        transactionControlOptions!!.add(context?.resources?.getString(R.string.str_select_only).toString())
        transactionControlOptions!!.add("Enable")
        transactionControlOptions!!.add("Disable")

        // This adapter shows the Enable/Disable options, and its spinner's listener sets
        // transactionControl.
        val transactionControlArrayAdapter= ArrayAdapter(context!!, R.layout.spinner_item, transactionControlOptions!!as MutableList<String>)

// Specify the layout to use when the list of choices appears
        transactionControlArrayAdapter.setDropDownViewResource(com.zaltelin.CentralBank.R.layout.spinner_item_inside)
        binding!!.creditAccountSpinner.adapter = transactionControlArrayAdapter

        binding!!.creditAccountSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // On selecting a spinner item

                if (position>0) {
                    // For example, choosing "Disable" at position 2 stores "Disable", which
                    // onProceed later sends as flag "N".
                    transactionControl  =transactionControlOptions!![position]
                }else{
                    transactionControl =null
                }

            }
            override fun onNothingSelected(parent: AdapterView<*>) {
                // Another interface callback
            }
        }


        // The click handler is attached only after both spinners are ready, so its checks read
        // state that the listeners keep up to date.
        initializeClickLocks()
        return binding!!.root
    }

    /**
     * A positive click on a dialog tagged NetworkError finishes the host activity; every other tag
     * is ignored.
     */
    override fun onPositiveClick(tag: ErrorDialogTag?) {
        when (tag){
            ErrorDialogTag.NetworkError -> {
                activity!!.finish()
            }

            else -> {}
        }
    }

    override fun onNegativeClick(tag: ErrorDialogTag?) {
        // tag is forced non-null here, and only CloseScreen acts, by sending a back press to the
        // activity.
        when (tag!!) {

            ErrorDialogTag.CloseScreen -> {
                activity!!.onBackPressed()
            }

            else -> {}
        }
        }
    /**
     * Runs when the confirmation dialog closes; only a true value builds and sends the request.
     * The submit checks made earlier mean selectedAccount is set and the PIN is non-empty.
     */
    override fun onProceed(value: Boolean) {
        if (value) {
            val currentActivity = activity
            if (currentActivity != null) {
                val tpinModelVASInnerJson=   VASInnerJson(currentActivity, BaseRequest.SubAction.AePS, BaseRequest.Action.AePS)
                val accountNo =selectedAccount!!.accNum
                val accountFlag = transactionControl
                val tPin = binding!!.transPasswordEdit.text.toString()
                val finalJson =  tpinModelVASInnerJson.baseJson
                // The request parameters start from the object built out of the PIN, and the puts
                // below add to that same object.
                tpinModelVASInnerJson.requestParams = UiHelpers.newJsonObject(tPin, "Tpin")

                try {

                    tpinModelVASInnerJson.requestParams!!.put("entityId", "CBI")
                    tpinModelVASInnerJson.requestParams!!.put("language", "en_US")
                    tpinModelVASInnerJson.requestParams!!.put(
                        "customerId",
                        UserInfoData.getInstance()!!.readDecryptedString("THMD")
                    )
                    tpinModelVASInnerJson.requestParams!!.put(
                        "mobileNo",
                        UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                    )
                    tpinModelVASInnerJson.requestParams!!.put("accountno", accountNo)
                    // The match is exact and case-sensitive, so only "Enable" gives "Y";
                    // "Disable", or any other value, gives "N".
                    if (accountFlag.equals("Enable", ignoreCase = false)) {
                        tpinModelVASInnerJson.requestParams!!.put("accountFlag", "Y")
                    }else{
                        tpinModelVASInnerJson.requestParams!!.put("accountFlag", "N")
                    }
                    tpinModelVASInnerJson.requestParams!!.put("channelName", "MBANKING")
                    // The PIN is also sent in encrypted form under credData.
                    tpinModelVASInnerJson.requestParams!!.put(
                        "credData", EncryptionUtils.encrypt(
                            tPin
                        )
                    )
                    // The parameter object is nested under inputParam inside the base JSON, next
                    // to a top-level entityId.
                    finalJson!!.put("inputParam", tpinModelVASInnerJson.requestParams)
                    finalJson.put("entityId", "CBI")
                } catch (e: JSONException) {
                    // A JSONException here is reported, and the code then carries on, so a request
                    // may still be sent with whatever fields were already added.
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }

                if (finalJson != null) {
                    val requestActivity = activity!!
                    val pleaseWait = getString(R.string.please_wait)
                    if (Utilities.isNetworkAvailable(requestActivity)) {
                        val queue = VolleyRequestQueue.getInstance(requestActivity)
                        if (queue != null) {
                            // The request is sent with the tag "AePS", and onResponse only handles
                            // the reply when the current request carries that tag. This fragment
                            // is passed as both the success and error listener.
                            queue.sendRequest(
                                activity,
                                binding!!.root,
                                this,
                                this,
                                "AePS",
                                pleaseWait,
                                finalJson
                            )
                        }
                    } else {
                        // With no network, a retry dialog tagged NetworkError is shown; its
                        // positive button leads to onPositiveClick.
                        Utilities.SHOW_RETRY_DIALOG(
                            context!!,
                            dialogListener!!,
                            resources.getString(R.string.str_connection_failed),
                            ErrorDialogTag.NetworkError,
                            "Retry",
                            "Cancel"
                        )
                    }
                }

            }
        }

    }


    /**
     * Any exception in here is caught and reported, including a missing "msg" field or a null
     * response, so a bad reply shows nothing instead of crashing.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            val requestMode = VolleyRequestQueue.currentRequest!!.tag.toString()
            if (requestMode.equals("AePS", ignoreCase = true)) {
                // Status "00" with a responseParameter object opens the success screen; "00"
                // without it does nothing.
                if (response!!.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        responseMessage = response.getString("msg")
                        //open common success screen
                        val responseParameter = response.getJSONObject("responseParameter")
                        // optString gives an empty string when the key is missing, so
                        // transactionTime is never null after this line.
                        rrn = responseParameter.optString("rrn")
                        transactionTime = responseParameter.optString("transactionTime")

                        // The success model takes the server message, the reference number rrn,
                        // and the detail rows built from the current selections.
                        val successModelWrapper = SuccessModelWrapper.instance.createSuccessCaseModel(
                            responseMessage,     // message
                            rrn,                // reference number
                            true,
                            false,
                            false,
                            buildSuccessDetails()
                        )

                        val bundle = Bundle().apply {
                            putParcelable("keySuccessData", successModelWrapper)
                            putString("header", "Successful")
                        }
                        val newCommonSuccessFragment =
                            NewCommonSuccessFragment()
                        newCommonSuccessFragment.buttonClickListener = successListener!!
                        // The success fragment goes into R.id.container, with this fragment and
                        // the bundle passed to MyFragmentManager.addAndHideFragment.
                        MyFragmentManager.addAndHideFragment(
                            activity!!.supportFragmentManager,
                            this,
                            newCommonSuccessFragment,
                            R.id.container,
                            bundle
                        )

                    }
                } else if (response.has("status") && response.getString("status") == "01") {
                    // Status "01" and every other status are handled the same way, by showing the
                    // server's msg in an alert.
                    Utilities.showAlertMessage(
                        activity,
                        response.getString("msg")
                    )
                } else {
                    Utilities.showAlertMessage(
                        activity,
                        response.getString("msg")
                    )
                }
            }
        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Only the HOME action on the success screen does something, by showing the callback-request
     * confirmation; other tags are ignored.
     */
    override fun onButtonClick(actionTag: SuccessActionTag?) {
       if (actionTag==SuccessActionTag.HOME){
           val currentActivity = activity!!
           binding!!.root
           Utilities.showCallBackReqConfirmation(
               currentActivity,
               "")
       }
    }
    /**
     * Builds three rows in a fixed order: account number, the Enable/Disable choice, and the date
     * and time. It is called only after a successful response has set transactionTime, and
     * transactionControl was checked to be non-empty before the request was sent.
     */
    private fun  buildSuccessDetails():List<SuccessModel.Data> {
        val successModel = ArrayList<SuccessModel.Data>()
        successModel.add(SuccessModel.Data(SuccessModel.Fields.ACCOUNT_NUMBER, UiHelpers.getAccNumOrThrow(selectedAccount)))
        successModel.add(SuccessModel.Data(SuccessModel.Fields.AEPS_TXN_CONTROL, transactionControl!!))
        successModel.add(SuccessModel.Data(SuccessModel.Fields.DATE_AND_TIME, transactionTime!!))
        return successModel
    }
}
