/*
 * Collects a guardian's and daughter's details for a Sukanya Samriddhi lead, sends them as a JSON
 * request over Volley, and then shows either a success screen or an error message. onCreateView
 * wires the date field, the terms checkbox and the submit button to listeners, and onProceed reads
 * the form and daughterDob, encrypts the transaction PIN and sends the request tagged
 * "SubmitSukanyaSamrudhiLead". onResponse unwraps the reply, checks its status and the tag of the
 * current request, and then hands off to showSubmissionSuccess, which pushes
 * NewCommonSuccessFragment. The fragment acts as its own listener for responses, dialogs and
 * success buttons, so its self-references must be set in onCreate before any request is made.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentApplyForSukanyaSamrudhiBinding
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import app.ui.ApplyForSukanyaClickListener
import app.ui.CheckedChangeHandler
import app.ui.requireActionBar

import unnamed.UiHelpers

import org.json.JSONException
import org.json.JSONObject

/**
 * One instance handles Volley success and failure, dialog buttons, success-screen buttons and the
 * confirmation step, so every callback can reach the same form state.
 */
class ApplyForSukanyaSamrudhiFragment : Fragment(), SuccessDialogCallBack,
    Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick, SuccessFragmentButtonClick,
    ConfirmationProceed {


    /**
     * Assigned in onCreateView; onProceed, onErrorResponse and showSubmissionSuccess all read
     * views through it, so they can only run once the view exists.
     */
    lateinit var binding: FragmentApplyForSukanyaSamrudhiBinding
    /** The daughter's date of birth as picked (yyyyMMdd); empty until a date is picked. */
    var daughterDob: String = ""
    /**
     * These three fields and selfRef all hold this fragment, typed as the interface each consumer
     * expects.
     */
    private lateinit var dialogCallback: CustomDialogClick
    private lateinit var successCallback: SuccessFragmentButtonClick
    lateinit var selfRef :ConfirmationProceed


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogCallback = this
        selfRef = this
        successCallback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentApplyForSukanyaSamrudhiBinding.inflate(inflater, container, false)

        // setSupportActionBar must run first, because the next line force-unwraps supportActionBar
        // and would throw if no toolbar had been installed.
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(requireActivity() as AppCompatActivity).setTitle(resources.getString(R.string.str_sukanya_samriddhi))

        // Both the date field and the submit button use the same listener type, and the second
        // argument tells them apart: 0 for the date field and DEFAULT_CODE + 1 = 1 for the submit
        // button.
        binding.tvNomineeDob.setOnClickListener(ApplyForSukanyaClickListener(this,
            DEFAULT_CODE
        ))

        binding.cbTnc.setOnCheckedChangeListener(CheckedChangeHandler(this, 13))

        binding.btnSubmit.setOnClickListener(ApplyForSukanyaClickListener(this,
            DEFAULT_CODE + 1))

        return binding.root
    }


    /**
     * The reply may be wrapped or flat. For example, {"data":{"status":"00"}} is unwrapped to the
     * inner object, while a flat {"status":"01","msg":"Invalid"} shows "Invalid" in an error
     * dialog. If "msg" is missing, the dialog shows the something_went_wrong string instead.
     */
    override fun onResponse(resultObj: JSONObject) {
        var resultObj = resultObj
        try {
            val outerResult = resultObj
            if (outerResult.has("data")) {
                resultObj = outerResult.getJSONObject("data")
            }
            // Status "00" marks a successful submission
            if (resultObj.has("status") && resultObj.getString("status") == "00"
            ) {
                // Matching on the request tag means a "00" reply shows the success screen only for
                // the lead submission; a "00" reply under any other tag does nothing.
                val request = VolleyRequestQueue.currentRequest!!
                val action = request.tag.toString()
                if (action.contains("SubmitSukanyaSamrudhiLead", ignoreCase = true)) {
                    showSubmissionSuccess(resultObj)
                }
            } else {
                Utilities.showErrorDialog(
                    requireActivity(),
                    dialogCallback,
                    resultObj.optString(
                        "msg",
                        resources.getString(R.string.something_went_wrong)
                    ),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (exception: Exception) {
            // Any exception, including a JSONException thrown by showSubmissionSuccess, is
            // reported under "CENT" and no screen change follows.
            UiHelpers.appendExceptionAndReport(exception, StringBuilder(""),"CENT")
        }
    }

    override fun onErrorResponse(error: VolleyError) {

        // The message includes the current time, formatted as dd-MM-yyyy HH:mm:ss.
        Utilities.showErrorMessage(binding.root,activity, resources.getString(R.string.str_something_went_wrong,
            UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {

    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {

    }

    /**
     * Returns without sending anything when the flow is declined or the fragment has no activity.
     */
    override fun onProceed(continueFlow: Boolean) {
        if (!continueFlow) return
        val context = activity ?: return

        val request = HambugerInnerJson(
            context,
            BaseRequest.SubAction.SukanyaSamriddhi,
            BaseRequest.Action.SukanyaSamriddhi
        )
        val guardianName = binding.etGuardianName.text.toString()
        val guardianMobNo = binding.etGuardianMobile.text.toString()
        val daughterName = binding.etDaughterName.text.toString()
        // Only the PIN is trimmed before sending; the names and the mobile number go out exactly
        // as typed.
        val TPin = UiHelpers.getTrimmedText(binding.etTransactionPassword)

        // The outer request JSON carries the lead details under "inputParam"
        val inputParam = request.requestJson
        // The local inputParam points at the outer requestJson, while request.inputParam is
        // replaced by a fresh object that holds the lead fields and is nested into the outer JSON
        // below.
        request.inputParam = JSONObject()
        try {
            request.inputParam!!.put("entityId", "CBI")
            request.inputParam!!.put("language", "en_US")
            request.inputParam!!.put(
                "mobileNo",
                UserInfoData.getInstance()!!.readDecryptedString("FKDC")
            )

            request.inputParam!!.put("customerId",UserInfoData.getInstance()!!.readDecryptedString("THMD") )
            request.inputParam!!.put("guardianName",guardianName )
            request.inputParam!!.put("guardianmobile", guardianMobNo)
            request.inputParam!!.put("nominee_name",daughterName )
            request.inputParam!!.put("dob",daughterDob )
            // The PIN never goes into the JSON in plain form; only its encrypted value is sent as
            // credData.
            request.inputParam!!.put("credData", EncryptionUtils.encrypt(TPin))
            request.inputParam!!.put("channelName","MBANKING" )
            request.inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(context))

            // The outer object gets both the nested lead details and its own entityId, so "CBI"
            // appears at both levels.
            inputParam!!.put("inputParam", request.inputParam)
            inputParam.put("entityId","CBI" )
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

       if(inputParam != null) {
           val activity = requireActivity()
           // When offline, nothing is queued; instead a NetworkError dialog with Retry and Cancel
           // buttons is shown.
           if (Utilities.isNetworkAvailable(activity)) {
               // The tag "SubmitSukanyaSamrudhiLead" is the value onResponse looks for before it
               // shows the success screen.
               VolleyRequestQueue.getInstance(activity)?.sendRequest(
                   context, binding.root,
                   this, this, "SubmitSukanyaSamrudhiLead", "",
                   inputParam
               )
           } else {
               Utilities.showErrorDialog(
                   requireContext(), dialogCallback,
                   resources.getString(R.string.str_connection_failed),
                   Constants.ErrorDialogTag.NetworkError,
                   "Retry", "Cancel")
           }
       }
    }

    override fun onDialogDismissed() {

        // Closing the dialog always returns the user to the home screen.
        Utilities.navigateToHome(requireActivity(), "")
    }

    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        // Only the HOME tag triggers an action; every other tag, and null, is ignored.
        when (tag) {
            Constants.SuccessActionTag.HOME -> {

                Utilities.navigateToHome(requireActivity(), "")
            }

            else -> {}
        }
    }


    /**
     * Does nothing unless responseParameter contains "rrn". If "rrn" is present but "datetime" is
     * absent, getString throws a JSONException, which onResponse catches and reports. For example,
     * {"responseParameter":{"rrn":"R1","datetime":"D"},"msg":"Done"} yields a summary with
     * reference R1 and time D.
     */
    @Throws(JSONException::class)
    fun showSubmissionSuccess(resultObj: JSONObject) {
        if(resultObj.has("responseParameter")){
            val responseParameter = resultObj.getJSONObject("responseParameter")
            if(responseParameter.has("rrn") ) {
                val rrn = responseParameter.getString("rrn")
                val dateTime = responseParameter.getString("datetime")
                val msg = resultObj.optString("msg", "")

                val mesageWrapper = SuccessModelWrapper.instance
                val list = ArrayList<SuccessModel.Data>()
                list.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.GUARDIAN_NAME,
                        UiHelpers.getTrimmedText(binding.etGuardianName)
                    )
                )
                list.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.GUARDIAN_MOBILE_NO,
                        UiHelpers.getTrimmedText(binding.etGuardianMobile)
                    )
                )
                list.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.DAUGHTER_NAME,
                        UiHelpers.getTrimmedText(binding.etDaughterName)
                    )
                )
                // The DOB shown on the summary is read from the tvDaughterDob text, not from the
                // daughterDob value that was sent in the request.
                list.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.DAUGHTER_DOB,
                        binding.tvDaughterDob.text.toString().trim()
                    )
                )
                list.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.DATE_AND_TIME,
                        dateTime
                    )
                )
                val fragementssss = NewCommonSuccessFragment()
                // The success message, the rrn and the five summary rows are wrapped under
                // "keySuccessData", and the header reads "Request Submitted".
                val bundle = UiHelpers.successBundle(
                    "keySuccessData",
                    mesageWrapper.createSuccessCaseModel(msg, rrn, true, false, false, list),
                    "header",
                    "Request Submitted"
                )
                // Disables sharing on the success screen.
                bundle.putBoolean("SHOW_SHARE", false)

                // The HOME button on the success screen reports back to onButtonClick in this
                // fragment.
                fragementssss.buttonClickListener = successCallback
                MyFragmentManager.addAndHideFragment(
                    (requireActivity()).supportFragmentManager,
                    this,
                    fragementssss, R.id.container,
                    bundle
                )
            }
        }
    }

    companion object {

        /**
         * Base value for the listener codes set in onCreateView: 0 for the date field and 1 for
         * the submit button.
         */
        const val DEFAULT_CODE = 0


    }
}
