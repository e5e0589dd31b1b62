/*
 * Shows Atal Pension Yojana (APY) / PRAN enquiry details for a debit account the user picks from a
 * spinner. onCreateView fills the spinner from the user's accounts. Each selection builds a JSON
 * request and sends it through VolleyRequestQueue, with this fragment as both the success and
 * error listener. onResponse unwraps and checks the reply, then hands successful APYPranDetails
 * replies to populateDetails, which fills the text views. Failures end in error dialogs or a
 * snackbar, and the dialog callbacks close or leave the screen.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.fragments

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
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentViewApyDetailsBinding
import com.zaltelin.centralbank.insuranceAndinvestment.models.APYPranEnquriyModel
import com.zaltelin.centralbank.insuranceAndinvestment.services.InsuranceAndInvestmentInnerJson
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class ViewAPYDetailsFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    Response.Listener<JSONObject?>, CustomDialogClick {
    /**
     * Assigned only in onItemSelected, so reading it before the spinner reports a selection throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedAccount: AccountModel
    private lateinit var binding: FragmentViewApyDetailsBinding
    /**
     * Always refers to this fragment; it is passed to the error dialogs so their button clicks and
     * dismissal come back to onPositiveClick, onNegativeClick and onDialogDismissed.
     */
    lateinit var callbackFragment: ViewAPYDetailsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.callbackFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentViewApyDetailsBinding.inflate(inflater, container, false)
        callbackFragment = this
        (requireActivity() as AppCompatActivity).setSupportActionBar(
            binding.root.findViewById<Toolbar>(R.id.toolbar)
        )
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).title =
            resources.getString(R.string.str_Apy_details)

        // Debit accounts offered in the spinner: types HSS and CAA
        val accList = ArrayList<AccountModel>()

        // HSS accounts are added first and CAA accounts after them, so spinner positions follow
        // that order; onItemSelected depends on this when it indexes accList by position.
        UiHelpers.addFilteredAccounts(accList, UserModel.getInstance()!!, "HSS")
        accList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))

        // ArrayAdapter renders each AccountModel through its toString().
        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, accList)
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnDebitAcc.adapter = arrayAdapter

        // A Spinner also reports its initial item once it is laid out, so a non-empty list sends
        // an enquiry as soon as the screen shows, and sends another on every change.
        binding.spnDebitAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedAccount = accList[position]
                // The listener can fire after the fragment is detached; skipping the call then
                // stops requireActivity() from throwing.
                if (activity != null) {
                    val apyPranDetail = InsuranceAndInvestmentInnerJson(
                        requireActivity(),
                        BaseRequest.SubAction.APYPRANEnquiryService,
                        BaseRequest.Action.APYPRANEnquiryService
                    )

                    val accountNo = selectedAccount.accNum
                    val requestJson = apyPranDetail.requestJson
                    val inputParams = JSONObject()

                    apyPranDetail.inputParams = inputParams
                    // A JSONException here is only reported; the request below is still sent with
                    // whatever fields were added before the failure.
                    try {
                        inputParams.put("entityId", "CBI")
                        inputParams.put("language", "en_US")
                        inputParams.put(
                            "mobileNo",
                            UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                        )
                        inputParams.put(
                            "customerId",
                            UserInfoData.getInstance()!!.readDecryptedString("THMD")
                        )
                        inputParams.put("accNum", accountNo)
                        // The account-specific fields are nested under "inputParam" in the base
                        // request that InsuranceAndInvestmentInnerJson builds for the
                        // APYPRANEnquiryService action.
                        requestJson!!.put("inputParam", apyPranDetail.inputParams)
                        requestJson.put("entityId", "CBI")
                    } catch (e: JSONException) {
                        UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                    }
                    val activity = requireActivity()
                    val message = getString(R.string.please_wait)

                    // When offline, no request is made. The dialog is tagged NetworkError, and
                    // pressing its positive "Retry" button reaches onPositiveClick.
                    if (activity.let { Utilities.isNetworkAvailable(it) }) {
                        val requestQueue = VolleyRequestQueue.getInstance(activity)
                        // The tag "APYPranDetails" is what onResponse later matches against the
                        // current request before it populates the views.
                        requestQueue?.sendRequest(
                            activity, binding.root, this@ViewAPYDetailsFragment, this@ViewAPYDetailsFragment,
                            "APYPranDetails", message, requestJson
                        )
                    } else {
                        Utilities.showErrorDialog(
                            context!!, callbackFragment,
                            resources.getString(R.string.str_connection_failed),
                            ErrorDialogTag.NetworkError, "Retry", "Cancel"
                        )
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.btnBack.setOnClickListener { requireActivity().onBackPressed() }

        return binding.root
    }

    /**
     * Only the NetworkError dialog's positive button does anything, and it finishes the host
     * activity; CommonError dialogs rely on onDialogDismissed instead.
     */
    override fun onPositiveClick(tag: ErrorDialogTag) {
        if (tag == ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    override fun onNegativeClick(tag: ErrorDialogTag) {
    }

    /**
     * Example: {"data":{"status":"00","responseParameter":{...}}} is unwrapped to the inner object
     * and populated. {"status":"01","msg":"X"} shows X in a dialog. A reply with neither a "00"
     * status nor a "msg" gets the generic message.
     */
    override fun onResponse(response1: JSONObject?) {
        var response = response1
        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            if (response!!.has("status") && response.getString("status") == "00") {
                // currentRequest is read from VolleyRequestQueue's static state. The
                // case-insensitive tag check limits populateDetails to replies for the
                // APYPranDetails request.
                val myJson = VolleyRequestQueue.currentRequest!!
                if (myJson.tag.toString().contains("APYPranDetails", true)) {
                    populateDetails(response)
                }
            } else if (response.has("msg")) {
                Utilities.showErrorDialog(
                    activity!!, callbackFragment, response.getString("msg"),
                    ErrorDialogTag.CommonError, "OK", ""
                )
            } else {
                Utilities.showErrorDialog(
                    activity!!,
                    callbackFragment,
                    resources.getString(R.string.something_went_wrong),
                    ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: Exception) {
            // Any exception is only reported and no dialog is shown. This includes a null
            // response, a null currentRequest or a detached activity.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * The status check is repeated so the method can be called on its own. A reply without
     * "responseParameter" leaves the views as they were.
     */
    @Throws(JSONException::class)
    fun populateDetails(response: JSONObject) {
        if (response.has("status") && response.getString("status") == "00") {
            if (!response.has("responseParameter")) {
                return
            }

            val dataObj = response.getJSONObject("responseParameter")
            // Gson maps the single responseParameter object onto the model by field name; keys
            // that are absent leave the matching fields unset.
            val array: APYPranEnquriyModel? =
                Gson().fromJson(dataObj.toString(), APYPranEnquriyModel::class.java)
            if (array != null) {
                binding.tvApplicantCustname.text = array.customerName
                binding.tvApyJoinAge.text = array.apy_joining_age
                binding.tvSavAcc.text = array.accountno
                binding.tvPRANNo.text = array.apy_pran_no
                binding.tvPenAmt.text = array.contrbtnPeriodAmt
                binding.tvContriAmount.text = array.contrbtnPeriodAmt
                binding.tvAccAvailBal.text = array.apy_account_available_bal
            }
        }

    }

    /**
     * Dismissing any dialog that was given callbackFragment navigates back, which normally leaves
     * this screen.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0x000

    }

    /**
     * Transport or HTTP failures from Volley show a snackbar instead of a dialog. Its message is
     * formatted with the current time as dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackbar(
            binding.root, activity, resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }
}
