/*
 * Loads and shows the Sukanya accounts of the signed-in customer, and handles two other response
 * types that can reach the same listener. onCreateView builds a ViewSukanyaAccountDetails request
 * through DashboardInnerJson and sends it with VolleyRequestQueue, passing this fragment as both
 * success and error listener. onResponse picks a branch by matching the tag of
 * VolleyRequestQueue.currentRequest. A status of "00" is success: the list branch fills
 * sukanyaAccounts and binds the RecyclerView, and the PDF branch stores base64Pdf for a later save
 * through the dialog callbacks. binding, rootView and fragment are set in onCreateView, and
 * responses and dialogs read them afterwards with !!.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import app.ui.ViewInflater
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.DispatchingCallback
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.AccountInfoActivity
import com.zaltelin.centralbank.account.model.AccountDetails
import com.zaltelin.centralbank.account.services.NetworkAPICall
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.databinding.FragmentCommonDetailBinding
import com.zaltelin.centralbank.fundTransfer.adapters.SukanyaDetailsAdapter
import com.zaltelin.centralbank.fundTransfer.model.SukanyaAccountDetail
import com.zaltelin.centralbank.fundTransfer.model.SukanyaDetailsModel
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.ViewClickListener
import unnamed.UiHelpers

/**
 * title is placed on the support action bar in onCreateView. The class implements the dialog and
 * Volley callbacks itself, so every reply and dialog click comes back to this instance.
 */
