/*
 * Lets the user pick an account, loads that account's standing instructions from the server into a
 * list, and deletes one after the user confirms. Choosing a spinner entry builds an enquiry JSON
 * and passes it to sendRequest. sendRequest keeps a copy of the request for a retry and hands it
 * to VolleyRequestQueue with this fragment as both listeners. onResponse checks the reply's status
 * and uses the current request's tag to pick displaySIList or showDeleteSuccess. A row's delete
 * goes through SIListItemSelectListener to askDeleteSI, and the DeleteSI dialog's onNegativeClick
 * builds the delete request. selectedAccount, selectedSI and siCount are shared between these
 * calls, so an account must be chosen and its list loaded before a delete can be built or
 * summarised.
 */
package com.zaltelin.centralbank.vas.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentViewStandingInstructionBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.ViewStandingInstructionAdapter
import com.zaltelin.centralbank.vas.models.FetchStandingInstructionsListModel
import com.zaltelin.centralbank.vas.services.VASInnerJson

import app.ui.StandingInstructionClickListener3
import app.ui.requireActionBar

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

class ViewStandingInstructionFragment : Fragment(), SuccessDialogCallBack, SuccessFragmentButtonClick,
    Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {

    /**
     * Set by the spinner for any position above 0 and cleared to null on the placeholder. The list
     * adapter, the delete request and the success summary all read it.
     */
    var selectedAccount: AccountModel? = null
    lateinit var binding: FragmentViewStandingInstructionBinding
    /**
     * Holds the result of the last enquiry, parsed by Gson. It may be null, or empty when the
     * server returned no rows.
     */
    var siList: ArrayList<FetchStandingInstructionsListModel>? = null
    /**
     * Both callbacks point at this fragment and are set in onCreate. The `!!` dereferences in the
     * dialog calls rely on onCreate having run first.
     */
    var dialogCallback: ViewStandingInstructionFragment? = null
    var selectedSI: FetchStandingInstructionsListModel? = null
    var successCallback: ViewStandingInstructionFragment? = null
    /**
     * Filled from the response key "lenghtOfSI" (spelled as the server sends it), with "00" when
     * absent. showDeleteSuccess uses it as the number-of-transfers row.
     */
    var siCount: String? = null
    /**
     * The last request, wait message and action tag are kept so that a NetworkError Retry in
     * onNegativeClick can resend exactly the same call.
     */
    private var pendingRequest: JSONObject? = null
    private var pendingMessage: String? = null
    private var pendingAction: String? = null

    companion object {
        /**
         * Passed to StandingInstructionClickListener3 for btnTransaction; btnSetNewSi passes 1
         * instead.
         */
        const val defaultCode = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogCallback = this
        successCallback = this

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with attachToRoot false, because the fragment returns the root itself. binding
        // is lateinit, so a callback that touches it before this line runs would throw.
        binding = FragmentViewStandingInstructionBinding.inflate(inflater, container, false)

        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).requireActionBar().title =
            resources.getString(R.string.standing_instruction)
        // Index 0 is a placeholder account entry, followed by the accounts filtered for "HSS" and
        // then for "CAA". The selection handler treats position 0 as "no account".
        val accountsRef = arrayListOf<AccountModel?>()
        accountsRef.add(UiHelpers.accountWithNumber("Select"))
        UiHelpers.addFilteredAccounts(accountsRef, UserModel.getInstance()!!, "HSS")
        accountsRef.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item, accountsRef
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnAcc.adapter = adapter
        binding.spnAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapter: AdapterView<*>, v: View?, position: Int, id: Long
            ) {
                // A Spinner also reports its initial selection, which is position 0, so nothing is
                // sent until the user picks a real account.
                if (position > 0) {
                    selectedAccount = accountsRef[position]
                    activity?.let {
                        val vasJsonServices = VASInnerJson(
                            it,
                            BaseRequest.SubAction.EnquireStandingInstructionService,
                            BaseRequest.Action.EnquireStandingInstructionService
                        )
                        // Read outside the try block, so only the put calls below are covered by
                        // the JSONException handler.
                        val accNum = UiHelpers.getAccNumOrThrow(selectedAccount)
                        val baseJson = vasJsonServices.baseJson
                        vasJsonServices.inputParam = JSONObject()
                        try {
                            val inputParamAccounts: ArrayList<AccountModel> = arrayListOf()
                            inputParamAccounts.addAll(
                                UserModel.getInstance()!!.getFilteredAccTypeList("HSS")
                            )
                            // The same entityId is written both inside inputParam and at the top
                            // level of baseJson.
                            vasJsonServices.inputParam!!.put("entityId", "CBI")
                            vasJsonServices.inputParam!!.put("language", "en_US")
                            vasJsonServices.inputParam!!.put(
                                "mobileNo",
                                UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                            )
                            vasJsonServices.inputParam!!.put("siNextPage", "00")
                            vasJsonServices.inputParam!!.put("SIAccounts", accNum)
                            baseJson!!.put("entityId", "CBI")
                            baseJson.put("inputParam", vasJsonServices.inputParam)
                        } catch (e: JSONException) {
                            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                        }
                        if (baseJson != null) {
                            // The tag "SIlist" is the action that onResponse later compares
                            // against to send the reply to displaySIList.
                            sendRequest(activity, baseJson, getString(R.string.please_wait), "SIlist")
                        }
                    }

                } else
                    selectedAccount = null
            }

            override fun onNothingSelected(adapter: AdapterView<*>) {}
        }

        // Both buttons share one listener class and are told apart only by the code passed in:
        // defaultCode (0) or 1.
        binding.btnTransaction.setOnClickListener(StandingInstructionClickListener3(this,defaultCode))
        binding.btnSetNewSi.setOnClickListener(StandingInstructionClickListener3(this,1))


        return binding.root
    }

    /**
     * Every network failure, for either the list or the delete, lands here. The error string is
     * filled with the current time in the pattern dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError) {
        binding.apply {
            Utilities.S(root, activity, resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            ))
        }

    }

    /**
     * Routing depends on the tag of VolleyRequestQueue.currentRequest and not on anything in the
     * reply. The tags "SIlist" and "DeleteSIAccount" must therefore match the action strings given
     * to sendRequest. The comparison ignores case, and any other tag does nothing.
     */
    override fun onResponse(response: JSONObject?) {
        var res = response
        try {
            // Some replies wrap their payload in "data". Unwrapping it first lets the status and
            // responseParameter be read at one level either way.
            if (res!!.has("data"))
                res = res.getJSONObject("data")

            // Only the status "00" counts as success. Any other status passes the reply's "msg" to
            // Utilities.M with the CommonError tag, or the generic string when "msg" is absent;
            // neither dialog callback acts on that tag.
            if (res!!.has("status") && "00" == res.getString("status")) {
                if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("SIlist",true)){
                    displaySIList(res)
                }else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("DeleteSIAccount",true)){
                    showDeleteSuccess(res)
                }
            } else
                Utilities.M(
                    activity!!,
                    dialogCallback!!,
                    res.optString("msg", resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )


        } catch (e: Exception) {
            // Any exception is logged and swallowed. This covers a null response, a missing
            // currentRequest, and JSON or number errors thrown in displaySIList or
            // showDeleteSuccess.
            UiHelpers.logException(e, StringBuilder(""), "CENT")

        }
    }

    /**
     * Three cases send the "no active SI" message instead of a list: no responseParameter, no
     * listofDataset, or an array that parses to null or empty. Only a non-empty list replaces the
     * RecyclerView's adapter.
     */
    fun displaySIList(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseParameter =
                response.getJSONObject("responseParameter")
            if (responseParameter.has("listofDataset")) {
                val siJsonArray =
                    responseParameter.getJSONArray("listofDataset")
                siCount = responseParameter.optString("lenghtOfSI","00")
                // The anonymous TypeToken subclass captures the generic ArrayList element type,
                // which would otherwise be erased at runtime, so Gson builds
                // FetchStandingInstructionsListModel objects.
                val tokenType = object : TypeToken<ArrayList<FetchStandingInstructionsListModel>>() {}.type
                siList = Gson().fromJson(siJsonArray.toString(), tokenType)
                if (siList == null || siList!!.isEmpty()) {
                    Utilities.M(
                        activity!!,
                        dialogCallback!!,
                        resources.getString(R.string.str_no_active_SI_available),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                } else {
                    // selectedAccount is dereferenced with `!!`. It is still set here because the
                    // enquiry is only sent after a position above 0 is chosen.
                    val adapter = ViewStandingInstructionAdapter(requireContext(), selectedAccount!!, siList!!)
                    adapter.itemSelectListener = SIListItemSelectListener(this@ViewStandingInstructionFragment)
                    val layoutManager = LinearLayoutManager(requireActivity())
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
                    binding.rvSiList.layoutManager=layoutManager
                    binding.rvSiList.adapter=adapter
                }
            } else{
                Utilities.M(
                    activity!!,
                    dialogCallback!!,
                    resources.getString(R.string.str_no_active_SI_available),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )

            }


        } else
            Utilities.M(
                activity!!,
                dialogCallback!!,
                resources.getString(R.string.str_no_active_SI_available),
                Constants.ErrorDialogTag.CommonError,
                "OK",
                ""
            )
    }

    // Continue, the first button of the DeleteSI dialog, sends the delete.
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        // Everything in the delete request is copied from selectedSI except the account number,
        // the mobile number and the fixed fields. selectedSI is dereferenced with `!!` inside the
        // try block, but only a JSONException is caught there.
        if (tag == Constants.ErrorDialogTag.DeleteSI){
                    activity?.let {
                        val vasJsonServices = VASInnerJson(
                            it,
                            BaseRequest.SubAction.DeleteStandingInstructionService,
                            BaseRequest.Action.DeleteStandingInstructionService
                        )
                        val accNum = UiHelpers.getAccNumOrThrow(selectedAccount)
                        val selectedStandingInstruction = selectedSI
                        val baseJson = vasJsonServices.baseJson
                        vasJsonServices.inputParam = JSONObject()
                        try {
                            val inputParamAccounts: java.util.ArrayList<AccountModel> =
                                java.util.ArrayList()
                            inputParamAccounts.addAll(
                                UserModel.getInstance()!!.getFilteredAccTypeList("HSS")
                            )
                            vasJsonServices.inputParam!!.put("entityId", "CBI")
                            vasJsonServices.inputParam!!.put("language", "en_US")
                            vasJsonServices.inputParam!!.put("siNextPage", "00")
                            // The amount is sent in the form the list response gave it; the
                            // division by 1000 happens only for display in showDeleteSuccess.
                            vasJsonServices.inputParam!!.put("amount", selectedStandingInstruction!!.siAmount)
                            vasJsonServices.inputParam!!.put("SIAccounts", selectedStandingInstruction.siaccounts)
                            vasJsonServices.inputParam!!.put("accountType", selectedStandingInstruction.siAccType)
                            vasJsonServices.inputParam!!.put("frequencyMode", selectedStandingInstruction.frequencyMode)
                            // The frequency is always "01", whereas frequencyMode is copied from
                            // the chosen instruction.
                            vasJsonServices.inputParam!!.put("frequency", "01")
                            vasJsonServices.inputParam!!.put("startDateSI", selectedStandingInstruction.startDateSI)
                            vasJsonServices.inputParam!!.put("endDateSI", selectedStandingInstruction.endDateSI)
                            vasJsonServices.inputParam!!.put("accNum", accNum)
                            vasJsonServices.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                            vasJsonServices.inputParam!!.put("SiKEY", selectedStandingInstruction.siKEY)
                            baseJson!!.put("entityId", "CBI")
                            baseJson.put("inputParam", vasJsonServices.inputParam)
                        } catch (e: JSONException) {
                            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                        }
                        if (baseJson != null) {
                            // Tagged "DeleteSIAccount", so a successful reply is routed to
                            // showDeleteSuccess.
                            sendRequest(activity, baseJson, getString(R.string.please_wait), "DeleteSIAccount")
                        }
                    }
        } else if (tag == Constants.ErrorDialogTag.NetworkError) {
            // Retry replays the stored request with its original action, so a retried delete is
            // still routed to showDeleteSuccess. When nothing has been stored yet, nothing
            // happens.
            pendingRequest?.let { sendRequest(activity, it, pendingMessage ?: "", pendingAction ?: "") }
        }

    }

     /**
      * Shows a summary only when responseParameter contains "rrn"; otherwise the reply is dropped
      * without feedback. A missing "msg" makes getString throw, and the exception reaches the
      * catch in onResponse.
      */
     fun showDeleteSuccess(response: JSONObject){

         if (response.has("responseParameter")) {
             val responseParameters =response.getJSONObject("responseParameter")

             if (responseParameters.has("rrn")) {
                 val rrn=responseParameters.getString("rrn")
                 val msg=responseParameters.getString("msg")
                 val successModelWrapper = SuccessModelWrapper.instance
                 val list = ArrayList<SuccessModel.Data>()
                 list.add(SuccessModel.Data(SuccessModel.Fields.KEY_PAYMENT_TYPE, selectedSI!!.siAccType!!))
                 list.add(SuccessModel.Data(SuccessModel.Fields.FROM, selectedAccount!!.customerName!!))
                 list.add(SuccessModel.Data(SuccessModel.Fields.FROM_ACCOUNT, UiHelpers.getAccNumOrThrow(selectedAccount)))
                 list.add(SuccessModel.Data(SuccessModel.Fields.TO_ACCOUNT,selectedSI!!.siaccounts!!))
                 // The stored amount is parsed from its string form and divided by 1000 before
                 // formatting. For example, 250000 becomes 250.0. A null amount becomes "null",
                 // which fails to parse.
                 list.add(SuccessModel.Data(SuccessModel.Fields.AMOUNT, Utilities.m((selectedSI!!.siAmount.toString().toDouble())/1000)))


                 // The comparison is case-sensitive. Any other code, including a lowercase "m",
                 // adds no payment-mode row.
                 if(selectedSI!!.frequencyMode.equals("M",false)) {
                     list.add(SuccessModel.Data(SuccessModel.Fields.PAYMENT_MODE, "Monthly"))
                 }else if(selectedSI!!.frequencyMode.equals("Q",false)){
                     list.add(SuccessModel.Data(SuccessModel.Fields.PAYMENT_MODE, "Quarterly"))
                 }else if(selectedSI!!.frequencyMode.equals("H",false)){
                     list.add(SuccessModel.Data(SuccessModel.Fields.PAYMENT_MODE, "Half yearly"))
                 }else if(selectedSI!!.frequencyMode.equals("Y",false)){
                     list.add(SuccessModel.Data(SuccessModel.Fields.PAYMENT_MODE, "Yearly"))
                 }


                 // Both stored dates are passed to Utilities.d with the patterns yyyyMMdd and
                 // dd/MM/yyyy. The two results are joined with " - " into one row.
                 val siStartDate = Utilities.d(
                     selectedSI!!.startDateSI!!, "yyyyMMdd", "dd/MM/yyyy")
                 val siEndDate = Utilities.d(
                     selectedSI!!.endDateSI!!, "yyyyMMdd", "dd/MM/yyyy")

                 list.add(SuccessModel.Data(SuccessModel.Fields.KEY_SI_STARTDATE_ENDDATE, "$siStartDate - $siEndDate"))
                 // siCount comes from the last list load; the `!!` holds because a delete can only
                 // start from a row of a loaded list.
                 list.add(SuccessModel.Data(SuccessModel.Fields.KEY_NO_OF_TRANSFERS, siCount!!))
                 list.add(SuccessModel.Data(SuccessModel.Fields.REMARKS, msg))
                 val b = UiHelpers.successBundle(
                     "keySuccessData",
                     successModelWrapper.createSuccessCaseModel("Standing Instruction Deleted Successfully",
                         rrn, true, false, false, list), "header", "Standing Instruction Deleted Successfully")
                 val successFragment =
                     NewCommonSuccessFragment()
                 // This fragment receives the success screen's button clicks, and onButtonClick
                 // acts only on HOME.
                 successFragment.buttonClickListener = successCallback!!
                 // A new instance of this fragment is handed to addAndHideFragment together with
                 // the success screen and the bundle built above.
                 val frg: Fragment =
                     ViewStandingInstructionFragment()
                 val manager: FragmentManager =activity!!.supportFragmentManager
                 MyFragmentManager
                     .addAndHideFragment(manager, frg, successFragment, R.id.container, b)

             }

         }
    }



    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        // Cancel (the dialogs' second button) on a NetworkError dialog closes the activity; on
        // every other dialog it is ignored.
        if (tag == Constants.ErrorDialogTag.NetworkError)
            activity!!.finish()
    }

     /**
      * The request is stored before the connectivity check, so a Retry can replay it even when it
      * was never sent. context is dereferenced with `!!`, so a detached fragment throws here.
      */
     fun sendRequest(context: Context?, request: JSONObject, message: String, action: String) {
        pendingRequest = request
        pendingMessage = message
        pendingAction = action
        if (Utilities.A(context!!)) {
            // get an instance of volley request queue
            val queue =
                VolleyRequestQueue.getInstance(context)

            // This fragment is given as both the error and the success listener, and action
            // becomes the request tag that onResponse reads back.
            queue?.sendRequest(activity, binding.root, this, this, action, message, request)
        } else Utilities.M(
            requireContext(), dialogCallback!!,
            resources.getString(R.string.str_connection_failed),
            Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
        )
    }

    /**
     * Only the HOME action is handled; every other success-screen action is ignored here.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if (tag== Constants.SuccessActionTag.HOME)
            binding.apply { Utilities.P(activity!!, "") }
    }

    /**
     * Any dismissal reported through SuccessDialogCallBack triggers the activity's back handling,
     * whatever the dialog's tag was.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }



    /** Asks before deleting standing instruction [si]; its Continue (onNegativeClick) sends the delete. */
    fun askDeleteSI(si: FetchStandingInstructionsListModel) {

                                // The account number is appended as English text after the
                                // localized prompt string.
                                Utilities.M(
                                    activity!!,
                                    dialogCallback!!,
                                    resources.getString(R.string.delete_si_text)+" on account ${si.siaccounts}?",
                                    Constants.ErrorDialogTag.DeleteSI,
                                    "Continue",
                                    "Cancel"
                                )
                                // onNegativeClick reads selectedSI to build the delete request, so
                                // it must hold the tapped instruction by the time the user presses
                                // Continue.
                                selectedSI =si
                        }

}

/** The standing-instruction list's row buttons: delete asks first, edit is not offered yet. */
class SIListItemSelectListener(val fragment: ViewStandingInstructionFragment) : ViewStandingInstructionAdapter.ItemSelectListener {
    /**
     * Calls the fragment's getString and askDeleteSI, which need the fragment to be attached; the
     * listener holds the fragment for as long as the adapter keeps it.
     */
    override fun onSelect(model: FetchStandingInstructionsListModel, isDelete: Boolean) {
        if (isDelete) fragment.askDeleteSI(model)
        else Utilities.showToast(fragment.context, fragment.getString(R.string.str_coming_soon))
    }
}
