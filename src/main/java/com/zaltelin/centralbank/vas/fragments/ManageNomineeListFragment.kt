/*
 * Fetches nominees for the customer id and mobile number read from UserInfoData and lists them in
 * a RecyclerView. onCreateView builds a GetNominees request through VASInnerJson and sends it
 * through VolleyRequestQueue, with this fragment as both listeners; when there is no network it
 * shows a NetworkError dialog instead. onResponse checks the status and the last request's tag,
 * then parses nomineedetails with Gson into nominees. It attaches a ManageNomineeListAdapter whose
 * listener wraps this fragment. Error dialogs receive self as their click target, and self is set
 * in onCreateView before any request goes out.
 */
package com.zaltelin.centralbank.vas.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.ManageNomineeListAdapter
import com.zaltelin.centralbank.vas.models.ManageNomineeListModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import app.ui.requireActionBar
import unnamed.UiHelpers
import org.json.JSONException
import org.json.JSONObject

class ManageNomineeListFragment : Fragment(), View.OnClickListener, CustomDialogClick, Response.ErrorListener,
    Response.Listener<JSONObject> {
    /**
     * rootView, recyclerView and self are set in onCreateView and later read with !!, so
     * onResponse and the dialog calls depend on onCreateView having run.
     */
    var rootView: View? = null
    var recyclerView: RecyclerView? = null
    /**
     * Replaced on each successful reply that carries nomineedetails; adapter is rebuilt only when
     * the parsed list is non-empty.
     */
    var nominees: ArrayList<ManageNomineeListModel>? = null
    var self: ManageNomineeListFragment? = null
    var adapter: ManageNomineeListAdapter? = null

    override fun onClick(view: View?) {
    }

    override fun onErrorResponse(error: VolleyError) {
        // A CommonError dialog here would answer its OK with onNegativeClick's progress dialog.
        if (context == null) return
        // The early return above skips the message once the fragment is detached, because
        // getString needs a context.
        Utilities.showMessage(rootView, activity, getString(R.string.something_went_wrong))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_manage_nominee_list, container, false)
        self = this
        recyclerView = rootView?.findViewById(R.id.rvNomineeList)
        (activity as AppCompatActivity?)!!.setSupportActionBar(rootView!!.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!
            .setDisplayHomeAsUpEnabled(true)
        requireActionBar((activity as AppCompatActivity)).title = resources.getString(R.string.str_manage_nominee_list)

        // The request is built and sent only while an activity is attached; without one, the view
        // is returned and no request is made.
        activity?.let {
            val vasInnerJson =
                VASInnerJson(
                    it,
                    BaseRequest.SubAction.GetNominees,
                    BaseRequest.Action.GetNominees
                )
            val baseJson = vasInnerJson.baseJson
            val inputParams = JSONObject()
            // requestParams gets inputParams before its keys are added. The same object is also
            // put under baseJson's "inputParam" below.
            vasInnerJson.requestParams = inputParams
            try {
                // customerId and mobileNo come from readDecryptedString with the keys "THMD" and
                // "FKDC". A failed put is reported, and the request is still sent with whatever
                // keys were added before the failure.
                inputParams.put(
                    "customerId",
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )
                inputParams.put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                )
                inputParams.put("entityId", "CBI")
                inputParams.put("language", "en_US")
                baseJson!!.put("inputParam", inputParams)
                baseJson.put("entityId", "CBI")
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            if (baseJson != null) {
                val strMsg = getString(R.string.please_wait)
                // The request tag is GetNominees.name, and onResponse matches it against
                // VolleyRequestQueue.currentRequest to decide whether to handle a reply.
                if (Utilities.isNetworkAvailable(activity!!)) {
                    VolleyRequestQueue.getInstance(activity!!)!!.sendRequest(
                        activity, rootView, this, this, BaseRequest.Action.GetNominees.name,
                        strMsg, baseJson
                    )
                } else {
                    // When offline, no request is sent; a NetworkError dialog with Retry and
                    // Cancel goes to self.
                    Utilities.showErrorDialog(
                        context!!, self!!, this.resources.getString(R.string.str_connection_failed),
                        ErrorDialogTag.NetworkError, "Retry", "Cancel"
                    )
                }
            }
        }
        return rootView
    }

    override fun onPositiveClick(tag: ErrorDialogTag) {
    }

    override fun onNegativeClick(tag: ErrorDialogTag) {
        // Only the CommonError tag leads to any action here; every other tag, NetworkError
        // included, is ignored.
        if (tag === ErrorDialogTag.CommonError) {
            Utilities.showProgressDialog(activity, "")
        }
    }

    override fun onResponse(response: JSONObject) {
        var response = response
        try {
            // As in the other fragments, an optional "data" wrapper is removed first; e.g.
            // {"status":"00","responseParameter":{...}} is read as is.
            if (response.has("data")) response =
                response.getJSONObject("data")
            if (response.has("status") && response.getString(
                    "status"
                ) == "00"
            ) {
                val currentRequest: Request<*> =
                    VolleyRequestQueue.currentRequest!!
                // The reply is handled only when the last request's tag contains "GetNominees",
                // ignoring case. Other successful replies are dropped silently.
                if (currentRequest.tag.toString()
                        .contains(BaseRequest.Action.GetNominees.name, ignoreCase = true)
                ) {
                    val msg = response.optString("msg")
                    // Without responseParameter, nothing on screen changes. Without
                    // nomineedetails, the list and layout manager stay as they were, but an
                    // existing adapter still gets a fresh listener below.
                    if (response.has("responseParameter")) {
                        val objRespParam = response.getJSONObject("responseParameter")
                        if (objRespParam.has("nomineedetails")) {
                            nominees = ArrayList<ManageNomineeListModel>();
                            val nomineeDetails = objRespParam.getJSONArray("nomineedetails");
                            val gson = Gson();
                            val type = object : TypeToken<ArrayList<ManageNomineeListModel>>() {}.type;
                             // Gson parses the array text into the list type captured by the
                             // TypeToken, replacing the empty list created just above.
                             nominees = gson.fromJson(nomineeDetails.toString(), type);
                            // An empty array leaves adapter at its previous value, which is null
                            // on the first reply, so "nomineedetails":[] on a first load shows no
                            // rows. Two entries build an adapter with two rows.
                            if (nominees!= null && !nominees!!.isEmpty()) {
                                adapter = ManageNomineeListAdapter(requireActivity(), nominees!!)
                            }
                            // A new vertical LinearLayoutManager is set on every reply that
                            // carries nomineedetails.
                            val layoutManager = LinearLayoutManager(requireActivity())
                            layoutManager.orientation = LinearLayoutManager.VERTICAL
                            recyclerView!!.layoutManager = layoutManager
                            recyclerView?.adapter = adapter
                        }
                        // Whenever an adapter exists, its listener is set to a
                        // ManageNomineeResponseListener that holds this fragment.
                        adapter?.let {
                            adapter!!.listener = ManageNomineeResponseListener(this@ManageNomineeListFragment)}
                    }
                }
            } else {
                // A status other than "00", or a missing status, shows a CommonError dialog with
                // msg, or with something_went_wrong when msg is absent.
                Utilities.showErrorDialog(
                    context!!,
                    self!!,
                    response.optString(
                        "msg",
                        getString(R.string.something_went_wrong)
                    ),
                    ErrorDialogTag.CommonError,
                    getString(R.string.str_ok),
                    ""
                )
            }
        } catch (e: JSONException) {
            // JSON errors while reading the reply are passed to appendErrorAndReport with an empty
            // builder and "CENT".
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

}

/** The adapter's listener as the dispatchers know it: the screen whose rows ItemClickListener acts on. */
class ManageNomineeResponseListener(val fragment: ManageNomineeListFragment) : ManageNomineeListAdapter.SelectListener
