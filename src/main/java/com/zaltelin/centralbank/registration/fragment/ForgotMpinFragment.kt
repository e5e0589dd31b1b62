/*
 * Resets a forgotten login PIN: the screen takes a new PIN twice, checks it, and sends it to the
 * server. It then tells the user whether the change worked. onCreateView binds the views and the
 * toolbar, and onCreate points both callback fields at this fragment, so both must run before a
 * tap on Proceed can work. onClick checks the input, waits for a location request, then builds a
 * ChangeLoginPinService request and hands it to VolleyRequestQueue with this fragment as both
 * listeners. The reply arrives in onResponse or onErrorResponse. On success a dialog is shown, and
 * dismissing it returns the user to LoginActivity.
 */
package com.zaltelin.centralbank.registration.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import app.ui.getTextLength
import unnamed.UiHelpers

class ForgotMpinFragment : Fragment(), View.OnClickListener, CustomDialogClick, SuccessDialogCallBack, Response.ErrorListener,
    Response.Listener<JSONObject> {
    private lateinit var rootView: View
    /**
     * Holds this fragment once onCreate has run. The null-asserting uses in the network-error and
     * success paths depend on that assignment.
     */
    private var errorCallback: ForgotMpinFragment? = null
    private var successCallback: ForgotMpinFragment? = null
    private lateinit var mpinField: EditText
    private lateinit var confirmMpinField: EditText
    private  lateinit var mtpinField: EditText
    private lateinit var confirmMtpinField: EditText
    private lateinit var proceedButton: Button

    override fun onErrorResponse(error: VolleyError) {
        // Used for any Volley failure: a general error text, formatted with the current time in
        // the dd-MM-yyyy HH:mm:ss pattern.
        Utilities.showMessage(rootView,activity, resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))

    }
    /**
     * Clears both PIN pairs. The second requestFocus wins, so focus ends on mtpinField, not
     * mpinField.
     */
    private fun clearFields() {
        mpinField.setText("")
        confirmMpinField.setText("")
        mpinField.requestFocus()
        mtpinField.setText("")
        confirmMtpinField.setText("")
        mtpinField.requestFocus()
    }
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) = Unit

    /**
     * The host must still be attached because of the non-null assertion. CLEAR_TOP removes
     * activities above an existing LoginActivity before the host is finished.
     */
    override fun onDialogDismissed() {
        startActivity(Intent(activity, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        activity!!.finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_proceed -> {
                // Only the first failing check shows a message. The fields are cleared only on a
                // mismatch or a weak PIN, not on a PIN that is too short.
                var validMPIN = true

                // Validate Login PIN
                if (getTextLength(mpinField) == 0 || getTextLength(mpinField) < 4) {
                    Utilities.showMessage(rootView,context, getString(R.string.str_empty_mpin))
                    validMPIN = false
                } else if (getTextLength(confirmMpinField) == 0 || getTextLength(confirmMpinField) < 4) {
                    Utilities.showMessage(rootView,context, getString(R.string.str_empty_confirm_mpin))
                    validMPIN = false
                } else if (mpinField.text.toString() != confirmMpinField.text.toString()) {
                    Utilities.showMessage(rootView,context, getString(R.string.pin_not_match))
                    clearFields()
                    validMPIN = false
                } else if ("[0123|1234|2345|3456|4567|5678|6789|7890|0987|9876|8765|7654|6543|5432|4321|3210|1111|2222|3333|4444|5555|6666|7777|8888|9999|0000]".contains(mpinField.text.toString())) {
                    Utilities.showMessage(rootView,context, getString(R.string.insecure_mpin))
                    clearFields()
                    validMPIN = false
                }

                if (validMPIN) {
                    val host = requireActivity()
                    // The progress dialog opens before the location request. Each of the three
                    // listener callbacks dismisses it, so no outcome leaves it open.
                    val progressDialog = Utilities.showProgressDialog(host)
                    AfterLoginBaseActivity().requestLocation(requireContext(), object : AfterLoginBaseActivity.LocationListener {
                        override fun onLocationReady() {
                            Utilities.dismissProgressDialog(host, progressDialog)

                            val code = DEFAULT_CODE

                            // If the fragment has been detached by the time location arrives, no
                            // request is built or sent.
                            activity?.let { activity ->
                                val inputObj = JSONObject()
                                val innerJson = RegistrationInnerJson(
                                    activity,
                                    BaseRequest.SubAction.ChangeLoginPinService,
                                    BaseRequest.Action.ChangeLoginPinService
                                )

                                val loginPin = mpinField.text.toString()
                                val outJsonObject = innerJson.request
                                // inputObj is attached here and only filled in the try block
                                // below.
                                innerJson.inputParams = inputObj

                                try {
                                    inputObj.put("entityId", "CBI")
                                    inputObj.put("language", "en_US")
                                    val userInfoData = UserInfoData.getInstance()!!
                                    inputObj.put("customerId", userInfoData.readDecryptedString("THMD"))
                                    inputObj.put(
                                        "mobileNo",
                                        UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                                    )
                                    inputObj.put("transactionType", "forget")
                                    // The same encrypted new PIN is sent under both mpin and
                                    // cbsmpinnew.
                                    inputObj.put("mpin", EncryptionUtils.encrypt(loginPin))
                                    inputObj.put("cbsmpinnew", EncryptionUtils.encrypt(loginPin))
                                    inputObj.put("device", InnerJsonHandler.buildDeviceJson(activity))
                                    outJsonObject!!.put("inputParam", inputObj)
                                    outJsonObject.put("entityId", "CBI")
                                } catch (e: JSONException) {
                                    try {
                                        e.printStackTrace()
                                    } catch (e1: Exception) {
                                        e1.printStackTrace()
                                    }
                                }
                                if (outJsonObject != null) {
                                    Utilities.isNetworkAvailable(getActivity()!!).let { isNetworkAvailable ->
                                        if (isNetworkAvailable) {
                                            val volleyRequestQueue = VolleyRequestQueue.getInstance(
                                                activity
                                            )
                                            // onResponse only acts when the current request's tag
                                            // contains ChangeLoginPinService, so that check and
                                            // this name must stay in step.
                                            volleyRequestQueue?.sendRequest(
                                                getActivity(),
                                                rootView, this@ForgotMpinFragment, this@ForgotMpinFragment,
                                                "ChangeLoginPinService", getString(R.string.please_wait),
                                                outJsonObject
                                            )
                                        } else {
                                            // The dialog reports back through this fragment with
                                            // the NetworkError tag. Neither click handler reacts
                                            // to that tag, so Retry does not resend.
                                            Utilities.showErrorDialog(
                                                context!!,
                                                (errorCallback)!!,
                                                resources.getString(R.string.str_connection_failed),
                                                Constants.ErrorDialogTag.NetworkError,
                                                "Retry",
                                                "Cancel"
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        override fun onLocationUnavailable() {
                            Utilities.dismissProgressDialog(host, progressDialog)
                        }

                        override fun onLocationError() {
                            Utilities.dismissProgressDialog(host, progressDialog)
                        }
                    })
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks are set here, before any view exists, so later dialog calls can assert
        // them as non-null.
        errorCallback = this
        successCallback = this
        arguments?.let {
            val selectedProduct = it.getString("productSelected")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // rootView is reused by every showMessage call in onClick and onResponse, so messages need
        // this method to have run first.
        rootView = inflater.inflate(R.layout.forgot_mpin_set, container, false)
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)

        mpinField = rootView.findViewById(R.id.et_mpin)
        mtpinField = rootView.findViewById(R.id.et_mtpin)
        confirmMtpinField = rootView.findViewById(R.id.et_confirm_mtpin)
        confirmMpinField = rootView.findViewById(R.id.et_confirm_mpin)
        proceedButton = rootView.findViewById(R.id.btn_proceed)
        // Set the toolbar as the support action bar
        val toolbarr = rootView.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbarr)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title = "Forgot Credentials"

        proceedButton.setOnClickListener(this)

        return rootView
    }

    /**
     * Only a CommonError dialog's negative button clears the fields. Every other tag is ignored.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        when(tag) {
            Constants.ErrorDialogTag.CommonError -> {
                clearFields()
            }
            else -> Unit
        }
    }

    /**
     * Success is status exactly "00", read from a "data" object when one is present. For example,
     * {"data":{"status":"00","msg":"Done"}} opens a success dialog showing Done. The dialog gets
     * this fragment as its SuccessDialogCallBack, whose onDialogDismissed leads back to login.
     * {"status":"05","msg":"Locked"} shows Locked as a message instead.
     */
    override fun onResponse(response: JSONObject) {
        val target = "ChangeLoginPinService"
        var response = response
        try {
            if (response.has("data")) {
                response = response.getJSONObject("data")
            }

            val currentRequest = VolleyRequestQueue.currentRequest
            // A current request must exist. A null one throws NullPointerException, which the
            // JSONException handler below does not catch.
            val idCheck = currentRequest!!.tag.toString()
            // Replies whose request tag does not contain the target name, ignoring case, are
            // dropped without any message.
            if (idCheck.contains(target, ignoreCase = true)) {
                if (response.has("status") && response.getString("status") == "00") {
                    val message = response.optString("msg")
                    Utilities.showSuccessDialog(context!!, (successCallback)!!, message, getString(R.string.str_ok))
                } else {
                    // getString throws when msg is absent, which falls to the JSONException
                    // handler below, which shows a general error message.
                    val message = response.getString("msg")
                    Utilities.showMessage(rootView, activity, message)
                }
            }
        } catch (e: JSONException) {
            val errorMessage = StringBuilder()
            // The exception goes to UiHelpers with the CENT argument. The user sees only the
            // generic unable_to_process text, whatever the builder collects.
            UiHelpers.appendErrorAndReport(e, errorMessage, "CENT")
            Utilities.showMessage(rootView, activity, activity?.getString(R.string.unable_to_process))
        }
    }

    companion object {
        /**
         * The only value read into code inside onLocationReady.
         */
        const val DEFAULT_CODE = 0
    }
}
