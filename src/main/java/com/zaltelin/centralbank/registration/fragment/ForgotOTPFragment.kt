/*
 * Runs an OTP screen. As soon as the view is created it asks the server for a one-time code, and
 * the user can then validate it or ask for a new one. The flowIdentifier argument read in onCreate
 * decides the toolbar title, the moduleName sent with the code request, and where a successful
 * validation leads. Every request goes through sendRequest with this fragment as both success and
 * error listener, so onResponse tells code generation from validation by the tag of the current
 * queued request. The rrn returned by generation is kept in a field and sent back with validation.
 */
package com.zaltelin.centralbank.registration.fragment

import app.ui.ViewInflater
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.textfield.TextInputEditText
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities


import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

class ForgotOTPFragment : Fragment(), SuccessDialogCallBack, View.OnClickListener,
    CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject> {

    var rootView: View? = null
    /**
     * Set to this in onCreate and passed as the dialog callback in sendRequest, so sendRequest
     * must not run before onCreate.
     */
    var selfFragment: ForgotOTPFragment? = null
    var btn_accept: Button? = null
    var btn_regenerate: Button? = null
    var et_valdation_otp: TextInputEditText? = null

    /**
     * Copied from the arguments in onCreate, before onCreateView reads it. It stays null when
     * there are no arguments or no such key, and every comparison below treats null as no match.
     */
    var flowIdentifier: String? = null
    /**
     * Null until a code request answers with status "00". onClick passes whatever this holds to
     * buildOtpRequest, so validating before that sends null.
     */
    var rrn: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfFragment = this
        if (arguments != null) {
            flowIdentifier = arguments!!.getString("flowIdentifier")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.forget_otp, container, false)

        val findViewById = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        et_valdation_otp = rootView!!.findViewById(R.id.et_valdation_otp)
        btn_accept = rootView!!.findViewById(R.id.btn_accept)
        btn_regenerate = rootView!!.findViewById(R.id.btn_regenerate)

        val toolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)

        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)
        // flowIdentifier.toString() turns null into "null", so a missing argument falls through to
        // the Forgot Credentials title.
        if(flowIdentifier.toString()=="FundTransfer"){
            (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Fund Transfer"
        }
        else{
            (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Forgot Credentials"
        }

        // Both buttons lead into onClick, which branches on the view id.
        btn_accept!!.setOnClickListener(this)
        btn_regenerate!!.setOnClickListener(this)

        // For FundTransfer the code request is built inline with moduleName FundTransfer and a
        // Self beneficiary. Every other flow goes through requestOtp, so a code is requested as
        // soon as the view exists.
        if(flowIdentifier.toString()=="FundTransfer"){
            val registrationInnerJson = RegistrationInnerJson(
                activity!!,
                BaseRequest.SubAction.OtpGenerationService,
                BaseRequest.Action.OtpGenerationService
            )
            val request = registrationInnerJson.request
            val mainInputParams = JSONObject()
            registrationInnerJson.inputParams = mainInputParams
            try {
                mainInputParams.put("entityId",  "CBI")
                mainInputParams.put("language", "en_US")
                // customerId, mobileNo and customerName come from stored values decrypted under
                // fixed keys.
                mainInputParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                mainInputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                mainInputParams.put("customerName", UserInfoData.getInstance()!!.readDecryptedString("VFKS"))
                mainInputParams.put("moduleName", "FundTransfer")
                mainInputParams.put("benefNameOTP", "Self")
                mainInputParams.put("beneficiaryName","")
                // The params object is attached both to registrationInnerJson.inputParams and,
                // under inputParam, to the outgoing request, which also gets a top-level entityId.
                request!!.put("inputParam", mainInputParams)
                request.put("entityId",  "CBI")
            } catch (e: JSONException) {
                try {
                    e.printStackTrace()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            val msg = getString(R.string.please_wait)
            sendRequest(activity, request, msg, "OtpGenerationService")
        }
        else{
            requestOtp()
        }
        return rootView
    }

    /**
     * Builds and sends an OtpGenerationService request and is also called by the regenerate
     * button. For example, flowIdentifier "Forgot MPIN" gives moduleName ForgotLogin, while
     * "FundTransfer" adds benefNameOTP Self and an empty beneficiaryName.
     */
    fun requestOtp() {
        val registrationInnerJson = RegistrationInnerJson(
            activity!!,
            BaseRequest.SubAction.OtpGenerationService,
            BaseRequest.Action.OtpGenerationService
        )
        val request = registrationInnerJson.request
        val mainInputParams = JSONObject()
        registrationInnerJson.inputParams = mainInputParams
        try {
            mainInputParams.put("entityId",  "CBI")
            mainInputParams.put("language", "en_US")
            mainInputParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            mainInputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            mainInputParams.put("customerName", UserInfoData.getInstance()!!.readDecryptedString("VFKS"))
            if (flowIdentifier.toString() == "FundTransfer") {
                mainInputParams.put("moduleName", "FundTransfer")
                mainInputParams.put("benefNameOTP", "Self")
                mainInputParams.put("beneficiaryName", "")
            } else {
                mainInputParams.put("moduleName", "ForgotLogin")
            }
            request!!.put("inputParam", mainInputParams)
            request.put("entityId", "CBI")
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
        val msg = getString(R.string.please_wait)
        sendRequest(activity, request, msg, "OtpGenerationService")
    }

    fun sendRequest(
        context: Context?,
        request: JSONObject?,
        message: String,
        action: String
    ) {
        // When Utilities.A returns true for the context, the request is queued with the action
        // string as its label and this fragment as both listeners. Otherwise Utilities.M is called
        // with the connection-failed text, the NetworkError tag and Retry/Cancel labels, and
        // nothing is sent.
        if (Utilities.A(context!!)) {
            val instance = VolleyRequestQueue.getInstance(context)
            instance!!.sendRequest(activity, rootView, this, this, action, message, request)
            return
        }
        Utilities.M(
            this.context!!,
            selfFragment!!,
            resources.getString(R.string.str_connection_failed),
            Constants.ErrorDialogTag.NetworkError,
            "Retry",
            "Cancel"
        )
    }


    override fun onClick(view: View) {
        if (view.id == R.id.btn_accept) {
            // Any trimmed length under six blocks validation: "12345" shows the message, while
            // "123456" or a longer code is sent.
            if (ViewInflater.getTrimmedTextLength(et_valdation_otp!!) == 0 || ViewInflater.getTrimmedTextLength(et_valdation_otp!!) < 6) {
                Utilities.S(rootView,context,"OTP should not empty or invalid")
            } else {
                val registrationInnerJson = RegistrationInnerJson(
                    activity!!,
                    BaseRequest.SubAction.OTPValidation,
                    BaseRequest.Action.OTPValidation
                )
                // The typed code is trimmed before sending and paired with the stored rrn.
                val `object` =
                    registrationInnerJson.buildOtpRequest(et_valdation_otp!!.text.toString().trim(), rrn)

                val msg = getString(R.string.please_wait)
                sendRequest(activity, `object`, msg, "OTPValidation")

            }
        } else if (view.id == R.id.btn_regenerate) {
            // Clears the old entry before a new code is requested.
            et_valdation_otp!!.setText("")
            requestOtp()
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        // Only the negative button of a CommonError dialog clears the OTP field; other tags leave
        // it as it is.
        if (tag == Constants.ErrorDialogTag.CommonError) {
            et_valdation_otp!!.setText("")
        }
    }

    override fun onDialogDismissed() {

    }

    /**
     * Any failure reported through this listener, for either request, shows the generic error text
     * formatted with the current time as dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.S(
            rootView,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    override fun onResponse(response: JSONObject?) {
        try {
            var `object` = response
            // A payload wrapped in "data" is unwrapped first, so status, msg and responseParameter
            // are read from the inner object.
            if (`object`!!.has("data")) {
                `object` = `object`.getJSONObject("data")
            }
            // Routes on the tag of the current queued request, matched without regard to case
            // against the same action strings sendRequest received. A tag that matches neither is
            // ignored.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("OtpGenerationService", ignoreCase = true)) {
                // Only status "00" counts as success; anything else shows the server's msg. A
                // missing msg or responseParameter throws JSONException, which is caught at the
                // end.
                if (`object`!!.has("status") && `object`.getString("status") == "00") {
                    val jsonObject = `object`.getJSONObject("responseParameter")
                    // optString does not throw when rrn is absent from responseParameter.
                    rrn = jsonObject.optString("rrn")
                } else {
                    val msg=`object`.getString("msg")
                    Utilities.S(rootView,activity,msg)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("OTPValidation", ignoreCase = true)) {

                if (`object`!!.has("status") && `object`.getString("status") == "00") {
                    // The field is cleared on success before any navigation, even when no branch
                    // below matches.
                    et_valdation_otp!!.setText("")
                    // Checks run in order. MPIN, TPIN and FundTransfer match by substring, while
                    // USERID and LoginFragment match only by exact value. Every match opens
                    // ProductSelectionFragment, and all but FundTransfer pass flowIdentifier on
                    // unchanged.
                    if (flowIdentifier != null && flowIdentifier!!.contains("Forgot MPIN")) {
                        val fragment = ProductSelectionFragment()
                        val bundle = Bundle()
                        bundle.putString("flowIdentifier", flowIdentifier)
                        MyFragmentManager.replaceFragmentInContainer(
                            activity?.supportFragmentManager!!, fragment, bundle
                        )
                    } else if (flowIdentifier != null && flowIdentifier!!.contains("Forgot TPIN")) {
                        val fragment = ProductSelectionFragment()
                        val bundle = Bundle()
                        bundle.putString("flowIdentifier", flowIdentifier)
                        MyFragmentManager.replaceFragmentInContainer(
                            activity?.supportFragmentManager!!, fragment, bundle
                        )
                    } else if (flowIdentifier != null && flowIdentifier!!.contains("FundTransfer")) {
                        val fragment = ProductSelectionFragment()
                        val bundle = Bundle()
                        // FundTransfer passes the fixed value "Otpvaldation" rather than its own
                        // flowIdentifier.
                        bundle.putString("flowIdentifier", "Otpvaldation")
                        MyFragmentManager.replaceFragmentInContainer(
                            activity?.supportFragmentManager!!, fragment, bundle
                        )
                    } else if (flowIdentifier != null && flowIdentifier == "Forgot USERID") {
                        val fragment = ProductSelectionFragment()
                        val bundle = Bundle()
                        bundle.putString("flowIdentifier", flowIdentifier)
                        MyFragmentManager.replaceFragmentInContainer(
                            activity?.supportFragmentManager!!, fragment, bundle
                        )
                    } else if (flowIdentifier != null && flowIdentifier == "LoginFragment") {
                        val fragment = ProductSelectionFragment()
                        val bundle = Bundle()
                        bundle.putString("flowIdentifier", flowIdentifier)
                        MyFragmentManager.replaceFragmentInContainer(
                            activity?.supportFragmentManager!!, fragment, bundle
                        )
                    }
                } else {
                    val msg=`object`.getString("msg")
                    Utilities.S(rootView,activity,msg)
                }
            }
        } catch (e: JSONException) {
            // Parsing failures go to appendErrorAndReport with the "CENT" label instead of
            // propagating, and the screen stays as it was.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }

    }

}
