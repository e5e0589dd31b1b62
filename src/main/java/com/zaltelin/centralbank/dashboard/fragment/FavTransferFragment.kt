/*
 * Shows the user's saved favourite transfers. The list is requested when the page becomes visible,
 * parsed into TxnHistoryModel objects and shown through FavTransactionsAdapter, or the server's
 * message is shown in its place. fetchSavedTransactions builds the JSON body for sendRequest. When
 * offline, sendRequest shows a retry dialog whose positive button fetches again. onResponse routes
 * replies by the queue's current request tag, and a successful favourite removal triggers a fresh
 * fetch. The parsed list lives in a companion-object field shared by every instance.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.adapter.FavTransactionsAdapter
import com.zaltelin.centralbank.dashboard.model.TxnHistoryModel
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class FavTransferFragment : Fragment, Response.ErrorListener, View.OnClickListener,
    Response.Listener<JSONObject?>, CustomDialogClick, FavTransactionsAdapter.UpdateFavouriteListener {
    /**
     * Set to this in onCreate and used as the click target of the offline dialog, so sendRequest
     * depends on onCreate having run.
     */
    var selfFragment: FavTransferFragment? = null
    lateinit var rootView: View
    lateinit var recyclerView: RecyclerView
    lateinit var errorText: TextView
    var layoutManager: LinearLayoutManager? = null
    var adapter: FavTransactionsAdapter? = null

    constructor() {}

    /**
     * isAdded guards the resources lookup, which would throw if the fragment is detached when the
     * error arrives.
     */
    override fun onErrorResponse(error: VolleyError) {
        if (isAdded) {
            Utilities.showMessage(activity, resources.getString(R.string.str_connection_failed))
        }
    }

    constructor(param: Int) {}

    /**
     * For NetworkError, retries the fetch; the retry rechecks connectivity and can show the same
     * dialog again.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag === Constants.ErrorDialogTag.NetworkError) {
            fetchSavedTransactions()
        }
    }

    override fun onClick(view: View) {
        view.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfFragment = this

        if (arguments != null) {
            arguments!!.getString("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(
            R.layout.fragment_fav_transfer,
            container, false
        )
        recyclerView = rootView.findViewById(R.id.rv_details)
        errorText = rootView.findViewById(R.id.tv_error)
        val clRv: ConstraintLayout = rootView.findViewById(R.id.cl_rv)
        // Fetches when the view is created while the page is already marked visible.
        // setUserVisibleHint below covers the page becoming visible later, so both paths can issue
        // a request.
        if (userVisibleHint) {
            fetchSavedTransactions()
        }
        return rootView
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The activity check skips hints delivered before attach, because fetchSavedTransactions
        // uses activity!!.
        if (isVisibleToUser && activity != null) {
            fetchSavedTransactions()
        }
    }

    /**
     * The outer object from FundTransferInnerJson receives the inner parameters under inputParam,
     * plus entityId. customerId comes from readDecryptedString on UserInfoData. If any put throws,
     * the error is reported and the request is still sent with whatever was filled in so far.
     */
    fun fetchSavedTransactions() {
        val fundTransferInnerJsonUtils = FundTransferInnerJson(
            activity!!,
            BaseRequest.SubAction.ViewSavedFavoriteTransaction,
            BaseRequest.Action.ViewSavedFavoriteTransaction
        )
        val outerJsonObject = fundTransferInnerJsonUtils.outerJson
        val innerRequestObject = JSONObject()
        fundTransferInnerJsonUtils.innerJson = innerRequestObject
        try {
            innerRequestObject.put("language", "en_US")
            fundTransferInnerJsonUtils.innerJson!!.put(
                "customerId",
                UserInfoData.getInstance()!!.readDecryptedString("THMD")
            )
            outerJsonObject!!.put("inputParam", fundTransferInnerJsonUtils.innerJson)
            outerJsonObject.put("entityId", "CBI")
        } catch (ex: JSONException) {
            UiHelpers.appendErrorAndReport(ex, java.lang.StringBuilder(""), "CENT")
        }
        sendRequest(
            activity,
            outerJsonObject,
            getString(R.string.please_wait),
            "ViewSavedFavoriteTransaction"
        )
    }

    /**
     * Requires cachedTransactions to be non-null, which holds only after onResponse has filled it.
     * Each call creates a new layout manager and adapter that replace the previous ones.
     */
    fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(activity)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        adapter = FavTransactionsAdapter(activity!!, cachedTransactions!!)
        adapter!!.listener = this
        recyclerView.adapter = adapter
    }

    fun sendRequest(
        context: Context?,
        outerJsonObject: JSONObject?,
        message: String?,
        requestName: String?
    ) {
        // When offline, no request is queued. Instead a Retry/Cancel dialog tagged NetworkError is
        // shown, and its positive button retries the fetch.
        if (Utilities.isNetworkAvailable(context!!)) {
            // The fragment is passed as both response and error listener. onResponse later tells
            // replies apart by matching the current request tag against these request names.
            val requestQueue = VolleyRequestQueue.getInstance(context)
            requestQueue!!.sendRequest(
                activity, rootView, this, this, requestName,
                message, outerJsonObject
            )
        } else {
            Utilities.showCustomDialog(
                this.context!!, selfFragment!!, resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}
    /**
     * For the list fetch, status 00 with a non-empty responseParameter replaces the cache and
     * shows the list. Status 00 with an empty responseParameter leaves the screen and cache
     * unchanged. Any other status hides the list and shows msg in errorText.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            var response = response!!
            if (response.has("data")) {
                response = response.getJSONObject("data")
            }
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("ViewSavedFavoriteTransaction", ignoreCase = true)
            ) {
                if (response.has("status") && response.getString("status") == "00") {
                    val responseParameter = response.getJSONObject("responseParameter")
                    if (responseParameter.length() > 0) {
                        // A fresh list replaces the shared cache, so entries from an earlier fetch
                        // never mix in. An empty transactions array leaves it empty but still
                        // shows the list view.
                        cachedTransactions = ArrayList()
                        val transactions = responseParameter.getJSONArray("transactions")
                        if (transactions.length() > 0) {
                            val length = transactions.length()
                            // Each element is turned back into a JSON string and parsed by Gson.
                            // For a three-element array, i runs 0, 1 and 2, and three models are
                            // added in server order.
                            for (i in 0 until length) {
                                val transaction = Gson().fromJson(transactions.getString(i), TxnHistoryModel::class.java)
                                cachedTransactions!!.add(transaction)
                            }
                        }
                        recyclerView.visibility = View.VISIBLE
                        errorText.visibility = View.GONE
                        setupRecyclerView()
                    }
                } else if (response.has("status") && response.getString("status") == "01") {
                    recyclerView.visibility = View.GONE
                    errorText.visibility = View.VISIBLE
                    val message = response.getString("msg")
                    errorText.text = message
                } else {
                    recyclerView.visibility = View.GONE
                    errorText.visibility = View.VISIBLE
                    val message = response.getString("msg")
                    errorText.text = message
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("RemoveFavoriteTransfer", ignoreCase = true)
            ) {
                // A successful removal reloads the whole list from the server instead of editing
                // the cache; a failure shows msg.
                if (response.has("status") && response.getString("status") == "00") {
                    fetchSavedTransactions()
                } else {
                    val message = response.getString("msg")
                    Utilities.showMessage(activity, message)
                }
            }
        } catch (ex: JSONException) {
            UiHelpers.appendErrorAndReport(ex, java.lang.StringBuilder(""), "CENT")
        }
    }

    companion object {
        /**
         * Shared by all instances and outlives any single fragment. It stays null until the first
         * successful fetch.
         */
        var cachedTransactions: ArrayList<TxnHistoryModel>? = null
    }
}
