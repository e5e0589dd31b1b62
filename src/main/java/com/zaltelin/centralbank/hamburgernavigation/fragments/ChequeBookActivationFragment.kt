/*
 * Starts cheque book activation. The user picks an account from a spinner, and submit, after a
 * location lookup, sends the FetchChequeBookActivationRequest built by FinanceInnerJson.
 * onResponse checks the status and routes by the current request tag to a parser. The parser turns
 * responseParameter.cardList into FetchChequeBookReqListModel objects and, when there are any,
 * opens ChequeBookSelectionForActivationFragment with the chosen account, that list, the customer
 * name and the branch code. Server failures appear as error dialogs and Volley failures as a
 * snackbar.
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
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentChequeBookActivationBinding
import com.zaltelin.centralbank.finance.services.FinanceInnerJson
import com.zaltelin.centralbank.hamburgernavigation.model.FetchChequeBookReqListModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class ChequeBookActivationFragment : Fragment(), SuccessDialogCallBack, CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject> {
    lateinit var binding: FragmentChequeBookActivationBinding
    /**
     * Set only by the spinner listener for positions above 0. The submit guard ensures a real
     * account was chosen before a request can lead to the next screen reading it.
     */
    var selectedAccount: AccountModel? = null
    lateinit var dialogCallback: ChequeBookActivationFragment
    /**
     * Stays null until a successful reply is parsed by Gson from cardList.
     */
    var chequeBookList: ArrayList<FetchChequeBookReqListModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment passes itself as the callback of every dialog it shows.
        dialogCallback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChequeBookActivationBinding.inflate(inflater, container, false)
        val toolbar: Toolbar? = binding.root.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity).title =
            resources.getString(R.string.str_cheque_bok_activation_title)


        binding.btnSubmit.setOnClickListener {
            val spnPosition = binding.spnAccNo.selectedItemPosition
            // Index 0 is the Select placeholder, and a spinner with no selection reports -1. Both
            // are refused before any progress dialog or location request starts.
            if (spnPosition<=0){
                Utilities.showErrorDialog(
                    requireActivity(), dialogCallback,
                    "Please select account number",
                    Constants.ErrorDialogTag.CommonError,
                    "OK",""
                )
                return@setOnClickListener
            }
            val hostActivity = requireActivity()
            val dialog = Utilities.showProgressDialog(hostActivity)
            // Each callback dismisses the progress dialog. Only a received location continues, and
            // isAdded stops that work once the fragment is detached.
            val listener = object : AfterLoginBaseActivity.LocationListener {
                override fun onLocationError() {
                    Utilities.dismissProgressDialog(hostActivity, dialog)
                }

                override fun onLocationTimeout() {
                    Utilities.dismissProgressDialog(hostActivity, dialog)
                }

                override fun onLocationReceived() {
                    Utilities.dismissProgressDialog(hostActivity, dialog)
                    if (!isAdded) return

                    // The request builder is given no account. The selected account travels on to
                    // the next screen only through the arguments bundle.
                    val json: JSONObject = FinanceInnerJson(activity,
                        BaseRequest.SubAction.FetchChequeBookActivationRequest,
                        BaseRequest.Action.FinanceRelated).fetchChequeBookActivateRequest()
                    val sendRequest = getString(R.string.please_wait)
                    if (Utilities.isNetworkAvailable(requireContext())) {
                        // The queue tag is the subAction, which onResponse routes by.
                        VolleyRequestQueue.queueFor(requireContext())!!.sendRequest(requireActivity(),
                            this@ChequeBookActivationFragment.view,
                            this@ChequeBookActivationFragment,
                            this@ChequeBookActivationFragment,BaseRequest.SubAction.FetchChequeBookActivationRequest.toString(), sendRequest, json)
                    } else {
                        Utilities.showErrorDialog(requireActivity(), dialogCallback,
                            resources.getString(R.string.str_connection_failed),
                            Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
                    }
                }
            }

            AfterLoginBaseActivity().requestLocation(requireContext(), listener)
        }
        // The list starts with a Select placeholder, so spinner position n is accTypeList[n] and
        // position 0 is never an account. Accounts filtered by HSS and CAA are then added through
        // UiHelpers, and OD ones come straight from UserModel, in that order.
        var accTypeList = ArrayList<AccountModel>()
        accTypeList.add(UiHelpers.accountWithNumber("Select"))
        UiHelpers.addFilteredAccounts(accTypeList, UserModel.getInstance()!!, "HSS")
        UiHelpers.addFilteredAccounts(accTypeList, UserModel.getInstance()!!, "CAA")
        accTypeList.addAll(UserModel.instance!!.getFilteredAccTypeList("OD"))

        val currentAccountSpinnerAdapter =
            ArrayAdapter(context!!, R.layout.spinner_item, accTypeList)
        currentAccountSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnAccNo.adapter = currentAccountSpinnerAdapter

        binding.spnAccNo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0)
                selectedAccount = accTypeList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        return binding.root
    }

    /**
     * All three dialog callbacks are empty, so no dialog shown from this fragment leads to further
     * work here.
     */
    override fun onPositiveClick(errorTag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(errorTag: Constants.ErrorDialogTag?) {
    }

    override fun onDialogDismissed() {
    }

    override fun onErrorResponse(error: VolleyError?) {

        Utilities.showSnackbar(binding.root, activity,
            resources.getString(R.string.str_something_went_wrong,
                (UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))))
    }

    override fun onResponse(response: JSONObject?) {
        var response: JSONObject? = response
        try {

            // A payload wrapped in data is unwrapped first, so status, msg and responseParameter
            // are read from the same level either way.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }

            // Success needs status "00". A success reply whose tag matches no branch is dropped
            // silently. Otherwise the server's msg is shown if present, else a generic text; for
            // example, {"status":"05","msg":"No request"} shows No request.
            if (response!!.has("status") && response.getString("status") == "00") {
                val requestedUrl = VolleyRequestQueue.currentRequest!!.tag.toString()
                when {
                    requestedUrl.contains("FetchChequeBookActivationRequest", true) -> {

                        onfetchCheqBookACtivationResponseReceived(response)
                    }

                }
            }
            else{
                if (response.has("msg")){
                    Utilities.showErrorDialog(activity!!, dialogCallback,
                        response.getString("msg"), Constants.ErrorDialogTag.CommonError,
                        "OK","")

                }
                else{

                    Utilities.showErrorDialog(activity!!, dialogCallback,
                        resources.getString(R.string.something_went_wrong), Constants.ErrorDialogTag.CommonError,
                        "OK","")
                }
            }

        } catch (e: java.lang.Exception) {
            // The catch takes any Exception. A null response, a missing current request or a JSON
            // error inside the parser all end up reported here instead of shown to the user.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    @Throws(JSONException::class)
    fun onfetchCheqBookACtivationResponseReceived(responseJ: JSONObject){
        // Each level is checked with has before it is read. A reply without responseParameter or
        // cardList, or with an empty list, does nothing and shows no message.
        if (responseJ.has("responseParameter")){

            val json = responseJ.getJSONObject("responseParameter")
            if (json.has("cardList")){

                val jsonArray:JSONArray = json.getJSONArray("cardList")
                val gson = Gson()
                // The TypeToken keeps the generic element type, so Gson builds
                // FetchChequeBookReqListModel items rather than untyped maps.
                val typeToken = object : TypeToken<ArrayList<FetchChequeBookReqListModel>>() {}.type
                chequeBookList = gson.fromJson(jsonArray.toString(), typeToken)
                if (chequeBookList!=null && chequeBookList!!.isNotEmpty()){


                    val args = Bundle()
                    // accModel, chequeBookList, custname and branchcode are the keys under which
                    // the values reach the next fragment. The putParcelable calls require both
                    // model types to be Parcelable.
                    args.putParcelable("accModel", selectedAccount)
                    args.putParcelableArrayList("chequeBookList", chequeBookList)
                    // The fallback argument is evaluated before optString runs, so selectedAccount
                    // must be non-null; a missing customerName falls back to an empty string.
                    args.putString("custname", json.optString("Customer_name", selectedAccount!!.customerName ?: ""))
                    // A missing Branch_code becomes an empty string.
                    args.putString("branchcode", json.optString("Branch_code", ""))
                    val  fragment:Fragment= com.zaltelin.centralbank.hamburgernavigation.fragments.ChequeBookSelectionForActivationFragment()
                    MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager,
                        fragment, R.id.container, args
                    )


                }
            }
        }

    }
}
