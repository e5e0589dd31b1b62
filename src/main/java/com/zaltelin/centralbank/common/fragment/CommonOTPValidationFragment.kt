/*
 * Runs a two-step one-time-password flow. When its view is built, it asks the server for an OTP
 * for the configured module and keeps the rrn that comes back. Later it sends the typed code
 * together with that rrn for validation. Both requests go through the shared VolleyRequestQueue
 * with this fragment as listener, and onResponse tells them apart by the tag of
 * VolleyRequestQueue.currentRequest. On a successful validation it backs out of the screen and
 * then tells the optional callback; failures appear as messages or as a network error dialog.
 */
package com.zaltelin.centralbank.common.fragment

import app.ui.ViewInflater
import unnamed.UiHelpers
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
import com.zaltelin.centralbank.common.interfaces.OTPValidationCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject

/**
 * callBack may be null, and then a successful validation only closes the screen.
 */
class CommonOTPValidationFragment(private val callBack: OTPValidationCallBack?) : Fragment(), View.OnClickListener, SuccessDialogCallBack, CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject?> {
    private lateinit var rootView: View
    private var btnAccept: Button? = null
    private var btnRegenerate: Button? = null
    private var edtOtp: TextInputEditText? = null
    /**
     * Set only by a successful generation response and null until then; it is sent as-is with the
     * validation request.
     */
    private var transactionRrn: String? = null
    private var headerTitle = "OTP Validation"
    private var module = ""
    /**
     * Holds this instance so sendVolleyRequest can pass it as the error dialog's click target.
     */
    private lateinit var fragment: CommonOTPValidationFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragment = this
        if (arguments != null) {
            headerTitle = requireArguments().getString("keyHeaderTitle", "OTP Validation")
            // This module value goes into buildModuleRequest for every OTP generation request.
            module = requireArguments().getString("Module").toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_common_o_t_p_validation, container, false)
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
        edtOtp = rootView.findViewById<TextInputEditText>(R.id.et_valdation_otp)
        btnAccept = rootView.findViewById<Button>(R.id.btn_accept)
        btnRegenerate = rootView.findViewById<Button>(R.id.btn_regenerate)
        val toolBar = rootView.findViewById<Toolbar>(R.id.toolbar)
        val activity = getActivity() as AppCompatActivity?
        activity!!.setSupportActionBar(toolBar)
        (getActivity() as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(getActivity() as AppCompatActivity?).setTitle(headerTitle)
        btnAccept!!.setOnClickListener(this)
        btnRegenerate!!.setOnClickListener(this)
        // A fresh OTP is requested each time the view is created, not once per fragment instance.
        sendOtpRequest()
        return rootView
    }

    private fun sendOtpRequest() {
        val activity = getActivity()!!
        val builder = RegistrationInnerJson(activity, BaseRequest.SubAction.OtpGenerationService, BaseRequest.Action.OtpGenerationService)
        val request = builder.buildModuleRequest(module)
        sendVolleyRequest(activity, request, getString(R.string.please_wait), "OtpGenerationService")
    }

    private fun sendVolleyRequest(context: Context, request: JSONObject?, message: String, subAction: String?) {
        // With no network nothing is sent, and an error dialog tagged NetworkError offers Retry
        // and Cancel to this fragment's dialog handlers.
        if (Utilities.isNetworkAvailable(context)) {
            val queue = VolleyRequestQueue.getInstance(context)
            // The subAction words passed by the callers are the same words onResponse later looks
            // for in the current request's tag.
            queue!!.sendRequest(getActivity(), rootView, this, this, subAction, message, request)
        } else {
            Utilities.showErrorDialog(getContext()!!, fragment, resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_accept) {
            // The check for fewer than 6 characters already covers an empty field. For example, a
            // trimmed 4-digit entry gets a message and nothing is sent.
            if (ViewInflater.getTrimmedTextLength(edtOtp!!) == 0 || ViewInflater.getTrimmedTextLength(edtOtp!!) < 6) Utilities.showMessage(rootView, context, "OTP should not empty or invalid") else {
                val activity = getActivity()!!
                val builder = RegistrationInnerJson(activity, BaseRequest.SubAction.OTPValidation, BaseRequest.Action.OTPValidation)
                val request = builder.buildOtpRequest(edtOtp!!.text.toString().trim(), transactionRrn)
                sendVolleyRequest(activity, request, getString(R.string.please_wait), "OTPValidation")
            }
        } else if (view.id == R.id.btn_regenerate) {
            // Regenerate clears the field and fetches a new OTP, and that response replaces
            // transactionRrn.
            edtOtp!!.setText("")
            sendOtpRequest()
        }
    }

    override fun onDialogDismissed() {}
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {}
    /**
     * Only the negative button of a CommonError dialog clears the typed OTP.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        if (tag == Constants.ErrorDialogTag.CommonError) {
            edtOtp!!.setText("")
        }
    }

    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            // A response wrapped in a data object is unwrapped, so both shapes are read with
            // status at the top level.
            if (response!!.has("data")) response = response.getJSONObject("data")
            // The branch is chosen from the shared queue's current request, matched without regard
            // to case; a tag holding neither word leaves the response ignored.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("OtpGenerationService", true)) {
                // Status 00 means success; any other status, or none at all, leads to showing the
                // server's msg.
                if (response!!.has("status") && response.getString("status") == "00") {
                    val lstData = response.getJSONObject("responseParameter")
                    transactionRrn = lstData.optString("rrn")
                } else {
                    val msg = response.getString("msg")
                    Utilities.showMessage(rootView, getActivity(), msg)
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("OTPValidation", true)) {
                if (response!!.has("status") && response.getString("status") == "00") {
                    edtOtp!!.setText("")
                    // Back is pressed before the callback runs, so the callback fires after this
                    // screen has been asked to close.
                    getActivity()!!.onBackPressed()
                    callBack?.onOtpValidated()
                } else {
                    val msg = response.getString("msg")
                    Utilities.showMessage(rootView, getActivity(), msg)
                }
            }
        } catch (e: JSONException) {
            // JSON errors, such as a missing msg or responseParameter, are reported here and
            // nothing is shown to the user.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        // Every Volley failure shows the same generic message, stamped with the current time in
        // dd-MM-yyyy HH:mm:ss.
        Utilities.showMessage(rootView, getActivity(), resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }
}
