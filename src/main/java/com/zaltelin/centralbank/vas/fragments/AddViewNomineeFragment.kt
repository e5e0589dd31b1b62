/*
 * Shows the customer's accounts that can hold a nominee and lets the user view or add a nominee
 * for one of them. When its view is created, the fragment builds a GetAllAccounts request and
 * sends it through the shared Volley queue, acting as both the success and the error listener.
 * onResponse unwraps the reply, checks for status "00" and branches on the current request's tag.
 * An account-list reply fills the RecyclerView through ViewNomineeAccListAdapter, while a
 * nominee-details reply goes to handleNomineeDetails, which opens ViewNomineeDetailsFragment.
 */
package com.zaltelin.centralbank.vas.fragments

import app.ui.ViewNomineeClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.ViewNomineeAccListAdapter
import com.zaltelin.centralbank.vas.models.NomineeAccListModel
import com.zaltelin.centralbank.vas.models.RegisteredNomineeDetailsResponseModel
import app.ui.requireActionBar
import unnamed.UiHelpers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own click, dialog and Volley listener, so replies to its requests arrive in
 * onResponse and its error dialogs' buttons call back into onPositiveClick and onNegativeClick.
 */
class AddViewNomineeFragment : Fragment(), View.OnClickListener,
    CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject> {
    var rootView: View? = null
    var recyclerView: RecyclerView? = null
    var nominees: ArrayList<NomineeAccListModel>? = null
    /**
     * Set to this in onCreateView and passed as the dialog click receiver; it is null, and the !!
     * uses throw, if a dialog is shown before the view exists.
     */
    private var self: AddViewNomineeFragment? = null
    /**
     * Built only from a non-empty account list; AddViewNomineeSelectListener reads it with !!, so
     * it must be set before any row callback fires.
     */
    var adapter: ViewNomineeAccListAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_add_view_nominee, container, false)
        self = this
        recyclerView = rootView?.findViewById(R.id.recViewNominee)
        // The fragment's own toolbar becomes the activity's action bar, so the up arrow and title
        // set next appear on it; the casts assume the host is an AppCompatActivity.
        val toolbar: Toolbar? = rootView!!.findViewById(R.id.toolbar)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        requireActionBar((activity as AppCompatActivity)).title =
            resources.getString(R.string.str_add_view_nomination)
        // The request is built only while the fragment is attached; activity!! at the send call
        // relies on that same attachment.
        activity?.let { fragmentActivity ->
            val json = DashboardInnerJson(
                fragmentActivity, BaseRequest.SubAction.GetAllAccounts,
                BaseRequest.Action.GetAllAccounts
            )
            // d is the request body: entityId and inputParam are written into it below, and it is
            // the object passed to sendRequest.
            var d = json.requestJson
            json.inputParams = JSONObject()
            // A JSONException here is only reported, and d is still sent afterwards with whatever
            // fields were put before the failure.
            try {
                json.inputParams!!.put("language", "en_US")

                // Customer id and mobile number come from UserInfoData's encrypted store;
                // getInstance()!! throws if no instance is available.
                json.inputParams!!.put(
                    "customerId",
                    UserInfoData.getInstance()!!.getReadEncryptedString("THMD")
                )
                json.inputParams!!.put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.getReadEncryptedString("FKDC")
                )
                json.inputParams!!.put(
                    "device", InnerJsonHandler.buildDeviceJson(json.context)
                )
                d!!.put("entityId", "CBI")
                d.put("inputParam", json.inputParams)
            } catch (ex: JSONException) {
                val sb = java.lang.StringBuilder("")
                UiHelpers.appendErrorAndReport(ex, sb, "CENT")
            }
            if (d != null) {
                // onResponse matches the tag "FetchAccForNominee" to treat the reply as the
                // account list.
                sendRequest(
                    activity!!,
                    d,
                    getString(R.string.please_wait),
                    "FetchAccForNominee"
                )
            }
        }
        return rootView
    }


    /**
     * Sent on to the details fragment under the key "Account Number"; it stays null until
     * something assigns it.
     */
    var accountNumber: String? = null

    /**
     * Sends only when a network is available; otherwise it shows a NetworkError dialog with Retry
     * and Cancel that calls back into this fragment. onResponse compares the current request's tag
     * against the action names passed here.
     */
    fun sendRequest(
        context: Context, requestObject: JSONObject, progressMessage: String, action: String
    ) {
        if (Utilities.isNetworkAvailable(context)) {
            VolleyRequestQueue.getInstance(context)!!.sendRequest(
                activity, rootView, this, this, action,
                progressMessage, requestObject
            )
        } else {
            Utilities.showErrorDialog(
                this.context!!,
                self!!, resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry", "Cancel"
            )
        }
    }

    override fun onErrorResponse(error: VolleyError) {}


    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}

    /**
     * tag!! throws on a null tag. Only CommonError reacts, by showing a message with empty text;
     * NetworkError's Cancel and every other tag do nothing.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        when (tag!!) {
            Constants.ErrorDialogTag.CommonError -> Utilities.showMessage(requireActivity(), "")
            else -> {}
        }
    }

    /**
     * Does nothing when the reply has no responseParameter; otherwise the parsed nominee model
     * decides between navigating and showing an error.
     */
    fun handleNomineeDetails(obj: JSONObject) {
        if (obj.has("responseParameter")) {
            var bundle: Bundle
            val gs = Gson()
            val jsonObject = obj.getJSONObject("responseParameter")
            val viewNomineeRegisteredModel: RegisteredNomineeDetailsResponseModel? = gs.fromJson(
                jsonObject.toString(),
                RegisteredNomineeDetailsResponseModel::class.java
            )
            // A model with a missing or empty nomineeName counts as no nominee and goes to the
            // error dialog, which uses the reply's msg or the generic fallback text.
            if (viewNomineeRegisteredModel != null && !viewNomineeRegisteredModel.nomineeName.isNullOrEmpty()) {
                bundle = Bundle()
                bundle.putParcelable(
                    "RegisteredNomineeDetailsResponseModel", viewNomineeRegisteredModel
                )
                bundle.putString("Account Number", accountNumber)
                bundle.putString("flowIdentifier", "ADD_NOMINEE_FLOW")
                // Replaces the content of R.id.container with the details fragment, passing the
                // model, the account number and flowIdentifier ADD_NOMINEE_FLOW; the context cast
                // assumes an AppCompatActivity host.
                MyFragmentManager.replaceFragmentWithTag(
                    (context as AppCompatActivity).supportFragmentManager,
                    ViewNomineeDetailsFragment(), R.id.container, bundle)
            }
            else
                Utilities.showErrorDialog(
                    activity!!, self!!,
                    obj.optString("msg", resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError,
                    "OK", ""
                )
        }
    }

    override fun onClick(view: View?) {
    }

    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            // For example, {"data":{"status":"00"}} is unwrapped to its inner object, while a
            // reply without "data" is read as it is.
            if (response!!.has("data")) response =
                response.getJSONObject("data")
            // Any status other than "00", including a missing status, goes to the error dialog in
            // the else branch.
            if (response.has("status") && response.getString("status") == "00") {
                // Dispatch is a case-insensitive substring match on the queue's current request
                // tag, not on the response body; a tag that matches neither name leaves the reply
                // unhandled.
                if (VolleyRequestQueue.getCurrentRequest()!!.getTag().toString()
                        .contains("FetchAccForNominee", ignoreCase = true)
                ) {
                    response.optString("msg")
                    if (response.has("responseParameter")) {
                        val jsonObject = response.getJSONObject("responseParameter")
                        if (jsonObject.has("nomineeaccounts")) {
                            nominees = ArrayList()
                            // getJSONArray throws JSONException if the value is not an array, so
                            // the reply is then only reported.
                            val jRoleArray: JSONArray? = jsonObject.getJSONArray("nomineeaccounts")
                            val gson = Gson()
                            val type = object : TypeToken<ArrayList<NomineeAccListModel>?>() {}.type
                            nominees = gson.fromJson(jRoleArray.toString(), type)
                            // With an empty or null list no adapter is built, so the RecyclerView
                            // receives the previous adapter, which is null on the first load, and
                            // shows no rows.
                            if (nominees != null && nominees!!.isNotEmpty()){
                                adapter = ViewNomineeAccListAdapter(requireActivity(), nominees!!)//Adapter gets the context and the nominee account list
                            }
                            val linearLayoutManager = LinearLayoutManager(requireActivity())
                            linearLayoutManager.orientation = RecyclerView.VERTICAL

                            recyclerView!!.layoutManager = linearLayoutManager
                            recyclerView!!.addItemDecoration(
                                DividerItemDecoration(
                                    context!!,
                                    linearLayoutManager.orientation
                                )
                            )
                            recyclerView?.adapter=adapter
                            // The listener is attached after the adapter is set, and only when one
                            // exists; it routes row buttons to ViewNomineeClickListener.
                            adapter?.selectListener = AddViewNomineeSelectListener(this@AddViewNomineeFragment)
                        }
                    }
                } else if (VolleyRequestQueue.getCurrentRequest()!!.getTag().toString()
                        .contains("FetchNomineeDetails", ignoreCase = true)
                ) {
                    handleNomineeDetails(response)
                }
            } else {
                // For example, {"status":"01"} with no msg shows the something_went_wrong text
                // with an OK button and an empty negative button.
                val message = response.optString(
                    "msg",
                    getString(R.string.something_went_wrong)
                )
                Utilities.showErrorDialog(
                    context!!, self!!,
                    message,
                    Constants.ErrorDialogTag.CommonError,
                    getString(R.string.str_ok), ""
                )
            }
        } catch (ex: JSONException) {
            // Only JSONException is caught here; exceptions from the !! calls propagate to the
            // caller.
            val sb = java.lang.StringBuilder("")
            UiHelpers.appendErrorAndReport(ex, sb, "CENT")
        }
    }


}

/**
 * The nominee list's row buttons: "view" fetches the account's nominee details, "add" opens the
 * nomination form for it (ViewNomineeClickListener modes 0 and 1).
 */
class AddViewNomineeSelectListener(val fragment: AddViewNomineeFragment) : ViewNomineeAccListAdapter.SelectListener {
    override fun onViewNominee(position: Int) {
        // requireView throws if the fragment has no view, and adapter!! throws if no adapter was
        // built.
        ViewNomineeClickListener(fragment.adapter!!, position, 0).onClick(fragment.requireView())
    }

    override fun onAddNominee(position: Int) {
        ViewNomineeClickListener(fragment.adapter!!, position, 1).onClick(fragment.requireView())
    }
}
