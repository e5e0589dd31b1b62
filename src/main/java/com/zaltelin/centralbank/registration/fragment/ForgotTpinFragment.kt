/*
 * Lets a user set a new transaction PIN. On Proceed it checks the new and confirmation entries,
 * waits for a location fetch, and then sends a ResetTransactionPin request through the shared
 * Volley queue. The fragment is itself the click listener, the Volley success and error listener
 * and the dialog callback. Network results therefore come back to onResponse or onErrorResponse,
 * and dialog buttons come back to onNegativeClick and onDialogDismissed. A reply with status "00"
 * shows a success dialog, and dismissing it returns to LoginActivity. onCreateView must run before
 * onClick, processRequest or clearFields, because they dereference the views it looks up with !!.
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
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import app.ui.getTextLength
import unnamed.UiHelpers.appendErrorAndReport
import unnamed.UiHelpers.findViewOrThrow
import unnamed.UiHelpers.formatWithCurrentTime
import unnamed.UiHelpers.getText
import org.json.JSONException
import org.json.JSONObject

class ForgotTpinFragment : Fragment(), View.OnClickListener, CustomDialogClick,
    SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject?> {
    private var rootView: View? = null
    /**
     * Set to this fragment in onCreate and passed to the network-error dialog, so that dialog's
     * buttons are handled by onPositiveClick and onNegativeClick.
     */
    private var retryListener: ForgotTpinFragment? = null
    /**
     * Set to this fragment in onCreate and passed to the success dialog, so its dismissal reaches
     * onDialogDismissed.
     */
    private var successCallback: ForgotTpinFragment? = null

    private var mpinField: EditText? = null
    private var newTpinField: EditText? = null
    private var confirmMpinField: EditText? = null
    private var confirmTpinField: EditText? = null
    private var proceedButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retryListener = this
        successCallback = this
        val arguments = arguments
        if (arguments != null) {
            val productSelected = arguments.getString("productSelected")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.forgot_tpin_set, container, false)
        val toolbar: androidx.appcompat.widget.Toolbar? =
            (rootView!!.findViewById(R.id.toolbar) as androidx.appcompat.widget.Toolbar?)
        mpinField = rootView!!.findViewById(R.id.et_mpin)
        newTpinField = rootView!!.findViewById(R.id.et_mtpin)
        confirmTpinField = rootView!!.findViewById(R.id.et_confirm_mtpin)
        confirmMpinField = rootView!!.findViewById(R.id.et_confirm_mpin)
        proceedButton = rootView!!.findViewById(R.id.btn_proceed)
        // findViewOrThrow fails instead of returning null, so the cast to Toolbar and the support
        // action bar setup below can rely on a real view.
        val actionBarToolbar = findViewOrThrow(rootView, R.id.toolbar, "findViewById(...)") as Toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(actionBarToolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Forgot Credentials"
        proceedButton!!.setOnClickListener(this)
        return rootView
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_proceed) {
            // The trimmed text is written back into both fields, so the length and equality checks
            // below compare what will be sent. For example, " 12345678 " becomes an 8-character
            // entry and passes the length rule.
            newTpinField!!.setText(newTpinField!!.text.toString().trim())
            confirmTpinField!!.setText(confirmTpinField!!.text.toString().trim())
            var isValid = true

            // The checks run in order and stop at the first failure, so only one message is shown.
            // An entry shorter than 8 characters fails here without clearing the fields.
            if (getTextLength(newTpinField) == 0 || getTextLength(newTpinField) < 8) {
                Utilities.showMessage(rootView,context,getString(R.string.str_empty_tpin))
                isValid = false
            } else if (getTextLength(confirmTpinField) == 0 || getTextLength(confirmTpinField) < 8) {
                Utilities.showMessage(rootView,context,getString(R.string.str_empty_confirm_new_mtpin))
                isValid = false
            } else if (getText(newTpinField) != confirmTpinField!!.text.toString()) {
                Utilities.showMessage(rootView,context,getString(R.string.str_different_new_and_confirm_mtpin))
                isValid = false
                clearFields()
            } else if ("[01234567|12345678|23456789|34567890|09876543|98765432|87654321|76543210|11111111|22222222|33333333|44444444|55555555|66666666|77777777|88888888|99999999|00000000|012345678|123456789|234567890|111111111|222222222|333333333|444444444|555555555|666666666|777777777|888888888|999999999|000000000|0123456789|1234567890|1111111111|2222222222|3333333333|4444444444|5555555555|6666666666|7777777777|8888888888|9999999999|0000000000|01234567890|11111111111|22222222222|33333333333|44444444444|55555555555|66666666666|77777777777|88888888888|99999999999|00000000000|111111111111|222222222222|333333333333|444444444444|555555555555|666666666666|777777777777|888888888888|999999999999|000000000000]".contains(newTpinField!!.text.toString())) {
                // the PIN is one of the easily guessed sequences listed above
                Utilities.showMessage(rootView,context,getString(R.string.insecure_mtpin))
                // The check is a substring search of the whole bracketed string, so an entry such
                // as 87654321 is found and rejected.
                isValid = false
                clearFields()
            }
            // A valid entry does not send anything directly. processRequest runs only from
            // onLocationReady, and a denied or failed location just closes the progress dialog.
            if (isValid) {
                val host = requireActivity()
                val progressDialog = Utilities.showProgressDialog(host)
                val baseActivity = AfterLoginBaseActivity()
                baseActivity.fetchLocation(
                    requireContext(),
                    object : AfterLoginBaseActivity.LocationListener {
                        override fun onLocationReady() {
                            Utilities.dismissProgressDialog(host, progressDialog)
                            processRequest()
                        }

                        override fun onLocationDenied() {
                            Utilities.dismissProgressDialog(host, progressDialog)
                        }

                        override fun onLocationError() {
                            Utilities.dismissProgressDialog(host, progressDialog)
                        }
                    })
            }
        }
    }

    /**
     * Builds the reset request from the trimmed new PIN and sends it with the tag
     * "ResetTransactionPinService". onResponse later matches on that tag. If the fragment is
     * detached, or buildTpinRequest returns null, nothing is sent and no message is shown.
     */
    private fun processRequest() {
        val activity = activity ?: return

        val json = RegistrationInnerJson(
            activity,
            BaseRequest.SubAction.ResetTransactionPin,
            BaseRequest.Action.ResetTransactionPin
        )

        // The value sent is trimmed, matching the trimmed text the checks in onClick used.
        val tpin = newTpinField!!.text.toString().trim()
        val requestObject = json.buildTpinRequest(tpin) ?: return

        val currentActivity = this.activity
        val message = getString(R.string.please_wait)

        // Without a network connection, an error dialog tagged NetworkError is shown instead of
        // sending. Its buttons come back through retryListener.
        if (!Utilities.isNetworkAvailable(currentActivity!!)) {
            Utilities.showErrorDialog(
                context!!,
                retryListener!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
            return
        }

        val queue: VolleyRequestQueue? = VolleyRequestQueue.Companion?.getInstance(currentActivity)

        // The fragment is passed as both Volley listeners, so the reply lands in onResponse or
        // onErrorResponse. The queue call is skipped if getInstance returns null.
        queue?.sendRequest(
            activity,
            rootView,
            this,
            this,
            "ResetTransactionPinService",
            message,
            requestObject
        )
    }

    /**
     * Empties all four PIN fields. The focus request on mpinField is overridden by the later one,
     * so focus ends on newTpinField.
     */
    private fun clearFields() {
        mpinField!!.setText("")
        confirmMpinField!!.setText("")
        mpinField!!.requestFocus()

        newTpinField!!.setText("")
        confirmTpinField!!.setText("")
        newTpinField!!.requestFocus()
    }

    /**
     * Replies wrapped in a "data" object are unwrapped first, so status and msg are read from the
     * same level either way.
     */
    override fun onResponse(response: JSONObject?) {
        var responseObj = response

        try {


            if (responseObj!!.has("data")) {
                responseObj = responseObj.getJSONObject("data")
            }

            val request = VolleyRequestQueue.currentRequest

            // Only a reply for the request currently tracked by VolleyRequestQueue with the reset
            // tag is handled. Any other tag is ignored. The tag comparison ignores case.
            if (request!!.tag.toString().equals("ResetTransactionPinService", ignoreCase = true)) {
                // Only the exact string "00" counts as success. A missing status or any other
                // value goes to the error branch.
                if (responseObj!!.has("status") && "00" == responseObj.getString("status")) {

                    val responseMsg = responseObj.optString("msg")
                    Utilities.showSuccessDialog(
                        context!!,
                        successCallback!!,
                        responseMsg,
                        getString(R.string.str_ok)
                    )
                } else {
                    // When "msg" is absent, a generic error message is shown instead.
                    val message = responseObj.optString("msg", resources.getString(R.string.str_something_went_wrong, formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
                    Utilities.showMessage(rootView,activity, message)
                }
            }
        }
        catch (e:JSONException) {
            // A malformed reply is reported with the tag "CENT" and shows the user nothing.
            appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Any Volley failure shows the generic message, with the current time filled into the resource
     * string.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showMessage(rootView,activity,resources.getString(R.string.str_something_went_wrong,formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * The fields are cleared only for CommonError. Cancelling the NetworkError dialog from
     * processRequest keeps the entries.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.CommonError) {
            clearFields()
        }
    }

    /**
     * Reached when the success dialog closes. CLEAR_TOP returns to an existing LoginActivity in
     * the task if there is one, and the host activity is finished so back does not return to this
     * form.
     */
    override fun onDialogDismissed() {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        activity!!.finish()

    }

    companion object
}
