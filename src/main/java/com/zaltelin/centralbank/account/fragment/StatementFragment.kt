/*
 * Shows a mini statement for one account in a RecyclerView and opens AccountStatementFragment from
 * the generate button. It also handles Volley JSON responses for two request tags. A
 * mini-statement response rebuilds the transaction list. A balance-enquiry response updates the
 * shared AccountModel and opens FundTransferActivity. onResponse chooses the branch from
 * VolleyRequestQueue.currentRequest's tag. requestMiniStatement and onResponse use views bound in
 * onCreateView, so they must run only after it.
 */
package com.zaltelin.centralbank.account.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.adapter.MiniStatementAdapter
import com.zaltelin.centralbank.account.model.MiniStatementModel
import com.zaltelin.centralbank.account.services.AccountInnerJson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.fundTransfer.FundTransferActivity
import com.zaltelin.centralbank.fundTransfer.model.FundTransferModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers
import java.util.ArrayList

/**
 * The fragment passes itself as click listener, Volley response and error listener, and dialog
 * callback, so all results come back into the methods below.
 */
class StatementFragment : Fragment, View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {

    lateinit var rootView : View

    lateinit var generateButton : Button
    lateinit var statementList : RecyclerView
    lateinit var transactions : ArrayList<MiniStatementModel>
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: MiniStatementAdapter
    lateinit var noTransactionText : TextView
    lateinit var legendsText : TextView

    /**
     * mobileNumber and accountNumber come from the three-argument constructor;
     * requestMiniStatement and onClick read them.
     */
    var  mobileNumber : String ?= null
    var  accountNumber : String ?= null
    /**
     * Copied from account in onCreateView; it stays null when no account was given.
     */
    var accTypeCode : String ?= null

    /**
     * Read for balance, type and flags, and mutated in place by the balance branch of onResponse.
     */
    var account : AccountModel ?= null
    /**
     * Set in onCreate and passed as the click target of the offline dialog.
     */
    lateinit var currentFragment : StatementFragment


    /**
     * Values are kept only in fields; the no-argument constructor leaves all three null.
     */
    constructor(mobileNumber: String?, accountNumber: String?, account: AccountModel?) : super() {
        this.mobileNumber = mobileNumber
        this.accountNumber = accountNumber
        this.account = account
    }
    constructor() : super() {
        // Required empty public constructor
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Utilities.logEvent("Attach","Statement")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentFragment = this@StatementFragment
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }
    override fun onCreateView( inflater: LayoutInflater,  container: ViewGroup?,  savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_statement, container, false)

        accTypeCode  =  account?.accTypeCode
        generateButton = rootView.findViewById(R.id.btn_generate_statement)
        statementList = rootView.findViewById(R.id.rvStatement)
        noTransactionText = rootView.findViewById(R.id.txtErrorNoTransaction)
        legendsText = rootView.findViewById(R.id.tv_legends)

        layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        statementList.layoutManager = layoutManager
        statementList.visibility = View.VISIBLE

