/*
 * Loads the signed-in customer's accounts for MMID (mobile money identifier) over the shared
 * Volley queue, lists them in a RecyclerView and reports the outcome of generating an MMID.
 * onCreateView inflates the binding and calls fetchAccountsForMmid, which builds a JSON envelope
 * and hands it to sendRequest. Every reply comes back to this fragment's onResponse or
 * onErrorResponse. onResponse picks a handler by matching text in the current request's tag. The
 * fragment is its own dialog callback through two fields set in onCreate, and closing a dialog
 * that reports here starts a fresh account fetch.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentMMIDGenerationBinding
import com.zaltelin.centralbank.hamburgernavigation.adapters.MMIDGenerationAdapter
import com.zaltelin.centralbank.hamburgernavigation.model.MMIDAccountModel
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import app.ui.ClickRouter
import app.ui.requireActionBar
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class MMIDGenerationFragment : Fragment(), SuccessDialogCallBack,
    SuccessFragmentButtonClick, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick {
    var binding: FragmentMMIDGenerationBinding? = null
    var adapter: MMIDGenerationAdapter? = null
    private var toolbar: Toolbar? = null
    /**
     * Set to this fragment in onCreate and passed to every error dialog. sendRequest and
     * onResponse dereference it with !!, so they need onCreate to have run first.
     */
    private var errorDialogCallback: MMIDGenerationFragment? = null
    private var successDialogCallback: MMIDGenerationFragment? = null
    /**
     * Read with !! by onMmidGenerated to build the success message, so it must be non-null before
     * a GenerateMMID reply is handled.
     */
    var selectedAccount: MMIDAccountModel? = null

    /**
     * A transport-level failure only shows a snackbar with the current time in dd-MM-yyyy HH:mm:ss
     * form. Nothing is retried and no dialog is shown, so onDialogDismissed does not run on this
     * path.
     */
    override fun onErrorResponse(e: VolleyError) {

        Utilities.showSnackbar(binding!!.root,activity, resources.getString(R.string.str_something_went_wrong,UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it puts the customer fields into
     * inputParam, nests that in the envelope and sends it under the FetchAccForMMIDGeneration
     * action.
     */
    fun fetchAccountsForMmid(){
        activity?.let {
            val requestJson = HambugerInnerJson(
                it,
                BaseRequest.SubAction.CustProfileAccountWiseMMIDService,
                BaseRequest.Action.CustProfileAccountWiseMMIDService
            )
            val jsonRequest = requestJson.jsonRequest
            // If the package lookup throws, the error is logged and the version field is still
            // sent, just with no version text.
            val appVersion = try {
                it.packageManager.getPackageInfo(it.packageName, 0).versionName.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                Utilities.logError("CENT", "" + e.message)
                ""
            }
            requestJson.inputParam = JSONObject()
            try {
                requestJson.inputParam!!.put("entityId", "CBI")
                requestJson.inputParam!!.put("language", "en_US")
                // Mobile number and customer id come from the UserInfoData singleton. The !!
                // throws if it has no instance, and that exception is not a JSONException, so this
                // catch does not handle it.
                requestJson.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getValue("FKDC"))
                requestJson.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getValue("THMD"))
                requestJson.inputParam!!
                    .put("mobileAppVersion", appVersion)
                requestJson.inputParam!!.put("flag", "WithoutAccount")
                // The filled inputParam is nested in the envelope from HambugerInnerJson, and
                // entityId is also set at the top level.
                jsonRequest!!.put("inputParam", requestJson.inputParam)
                jsonRequest.put("entityId", "CBI")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (jsonRequest != null) {
                // The action name is the same text onResponse looks for in the current request's
                // tag to route this reply to onFetchAccForMMIDREsponseReceived.
                sendRequest(activity, jsonRequest, getString(R.string.please_wait),"FetchAccForMMIDGeneration")
            }
        }
    }
    /**
     * Builds the account list only when both responseParameter and accountMMID are present.
     * Otherwise it returns without any message. Each call replaces the adapter and the layout
     * manager.
     */
    fun onFetchAccForMMIDREsponseReceived(response:JSONObject){
        if (response.has("responseParameter")) {
            val jsonObject = response.getJSONObject("responseParameter")
            if (jsonObject.has("accountMMID")) {
                val jsonArray = jsonObject.getJSONArray("accountMMID")
                // The anonymous TypeToken subclass keeps the generic ArrayList<MMIDAccountModel>
                // type at runtime, so Gson builds model objects rather than maps.
                val accountModels = Gson().fromJson<ArrayList<MMIDAccountModel>>(jsonArray.toString(), object : TypeToken<ArrayList<MMIDAccountModel>>() {}.type)!!
                val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding!!.recyclerView.layoutManager = linearLayoutManager
                // Row clicks reach the adapter's listener, which wraps this fragment.
                adapter = MMIDGenerationAdapter(activity!!, accountModels, MMIDAccountItemListener(this))
                binding!!.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                binding!!.recyclerView.adapter = adapter
            }
        }
    }
    /**
     * Only the presence of responseParameter is checked. Its content is not used, and the message
     * comes from selectedAccount instead.
     */
    fun onMmidGenerated(response:JSONObject){

        if (response.has("responseParameter")) {
            response.getJSONObject("responseParameter")
            Utilities.showSuccessDialog(activity!!,successDialogCallback!!, "MMID for account number ${selectedAccount!!.accountNo} generated Successfully", "OK")
        }
    }
    /**
     * Needs a non-null context. When a network is available, this fragment is passed as both the
     * response listener and the error listener. When it is not, an error dialog tagged
     * NetworkError is shown with Retry and Cancel.
     */
    fun sendRequest(
        context: Context?,
        jsonRequest: JSONObject?,
        progressMessage: String?,
        actionName: String
    ) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val volleyRequestQueue = VolleyRequestQueue.getInstance(context)
            volleyRequestQueue?.sendRequest(activity, binding!!.root, this, this, actionName, progressMessage, jsonRequest)
        } else {
            Utilities.showErrorDialog(
                this.context!!, errorDialogCallback!!, resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    override fun onPositiveClick(errorDialogTag: Constants.ErrorDialogTag?) {

    }

    /**
     * Closing any dialog that uses this fragment as its callback, including the network-error
     * dialog, re-runs the whole account request.
     */
    override fun onDialogDismissed() {
        fetchAccountsForMmid()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorDialogCallback = this
        successDialogCallback = this
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_m_m_i_d_generation, container, false)
        toolbar = binding!!.root.findViewById(R.id.toolbar)
        // The fetch starts only after binding is assigned, because the response and error handlers
        // reach the view through binding!!.
        fetchAccountsForMmid()
        // Proceed clicks go through ClickRouter with this fragment and the route number 4.
        binding!!.proceedButton.setOnClickListener(ClickRouter(this,4))
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(activity as AppCompatActivity?).title=getString(R.string.mmid_gen)
        return binding!!.root
    }



    override fun onNegativeClick(errorDialogTag: Constants.ErrorDialogTag?) {

    }
    /**
     * Unwraps a nested "data" object if one is present. Status "00" is routed by tag. Any other
     * status shows "msg" if given, or a generic error.
     */
    override fun onResponse(jsonObject: JSONObject?) {
        var response = jsonObject
        try {
            if (response!!.has("data")) response =
                response.getJSONObject("data")
            if (response!!.has("status") && response.getString("status") == "00") {
                // Tags are matched as case-insensitive substrings. A successful reply whose tag
                // contains neither name is ignored.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("FetchAccForMMIDGeneration", ignoreCase = true)){
                  onFetchAccForMMIDREsponseReceived(response)
                }else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("GenerateMMID", ignoreCase = true)){
                    onMmidGenerated(response)
                }

            } else if (response.has("msg")) {
                Utilities.showErrorDialog(activity!!,errorDialogCallback!!,  response.getString("msg"), Constants.ErrorDialogTag.CommonError, "OK", "")

            } else {
                Utilities.showErrorDialog(activity!!,errorDialogCallback!!,  resources.getString(R.string.something_went_wrong), Constants.ErrorDialogTag.CommonError, "OK", "")

            }
        } catch (e: java.lang.Exception) {
            // Any exception here, including a NullPointerException from a !!, is reported through
            // UiHelpers and the user sees no dialog.
            UiHelpers.appendExceptionAndReport(e,StringBuilder(""),"CENT")
        }
    }

    /**
     * Only the HOME tag navigates to home. Other tags, or null, do nothing.
     */
    override fun onButtonClick(actionTag: Constants.SuccessActionTag?) {
        if (actionTag == Constants.SuccessActionTag.HOME) {
            binding!!.root
            Utilities.navigateToHome(activity!!,"")
        }
    }
}

/** The account list's listener as DialogActionClickListener knows it: the screen that takes the picked account. */
class MMIDAccountItemListener(val fragment: MMIDGenerationFragment) : MMIDGenerationAdapter.ItemClickListener
