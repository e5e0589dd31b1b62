/*
 * Shows one saved payee's details and offers delete and edit actions for it. When the view is
 * created, it sends a view-beneficiary-details request naming the payee by nick name. The reply
 * arrives in onResponse, which stores the parsed details and calls showBeneficiaryDetails to fill
 * the list and switch the transfer blocks for the account category. The delete dialog, the edit
 * screen and the network-error dialog all report back through the listener methods this class
 * implements. If the network is missing, the unsent request is kept in the retry fields so the
 * error dialog can resend it.
 */
package com.zaltelin.centralbank.fundTransfer.fragment

import app.ui.ViewInflater
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response.ErrorListener
import com.android.volley.Response.Listener
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.PayBillDetailsModel
import com.zaltelin.centralbank.fundTransfer.adapters.PayeeDetailsAdapter
import com.zaltelin.centralbank.fundTransfer.model.Beneficiary
import com.zaltelin.centralbank.fundTransfer.model.BeneficiaryDetailsModel
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import app.ui.DialogActionClickListener2
import app.ui.DialogDismissClickListener
import unnamed.UiHelpers
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Objects

/**
 * Serves as its own click, Volley success, Volley error and dialog callback target, so every reply
 * and dialog action returns to this instance.
 */
class FragmentPayeeDetails : Fragment(), View.OnClickListener, ErrorListener, SuccessDialogCallBack, Listener<JSONObject>, CustomDialogClick {
    var rootView: View? = null
    var payeeRecyclerView: RecyclerView? = null
    var mobileTransferLayout: ConstraintLayout? = null
    var aadhaarTransferLayout: ConstraintLayout? = null
    var mobileLabel: TextView? = null
    var mmidLabel: TextView? = null
    var aadhaarLabel: TextView? = null
    var mobileSeparator: View? = null
    var aadhaarSeparator: View? = null
    var flowIdentifier: String? = null
    var beneficiaryDetails: BeneficiaryDetailsModel? = null
    var beneficiary: Beneficiary? = null
    var detailItems: ArrayList<PayBillDetailsModel>? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Both dialog hosts are set to this fragment in onCreate, before any request or dialog can use
     * them.
     */
    var successDialogHost: FragmentPayeeDetails? = null
    var errorDialogHost: FragmentPayeeDetails? = null
    /**
     * The retry fields hold the body, progress message and service name of the last request that
     * could not be sent because the network was missing.
     */
    private var retryBody: JSONObject? = null
    private var retryMessage: String? = null
    private var retryService: String? = null
    /**
     * Volley failures are only logged, so the screen keeps whatever it showed before the request.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.printLog("CENT", error.message + "")
    }

    /**
     * Builds the label/value rows for the list according to accountCategory and sets which
     * transfer blocks show; it needs beneficiaryDetails, and a detailItems list for the IMPS
     * branch, to be set first, as onResponse does.
     */
    fun showBeneficiaryDetails() {
        // Categories are matched by substring in this order, so a category holding "CBI Accounts"
        // takes this branch even if it also holds a later text.
        if (accountCategory != null && accountCategory!!.contains("CBI Accounts")) {
            mobileTransferLayout!!.visibility = View.GONE
            mobileSeparator!!.visibility = View.GONE
            aadhaarTransferLayout!!.visibility = View.GONE
            aadhaarSeparator!!.visibility = View.GONE
            detailItems = ArrayList()
            detailItems!!.add(PayBillDetailsModel("Account Number", beneficiaryDetails!!.beneficiaryAccount))
            detailItems!!.add(PayBillDetailsModel("Name", beneficiaryDetails!!.benefName))
            detailItems!!.add(PayBillDetailsModel("Branch", beneficiaryDetails!!.beneficiary_branch_name))
            detailItems!!.add(PayBillDetailsModel("Nick Name", beneficiaryDetails!!.beneficiaryNickName))
            detailItems!!.add(PayBillDetailsModel("Beneficiary Limit", beneficiaryDetails!!.beneficiary_limit))
            detailItems!!.add(PayBillDetailsModel("Beneficiary Status", beneficiaryDetails!!.beneficiary_status))
            // A status without the text ACTIVE adds one more row with the activation time, changed
            // from a full date-time with milliseconds to day, short month, year and 12-hour time.
            if (!beneficiaryDetails!!.beneficiary_status!!.contains("ACTIVE")) {
                val date = Utilities.formatDate(beneficiaryDetails!!.beneficiaryActivatedOn, "yyyy-MM-dd HH:mm:ss.SSS", "dd MMM yyyy hh:mm a")
                detailItems!!.add(PayBillDetailsModel("Beneficiary will be activated on ", date))
            }
        } else if (accountCategory != null && accountCategory!!.contains("Other Bank Account NEFT/IMPS(P2A)")) {
            detailItems = ArrayList()
            detailItems!!.add(PayBillDetailsModel("Account Number", beneficiaryDetails!!.beneficiaryAccount))
            detailItems!!.add(PayBillDetailsModel("IFSC Code", beneficiaryDetails!!.beneficiaryIFSC))
            detailItems!!.add(PayBillDetailsModel("Account Type", beneficiaryDetails!!.beneficiaryAccType))
            detailItems!!.add(PayBillDetailsModel("Branch", beneficiaryDetails!!.beneficiary_branch_name))
            detailItems!!.add(PayBillDetailsModel("Name", beneficiaryDetails!!.benefName))
            detailItems!!.add(PayBillDetailsModel("Nick Name", beneficiaryDetails!!.beneficiaryNickName))
            detailItems!!.add(PayBillDetailsModel("Beneficiary Limit", beneficiaryDetails!!.beneficiary_limit))
            detailItems!!.add(PayBillDetailsModel("Beneficiary Status", beneficiaryDetails!!.beneficiary_status))
            if (!beneficiaryDetails!!.beneficiary_status!!.contains("ACTIVE")) {
                val date = Utilities.formatDate(beneficiaryDetails!!.beneficiaryActivatedOn, "yyyy-MM-dd HH:mm:ss.SSS", "dd MMM yyyy hh:mm a")
                detailItems!!.add(PayBillDetailsModel("Beneficiary will be activated on ", date))
            }
        } else if (accountCategory != null && (accountCategory!!.contains("Other Bank Account IMPS(MMID)") || accountCategory!!.contains("IMPS-P2P"))) {
            aadhaarTransferLayout!!.visibility = View.GONE
            aadhaarSeparator!!.visibility = View.GONE
            aadhaarTransferLayout!!.visibility = View.GONE
            detailItems!!.add(PayBillDetailsModel("Nick Name", beneficiaryDetails!!.beneficiaryNickName))
            detailItems!!.add(PayBillDetailsModel("Beneficiary Limit", beneficiaryDetails!!.beneficiary_limit))
            detailItems!!.add(PayBillDetailsModel("Beneficiary Status", beneficiaryDetails!!.beneficiary_status))
            if (!beneficiaryDetails!!.beneficiary_status!!.contains("ACTIVE")) {
                val date = Utilities.formatDate(beneficiaryDetails!!.beneficiaryActivatedOn, "yyyy-MM-dd HH:mm:ss.SSS", "dd MMM yyyy hh:mm a")
                detailItems!!.add(PayBillDetailsModel("Beneficiary will be activated on ", date))
            }
            // Switch between the mobile/MMID block and the Aadhaar block
            if (beneficiaryDetails!!.beneficiaryMMID!!.isEmpty()) {
                mobileTransferLayout!!.visibility = View.GONE
                mobileSeparator!!.visibility = View.GONE
                aadhaarTransferLayout!!.visibility = View.VISIBLE
                aadhaarSeparator!!.visibility = View.VISIBLE
            } else {
                mobileTransferLayout!!.visibility = View.VISIBLE
                mobileSeparator!!.visibility = View.VISIBLE
                aadhaarTransferLayout!!.visibility = View.GONE
                aadhaarSeparator!!.visibility = View.GONE
            }
            // This check runs after the MMID check and sets the same four views, so its result
            // decides what shows: with both MMID and Aadhaar empty, the mobile block shows; with
            // an Aadhaar number present, the Aadhaar block shows even if an MMID is present too.
            if (beneficiaryDetails!!.beneficiary_aadhar!!.isEmpty()) {
                mobileTransferLayout!!.visibility = View.VISIBLE
                mobileSeparator!!.visibility = View.VISIBLE
                aadhaarTransferLayout!!.visibility = View.GONE
                aadhaarSeparator!!.visibility = View.GONE
            } else {
                mobileTransferLayout!!.visibility = View.GONE
                mobileSeparator!!.visibility = View.GONE
                aadhaarTransferLayout!!.visibility = View.VISIBLE
                aadhaarSeparator!!.visibility = View.VISIBLE
            }
            // All three labels are filled whichever block is visible.
            mobileLabel!!.text = beneficiaryDetails!!.beneficiaryMobileNo
            mmidLabel!!.text = beneficiaryDetails!!.beneficiaryMMID
            aadhaarLabel!!.text = beneficiaryDetails!!.beneficiary_aadhar
        }
        // With no matching category, detailItems is the list cleared in onResponse, so the list is
        // shown empty.
        layoutManager = LinearLayoutManager(activity)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        payeeRecyclerView!!.layoutManager = layoutManager
        // The activity must still be attached, since the adapter needs it and a null one throws
        // here.
        val adapter = PayeeDetailsAdapter(activity!!, detailItems)
        val mDividerItemDecoration = DividerItemDecoration(payeeRecyclerView!!.context,
                layoutManager!!.orientation)
        payeeRecyclerView!!.addItemDecoration(mDividerItemDecoration)
        payeeRecyclerView!!.adapter = adapter
    }

