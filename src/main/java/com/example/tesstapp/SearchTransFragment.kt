/*
 * Shows transaction search results in a RecyclerView. The results come from two services, whose
 * request tags contain gettxnbyidService or gettxnbydurationService. onCreateView inflates the
 * layout, keeps the views in fields and gives each date field and search button its own
 * SearchTransClickListener. SearchTransDatePickerListener1 and 2 write the picked dates into
 * fromDate and toDate. requestTransactions sends a request through the shared VolleyRequestQueue
 * with this fragment as both listeners, or shows a retry dialog when offline. onResponse picks the
 * branch from the tag of VolleyRequestQueue.currentRequest, turns the transactions array into
 * SearchTxnModel objects with Gson and binds them to a SearchTxnAdapter, whose row callbacks
 * replace accountsContainer with a details or complaint fragment.
 */
package com.example.tesstapp

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.CheckedChangeHandler
import app.ui.SearchTransClickListener
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.adapter.SearchTxnAdapter
import com.zaltelin.centralbank.dashboard.fragment.RaiseComplaintFragment
import com.zaltelin.centralbank.dashboard.fragment.TransactionHistoryDetailsFragment
import com.zaltelin.centralbank.dashboard.model.SearchTxnModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class SearchTransFragment : Fragment(), View.OnClickListener, CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject> {


    /**
     * Set in onCreateView. Every view lookup and the request call in requestTransactions use it,
     * so both need onCreateView to have run first.
     */
    var rootView: View? = null
    /**
     * Set to this in onCreateView and passed as the dialog click handler. The !! uses in
     * requestTransactions and onResponse throw if it is still null.
     */
    var selfFragment: SearchTransFragment? = null

    var transactionIdRadio: RadioButton? = null
    var durationContainer: ConstraintLayout? = null
    var transactionIdContainer: ConstraintLayout? = null

    var transactionIdInput: EditText? = null

    var butsear: Button? = null

    var mainLayout: ConstraintLayout? = null
    var buton: Button? = null


    var fromDateView: TextView? = null

    var toDateView: TextView? = null


    var recyclerView: RecyclerView? = null
    var adapter: SearchTxnAdapter? = null
    /**
     * Holds the last parsed result list. It is the same list object given to the adapter, and the
     * row callbacks index into it with the i the adapter reports.
     */
    var transactions: ArrayList<SearchTxnModel>? = null
    /**
     * Zero-padded day/month/year text written by SearchTransDatePickerListener1. It stays empty
     * until a date is picked.
     */
    var fromDate: String = ""
    /**
     * Zero-padded day/month/year text written by SearchTransDatePickerListener2. It stays empty
     * until a date is picked.
     */
    var toDate: String = ""


    override fun onErrorResponse(error: VolleyError?) {
    }

    /**
     * Sends fd through the VolleyRequestQueue singleton with this fragment as both success and
     * error listener, so the reply lands in onResponse or onErrorResponse. kaise and typebriens
     * are passed on unchanged.
     */
    fun requestTransactions(
        context: Context?,
        fd: JSONObject,
        typebriens: String,
        kaise: String
    ) {
        if (Utilities.isNetworkAvailable(context))
            VolleyRequestQueue.getInstance(context)!!.sendRequest(
                activity, rootView,
                this, this, kaise, typebriens, fd
            )
        else
            Utilities.showAlertDialog(
                this.context!!, selfFragment!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
    }

    companion object {
        @JvmField
        val NO_FLAGS = 0
        /**
         * Argument keys read in onCreate.
         */
        private val ARG_ACCC_NO = "ArgAccountNo"
        private val ARG_TAGG = "ArgTag"
    }


    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
    }

    override fun onClick(view: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_ACCC_NO)
            it.getString(ARG_TAGG)
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_search_trans, container, false)
        selfFragment = this;
        recyclerView = rootView!!.findViewById(R.id.recyc1)
        fromDateView = rootView!!.findViewById(R.id.chequdatepicker)
        toDateView = rootView!!.findViewById(R.id.chequdatepicker1)
        transactionIdRadio = rootView!!.findViewById(R.id.rb_transactionid);
        val rideccardbtn = rootView!!.findViewById<RadioButton>(R.id.rb_duration);
        durationContainer = rootView!!.findViewById(R.id.contduration)
        transactionIdContainer = rootView!!.findViewById(R.id.contransacid)
        transactionIdInput = rootView!!.findViewById(R.id.et_txnId)
        butsear = rootView!!.findViewById(R.id.btn_search_id)
        mainLayout = rootView!!.findViewById(R.id.cl_main)
        buton = rootView!!.findViewById(R.id.btn_search_duration)


        // Each control gets its own SearchTransClickListener built from this fragment and a
        // distinct index: 0 for fromDateView, 1 for toDateView, 2 for butsear and 3 for buton.
        fromDateView?.setOnClickListener(SearchTransClickListener(this, 0))
        toDateView?.setOnClickListener(SearchTransClickListener(this, 1))
        butsear?.setOnClickListener(SearchTransClickListener(this, 2))
        buton?.setOnClickListener(SearchTransClickListener(this, 3))

        // Only transactionIdRadio gets a checked-change handler, built with this fragment and
        // index 0.
        transactionIdRadio?.setOnCheckedChangeListener(
            CheckedChangeHandler(
                this,0
            )
        )


        return rootView
    }




    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        when(tag) {
            Constants.ErrorDialogTag.FD_Download -> {

            }
            else -> {
            }
        }
    }

    override fun onResponse(response: JSONObject?) {
        // Replies that arrive after the fragment is detached are dropped, since the handling below
        // needs requireActivity() and context.
        if (!isAdded) return
        var response = response
        try {
            // Some replies wrap their payload in a data object, and this unwraps it so both shapes
            // are read alike. For example, {"data":{"status":"00"}} becomes {"status":"00"}.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            // The service is told apart by the current request's string form
            val re = VolleyRequestQueue.currentRequest!!
            // The match is a substring test that ignores case, and the id service is tested first,
            // so a tag naming both services would be handled here.
            if (re.tag.toString().contains("gettxnbyidService", ignoreCase = true)) {

                // "00" is the only success status. Any other value, or a missing status, goes to
                // the else branch, which shows msg.
                if (response!!.has("status") && response!!.getString("status")
                        .equals("00")
                ) {
                    val msg = response.optString("msg")
                    // A success reply without responseParameter or transactions changes nothing on
                    // screen, and the previous list stays.
                    if (response!!.has("responseParameter")) {
                        val responseParameter =
                            response.getJSONObject("responseParameter")
                        if (responseParameter.has("transactions")) {
                            transactions = ArrayList()
                            val transactionArr =
                                responseParameter.getJSONArray("transactions")
                            // Gson reads the array's JSON text into SearchTxnModel objects,
                            // replacing the empty list set just above. The TypeToken keeps the
                            // element type that erasure would otherwise lose.
                            transactions = Gson().fromJson<ArrayList<SearchTxnModel>>(
                                transactionArr.toString(),
                                object : TypeToken<ArrayList<SearchTxnModel?>?>() {}.getType()
                            )
                            // An empty array clears any adapter from an earlier search, so the
                            // list gets a null adapter.
                            if (transactions != null && transactions?.size!! > 0)
                                adapter =
                                    SearchTxnAdapter(
                                        requireActivity(),
                                        transactions!!
                                    )
                            else
                                adapter = null
                            // mainLayout is made visible even when the result is empty.
                            mainLayout!!.setVisibility(View.VISIBLE)
                            // A new vertical LinearLayoutManager is set on every successful reply.
                            val linearLayoutManager: LinearLayoutManager =
                                LinearLayoutManager(requireActivity())
                            linearLayoutManager!!.orientation =
                                LinearLayoutManager.VERTICAL
                            recyclerView!!.layoutManager = linearLayoutManager
                            // The divider is added only when the list has no decoration yet, so
                            // repeated searches do not stack dividers between rows.
                            if (recyclerView!!.itemDecorationCount == 0)
                            recyclerView!!.addItemDecoration(
                                DividerItemDecoration(
                                    context!!,
                                    linearLayoutManager!!.orientation
                                )
                            )
                            // Setting a null adapter clears the rows left from an earlier search.
                            recyclerView?.adapter = adapter
                            // Copied to a local val so the null check smart-casts; the mutable
                            // field could not be smart-cast.
                            val currentAdapter = adapter
                            if (currentAdapter != null) {
                                // Tapping a row replaces the accountsContainer content with
                                // TransactionHistoryDetailsFragment. The bundle passed carries
                                // flowIdentifier "fromSearchTxn" and the tapped SearchTxnModel.
                                currentAdapter.selectListener = object :
                                    SearchTxnAdapter.SelectListener {
                                    override fun onSelect(i: Int) {
                                        val bundle =
                                            UiHelpers.stringBundle("flowIdentifier","fromSearchTxn")

                                        // putSerializable takes a Serializable, so SearchTxnModel
                                        // must stay Serializable for this to compile.
                                        bundle.putSerializable(
                                            "SearchTxnModel",
                                            transactions!![i]
                                        )
                                        // The cast needs the host to be an AppCompatActivity; any
                                        // other host throws ClassCastException.
                                        MyFragmentManager.replaceFragmentWithTag(
                                            (context as AppCompatActivity).supportFragmentManager,
                                            TransactionHistoryDetailsFragment(),
                                            R.id.accountsContainer,
                                            bundle
                                        )
                                    }
                                }
                            }
                            if (currentAdapter != null) {
                                // The complaint action builds the same bundle but opens
                                // RaiseComplaintFragment in the same container.
                                currentAdapter.raiseComplaintListener = object :
                                    SearchTxnAdapter.RaiseCompListener {
                                    override fun onRaiseComplaint(i: Int) {
                                        val bundle =
                                            UiHelpers.stringBundle("flowIdentifier","fromSearchTxn")

                                        bundle.putSerializable(
                                            "SearchTxnModel",
                                            transactions!![i]
                                        )
                                        MyFragmentManager.replaceFragmentWithTag(
                                            (context as AppCompatActivity).supportFragmentManager,
                                            RaiseComplaintFragment(),
                                            R.id.accountsContainer, bundle
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // getString throws JSONException when msg is missing. The catch at the end
                    // then reports the error instead of showing a dialog.
                    val msg = response.getString("msg")
                    Utilities.showAlertDialog(
                        context!!, selfFragment!!, msg,
                        Constants.ErrorDialogTag.CommonError,
                        getString(R.string.str_ok), ""
                    )
                }
            }
            else {
                // Re-reads currentRequest for the duration service. This branch repeats the id
                // branch step for step, so an edit to one leaves the two searches behaving
                // differently unless made in both.
                val reer = VolleyRequestQueue.currentRequest!!
                if (reer.tag.toString().contains("gettxnbydurationService", ignoreCase = true)) {

                    if (response!!.has("status") && response.getString("status")
                            .equals("00")
                    ) {
                        val msg = response.optString("msg")
                        if (response.has("responseParameter")) {
                            val responseParameter =
                                response.getJSONObject("responseParameter")
                            if (responseParameter.has("transactions")) {
                                transactions = ArrayList()
                                val transactionArr =
                                    responseParameter.getJSONArray("transactions")
                                transactions = Gson().fromJson<ArrayList<SearchTxnModel>>(
                                    transactionArr.toString(),
                                    object : TypeToken<ArrayList<SearchTxnModel?>?>() {}.getType()
                                )
                                // As in the id branch, an empty array leaves adapter null and the
                                // list blank.
                                if (transactions != null && transactions!!.size > 0)
                                    adapter =
                                        SearchTxnAdapter(
                                            requireActivity(),
                                            transactions!!
                                        )
                                else
                                    adapter = null
                                mainLayout!!.setVisibility(View.VISIBLE)

                                val linearLayoutManager: LinearLayoutManager =
                                    LinearLayoutManager(requireActivity())
                                linearLayoutManager!!.orientation =
                                    LinearLayoutManager.VERTICAL
                                recyclerView!!.layoutManager = linearLayoutManager
                                // Same guard as the id branch: the divider is only added once
                                // across both kinds of search.
                                if (recyclerView!!.itemDecorationCount == 0)
                                recyclerView!!.addItemDecoration(
                                    DividerItemDecoration(
                                        context!!,
                                        linearLayoutManager!!.orientation
                                    )
                                )
                                // A null adapter here clears rows from any earlier id or duration
                                // search.
                                recyclerView?.adapter = adapter
                                val currentAdapter = adapter
                                if (currentAdapter != null) {
                                    currentAdapter.selectListener = object :
                                        SearchTxnAdapter.SelectListener {
                                        override fun onSelect(i: Int) {
                                            val bundle = UiHelpers
                                                .stringBundle("flowIdentifier","fromSearchTxn")

                                            // The index i reads from the transactions field shared
                                            // with the id branch, which this reply has just
                                            // reassigned along with the adapter.
                                            bundle.putSerializable(
                                                "SearchTxnModel",
                                                transactions!![i]
                                            )
                                            MyFragmentManager.replaceFragmentWithTag(
                                                (context as AppCompatActivity).supportFragmentManager,
                                                TransactionHistoryDetailsFragment(),
                                                R.id.accountsContainer,
                                                bundle
                                            )
                                        }
                                    }
                                }
                                if (currentAdapter != null) {
                                    currentAdapter.raiseComplaintListener = object :
                                        SearchTxnAdapter.RaiseCompListener {
                                        override fun onRaiseComplaint(i: Int) {
                                            val bundle =
                                                UiHelpers.stringBundle("flowIdentifier","fromSearchTxn")
                                            bundle.putSerializable(
                                                "SearchTxnModel",
                                                transactions!![i]
                                            )
                                            // The same cast and container as the details action,
                                            // so the host must be an AppCompatActivity.
                                            MyFragmentManager.replaceFragmentWithTag(
                                                (context as AppCompatActivity).supportFragmentManager,
                                                RaiseComplaintFragment(),
                                                R.id.accountsContainer,
                                                bundle
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A missing msg throws JSONException here, which is reported by the catch
                        // rather than shown.
                        val msg = response.getString("msg")
                        Utilities.showAlertDialog(
                            context!!, selfFragment!!, msg,
                            Constants.ErrorDialogTag.CommonError,
                            getString(R.string.str_ok), ""
                        )
                    }
                } else {
                    // Replies to any other request only show their msg in a CommonError dialog
                    // with a single OK button.
                    val msg = response?.getString("msg")
                    Utilities.showAlertDialog(
                        context!!, selfFragment!!, msg,
                        Constants.ErrorDialogTag.CommonError,
                        getString(R.string.str_ok), ""
                    )
                }
            }
        } catch (e: JSONException) {
            // Only JSONException is caught. It is reported with a fresh empty StringBuilder and a
            // fixed tag, and nothing is shown to the user.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

}
