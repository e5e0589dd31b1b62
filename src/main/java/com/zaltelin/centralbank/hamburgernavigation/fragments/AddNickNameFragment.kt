/*
 * Loads the signed-in customer's accounts from the server, lists them for nickname editing, and
 * reports fetch or update results in dialogs. onCreateView builds the fetch request and passes it
 * to sendRequest, which queues it with this fragment as response and error listener, or shows a
 * connection dialog when offline. onResponse unwraps an optional "data" object, checks the status,
 * and routes on the tag of the queue's current request: fetch replies build the list in
 * onFetchNickNameResponseReceived, and update replies show a success dialog. Rows report back
 * through an AddNickNameResponseListener wrapping this fragment, while EditNickNameDialogClick
 * writes edits straight into accountList and selectedAccount.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.requireActionBar
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.adapters.AddNickNameAdapter
import com.zaltelin.centralbank.hamburgernavigation.model.FetchNickNameModel
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers
import unnamed.ViewClickListener

class AddNickNameFragment : Fragment(),CustomDialogClick,SuccessDialogCallBack,View.OnClickListener, Response.ErrorListener,
    Response.Listener<JSONObject> {
    var rootView: View? = null
    /**
     * Set to this in onCreate and passed as the callback target of the success dialog.
     */
    var selfRef: AddNickNameFragment? = null
    var nicknameList: RecyclerView? = null
    var submitButton: Button? = null
    /**
     * Rebuilt on every fetch reply; the edit dialog changes its entries in place, and the adapter
     * shows the same list.
     */
    var accountList: ArrayList<FetchNickNameModel>? = null
    /**
     * Stays null until a nickname is entered in the edit dialog, then refers to the one entry
     * marked isNicknameUpdated.
     */
    var selectedAccount: FetchNickNameModel? = null
    var tpinInput: EditText? = null
    var nicknameAdapter: AddNickNameAdapter? = null
    /**
     * Set to this in onCreate and passed as the callback target of the error dialogs.
     */
    var dialogHost: AddNickNameFragment? = null

    /**
     * Any Volley transport failure ends in one generic snackbar whose text carries the current
     * time, formatted as day-month-year hours:minutes:seconds.
     */
    override fun onErrorResponse(error: VolleyError) = Utilities.showSnackBar(
        rootView,
        activity,
        resources.getString(
            R.string.str_something_went_wrong,
            UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfRef = this
        dialogHost = this

        // Each creation starts with no account chosen.
        selectedAccount = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_add_nick_name, container, false)
        val toolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        val ab = (activity as AppCompatActivity?)!!.supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(activity as AppCompatActivity).title = resources.getString(R.string.str_add_nick_name_to_account)
        submitButton = rootView?.findViewById<Button>(R.id.btn_submit)
        tpinInput = rootView?.findViewById<EditText>(R.id.et_tpin)
        nicknameList = rootView?.findViewById<RecyclerView>(R.id.rv_nickname_list)
        submitButton!!.setOnClickListener(ViewClickListener(this, 24))
        // The service object owns requestJson; the parameters are built in a separate object and
        // nested into it under "inputParam".
        val AddNickNameService = HambugerInnerJson(activity!!, BaseRequest.SubAction.FetchallAccountsList, BaseRequest.Action.FetchallAccountsList)
        val Input = JSONObject()
        try {
            AddNickNameService.inputParam = Input
            AddNickNameService.inputParam!!.put("entityId", "CBI")
            AddNickNameService.inputParam!!.put("language", "en_US")
            AddNickNameService.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getReadEncryptedValue("FKDC"))
            AddNickNameService.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getReadEncryptedValue("THMD"))
            AddNickNameService.requestJson!!.put("inputParam", AddNickNameService.inputParam)
            // entityId is sent twice, inside inputParam and at the top level of the request.
            AddNickNameService.requestJson!!.put("entityId", "CBI")
        } catch (e: JSONException) {
            // A JSON error is only logged, and the request is still sent with whatever fields were
            // already put.
            UiHelpers.logException(e, StringBuilder(""), "CENT")
        }
        // The tag "AccountNickNameService" is the name onResponse compares against to send this
        // reply to the list builder.
        sendRequest(activity, AddNickNameService.requestJson,
            getString(R.string.please_wait),
            "AccountNickNameService"
        )
        return rootView
    }

    fun sendRequest(context: Context?, pInput: JSONObject?, msg: String?, serviceName: String?) {
        // The request reaches the queue only when a network is available; otherwise the user gets
        // a NetworkError dialog instead.
        if (Utilities.isNetworkAvailable(context!!)) {
            VolleyRequestQueue.getInstance(context)!!.sendRequest(activity, rootView, this, this, serviceName, msg, pInput)
        } else {
            Utilities.showErrorDialog(
                this.context!!,
                dialogHost!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry", "Cancel"
            )
        }
    }

    override fun onNegativeClick(id: Constants.ErrorDialogTag) {
        // Only a failed fetch closes the screen from the negative button, since without accounts
        // there is nothing to edit; other tags leave it open.
        if (id == Constants.ErrorDialogTag.Fetch_NickName) activity!!.onBackPressed()
    }

    override fun onDialogDismissed() {
        // After a dialog closes, a progress indicator is shown with an empty message.
        Utilities.showProgress(activity!!, "")
    }

    override fun onResponse(response: JSONObject?) {
        var responseObject = response

        Utilities.logDebug("CENT", "$responseObject")
        try {
            // Replies may wrap their payload in "data"; after unwrapping, status, msg and
            // responseParameter are read from the same level either way.
            if (responseObject!!.has("data")) responseObject = responseObject.getJSONObject("data")

            // Only status "00" counts as success; a missing status falls to the error branch.
            if (responseObject!!.has("status") && responseObject.getString("status") == "00") {
                // Routing uses the service name of the request the queue currently tracks: the
                // fetch's name whole, the update's as a case-insensitive substring.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("AccountNickNameService", ignoreCase = true))
                    onFetchNickNameResponseReceived(responseObject)
                else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("AddAccountNickNameService", ignoreCase = true)) {
                    Utilities.showSuccessDialog(
                        activity!!, selfRef!!, responseObject.optString("msg", "Nickname Updated Successfully."), "OK")
                }
            } else {
                // A failed fetch gets the Fetch_NickName tag so its dialog can close the screen;
                // any other failure uses CommonError.
                val dialogId: Constants.ErrorDialogTag = if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("AccountNickNameService", ignoreCase = true))
                    Constants.ErrorDialogTag.Fetch_NickName
                else
                    Constants.ErrorDialogTag.CommonError

                // The server's "msg" is shown when present, otherwise the local fallback text.
                Utilities.showErrorDialog(activity!!, dialogHost!!, responseObject.optString("msg", resources.getString(R.string.something_went_wrong)), dialogId, "OK", "")
            }
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    override fun onPositiveClick(id: Constants.ErrorDialogTag) { }

    override fun onClick(view: View?) {
    }

    @Throws(JSONException::class)
    fun onFetchNickNameResponseReceived(responseObject: JSONObject) {
        // The list is reset before parsing, so a reply without responseParameter or accounts
        // leaves it empty.
        accountList = ArrayList()
        if (responseObject.has("responseParameter")) {
            val responseParameter = responseObject.getJSONObject("responseParameter")
            if (responseParameter.has("allaccountdetails")) {
                val accountArray = responseParameter.getJSONArray("allaccountdetails")
                var index = 0
                val length = accountArray.length()
                while (index < length) {
                    // Each array element is read as a JSON string and mapped by Gson; an array of
                    // three objects gives three models in the same order.
                    accountList?.add(Gson().fromJson(accountArray.getString(index), FetchNickNameModel::class.java))
                    index++
                }
            }
            // The adapter and layout are set only when at least one account was parsed; an empty
            // reply leaves the RecyclerView as it was.
            if (accountList!!.size > 0) {
                nicknameAdapter = AddNickNameAdapter(requireContext(), accountList!!)
                val manager = LinearLayoutManager(requireActivity())
                manager.orientation = LinearLayoutManager.VERTICAL
                nicknameList?.layoutManager = manager
                nicknameList?.addItemDecoration(DividerItemDecoration(requireContext(), manager.orientation))
                // The listener carries this fragment so row actions can reach accountList,
                // selectedAccount and the adapter.
                nicknameAdapter!!.nicknameListener = AddNickNameResponseListener(this@AddNickNameFragment)
                nicknameList?.adapter = nicknameAdapter
            }
        }
    }

    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val defaultIndex = 0
    }
}

/** The adapter's listener as the dispatchers know it: the screen whose rows ItemClickListener acts on. */
class AddNickNameResponseListener(val fragment: AddNickNameFragment) : AddNickNameAdapter.NicknameSelectListener
