/*
 * Builds a favourites screen that lists account and service categories and has a button that opens
 * AddFavFragment. onCreateView runs a fixed sequence of userInfoContains checks against
 * UserInfoData and adds one category for each check that passes. It then binds the list to a
 * FAVListAdapter, or shows the warning text when no check passed. The same instance handles button
 * clicks, adapter events, dialog buttons and Volley replies. onResponse reads the tag of the
 * shared VolleyRequestQueue.currentRequest to decide how to treat a reply.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.createCategory
import app.ui.userInfoContains
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.adapter.FAVListAdapter
import com.zaltelin.centralbank.dashboard.model.CategoryModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * One instance serves as button listener, adapter listener, dialog handler and Volley listener.
 * Its only state is the category list and the views bound in onCreateView.
 */
class FavActivitiesFragment : Fragment, Response.ErrorListener, View.OnClickListener, Response.Listener<JSONObject>, CustomDialogClick, FAVListAdapter.customButtonListener{
    /**
     * Rebuilt from scratch on every onCreateView, so it reflects UserInfoData at the time the view
     * is created, and its order follows the order of the checks there.
     */
    var categories: ArrayList<CategoryModel>? = null
    /**
     * The lateinit views are assigned in onCreateView; reading them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView : View
    lateinit var recyclerView: RecyclerView
    lateinit var warningText: TextView

    constructor(){

    }

    constructor(param: Int){

    }
    override fun onErrorResponse(error: VolleyError) {

    }

    /**
     * Only a NetworkError dialog reacts here: confirming it finishes the hosting activity, and
     * activity!! throws if the fragment is already detached.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag === Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    /**
     * Only the add-favourite button is handled. The cast requires the host context to be an
     * AppCompatActivity, otherwise it throws ClassCastException. AddFavFragment is placed into
     * accountsContainer with a null tag.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_add_favourite -> {
                MyFragmentManager.replaceFragmentWithTag(
                    (context as AppCompatActivity).supportFragmentManager,
                    AddFavFragment(),
                    R.id.accountsContainer,
                    null
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            arguments!!.getString("param1")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fav_frag_activities, container, false)
        // Keeps the soft keyboard hidden whenever this window takes focus. activity!! means the
        // fragment must be attached when its view is created.
        activity!!.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        recyclerView = rootView.findViewById(R.id.rv_fav_feature)
        warningText = rootView.findViewById(R.id.tvWarning)

        // If the inflated layout lacks this id, the !! below throws NullPointerException before
        // any category is built.
        val addFavBtn = rootView.findViewById<Button>(R.id.btn_add_favourite)
        addFavBtn!!.setOnClickListener(this)

        // Each check below pairs a key with a display label and adds that label only when
        // userInfoContains returns true. The last argument is false in every call. The checks are
        // independent: if only the FD and LOAN checks pass, the list holds exactly Fixed Deposit
        // followed by Loan Account.
        categories = ArrayList<CategoryModel>()
        if (userInfoContains(UserInfoData, "OPACC", "SB/CD/OD/CC-Account Information", false)){
            categories!!.add(createCategory("SB/CD/OD/CC-Account Information"))
        }
        if (userInfoContains(UserInfoData, "RD", "Recurring Deposit", false)){
            categories!!.add(createCategory("Recurring Deposit"))
        }
        if (userInfoContains(UserInfoData, "FD", "Fixed Deposit", false)){
            categories!!.add(createCategory("Fixed Deposit"))
        }
        if (userInfoContains(UserInfoData, "LOAN", "Loan Account", false)){
            categories!!.add(createCategory("Loan Account"))
        }
        if (userInfoContains(UserInfoData, "PPF", "PPF Account", false)){
            categories!!.add(createCategory("PPF Account"))
        }
        if (userInfoContains(UserInfoData, "MYACC", "My Accounts", false)){
            categories!!.add(createCategory("My Accounts"))
        }
        if (userInfoContains(UserInfoData, "OTHERCBIACC", "Other CBI Accounts", false)){
            categories!!.add(createCategory("Other CBI Accounts"))
        }
        if (userInfoContains(UserInfoData, "OTHERNEFTACC", "Other Bank Accounts - NEFT", false)){
            categories!!.add(createCategory("Other Bank Accounts - NEFT"))
        }
        if (userInfoContains(UserInfoData, "OTHERIMPSACC", "Other Bank Accounts - IMPS", false)){
            categories!!.add(createCategory("Other Bank Accounts - IMPS"))
        }
        if (userInfoContains(UserInfoData, "MANAGEBENE", "Manage Beneficiary", false)){
            categories!!.add(createCategory("Manage Beneficiary"))
        }
        if (userInfoContains(UserInfoData, "REQUESTCHEQUE", "Request for Cheque Book", false)){
            categories!!.add(createCategory("Request for Cheque Book"))
        }
        if (userInfoContains(UserInfoData, "REQUESTSTOPCHEQUE", "Request for Stop Payment", false)){
            categories!!.add(createCategory("Request for Stop Payment"))
        }
        if (userInfoContains(UserInfoData, "REVOKESTOPPAYMENT", "Revoke Stop Payment", false)){
            categories!!.add(createCategory("Revoke Stop Payment"))
        }
        if (userInfoContains(UserInfoData, "CHEQUESTATUSEINQ", "Cheque Status Enquiry", false)){
            categories!!.add(createCategory("Cheque Status Enquiry"))
        }
        if (userInfoContains(UserInfoData, "STATEMENTVIAEMAIL", "Register for Statement through Email", false)){
            categories!!.add(createCategory("Register for Statement through Email"))
        }
        if (userInfoContains(UserInfoData, "OPENNEWTD", "Open New Term Deposit Account", false)){
            categories!!.add(createCategory("Open New Term Deposit Account"))
        }
        if (userInfoContains(UserInfoData, "CHANGEPASSWORD", "Change Login Password(MPIN)", false)){
            categories!!.add(createCategory("Change Login Password(MPIN)"))
        }
        if (userInfoContains(UserInfoData, "CHANGETXNPASSWORD", "Change Transaction Password(TPIN)", false)){
            categories!!.add(createCategory("Change Transaction Password(TPIN)"))
        }
        if (userInfoContains(UserInfoData, "NEFTENQUIRY", "NEFT Enquiry", false)){
            categories!!.add(createCategory("NEFT Enquiry"))
        }
        if (userInfoContains(UserInfoData, "IMPSENQUIRY", "IMPS enquiry", false)){
            categories!!.add(createCategory("IMPS enquiry"))
        }
        if (userInfoContains(UserInfoData, "SUBMIT_FEEDBACK", "Submit Feedback", false)){
            categories!!.add(createCategory("Submit Feedback"))
        }
        if (userInfoContains(UserInfoData, "APPLYNEWACC", "Apply for New Account", false)){
            categories!!.add(createCategory("Apply for New Account"))
        }
        if (userInfoContains(UserInfoData, "LINKAADHAARTOACC", "Link Aadhar Number to Account", false)){
            categories!!.add(createCategory("Link Aadhar Number to Account"))
        }
        if (userInfoContains(UserInfoData, "DONATION", "Donation", false)){
            categories!!.add(createCategory("Donation"))
        }
        if (userInfoContains(UserInfoData, "VIEWBILLER", "View Bill/Biller", false)){
            categories!!.add(createCategory("View Bill/Biller"))
        }
        if (userInfoContains(UserInfoData, "ADDBILLER", "Add Biller", false)){
            categories!!.add(createCategory("Add Biller"))
        }
        if (userInfoContains(UserInfoData, "DELETEBILLER", "Delete Biller", false)){
            categories!!.add(createCategory("Delete Biller"))
        }
        if (userInfoContains(UserInfoData, "CCSERVICES", "Credit Card Services", false)){
            categories!!.add(createCategory("Credit Card Services"))
        }
        // CC is checked on its own, separately from CCSERVICES above, so both Credit Card Services
        // and Credit Card can appear in the list.
        if (userInfoContains(UserInfoData, "CC", "Credit Card", false)){
            categories!!.add(createCategory("Credit Card"))
        }
        if (userInfoContains(UserInfoData, "DC", "Debit Card", false)){
            categories!!.add(createCategory("Debit Card"))
        }
        if (userInfoContains(UserInfoData, "NCMC", "NCMC/Prepaid Card", false)){
            categories!!.add(createCategory("NCMC/Prepaid Card"))
        }
        if (userInfoContains(UserInfoData, "HLC", "Hotlist Card", false)){
            categories!!.add(createCategory("Hotlist Card"))
        }
        // The size test chooses between the list and the warning. With zero passing checks, the
        // RecyclerView is hidden and no adapter or decoration is attached.
        if (categories != null && categories!!.size > 0){
            recyclerView.visibility = View.VISIBLE
            warningText.visibility = View.GONE
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
            recyclerView.layoutManager = mLayoutManager
            val subGroupModuleSetAdapter = FAVListAdapter(context!!, categories!!)
            // The divider takes its orientation from the same LinearLayoutManager, which is
            // vertical by default. The RecyclerView is freshly inflated on each onCreateView, so
            // decorations do not pile up across view recreations.
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, (mLayoutManager as LinearLayoutManager).orientation))
            // The listener is set before the adapter is attached, so it is in place before any row
            // is bound.
            subGroupModuleSetAdapter.listener = this
            recyclerView.adapter = subGroupModuleSetAdapter
        }else{
            recyclerView.visibility = View.GONE
            warningText.visibility = View.VISIBLE
        }
        return rootView
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * An optional data object is unwrapped first. The branch is then chosen from the tag of
     * VolleyRequestQueue.currentRequest, which is read from the queue when the reply arrives, not
     * from the response; its !! throws if no request is recorded. Outside the beneficiary-list
     * branch, status 01 shows the server's msg. A missing msg or a non-object data raises
     * JSONException, which is reported with an empty builder. A null response throws
     * NullPointerException from the !!, which this catch does not handle.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            var response = response!!
            if (response.has("data")) {
                response = response.getJSONObject("data")
            }
            if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("ViewBeneficiaryListService", ignoreCase = true)) {
                if (response.has("status")) {
                    if (response.getString("status") == "00") {

                    }
                }
            } else {
                if (response.has("status")) {
                    if (response.getString("status") == "01") {
                        val message = response.getString("msg")
                        Utilities.showMessage(activity, message)
                        return
                    }
                }
            }
        } catch (ex: JSONException) {
            UiHelpers.appendErrorAndReport(ex, java.lang.StringBuilder(""), "CENT")
        }

    }
}
