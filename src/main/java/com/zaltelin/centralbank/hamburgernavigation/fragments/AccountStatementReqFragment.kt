/*
 * Builds an account statement request screen in which two spinners store the chosen account and
 * statement frequency in fields. The proceed button and from-date field are both wired to
 * AccountStatementClickListener2, which receives this fragment. The fragment implements Volley's
 * listener interfaces: onErrorResponse and onResponse handle a server reply, and the latter
 * unwraps an optional data object before choosing a success or error dialog. Both dialog callback
 * fields point back at this fragment, so a dialog dismissal reaches onDialogDismissed, which pops
 * the back stack.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentServiceReqAcctStatementBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import app.ui.AccountStatementClickListener2
import unnamed.UiHelpers
import org.json.JSONObject

class AccountStatementReqFragment : Fragment(), CustomDialogClick, Response.ErrorListener,
    Response.Listener<JSONObject>, SuccessDialogCallBack {
    /**
     * Assigned in onCreateView, and onErrorResponse reads binding.root, so the view must exist
     * before an error reply arrives.
     */
    lateinit var binding: FragmentServiceReqAcctStatementBinding
    /**
     * Both dialog callbacks are set to this fragment in onCreate, before onResponse can pass them
     * to Utilities.
     */
    lateinit var errorDialogCallback:CustomDialogClick
    lateinit var successDialogCallback:SuccessDialogCallBack
    /**
     * Null until a real account row (position above 0) is chosen, and set back to null whenever
     * the placeholder row is picked again.
     */
    var selectedAccount: AccountModel?=null
    /**
     * Holds the id of the chosen spnFreq row; it starts as null but becomes an empty string when
     * the placeholder is selected, so code reading it can see either value as "nothing chosen".
     */
    var selectedRegionId: String?=null
    var frequencyCode:String?=null

    companion object{
        const val defaultCode=0
    }
    /**
     * Any Volley failure shows the str_something_went_wrong text with the current time, formatted
     * as dd-MM-yyyy HH:mm:ss, inserted into it; the error itself is not displayed.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.S(
            binding.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )

        )
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
    }

    /**
     * Closes this screen by popping the activity's back stack immediately, and it needs context to
     * be an AppCompatActivity or the cast throws.
     */
    override fun onDialogDismissed() {
        MyFragmentManager.popBackStackImmediately(
            (context as AppCompatActivity).supportFragmentManager
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorDialogCallback=this
        successDialogCallback=this
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_service_req_acct_statement, container, false);
        binding = FragmentServiceReqAcctStatementBinding.bind(rootView)
        // Both views get the same listener class, and the integer 0 or 1 is what tells the two
        // sources apart.
        binding.btnProceed.setOnClickListener(AccountStatementClickListener2(this, 0))
        binding.etFromDate.setOnClickListener(AccountStatementClickListener2(this, 1))
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar));
        // The !! relies on setSupportActionBar having just installed the toolbar, so an action bar
        // exists here.
        val actionbar=((activity as AppCompatActivity?)!!.supportActionBar)!!
        actionbar.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar((activity as AppCompatActivity?)).title=resources.getString(R.string.str_account_statement_request)

        // Row 0 is the "Select" placeholder, followed by the accounts UiHelpers adds for "HSS" and
        // then the "CAA" accounts, so a list index equals the spinner position used in
        // onItemSelected.
        val accountList= arrayListOf<AccountModel>()
        val defaultModel=UiHelpers.accountWithNumber("Select")
        accountList.add(defaultModel)
        UiHelpers.addFilteredAccounts(accountList, UserModel.getInstance()!!, "HSS")
        accountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
        val adapter=ArrayAdapter(context!!,R.layout.spinner_item,accountList)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnAccounts.adapter=adapter
        binding.spnAccounts.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // position 0 is the "Select" placeholder
                if(position >0){
                    selectedAccount=accountList[position]
                }else{
                    selectedAccount=null
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        // Despite the name, this list holds statement frequencies: index 0 is the "00"
        // placeholder, and for example position 2 maps to id "Q" for Quarterly.
        val regionList= arrayListOf<KeyValueModel>()
        ViewInflater.addKeyValue("00","- Select -",regionList)
        ViewInflater.addKeyValue("M","Monthly",regionList)
        ViewInflater.addKeyValue("Q", "Quarterly",regionList)
        ViewInflater.addKeyValue("H", "Half-Yearly",regionList)
        regionList.add(KeyValueModel("Y", "Yearly"))

        val regionAdapter=ArrayAdapter(context!!,R.layout.spinner_item,regionList)
        regionAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnFreq.adapter=regionAdapter
        binding.spnFreq.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if(position >0){
                   selectedRegionId=regionList[position].id
                }else{
                    selectedRegionId=""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        return binding.root
    }

    /**
     * Example: {"data":{"status":"00","msg":"Done"}} is unwrapped to the inner object and treated
     * as success, while {"status":"01"} goes to the error dialog with its msg or the default
     * string. A null response throws at the !! and ends in the catch block.
     */
    override fun onResponse(response: JSONObject?) {
        var resultJson: JSONObject
        try {
            resultJson = response!!
            if (resultJson.has("data")) {
                resultJson = resultJson.getJSONObject("data")
            }
            if (resultJson.has("status") && resultJson.getString("status") == "00")
            {
                // A success reply is acted on only when the request tracked by VolleyRequestQueue
                // has a tag containing "AccountStatementService", ignoring case, and it shows a
                // dialog only if a msg key is present. If no request is tracked, the !! throws and
                // the outer catch absorbs it.
                val currReq: Request<*> = VolleyRequestQueue.currentRequest!!
                if (currReq.tag.toString().contains("AccountStatementService",true)) {
                    if(resultJson.has("msg")){
                        Utilities.U(
                            activity!!,
                            successDialogCallback,
                            resultJson.optString("msg","Account Statement Request has been accepted."),
                            "OK"
                        )
                    }
                }
            } else {
                // This branch runs for any status other than "00", including a missing status, and
                // tags the dialog as CommonError.
                Utilities.M(
                    activity!!,
                    errorDialogCallback,
                    resultJson.optString("msg", resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }


}
