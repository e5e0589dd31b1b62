/*
 * Displays one registered nominee's details and lets the user delete that nominee. The values come
 * from fragment arguments, and relation and title codes are turned into display text through the
 * Constants lookup tables. The flow identifier decides whether the account number and the delete
 * button are shown. When a dialog tagged DeleteNominee reports its negative click, a delete
 * request is built and queued through VolleyRequestQueue. This fragment is the Volley listener and
 * the dialog callback, so responses and dialog results return to its own methods.
 */
package com.zaltelin.centralbank.vas.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentViewNomineeDetailsBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.RegisteredNomineeDetailsResponseModel
import com.zaltelin.centralbank.vas.services.VASInnerJson

import org.json.JSONException
import org.json.JSONObject

import app.ui.NomineeDetailsActionListener
import app.ui.requireActionBar

import unnamed.UiHelpers

class ViewNomineeDetailsFragment : Fragment(), CustomDialogClick,
    SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject> {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    private lateinit var binding: FragmentViewNomineeDetailsBinding
    var nomineeDetails: RegisteredNomineeDetailsResponseModel? = null
    private var accountNumber: String? = null
    internal var flowIdentifier: String? = null
    /**
     * Both this field and the next are set to this fragment in onCreate and are passed to the
     * Utilities dialogs, so dialog button results come back to onNegativeClick and
     * onDialogDismissed. The code force-unwraps them, so onCreate must run before any dialog is
     * shown.
     */
    var errorDialogCallback: ViewNomineeDetailsFragment? = null
    var successDialogCallback: ViewNomineeDetailsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        successDialogCallback = this
        errorDialogCallback =this
        // When a key is absent, the flow falls back to "ADD_NOMINEE_FLOW" and the account number
        // to an empty string, so a bare bundle behaves like the add flow with no account row.
        arguments?.let {
            flowIdentifier =
                it.getString("flowIdentifier", "ADD_NOMINEE_FLOW")
            accountNumber = it.getString("Account Number", "")
            nomineeDetails =
                it.getParcelable<RegisteredNomineeDetailsResponseModel>("RegisteredNomineeDetailsResponseModel")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewNomineeDetailsBinding.inflate(
            inflater, container, false
        )

        // The comparison is case-sensitive, and a null flowIdentifier compares as false. The
        // account row is visible only in the add flow and only with a non-empty account number.
        if (flowIdentifier.equals("ADD_NOMINEE_FLOW", ignoreCase = false) && !accountNumber.isNullOrEmpty()) {
            binding.tvAccountNumber.setText(accountNumber)
            binding.tvAccountNumber.visibility = View.VISIBLE
            binding.tvAccountNumberLabel.visibility = View.VISIBLE
        } else {
            binding.tvAccountNumber.visibility = View.GONE
            binding.tvAccountNumberLabel.visibility = View.GONE
        }


        // The text starts as the raw code, and the first table entry whose id matches replaces it
        // with that entry's displayvalue. A code missing from the table is therefore shown
        // unchanged, and with no nominee details it stays null.
        val relationCodes = Constants.getFamilyRelationCodes()
        var nomineerelationCode: String? = nomineeDetails?.nomineeRelationCode
        if (nomineeDetails != null && !nomineeDetails?.nomineeRelationCode.isNullOrEmpty()) {
            for(index in  0..relationCodes.size-1){
                if (relationCodes[index].id.equals(nomineeDetails!!.nomineeRelationCode)){
                    nomineerelationCode = relationCodes[index].displayvalue
                    break
                }
            }
        }
        // Resolves the title the same way as the relation code above, falling back to the raw
        // nomineeTitle when no id in Constants.getTitles() matches.
        var title :String?= nomineeDetails?.nomineeTitle
        var titles = Constants.getTitles()
        if (nomineeDetails != null && !nomineeDetails?.nomineeTitle.isNullOrEmpty()) {
            for(index in  0..titles.size-1){
                if (titles[index].id.equals(nomineeDetails!!.nomineeTitle)){
                    title = titles[index].displayvalue
                    break
                }
            }
        }

        binding.tvNomineeTitle.setText(title)
        binding.tvNomineeName.setText(nomineeDetails?.nomineeName)
        binding.tvNomineeAddress.setText(nomineeDetails?.nomineeAddress)
        binding.tvNomineeDob.setText(nomineeDetails?.nomineeDOB)
        binding.tvGuardianNameAndAddress.setText(nomineeDetails?.gurdianNameAndAddress)
        binding.tvNomineeRelation.setText(nomineerelationCode)

        // Deletion is offered only outside the add flow, using the same case-sensitive check as
        // the account row.
        if (flowIdentifier.equals("ADD_NOMINEE_FLOW", ignoreCase = false)) {
            binding.btnDelete.visibility = View.GONE
        } else {
            binding.btnDelete.visibility = View.VISIBLE
        }

        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(
            activity as AppCompatActivity
        ).title = resources.getString(R.string.str_Nominee_detail_labl)
        // Save and delete use the same listener type, told apart only by the integer passed with
        // this fragment.
        binding.btnSave.setOnClickListener(
            NomineeDetailsActionListener(this, 0)
        )
        binding.btnDelete.setOnClickListener(
            NomineeDetailsActionListener(this, 1)
        )

        return binding.root
    }

    /**
     * Runs once a dialog tied to this fragment is dismissed and leaves the screen through the
     * activity's back handling. It throws if the fragment is no longer attached.
     */
    override fun onDialogDismissed() {
       activity!!.onBackPressed()
    }

    override fun onPositiveClick(tag: ErrorDialogTag?) {

    }

    /**
     * Only the DeleteNominee tag does work here. CommonError returns at once, and any other tag,
     * including the NetworkError dialog shown below, falls through both checks and does nothing.
     */
    override fun onNegativeClick(tag: ErrorDialogTag?) {
        if (tag == ErrorDialogTag.CommonError) {
            return
        }
        if (tag == ErrorDialogTag.DeleteNominee) {
            val context = this.activity
            if (context != null) {
                val innerJson =
                    VASInnerJson(context, BaseRequest.SubAction.DeleteNominees,BaseRequest.Action.DeleteNominees)
                // Throws before any request is built if nomineeDetails or its rrn is null. The rrn
                // is sent as refId to identify the nominee being deleted.
                val rrn: String = nomineeDetails?.rrn!!
                val jsonObject1 = innerJson.baseJson
                // The parameters are nested under "inputParam" in the base JSON from VASInnerJson.
                // The puts sit in a try block because JSONObject.put declares JSONException.
                innerJson.requestParams = JSONObject()
                try {
                    innerJson.requestParams!!.put(
                        "mobileNo",
                        UserInfoData.instance!!.readDecryptedString("FKDC")
                    )
                    innerJson.requestParams!!.put(
                        "customerId",
                        UserInfoData.instance!!.readDecryptedString("THMD")
                    )
                    innerJson.requestParams!!.put("entityId", "CBI")
                    innerJson.requestParams!!.put("language", "en_US")
                    innerJson.requestParams!!.put("refId", rrn)
                    jsonObject1!!.put("inputParam", innerJson.requestParams)
                    jsonObject1.put("entityId", "CBI")
                } catch (e: JSONException) {
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }

                if (jsonObject1 != null) {
                    val activity = this.activity
                    val message = getString(R.string.please_wait)
                    // Queues the request only when a network is available. Otherwise it shows a
                    // connection-failed dialog tagged NetworkError with Retry and Cancel buttons.
                    if (Utilities.isNetworkAvailable(activity!!)) {
                        val queue = VolleyRequestQueue.getInstance(activity)
                        // The tag "DeleteNominee" is what onResponse later compares against before
                        // showing the success dialog.
                        queue?.sendRequest(
                            this.activity,
                            binding.root,
                            this,
                            this,
                            "DeleteNominee",
                            message,
                            jsonObject1
                        )
                    } else {
                        Utilities.showErrorDialog(
                            this.context!!,
                            errorDialogCallback!!,
                            resources.getString(R.string.str_connection_failed),
                            ErrorDialogTag.NetworkError,
                            "Retry",
                            "Cancel"
                        )
                    }
                }
            }
        }
    }


    override fun onResponse(response: JSONObject?) {
        var result: String
        try {
            // A "status" of "00" counts as success. The tag is read from
            // VolleyRequestQueue.currentRequest, not from the response, and the success dialog
            // appears only when that tag equals "DeleteNominee" ignoring case. When it is
            // dismissed, onDialogDismissed takes the user back.
            if (response!!.has("status") && response.getString("status") == "00") {
                val queue = VolleyRequestQueue.currentRequest
                result = queue!!.tag.toString()
                if (result.equals("DeleteNominee", ignoreCase = true)) {
                    result = response.getString("msg")
                    Utilities.showSuccessDialog(activity!!,successDialogCallback!!,result,"OK")

                }
            } else if (response.has("msg")) {
                result = response.getString("msg")
                Utilities.showErrorDialog(
                    activity!!,
                    errorDialogCallback!!,
                    result,
                    ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            } else {
                // A non-success response with no "msg" gets the generic something-went-wrong text
                // instead.
                val activity = activity!!
                Utilities.showErrorDialog(
                    activity,
                    errorDialogCallback!!,
                    resources.getString(R.string.something_went_wrong),
                    ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: Exception) {
            // Any failure is reported here, including a null response hitting the force unwrap or
            // a missing "msg" on success.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }

    }

    /**
     * Transport-level Volley failures show only a snackbar whose text includes the current time
     * formatted as dd-MM-yyyy HH:mm:ss. No dialog is shown, so the screen stays open.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackBar(
            binding.root, activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }
}