class SukanyaMinorDetailsFragment (private val title:String) : Fragment(), SuccessDialogCallBack,
    CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject>  {
    private var binding: FragmentCommonDetailBinding? = null
    private var networkCallback: NetworkAPICall? = null
    private var rootView: ConstraintLayout? = null
    /**
     * Set only by the RDTransactionReceiptPDF branch of onResponse and read by onNegativeClick
     * when the PDF is written out.
     */
    private var base64Pdf: String? = null
    var accountInfo : AccountDetails?=null
    var pdfMessage: String?=null
    /**
     * Holds this instance once onCreateView runs and is passed to dialogs as their click target,
     * so a dialog shown before that point would fail on fragment!!.
     */
    var fragment: SukanyaMinorDetailsFragment?=null
    /**
     * Registered in onCreate, before the fragment is started, because the Activity Result API
     * requires registration at that stage.
     */
    private var folderPickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Replaced wholesale in onResponse. setupRecyclerView hands the adapter the list reference
     * current at that moment.
     */
    var sukanyaAccounts = ArrayList<SukanyaAccountDetail>()

    /**
     * Called only after a non-empty list arrives, and builds a fresh adapter on each call.
     */
    private fun setupRecyclerView(){
        val layoutManager = LinearLayoutManager(activity)
        binding!!.rvDetails.layoutManager = layoutManager
        val adapter = SukanyaDetailsAdapter(activity!!,sukanyaAccounts)
        binding!!.rvDetails.adapter = adapter
    }


    /**
     * context must be non-null. When the network is down, an error dialog tagged NetworkError is
     * shown with fragment as its callback. onResponse later compares the current request's tag
     * against names like the requestName passed here.
     */
    fun sendRequest(context: Context?, requestJson: JSONObject, message: String?, requestName: String?) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val request = VolleyRequestQueue.getInstance(context)
            request!!.sendRequest(
                activity,
                rootView,
                this,
                this,
                requestName,
                message,
                requestJson
            )
        }else{

            Utilities.showDialog(getContext()!!,fragment!!,resources.getString(R.string.str_connection_failed),
                ErrorDialogTag.NetworkError,"Retry","Cancel")
        }
    }

    override fun onDialogDismissed() {

    }
    override fun onPositiveClick(tag: ErrorDialogTag?){
    }
    /**
     * tag!! throws on a null tag. For FD_Download or RD_Download, the stored base64Pdf is written
     * as "FD_Account_Details" into the folder URI saved under key "FSUP".
     */
    override fun onNegativeClick(tag: ErrorDialogTag?) {
        if (tag!! == ErrorDialogTag.FD_Download || tag == ErrorDialogTag.RD_Download) {
            Utilities.saveBase64File(activity!!, "FD_Account_Details", base64Pdf, Uri.parse(
                UserInfoData.getInstance()!!.readDecryptedString("FSUP")))
        }
    }

    /**
     * Every Volley failure shows the same generic snackbar, with the current time formatted as
     * "dd-MM-yyyy HH:mm:ss" inserted into the string.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackbar(rootView, activity,
            resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    /**
     * networkCallback is set only when the host is AccountInfoActivity and stays null otherwise.
     * The AccountDetailsService failure branch of onResponse casts it back to AccountInfoActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Utilities.logDebug("Attach","Details")
        if (context is AccountInfoActivity) {
            try {
                networkCallback = activity as NetworkAPICall?
            } catch (e: ClassCastException) {
                throw ClassCastException("$context must implement NetWorkCall")
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The folder picker's result is forwarded to DispatchingCallback with this fragment and
        // the number 21, so the chosen folder is handled there, not in this class.
        folderPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this, 21).onActivityResult(it) }
    }
    /**
     * Sets up the toolbar, title and button, then sends the account-list request. The request is
     * sent again every time the view is recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommonDetailBinding.inflate(inflater,container,false)
        fragment = this
        (activity as AppCompatActivity).setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).title = title
        // The generate-statement click goes to ViewClickListener with this fragment and the number
        // 22.
        binding!!.btnGenerateStatement.setOnClickListener(ViewClickListener(this, 22))
        rootView = binding!!.root
        val action =
            BaseRequest.Action.ViewSukanyaAccountDetails
        // If the fragment has no activity, inner is null and no request is sent, but the view is
        // still returned.
        val inner = activity?.let {
            DashboardInnerJson(
                it,
                BaseRequest.SubAction.ViewSukanyaAccountDetails,
                action
            )
        }
        if (inner != null) {
            val request = inner.requestJson
            val input = JSONObject()
            // inputParams and input are the same JSONObject, so puts through either name land in
            // one object.
            inner.inputParams = input
            try {
                input.put("language", "en_US")
                // The customer id and mobile number are read decrypted from UserInfoData under
                // fixed keys.
                inner.inputParams!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                inner.inputParams!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                inner.inputParams!!.put("device", InnerJsonHandler.buildDeviceJson(inner.context))
                // entityId goes on the outer request, and the inner parameters are nested under
                // "inputParam".
                request!!.put("entityId", "CBI")
                request.put("inputParam", inner.inputParams)
            } catch (e: JSONException) {
                // A JSONException is reported, and the request is still sent with whatever fields
                // were put before the failure.
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }

            if (request != null) sendRequest(activity!!,request,getString(R.string.please_wait),"viewSukanyaAccountDetails")
        }

        return rootView
    }

    /**
     * Any exception, including a missing key or a null response, falls into the final catch and is
     * only reported, leaving the UI unchanged.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            // A body like {"data":{"status":"00",...}} is unwrapped to the inner object; a body
            // without "data" is read as is.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            // Matching is a case-insensitive substring test on the current request's tag, so
            // "viewSukanyaAccountDetails" is checked first.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("viewSukanyaAccountDetails", true)) {
                if (response.has("status") && response.getString("status") == "00") {
                    Utilities.logDebug("CENT",response.toString())
                    if (response.has("responseParameter")) {
                        val jsonParam = response.getJSONObject("responseParameter")
                        response.getString("msg")
                        val gson = Gson()
                        val sukanyaAcc= gson.fromJson(jsonParam.toString(), SukanyaDetailsModel::class.java)
                        // The parsed list replaces the old one. An empty list shows a "No Accounts
                        // found" snackbar instead of a list.
                        sukanyaAccounts = sukanyaAcc.sukanyaAccountDetails as ArrayList<SukanyaAccountDetail>

                        if (sukanyaAccounts.size != 0) {
                            setupRecyclerView()
                        } else {
                            Utilities.showSnackbar(rootView, context, "No Accounts found")
                        }
                    }
                } else {
                    val message = response.getString("msg")
                    Utilities.showSnackbar(rootView, context, message)
                }
            }   else {
                // On success, accountInfo is set only when "accountDetails" has at least one key.
                // On failure, AccountInfoActivity.updateStatement(true, null) runs before the
                // message; when the host is another activity, that cast throws and lands in the
                // catch.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("AccountDetailsService", true)) {
                    if (response.has("status") && response.getString("status") == "00") {
                        if (response.has("responseParameter")) {
                            val jsonParam = response.getJSONObject("responseParameter")
                            val jsonParamDetails = jsonParam.getJSONObject("accountDetails")
                            if (jsonParamDetails.length() > 0) {
                                val builder = GsonBuilder()
                                builder.serializeNulls()
                                val gson = builder.create()
                                accountInfo = gson.fromJson(jsonParamDetails.toString(),AccountDetails::class.java)
                            }
                        }
                    } else {
                        (networkCallback as AccountInfoActivity).updateStatement(true,null)
                        val message = response.getString("msg")
                        Utilities.showSnackbar(rootView, context, message)
                    }
                }  else {
                    // Handles the receipt PDF reply: msg becomes pdfMessage, and base64_pdf is
                    // kept for saving.
                    if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("RDTransactionReceiptPDF", true)) {
                        if (response.has("status") && response.getString("status") == "00") {
                            if (response.has("responseParameter")) {

                                val jsonParam = response.getJSONObject("responseParameter")
                                val message = response.getString("msg")
                                pdfMessage = response.getString("msg")

                                if (jsonParam.has("base64_pdf")) {
                                    base64Pdf = jsonParam.optString("base64_pdf", "No Data Found")
                                    // showDialog is true when no folder URI is stored under
                                    // "FSUP". With a stored folder, the RD_Download alert goes to
                                    // this fragment, whose onNegativeClick writes the file there.
                                    // Without one, the user is asked to pick a folder first.
                                    val showDialog = UserInfoData.getInstance()!!.readDecryptedString("FSUP").isNullOrEmpty()
                                    if (!showDialog) {
                                        Utilities.showAlertDialog(
                                            context, fragment, ErrorDialogTag.RD_Download, getString(R.string.msg_alert), pdfMessage,
                                            getString(R.string.btn_ok), getString(R.string.btn_cancel)
                                        )
                                    } else {
                                        // The picker is launched from this anonymous callback's
                                        // onNegativeClick with ACTION_OPEN_DOCUMENT_TREE, and its
                                        // result goes to folderPickerLauncher's handler.
                                        Utilities.showAlertDialog(
                                            context, object:CustomDialogClick{
                                                override fun onPositiveClick(tag: ErrorDialogTag?) { }
                                                    override fun onNegativeClick(tag: ErrorDialogTag?) {
                                                        val data = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                                        folderPickerLauncher?.launch(data)
                                                    }
                                                },
                                            ErrorDialogTag.CommonError, getString(R.string.msg_alert), getString(R.string.str_choose_folder_to_download_pdf),
                                            getString(R.string.btn_choose_folder), ""
                                        )
                                    }

                                }
                            }
                        } else {
                            // A non-"00" status shows the server's msg. A reply without msg throws
                            // here and is caught below.
                            val message = response.getString("msg")
                            Utilities.showSnackbar(rootView, context, message)
                        }
                    }
                }
            }
        }catch (jse:Exception){
            // Reported with the "CENT" tag. No snackbar is shown, so the user sees no change.
            UiHelpers.appendExceptionAndReport(jse, StringBuilder(""), "CENT")
        }
    }
}