        // Matching ignores case, so "lna" or "Tda" also takes the first branch. Either way a
        // scroll listener with the same checks is attached.
        if (accTypeCode != null && (accTypeCode!!.equals("LNA", true) || accTypeCode.equals("TDA", true))) {
            statementList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0 && generateButton.visibility == View.VISIBLE) {
                    } else if (dy < 0 && generateButton.visibility != View.VISIBLE) {
                    }
                }
            })
        } else {
            statementList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0 && generateButton.visibility == View.VISIBLE) {
                    } else if (dy < 0 && generateButton.visibility != View.VISIBLE) {
                    }
                }
            })
        }

        // Clicks go to onClick below, which acts only on the generate button's id.
        generateButton.setOnClickListener(this)

        // Shows the legends string in a dialog with a single Okay button.
        legendsText.setOnClickListener {
            Utilities.showDialogWithFloatingText(activity,resources.getString(R.string.str_legends_statement),getString(R.string.Okay))
        }

        return rootView
    }
    /**
     * The bundle carries the account number under "Account Number" and the balance under
     * "availableBalance". The cast needs the host to be an AppCompatActivity; any other host
     * throws ClassCastException.
     */
    override fun onClick(v: View?) {
        val bundle: Bundle = Bundle()
        bundle.putString("Account Number", accountNumber)
        bundle.putString("availableBalance", account?.balance)

        if (v?.id == R.id.btn_generate_statement) {
            MyFragmentManager.replaceFragmentWithTag(
                    (context as AppCompatActivity).supportFragmentManager,
                    AccountStatementFragment(), R.id.container, bundle)
        }
    }

    /**
     * Only the AccountStatement tag leaves the screen; every other tag is ignored.
     */
    override fun onPositiveClick(flag: Constants.ErrorDialogTag) {
        if (flag == Constants.ErrorDialogTag.AccountStatement) {
            activity!!.onBackPressed()
        }
    }
    /**
     * Resets the list and sends the mini-statement request again; other tags do nothing.
     */
    override fun onNegativeClick(flag: Constants.ErrorDialogTag) {
        when(flag) {
            Constants.ErrorDialogTag.AccountStatement -> {
                transactions = ArrayList()
                requestMiniStatement()
            }
            else -> {}
        }
    }
    override fun onErrorResponse(error: VolleyError) {
    }
    /**
     * When a "data" object is present, its contents replace the outer JSON. The branch is chosen
     * by the current request's tag, compared ignoring case. Any exception, including a missing key
     * or a bad number, is caught at the end and reported.
     */
    override fun onResponse(response: JSONObject?) {
        var responseJson = response
        try {
            if (responseJson!!.has("data"))
                responseJson = responseJson.getJSONObject("data")

            if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("MiniStatementService", true)) {
                Utilities.logEvent("MiniStatementService", responseJson.toString());
                // getString throws when "status" is missing, and that lands in the catch below.
                if (responseJson.getString("status") == "00") {
                    if (responseJson.has("responseParameter")) {
                        val jsonResponsePara = responseJson.getJSONObject("responseParameter")
                        // A new list on each response, so rows from an earlier response never pile
                        // up.
                        transactions = ArrayList<MiniStatementModel>()
                        if (jsonResponsePara.has("tranlist")) {
                            var arryMiniStatement: JSONArray = jsonResponsePara.getJSONArray("tranlist")

                            // For an empty array the range 0..-1 is empty, so nothing is added.
                            // Each element is read as a string and parsed by Gson.
                            for (index in 0..arryMiniStatement.length() - 1) {
                                var mTran: MiniStatementModel = Gson().fromJson(arryMiniStatement.getString(index), MiniStatementModel::class.java) as MiniStatementModel;
                                transactions.add(mTran);
                            }
                        }

                        // A new adapter is built for each non-empty result; an empty one shows the
                        // no-transaction text instead.
                        if (transactions.size > 0) {
                            adapter = MiniStatementAdapter(activity!!, transactions);
                            statementList.adapter = adapter;

                            statementList.setVisibility(View.VISIBLE);
                            noTransactionText.setVisibility(View.GONE);
                        } else {
                            statementList.setVisibility(View.GONE);
                            noTransactionText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Any status other than "00" hides the list and shows the no-transaction text.
                    statementList.setVisibility(View.GONE);
                    noTransactionText.setVisibility(View.VISIBLE);
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("BalanceEnquiryService", true)) {
                // Unlike the mini-statement branch, this one checks that "status" exists before
                // reading it.
                if (responseJson.has("status") && responseJson.getString("status") == "00") {
                    if (responseJson.has("responseParameter")) {
                        var data = responseJson.getJSONObject("responseParameter");
                        var availableBalance = data.getString("availableBalance");
                        // Normalises the number, so "1500" becomes "1500.0". A non-numeric value
                        // throws NumberFormatException, which the catch below handles.
                        var balanceAmount = if (availableBalance != null) "" + availableBalance.toDouble() else ""

                        if (account != null) {
                            // The account keeps the raw string, while the fund transfer gets the
                            // converted balanceAmount.
                            account!!.balance = availableBalance
                            account!!.isBalanceUpdateRequired = false
                            account!!.isBalanceVisible = false
                        }


                        // Type and number come from account, not from the fields set by the
                        // constructor.
                        var accountName = account!!.accType
                        var accountNumber = account!!.accNum
                        navigateToFundTransfer(accountName, accountNumber, balanceAmount);
                    }

                } else {
                    // On a failed status the balance becomes "--" and is marked as needing an
                    // update, and "--" is also passed on as the balance.
                    if (account != null) {
                        account!!.balance = "--"
                        account!!.isBalanceUpdateRequired = true
                        account!!.isBalanceVisible = false
                    }


                    var accountName = account!!.accType
                    var accountNumber = account!!.accNum
                    navigateToFundTransfer(accountName, accountNumber, "--");
                }
            }
        } catch (e : java.lang.Exception) {
            UiHelpers.appendExceptionAndReport(e,StringBuilder(""),"CENT")
        }
    }

    /**
     * Hides the list until a response arrives, then fills the input parameters from the fields and
     * from account. It is sent with the tag "MiniStatementService", which onResponse matches. It
     * needs an attached activity and a completed onCreateView.
     */
    fun requestMiniStatement() {
        statementList.setVisibility(View.GONE);

        val activity: FragmentActivity? = activity
        val jsonRequest = AccountInnerJson(activity!!, BaseRequest.SubAction.MiniStatementService, BaseRequest.Action.MiniStatementService)
        val lMobile = mobileNumber
        val accNum = accountNumber
        val accTypeFlag = account?.accTypeFlag
        val accType = account?.accType


        val requestJson = jsonRequest.requestJson
        val requestParam = JSONObject()
        jsonRequest.pendingJson = requestParam
        try {
            requestParam.put("language", "en_US")
            requestParam.put("mobileNo", lMobile)

            val userInfo = UserInfoData.getInstance()!!
            // The customer id is read from UserInfoData's decrypted store under a fixed key.
            val custID = userInfo.readDecryptedString("THMD")
            requestParam.put("customerId", custID)
            requestParam.put("accNum", accNum)
            requestParam.put("accountType", accType)
            requestParam.put("accountFlag", accTypeFlag)

            // The parameters are nested under "inputParam" next to the "entityId" field.
            requestJson!!.put("inputParam", requestParam);
            requestJson.put("entityId", "CBI");
        } catch (ex: JSONException) {
            UiHelpers.appendErrorAndReport(ex,StringBuilder(""),"CENT")
        }

        val msg = getString(R.string.please_wait)
        // Offline, the request is not sent, and a Retry/Cancel dialog tagged NetworkError comes
        // back through this fragment's dialog callbacks.
        if (Utilities.isNetworkAvailable(activity)){
            val requestQueue = VolleyRequestQueue.getInstance(activity)!!
            requestQueue.sendRequest(activity, rootView, this, this, "MiniStatementService", msg, requestJson)
        }else{
            Utilities.showDialog(context!!, currentFragment, resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel");
        }
    }

    /**
     * Fills the FundTransferModel singleton, then starts FundTransferActivity and closes the
     * current activity.
     */
    private fun navigateToFundTransfer(str_account_type: String?, str_account_number: String?, balance: String) {

        var intent : Intent = Intent(activity, FundTransferActivity::class.java);

        var fundTransaferModel  = FundTransferModel.getInstance()!!;
        fundTransaferModel.payerAccount = str_account_number

        // Matching is case-sensitive: "Savings Account" becomes "Savings A/C", while "savings"
        // falls through unchanged. A value containing both words becomes Savings, since that check
        // runs first.
        if(str_account_type!= null && str_account_type.contains("Saving",false)){
            fundTransaferModel.payerAccountType = "Savings A/C"
        }else if(str_account_type!= null && str_account_type.contains("Current",false)){
            fundTransaferModel.payerAccountType = "Current A/C"
        }else {
            fundTransaferModel.payerAccountType = str_account_type
        }


        fundTransaferModel.payerBalance = balance

        // Tells FundTransferActivity which screen started the flow, using this class's full name.
        intent.putExtra("flowIdentifier","com.zaltelin.centralbank.account.fragment.StatementFragment")

        startActivity(intent);
        // Finishing after startActivity removes the current activity, so back does not return to
        // this statement.
        activity!!.finish();
    }
}
