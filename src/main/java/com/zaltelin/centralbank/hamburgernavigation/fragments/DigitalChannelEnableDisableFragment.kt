/*
 * Lets the user view and change whether internet banking and mobile banking are enabled. When the
 * view is created, an enquiry request goes out, and its reply sets both switches. The switch
 * listeners copy each switch state into a Boolean field. Proceed opens a confirmation sheet, and
 * its onProceed callback sends a change request carrying the entered transaction password.
 * onResponse tells the two replies apart by the tag of VolleyRequestQueue.currentRequest, and on
 * success it shows a success screen whose HOME button either ends the session or goes home.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.content.Intent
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
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationBS
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentDigitalChannelEnableDisableBinding
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson
import unnamed.UiHelpers
import app.ui.requireActionBar
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own error-dialog, confirmation, success-button and Volley listener, so every
 * callback it triggers returns into this class.
 */
class DigitalChannelEnableDisableFragment : Fragment(),
    CustomDialogClick,
    SuccessFragmentButtonClick,
    ConfirmationProceed,
    Response.ErrorListener,
    Response.Listener<JSONObject> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null until onCreateView runs, and every later use dereferences it with !!, so clicks and
     * network callbacks expect the view to exist.
     */
    var binding: FragmentDigitalChannelEnableDisableBinding? = null
    /**
     * These three are set to this fragment in onCreate and are passed on as the network-dialog
     * target, the success-screen listener and the confirmation-sheet target.
     */
    var dialogTarget: DigitalChannelEnableDisableFragment? = null
    var successListener: DigitalChannelEnableDisableFragment? = null
    var hostFragment: DigitalChannelEnableDisableFragment? = null
    /**
     * Filled from a successful reply, and transactionTime is passed to buildSuccessData for the
     * date row.
     */
    var rrn: String? = null
    var transactionTime: String? = null
    var message: String? = null
    /**
     * Mirrors of the two switches: onProceed turns them into E or D, and onButtonClick reads
     * mobileBankingEnabled to decide whether to log out.
     */
    var internetBankingEnabled: Boolean = false
    var mobileBankingEnabled: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            FragmentDigitalChannelEnableDisableBinding.inflate(
                inflater,
                container,
                false
            )
        // The layout's toolbar must become the support action bar before the up button and title
        // are set on it.
        val toolbar: Toolbar? = binding!!.root.findViewById(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(activity as AppCompatActivity?).setTitle(resources.getString(R.string.str_block_digital_channel))
        // Proceed sends nothing itself; ConfirmationBS gets this fragment as its target, and the
        // change is sent from onProceed.
        binding!!.btnProceed.setOnClickListener {
            ConfirmationBS.newInstance(
                hostFragment!!
            )
                .show(parentFragmentManager, "BSF")
        }
        // CompoundButton calls this listener when isChecked changes in code as well, so the
        // enquiry reply setting a switch also updates the matching field.
        binding!!.lockSwitchInternetBanking.setOnCheckedChangeListener { buttonView, isChecked ->
            when (isChecked) {
                true -> {
                    internetBankingEnabled = true;
                }

                false -> {
                    internetBankingEnabled = false
                }
            }
        }
        binding!!.lockSwitchMobileBankingStatus.setOnCheckedChangeListener { buttonView, isChecked ->
            when (isChecked) {
                true -> {
                    mobileBankingEnabled = true
                }

                false -> {
                    mobileBankingEnabled = false
                }
            }
        }

        // Query the current status of both channels
        if (activity != null) {
            // Enquiry built with the ChannelEnableDisableEnquiry action; its reqKey
            // "channelEnableDisableConsentEnquiry" is what onResponse matches to fill the
            // switches.
            val vasInnerJson = VASInnerJson(
                requireActivity(),
                BaseRequest.SubAction.ChannelEnableDisableEnquiry,
                BaseRequest.Action.ChannelEnableDisableEnquiry
            )

            val request = vasInnerJson.request
            val inputParam = JSONObject()
            // The enquiry starts from an empty parameter object, unlike the change request, which
            // starts from the password text.
            vasInnerJson.inputParams = inputParam
            try {
                vasInnerJson.inputParams!!.put("entityId", "EXB")
                vasInnerJson.inputParams!!.put("language", "en_US")
                vasInnerJson.inputParams!!.put(
                    "customerId",
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )
                vasInnerJson.inputParams!!.put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                )
                vasInnerJson.inputParams!!.put("channelName", "MBANKING")

                // The parameters are nested under inputParam, and entityId is repeated at the top
                // level of the request. A JSONException is reported and the request is still sent
                // if it is non-null.
                request!!.put("inputParam", vasInnerJson.inputParams)
                request.put("entityId", "EXB")
            } catch (ex: JSONException) {
                UiHelpers.appendErrorAndReport(ex, StringBuilder(""), "EXBANK")
            }

            // A null request from VASInnerJson means nothing is sent and nothing is shown.
            if (request != null) {
                sendRequest(
                    requireActivity(),
                    request,
                    getString(R.string.please_wait),
                    "channelEnableDisableConsentEnquiry"
                )
            }
        }


        return binding!!.root
    }

    /**
     * Called by the confirmation sheet; a false answer sends nothing.
     */
    override fun onProceed(proceed: Boolean) {
        if (proceed) {
            if (activity != null) {
                val vasInnerJson = VASInnerJson(
                    requireActivity(),
                    BaseRequest.SubAction.ChannelEnableDisable,
                    BaseRequest.Action.ChannelEnableDisable
                )

                // Booleans become "true" or "false", so the contains("true") checks below just
                // test the flags. For example, internet on and mobile off gives disableINB "E" and
                // disableMB "D".
                val internetBankingSwitch = internetBankingEnabled.toString()

                val mobileBankingSwitch = mobileBankingEnabled.toString()

                val Tpin = binding!!.edtTransPass.text.toString()
                val request = vasInnerJson.request
                // inputParams here starts from UiHelpers.newJsonObject with the entered password
                // text instead of an empty object.
                vasInnerJson.inputParams = UiHelpers.newJsonObject(Tpin, "Tpin")
                try {
                    vasInnerJson.inputParams!!.put("entityId", "EXB")
                    vasInnerJson.inputParams!!.put("language", "en_US")
                    vasInnerJson.inputParams!!.put(
                        "customerId",
                        UserInfoData.getInstance()!!.readDecryptedString("THMD")
                    )
                    vasInnerJson.inputParams!!.put(
                        "mobileNo",
                        UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                    )

                    if (internetBankingSwitch.contains("true",false))
                        vasInnerJson.inputParams!!.put("disableINB", "E") else
                        vasInnerJson.inputParams!!.put("disableINB", "D")
                    if (mobileBankingSwitch.contains("true",false))
                        vasInnerJson.inputParams!!.put("disableMB", "E") else
                        vasInnerJson.inputParams!!.put("disableMB", "D")


                    vasInnerJson.inputParams!!.put("channelName", "MBANKING")
                    // credData carries EncryptionUtils.encrypt of the same password text that
                    // seeded inputParams.
                    vasInnerJson.inputParams!!.put("credData", EncryptionUtils.encrypt(Tpin))
                    request!!.put("inputParam", vasInnerJson.inputParams)
                    request.put("entityId", "EXB")
                } catch (ex: JSONException) {
                    UiHelpers.appendErrorAndReport(ex, StringBuilder(""), "EXBANK")
                }

                if (request != null) {
                    sendRequest(
                        requireActivity(),
                        request,
                        getString(R.string.please_wait),
                        "channelEnableDisableConsent"
                    )
                }
            }
        }
    }

    /**
     * Any Volley failure, from either request, shows the same message with the current time
     * formatted as dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showErrorMessage(
            binding!!.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * tag is the progress text, while reqKey is the name that onResponse later compares with
     * VolleyRequestQueue.currentRequest's tag. Both listener arguments are this fragment, so
     * replies land in onResponse or onErrorResponse.
     */
    fun sendRequest(
        context: Context,
        request: JSONObject,
        tag: String,
        reqKey: String
    ) {

        if (Utilities.isNetworkAvailable(context)) {
            var queue = VolleyRequestQueue.getInstance(context)
            queue?.sendRequest(
                activity,
                binding!!.root,
                this@DigitalChannelEnableDisableFragment,
                this@DigitalChannelEnableDisableFragment,
                reqKey,
                tag,
                request
            )
        } else {
            // When offline, a NetworkError dialog opens with dialogTarget as its click target, so
            // its buttons come back to onPositiveClick or onNegativeClick.
            Utilities.showErrorDialog(
                this.context!!,
                dialogTarget!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * The positive button, labelled Retry in sendRequest, finishes the host activity for
     * NetworkError and resends nothing.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag === Constants.ErrorDialogTag.NetworkError) {
            requireActivity().finish()
        }
    }

    /**
     * Cancel leaves the screen as it is.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}

    /**
     * The two tag checks use whole-string, case-insensitive equals, so the enquiry key never
     * matches the change key and at most one block runs. Any exception, such as a missing msg or a
     * null currentRequest, is caught and reported.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("channelEnableDisableConsent", true)
            ) {
                // Status "00" means success; any other status shows the reply's msg, and "01" is
                // handled the same as the rest.
                if (response!!.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {

                        message = response.getString("msg")
                        val responseParam = response.getJSONObject("responseParameter")
                        // optString gives an empty string for missing fields, whereas getString
                        // for msg throws and falls through to the outer catch.
                        rrn = responseParam.optString("rrn")
                        transactionTime = responseParam.optString("transactionTime")
                        val successModel =
                            SuccessModelWrapper.instance.createSuccessCaseModel(
                                message,
                                rrn,
                                true,
                                false,
                                false,
                                buildSuccessData(transactionTime!!)
                            )

                        // These bundle keys are what NewCommonSuccessFragment receives; the
                        // switches are read again by buildSuccessData for the status rows.
                        val bundle = Bundle()
                        bundle.putParcelable("keySuccessData", successModel)
                        bundle.putString("header", "Request Completed")

                        val nextFragment: NewCommonSuccessFragment =
                            NewCommonSuccessFragment().also {
                                // The success screen calls back onButtonClick on this fragment
                                // through successListener.
                                it.buttonClickListener = successListener!!
                            }

                        // Added over this fragment and hiding it, so this fragment and its flags
                        // stay alive for the later HOME click.
                        MyFragmentManager.addAndHideFragment(
                            requireActivity().supportFragmentManager,
                            this,
                            nextFragment,
                            R.id.container,
                            bundle
                        )
                    }
                } else if (response.has("status") && response.getString("status") == "01") {
                    val message = response.getString("msg")
                    Utilities.showMessage(activity, message)
                } else {
                    val message = response.getString("msg")
                    Utilities.showMessage(activity, message)
                }
            }

            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .equals("channelEnableDisableConsentEnquiry", true)
            ) {
                if (response!!.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        message = response.getString("msg")
                        val responseParam = response.getJSONObject("responseParameter")
                        rrn = responseParam.optString("rrn")
                        val INBStatus = responseParam.optString("INBStatus")
                        val MBStatus = responseParam.optString("MBStatus")

                        // Only "E" turns a switch on; any other value, including an empty one from
                        // a missing field, turns it off. INBStatus "E" with MBStatus "D" leaves
                        // internet on and mobile off, and the listeners set the flags to match.
                        if (INBStatus.equals("E"))
                            binding!!.lockSwitchInternetBanking.isChecked = true
                        else
                            binding!!.lockSwitchInternetBanking.isChecked = false

                        if (MBStatus.equals("E"))
                            binding!!.lockSwitchMobileBankingStatus.isChecked = true
                        else
                            binding!!.lockSwitchMobileBankingStatus.isChecked = false

                    }
                } else if (response.has("status") && response.getString("status") == "01") {
                    val message = response.getString("msg")
                    Utilities.showMessage(activity, message)
                } else {
                    val message = response.getString("msg")
                    Utilities.showMessage(activity, message)
                }
            }

        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "EXBANK")
        }
    }

    /**
     * The self-references are assigned here, before onCreateView wires the clicks and sends the
     * enquiry that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogTarget = this
        successListener = this
        hostFragment = this
    }

    /**
     * Builds five rows in order: mobile banking name, its On/Off status, internet banking name,
     * its On/Off status, then the date. With mobile on and internet off, the statuses read On then
     * Off, taken from the switches rather than the flags.
     */
    fun buildSuccessData(transactionDateTime : String?): List<SuccessModel.Data>? {
        val successArray = ArrayList<SuccessModel.Data>()

        successArray.add(
            SuccessModel.Data(
                SuccessModel.Fields.KEY_CHANNEL_NAME,
                getString(R.string.str_mobile_banking)
            )
        )
        if(binding!!.lockSwitchMobileBankingStatus.isChecked)
            successArray.add(SuccessModel.Data(SuccessModel.Fields.KEY_MOBILE_BANKING_STATUS, "On"))
        else
            successArray.add(SuccessModel.Data(SuccessModel.Fields.KEY_MOBILE_BANKING_STATUS, "Off"))
        successArray.add(
            SuccessModel.Data(
                SuccessModel.Fields.KEY_CHANNEL_NAME,
                getString(R.string.str_internet_banking)
            )
        )
        if(binding!!.lockSwitchInternetBanking.isChecked)
        successArray.add(SuccessModel.Data(SuccessModel.Fields.KEY_INTERNET_BANKING_STATUS, "On"))
        else
            successArray.add(SuccessModel.Data(SuccessModel.Fields.KEY_INTERNET_BANKING_STATUS, "Off"))

        // transactionDateTime is dereferenced with !!, so a null time throws into onResponse's
        // catch.
        successArray.add(
            SuccessModel.Data(
                SuccessModel.Fields.DATE_AND_TIME,
                transactionDateTime!!
            )
        )

        return successArray
    }

    /**
     * Only HOME does anything; other tags and null are ignored.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        when (tag) {
            Constants.SuccessActionTag.HOME -> {
                // Mobile banking switched off: end the session and go back to login
                if (!mobileBankingEnabled) {
                    Constants.setRequestKey("")
                    UserModel.getInstance()!!.removeReferences()
                    (requireActivity().application as APP).clearSession()
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    activity!!.finish()
                }
                else {
                    Utilities.navigateHome(activity!!,"")
                }
            }
            else -> {
            }
        }
    }

}
