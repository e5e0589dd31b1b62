/*
 * Shows the details of one transaction and lets the user file a complaint about it, sending the
 * complaint to the server and then showing a success screen or an error dialog. onCreateView picks
 * the source of the transaction from the arguments: a TxnHistoryModel when flowIdentifier is
 * "fromRecentTxns", otherwise a SearchTxnModel. It copies that model's fields into the views.
 * onProceed later reads the values back from those views, not from the model, and builds the
 * request, so onCreateView must have run first. The fragment acts as its own Volley listener,
 * dialog callback and success-screen callback, and it shares its inflated layout through
 * Common.sharedView.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.textfield.TextInputEditText
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.Common
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.SearchTxnModel
import com.zaltelin.centralbank.dashboard.model.TxnHistoryModel
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers
import unnamed.ViewClickListener

/**
 * One object fills every callback role, so the request, the dialogs and the success screen all
 * report back to the methods below.
 */
class RaiseComplaintFragment : Fragment(), View.OnClickListener, SuccessFragmentButtonClick,
    ConfirmationProceed, CustomDialogClick,Response.ErrorListener, Response.Listener<JSONObject> {
    var refIdInput: TextInputEditText? = null
    var beneName: TextView? = null
    var beneAccount: TextView? = null
    var debitAccount: TextView? = null
    var txnIdView: TextView? = null
    var amountView: TextView? = null
    var txnStatusView: TextView? = null
    var txnDateTime: TextView? = null
    var emailInput: EditText? = null
    var complaintTypeSpinner: Spinner? = null
    var descriptionInput: EditText? = null
    var currentFragment: RaiseComplaintFragment? = null
    /**
     * Set to this in onCreateView and given to every error dialog as its click target.
     */
    var dialogTarget: RaiseComplaintFragment? = null
    /**
     * Set to this in onCreateView and given to the success fragment, so its button presses arrive
     * at onButtonClick.
     */
    var successTarget: RaiseComplaintFragment? = null
    /**
     * Holds the flowIdentifier argument. Only the exact text "fromRecentTxns" selects the history
     * model; any other value, or null, selects the search model.
     */
    var fromRecentTxns: String? = null
    /**
     * Only one of the two models is filled, chosen by fromRecentTxns; the other stays null.
     */
    var txnHistoryModel: TxnHistoryModel? = null
    var searchTxnModel: SearchTxnModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is kept in Common.sharedView rather than a local. Every view lookup below and
        // the request sent in onProceed read it from there.
        Common.sharedView = inflater.inflate(R.layout.fragmrnt_raise_complaint, container, false)
        dialogTarget = this@RaiseComplaintFragment
        currentFragment = this
        successTarget = this
        // With no arguments both models stay null, so the views get null text and the status is
        // colored red.
        if (arguments != null) {
            fromRecentTxns = arguments!!.getString("flowIdentifier")
            if (fromRecentTxns.equals("fromRecentTxns", false)) {
                // The cast is to a nullable type, so a missing key yields null rather than an
                // exception.
                txnHistoryModel = arguments!!.getSerializable("TxnHistoryModel") as TxnHistoryModel?
            } else {
                searchTxnModel = arguments!!.getSerializable("SearchTxnModel") as SearchTxnModel?
            }
        }
        refIdInput = Common.sharedView!!.findViewById(R.id.et_ref_id)
        beneName = Common.sharedView!!.findViewById(R.id.tvBeneNameValue)
        beneAccount = Common.sharedView!!.findViewById(R.id.tvBeneAccValue)
        debitAccount = Common.sharedView!!.findViewById(R.id.tvDebitAccValue)
        txnIdView = Common.sharedView!!.findViewById(R.id.tvTxnIdValue)
        amountView = Common.sharedView!!.findViewById(R.id.tvAmtValue)
        txnStatusView = Common.sharedView!!.findViewById(R.id.tvTxnStatusValue)
        txnDateTime = Common.sharedView!!.findViewById(R.id.tvTxnDateTimeValue)
        emailInput = Common.sharedView!!.findViewById(R.id.et_email_id)
        complaintTypeSpinner = Common.sharedView!!.findViewById(R.id.spn_complainttype)
        descriptionInput = Common.sharedView!!.findViewById(R.id.et_description)
        val proceedButton = Common.sharedView!!.findViewById<Button>(R.id.btn_proceed)

        proceedButton?.setOnClickListener(ViewClickListener(this, 16))

        // This repeats the earlier test, so the views are filled from the same model that was read
        // from the arguments.
        if (fromRecentTxns.equals("fromRecentTxns", false)) {
            // from recent Txns
            refIdInput?.setText(txnHistoryModel?.rrn)
            beneName?.setText(txnHistoryModel?.payeeName?.trim())
            beneAccount?.setText(txnHistoryModel?.payeeAccount)
            debitAccount?.setText(txnHistoryModel?.payerAccount)
            // The reference id and the transaction id both show the rrn.
            txnIdView?.setText(txnHistoryModel?.rrn)

            // The amount text is "<symbol> <amount>". onProceed depends on this format: it splits
            // on a space and takes the second piece.
            amountView?.text = StringBuilder()
                .append("${context?.getString(R.string.rupee_symbol)} ")
                .append(txnHistoryModel?.amount).toString()

            txnStatusView?.setText(txnHistoryModel?.trnStatus)
            txnDateTime?.setText(txnHistoryModel?.dateTime)

               //check for success
            if (txnHistoryModel?.trnStatus.equals("COMPLETED", false))
                // The match is case-sensitive. Anything other than exactly "COMPLETED", including
                // a null status, is colored red.
                txnStatusView?.setTextColor(context?.resources!!.getColor(R.color.green))
            else
                txnStatusView?.setTextColor(context?.resources!!.getColor(R.color.red))

        } else {
            // from main screen
            refIdInput?.setText(searchTxnModel?.rrn)
            beneName?.setText(searchTxnModel?.payeeName?.trim())
            beneAccount?.setText(searchTxnModel?.payeeAccount)
            debitAccount?.setText(searchTxnModel?.payerAccount)
            txnIdView?.setText(searchTxnModel?.rrn)

            amountView?.text = StringBuilder()
                    .append("${context?.getString(R.string.rupee_symbol)} ")
                    .append(searchTxnModel?.amount).toString()
            txnStatusView?.setText(searchTxnModel?.trnStatus)
            txnDateTime?.setText(searchTxnModel?.trnDateTime)

            // This uses the same COMPLETED test as the history branch, applied to the search
            // model's status.
            if (searchTxnModel?.trnStatus.equals("COMPLETED", false))
                txnStatusView?.setTextColor(context?.resources!!.getColor(R.color.green))
            else
                txnStatusView?.setTextColor(context?.resources!!.getColor(R.color.red))
        }
        // The host activity must be an AppCompatActivity, or these casts throw.
        val toolbar = Common.sharedView!!.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.title = "Raise Complaint"
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)
        return Common.sharedView
    }

    override fun onClick(v: View?) {
    }

    /**
     * This runs only when the confirmation step passes true and the fragment is still attached to
     * an activity.
     */
    override fun onProceed(proceed: Boolean) {
        if (proceed) {
            if (activity != null) {
                val json = DashboardInnerJson(
                    activity!!,
                    BaseRequest.SubAction.ComplaintService,
                    BaseRequest.Action.ComplaintService
                )
                // The values are read from the views, so the request carries whatever the screen
                // shows, including any edit the user made to the reference id.
                val refID = refIdInput?.text.toString()
                val txnId = txnIdView?.text.toString()
                val emailId = emailInput?.text.toString()
                // The spinner must have a selected item, or the !! throws.
                val subject = complaintTypeSpinner!!.selectedItem.toString()
                val disc = descriptionInput?.text.toString()
                // This recovers the bare amount from the display text. For example, "<symbol>
                // 250.00" splits into two pieces and index 1 gives "250.00".
                val amount = amountView?.text.toString().split(' ')[1]
                val entity = json.requestJson
                val innerObject = JSONObject()
                // inputParams is assigned before it is filled. Because it refers to the same
                // object, the puts below still show up when it is nested into entity.
                json.inputParams = innerObject
                // A JSONException stops the remaining puts and is reported. The request is still
                // sent below with the keys filled so far.
                try {
                    innerObject.put("language", "")
                    innerObject.put(
                        "customerId",
                        UserInfoData.getInstance()!!.readDecryptedString("")
                    )
                    innerObject.put(
                        "mobileNo",
                        UserInfoData.getInstance()!!.readDecryptedString("")
                    )
                    innerObject.put("refId", refID)
                    innerObject.put("transactionId", txnId)
                    innerObject.put("emailId", emailId)
                    innerObject.put("subject", subject)
                    innerObject.put("description", disc)
                    innerObject.put("amount", amount)
                    innerObject.put("flag", "")
                    innerObject.put(
                        "complaintType",
                        "Transaction"
                    )
                    // The device details are built from the request helper's context and nested as
                    // their own object.
                    innerObject.put("device", InnerJsonHandler.buildDeviceJson(json.context))
                    entity!!.put("entityId", "")
                    entity.put("inputParam", json.inputParams)
                } catch (e: JSONException) {
                    UiHelpers.appendErrorAndReport(e, StringBuilder(), "CENT")
                }
                // Without a network connection nothing is sent; a NetworkError dialog with Retry
                // and Cancel is shown instead.
                if (entity != null) {
                    val currentActivity = activity!!
                    val waitMessage = getString(R.string.please_wait)
                    if (Utilities.isNetworkAvailable(currentActivity)) {
                        val queue = VolleyRequestQueue.getInstance(
                            (currentActivity))
                        // The "RaiseComplaint" tag is what onResponse compares against to
                        // recognize this call. This fragment is passed as both the success and the
                        // error listener.
                        queue!!.sendRequest(
                            activity,
                            Common.sharedView,
                            this@RaiseComplaintFragment,
                            this@RaiseComplaintFragment,
                            "RaiseComplaint",
                            waitMessage,
                            entity
                        )
                    } else {
                        Utilities.showErrorDialog(
                            context!!,
                            dialogTarget!!,
                            resources.getString(R.string.str_connection_failed),
                            Constants.ErrorDialogTag.NetworkError,
                            "Retry",
                            "Cancel"
                        )
                    }
                }
            }
        }
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag!!.equals(Constants.ErrorDialogTag.CommonError)) {
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}

    companion object {
        const val defaultCode = 0
    }

    override fun onErrorResponse(error: VolleyError?) {
    }

    /**
     * The response is handled by checking a status code, then routing either to the success screen
     * or to an error dialog.
     */
    override fun onResponse(responseJson: JSONObject?) {
        var response = responseJson
        try {
            // If a "data" object is present it becomes the payload; otherwise the top-level object
            // is used as it is.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            // Success requires "status" to be exactly "00". A missing or different status goes to
            // the error branch.
            if (response!!.has("status") && response.getString("status") == "00") {
                // The request is identified by the tag of VolleyRequestQueue.currentRequest, not
                // by anything in the response, so currentRequest must be set.
                val request = VolleyRequestQueue.currentRequest
                val requestUrl = request!!.tag.toString()
                var message: String
                if (requestUrl.equals("RaiseComplaint", ignoreCase = true)) {
                    message = response.optString("msg")
                    if (response.has("responseParameter")) {
                        val response_parameter = response.getJSONObject("responseParameter")
                        if (response_parameter.has("")) {
                            // The text shown is the part after the first hyphen: "ABC-123" splits
                            // into ["ABC","123"] and newMSG[1] is "123". A message with no hyphen
                            // throws IndexOutOfBoundsException, which the JSONException catch
                            // below does not handle.
                            message = response.getString("message")!!
                            val newMSG = message.split("-")
                            val successModel =
                                SuccessModelWrapper.instance.createSuccessCaseModel("",newMSG[1],true,false,false,arrayListOf())
                            val bundle = Bundle()
                            bundle.putParcelable("keySuccessData", successModel)
                            bundle.putString("header", "Complaint Raised Successfully")
                            val newCommonSuccessFragment = NewCommonSuccessFragment()
                            newCommonSuccessFragment.buttonClickListener = successTarget!!
                            // The success fragment, this fragment and the bundle are handed to
                            // MyFragmentManager.addAndHideFragment, which targets the
                            // accountsContainer view.
                            MyFragmentManager.addAndHideFragment(
                                (activity!!).supportFragmentManager,
                                this,
                                newCommonSuccessFragment,
                                R.id.accountsContainer,
                                bundle
                            )
                        }
                    }
                }
            } else {
                // A non-success reply must carry "msg". If it does not, getString throws a
                // JSONException, which is reported, and no dialog is shown.
                val message = response.getString("msg")
                Utilities.showErrorDialog(
                    context!!,
                    dialogTarget!!,
                    message,
                    Constants.ErrorDialogTag.CommonError,
                    getString(R.string.str_ok),
                    ""
                )
            }
        } catch (e: JSONException) {
            // A JSON error anywhere in the handling is reported with the same call and tag used in
            // onProceed, and nothing is shown to the user.
            UiHelpers.appendErrorAndReport(e, StringBuilder(), "CENT")
        }
    }

    /**
     * Only the HOME action does anything; it takes the user to the home screen, and every other
     * tag is ignored.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if (tag == Constants.SuccessActionTag.HOME) Utilities.goToHome(
            activity,
            ""
        )
    }
}