    /**
     * Sends the request through the shared Volley queue with this fragment as both listeners; with
     * no network it stores the request for a retry and shows the connection-failed dialog instead.
     */
    fun sendRequest(activity: Context?, jsonRootObject: JSONObject?, progressDialogHeaderMessage: String?, service: String?) {
        if (Utilities.isNetworkAvailable(activity!!)) {
            val rq = VolleyRequestQueue.getInstance(activity)
            // The reply reaches onResponse or onErrorResponse, and the service name serves as the
            // request tag that onResponse checks.
            rq!!.sendRequest(getActivity(), rootView, this, this, service, progressDialogHeaderMessage, jsonRootObject)
        } else {
            retryBody = jsonRootObject
            retryMessage = progressDialogHeaderMessage
            retryService = service
            val ctx = this.context!!
            // The NetworkError tag is what lets onPositiveClick and onNegativeClick tell this
            // dialog apart from others.
            Utilities.showErrorDialog(ctx, errorDialogHost!!, this.resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
        }
    }

    /**
     * For the NetworkError dialog this action closes the whole activity rather than just the
     * fragment.
     */
    override fun onPositiveClick(dialogTag: Constants.ErrorDialogTag?) {
        if (dialogTag === Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    /**
     * When a dialog reports being dismissed, the hosting activity is closed, which leaves the
     * payee screen.
     */
    override fun onDialogDismissed() {
        activity!!.finish()
    }

    /**
     * Handles the three buttons set up in onCreateView; other ids do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Opens a dialog that asks for a TPIN before the payee is deleted.
            R.id.btn_delete -> {
                val ctx = context!!
                val alertDialog = Dialog(ctx)
                // The context is cast to AppCompatActivity, so this fragment must be hosted by
                // one.
                val li = (ctx as AppCompatActivity).layoutInflater
                val promptsView = li.inflate(R.layout.delete_bene_dialog, null)
                alertDialog.setContentView(promptsView)
                val window = alertDialog.window
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT)
                val tv_message = promptsView.findViewById<TextView>(R.id.tvMessage)
                val btn_retry = promptsView.findViewById<Button>(R.id.btnRetry)
                val btn_cancel = promptsView.findViewById<Button>(R.id.btn_cancel)
                val et_tpin = promptsView.findViewById<EditText>(R.id.et_tpin)
                tv_message.text = "Are you sure you want to delete beneficiary?"
                btn_retry.text = "Submit"
                btn_cancel.text = "Cancel"
                // Submit is passed the TPIN field, the context, the dialog and this fragment as
                // callback target, with code 2; Cancel only dismisses the dialog.
                btn_retry.setOnClickListener(DialogActionClickListener2(et_tpin, ctx, alertDialog, this, 2))
                btn_cancel.setOnClickListener(DialogDismissClickListener(alertDialog, 4))
                alertDialog.setContentView(promptsView)
                // Because the dialog is not cancelable, back presses and taps outside it do not
                // close it; only its buttons do.
                alertDialog.setCancelable(false)
                alertDialog.show()
            }
            // The edit screen gets the account category under the flowIdentifier key plus the
            // details model loaded by onResponse, which is null if the reply has not yet arrived.
            R.id.btn_edit -> {
                val bundle = Bundle()
                bundle.putString("flowIdentifier", accountCategory)
                bundle.putParcelable("ACCOUNT DETAILS", beneficiaryDetails)
                val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
                // The edit screen goes on the back stack, so back returns to this payee view.
                MyFragmentManager.replaceFragmentWithBackStack(supportFragmentManager, EditBeneficiaryDetailsFragment(), R.id.accountsContainer, bundle)
            }
            R.id.imgInfo -> Utilities.showInfoDialog(activity, "")
        }
    }

    /**
     * Reads the screen title, the chosen payee and the account category from the arguments;
     * without arguments the payee stays null and onCreateView throws when it reads the nick name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorDialogHost = this
        successDialogHost = this
        if (arguments != null) {
            flowIdentifier = arguments!!.getString("flowIdentifier")
            beneficiary = arguments!!.getParcelable("ACCOUNT DETAILS")
            accountCategory = arguments!!.getString("accountCategory")
        }
    }

    /**
     * Binds the views, sets up the toolbar and sends the details request at once, so each time the
     * view is created the details are loaded again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.payee_details, container, false)
        val tvAcctNo = rootView!!.findViewById<TextView>(R.id.tv_AcctNo)
        payeeRecyclerView = rootView!!.findViewById(R.id.rv_payee_list)
        mobileTransferLayout = rootView!!.findViewById(R.id.cl_tranfer_to_mobile)
        aadhaarTransferLayout = rootView!!.findViewById(R.id.cl_tranfer_to_aadhaar)
        mobileLabel = rootView!!.findViewById(R.id.lbl_mobile)
        mmidLabel = rootView!!.findViewById(R.id.lbl_mmid)
        aadhaarLabel = rootView!!.findViewById(R.id.lbl_aadhar_no)
        mobileSeparator = rootView!!.findViewById(R.id.view_1)
        aadhaarSeparator = rootView!!.findViewById(R.id.view_2)
        val et_tpin = rootView!!.findViewById<EditText>(R.id.et_tpin)
        val delete_btn = rootView!!.findViewById<Button>(R.id.btn_delete)
        // This fragment handles delete, edit and info clicks itself in onClick.
        delete_btn.setOnClickListener(this)
        val edit_btn = rootView!!.findViewById<Button>(R.id.btn_edit)
        edit_btn.setOnClickListener(this)
        val imageInfo = rootView!!.findViewById<ImageButton>(R.id.imgInfo)
        imageInfo.setOnClickListener(this)
        val toolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        Objects.requireNonNull(activity)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        // The toolbar title is the flowIdentifier passed in the arguments.
        ViewInflater.requireActionBar(activity as AppCompatActivity?).title = flowIdentifier
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        // The helper builds the outer request envelope for the view-details action; the inner
        // object made here is added under inputParam.
        val mFundTransferInnerJson = FundTransferInnerJson(activity!!, BaseRequest.SubAction.ViewBeneficiaryDetailsService,
                BaseRequest.Action.ViewBeneficiaryDetailsService)
        val beneficiaryIdentity = beneficiary!!.beneficiary_nick_name
        val jsonRootObject = mFundTransferInnerJson.outer
        mFundTransferInnerJson.inner = JSONObject()
        try {
            mFundTransferInnerJson.inner!!.put("entityId", "CBI")
            mFundTransferInnerJson.inner!!.put("language", "en_US")
            val userInfo = UserInfoData.getInstance()
            // The customer id comes from the stored user data under the THMD key, read through its
            // decrypting accessor.
            mFundTransferInnerJson.inner!!.put("customerId", userInfo!!.readDecryptedString("THMD"))
            // The payee is identified to the server only by its nick name.
            mFundTransferInnerJson.inner!!.put("beneficiaryNickName", beneficiaryIdentity)
            jsonRootObject!!.put("inputParam", mFundTransferInnerJson.inner)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        val loadingMessage = getString(R.string.str_bene_details)
        // The service name sent here is also the text onResponse looks for in the request tag to
        // route the reply.
        sendRequest(activity, jsonRootObject, loadingMessage, "ViewBeneficiaryDetailsService")
        return rootView
    }

    // Retry on the NetworkError dialog resends the request that could not be sent.
    override fun onNegativeClick(dialogTag: Constants.ErrorDialogTag?) {
        // The stored body, message and service are reused, so this resends exactly the request
        // that failed to go out.
        if (dialogTag === Constants.ErrorDialogTag.NetworkError) {
            sendRequest(activity, retryBody, retryMessage, retryService)
        }
    }

    /**
     * accountCategory picks the branch in showBeneficiaryDetails and is passed on to the edit
     * screen.
     */
    var accountCategory: String? = ""

    /**
     * Routes a reply by the tag of the queue's current request: delete replies show a success or
     * message dialog, and details replies fill the list; a status of "00" counts as success.
     */
    override fun onResponse(unverifiedJsonObject: JSONObject?) {
        var response = unverifiedJsonObject
        try {
            // Replies wrapped in a data object are unwrapped first, so both wrapped and flat
            // replies are read the same way.
            if (response!!.has("data")) response = response.getJSONObject("data")
            val request = VolleyRequestQueue.currentRequest
            if (request!!.tag.toString().contains("DeleteBeneficiaryRequestService", ignoreCase = true)) {
                // On success the message goes to a success dialog hosted by this fragment, whose
                // dismissal is handled in onDialogDismissed.
                if (response!!.has("status") && response.getString("status") == "00") {
                    val msg = response.getString("msg")
                    Utilities.showSuccessDialog(this.context!!, successDialogHost!!, msg,
                            getString(R.string.btn_ok))
                } else {
                    val err = response.getString("msg")
                    Utilities.showMessageDialog(this.context, err)
                }
            } else {
                val request2 = VolleyRequestQueue.currentRequest
                if (request2!!.tag.toString().contains("ViewBeneficiaryDetailsService", ignoreCase = true)) {
                    if (response!!.has("status") && response.getString("status") == "00") {
                        val object_response_parameter = response.getJSONObject("responseParameter")
                        // An empty responseParameter, or one without BeneficiaryDetails, leaves
                        // the screen unchanged.
                        if (object_response_parameter.length() > 0) {
                            if (object_response_parameter.has("BeneficiaryDetails")) {
                                val array_beneficiary_details = object_response_parameter.getJSONArray("BeneficiaryDetails")
                                // The row list is reset before the details are read, so the IMPS
                                // branch in showBeneficiaryDetails adds its rows to an empty list.
                                detailItems = ArrayList()
                                if (array_beneficiary_details.length() > 0) {
                                    // Only the first entry of the array is used; with an empty
                                    // array, beneficiaryDetails keeps its earlier value, which is
                                    // null on the first load.
                                    beneficiaryDetails = Gson().fromJson(array_beneficiary_details.getString(0), BeneficiaryDetailsModel::class.java)
                                }
                                showBeneficiaryDetails()
                            }
                        }
                    } else {
                        val err = response.getString("msg")
                        Utilities.showMessageDialog(this.context, err)
                    }
                }
            }
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (ee: Exception) {
                ee.printStackTrace()
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
