/*
 * Collects a transaction PIN twice, checks it locally, waits for a location fix and then posts it
 * to the server, finishing either a reset flow or a first-time set-up flow. The flowIdentifier
 * argument read in onCreate decides the toolbar title, the success text and where the user goes
 * next, and only the exact value "RESET TPIN" picks the reset branch. onClick validates the fields
 * and calls requestLocation, whose onLocationReady calls submitTransactionPin; Volley then calls
 * onResponse or onErrorResponse on this fragment. onResponse stores the success text in message,
 * and onDialogDismissed, the SuccessDialogCallBack method, later reads that field, so the reply
 * must arrive before that callback runs.
 */
package com.zaltelin.centralbank.registration.fragment

import app.ui.ViewInflater
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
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
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.utils.pinview.PinView
import app.ui.SetMtPinFocusListener
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class SetMtPinFragment() : Fragment(), View.OnClickListener, CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject?>, SuccessDialogCallBack {
    companion object{
        /**
         * Compared with the PIN lengths in onClick, where a length of 0 marks an empty field.
         */
        const val DEFAULT_INT : Int = 0
    }
    var rootView: View? = null
    /**
     * Set to this in onCreate and passed as the callback to showErrorDialog, so that dialog's
     * buttons reach onPositiveClick and onNegativeClick here.
     */
    var hostFragment: SetMtPinFragment? = null
    var pinField: PinView? = null
    var confirmPinField: PinView? = null
    var proceedButton: Button? = null
    /**
     * Stays null when the fragment has no arguments or the key is missing, and then every check
     * takes the set-up branch.
     */
    var flowIdentifier: String? = null
    /**
     * Filled in onResponse from either a string resource or the server's msg, shown in the dialog
     * there, and on the set-up path handed on as the msg argument in onDialogDismissed.
     */
    var message: String? = null
    /**
     * Set to this in onCreate and given to showSuccessDialog, which ties the success dialog to
     * onDialogDismissed below.
     */
    var callbackFragment: SetMtPinFragment?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostFragment = this
        callbackFragment = this
        if (arguments != null) {
            flowIdentifier = arguments!!.getString("flowIdentifier")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_mtpin_set, container, false)
        val toolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        pinField = rootView!!.findViewById(R.id.et_mtpin)
        confirmPinField = rootView!!.findViewById(R.id.et_confirm_mtpin)
        proceedButton = rootView!!.findViewById(R.id.btn_proceed)
        val viewMpin: ImageView? = rootView!!.findViewById(R.id.iv_view_mpin)
        // The toolbar becomes the activity's action bar so the title set below appears on it, and
        // the cast requires the host to be an AppCompatActivity.
        val toolbar1: Toolbar = UiHelpers.findViewOrThrow(rootView, R.id.toolbar, "findViewById(...)") as Toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar1)
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)

        if (flowIdentifier != null && flowIdentifier == "RESET TPIN") {
            ViewInflater.requireActionBar(activity as AppCompatActivity?)
                .setTitle(resources.getString(R.string.str_reset_mtpin))
        } else {
            ViewInflater.requireActionBar(activity as AppCompatActivity?)
                .setTitle(resources.getString(R.string.str_set_mtpin))
        }

        proceedButton!!.setOnClickListener(this)

        // Each PIN field gets its own SetMtPinFocusListener, built with 0 for the first field and
        // 1 for the confirm field.
        pinField!!.setOnFocusChangeListener(
            SetMtPinFocusListener(
                0
            )
        )
        confirmPinField!!.setOnFocusChangeListener(
            SetMtPinFocusListener(
                1
            )
        )
        return rootView
    }


    override fun onClick(v: View) {
        val id: Int = v.id
        if (id == R.id.btn_proceed) {
            var isValidated: Boolean = true
            // The checks run in order and stop at the first failure, so only one snackbar shows. A
            // length under 4 fails, so 3 digits are rejected and 4 pass. Only the mismatch and
            // weak-PIN cases clear the fields.
            if (pinField!!.text.toString().length == DEFAULT_INT
                || pinField!!.text.toString().length < 4
            ) {
                isValidated = false
                Utilities.showSnackbar(
                    rootView,
                    context,
                    this.getString(R.string.empty_mtpin)

                )
            } else if (confirmPinField!!.text.toString().length == DEFAULT_INT
                || confirmPinField!!.text.toString().length < 4
            ) {
                isValidated = false
                Utilities.showSnackbar(
                    rootView, context,
                    this.getString(R.string.empty_confirm_mtpin)
                )
            } else if (ViewInflater.getPinText(pinField) != confirmPinField!!.text.toString()) {
                isValidated = false
                Utilities.showSnackbar(
                    rootView,
                    context,
                    this.getString(R.string.mtpin_not_match)

                )
                clearPinFields()
            } else if ("[01234567|12345678|23456789|34567890|09876543|98765432|87654321|76543210|11111111|22222222|33333333|44444444|55555555|66666666|77777777|88888888|99999999|00000000|012345678|123456789|234567890|111111111|222222222|333333333|444444444|555555555|666666666|777777777|888888888|999999999|000000000|0123456789|1234567890|1111111111|2222222222|3333333333|4444444444|5555555555|6666666666|7777777777|8888888888|9999999999|0000000000|01234567890|11111111111|22222222222|33333333333|44444444444|55555555555|66666666666|77777777777|88888888888|99999999999|00000000000|111111111111|222222222222|333333333333|444444444444|555555555555|666666666666|777777777777|888888888888|999999999999|000000000000]"
                    .contains(pinField!!.text.toString(), false)
            ) {
                // the PIN is one of the easily guessed sequences or repeated digits
                isValidated = false

                Utilities.showSnackbar(
                    rootView,
                    context,
                    this.getString(R.string.insecure_mtpin)

                )
                clearPinFields()
            }

            // All three location callbacks dismiss the spinner, but only onLocationReady sends the
            // PIN. A location error or a denied permission leaves the fields filled and shows
            // nothing more from here.
            if (isValidated) {
                val context: FragmentActivity = requireActivity()
                val progressDialog = Utilities.showProgressDialog(context)
                val baseActivity:AfterLoginBaseActivity= AfterLoginBaseActivity()
                baseActivity.requestLocation(requireContext(), object :
                    AfterLoginBaseActivity.LocationListener {
                    override fun onLocationReady() {
                        Utilities.dismissProgressDialog(context, progressDialog)
                        if (flowIdentifier != null && flowIdentifier == "RESET TPIN") {
                            submitTransactionPin(pinField!!.text.toString())
                        } else {
                            submitTransactionPin(pinField!!.text.toString())
                        }

                    }

                    override fun onLocationError() {
                        Utilities.dismissProgressDialog(context, progressDialog)
                    }

                    override fun onPermissionDenied() {
                        Utilities.dismissProgressDialog(context, progressDialog)
                    }

                })
            }
        }
    }

    /**
     * Called after a mismatch, after a rejected weak PIN and from the CommonError dialog. Focus
     * goes back to the first field.
     */
    fun clearPinFields() {
        pinField!!.setText("")
        confirmPinField!!.setText("")
        pinField!!.requestFocus()
    }

    /**
     * Both flows use the ResetTransactionPin action and sub-action. Nothing is sent or shown if
     * the activity is gone or if buildTpinRequest returns null.
     */
    private fun submitTransactionPin(
        tpin: String

    ) {
        val context: FragmentActivity? = activity
        if (context != null) {
            val registrationInnerJson =
                RegistrationInnerJson(
                    context,
                    BaseRequest.SubAction.ResetTransactionPin,
                    BaseRequest.Action.ResetTransactionPin
                )
            val resetTransactionPinRequest = registrationInnerJson.buildTpinRequest(

                tpin
            )
            if (resetTransactionPinRequest != null) {
                val mainActivity: FragmentActivity? = this.activity
                val progressMessage = this.getString(R.string.please_wait)
                if (Utilities.isNetworkAvailable(mainActivity!!)) {
                    val vlRequestQueue = VolleyRequestQueue.getInstance(
                        mainActivity
                    )
                    // This fragment is both the success and the error listener. The tag string
                    // must match the one onResponse compares against, or the reply is ignored.
                    vlRequestQueue?.sendRequest(
                        activity, rootView, this@SetMtPinFragment,
                        this@SetMtPinFragment, "ResetTransactionPinService",
                        progressMessage, resetTransactionPinRequest
                    )
                } else {
                    // When offline, the dialog carries the NetworkError tag, which onNegativeClick
                    // does not act on.
                    Utilities.showErrorDialog(
                        this.context!!, hostFragment!!,
                        this.resources.getString(R.string.str_connection_failed),
                        Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
                    )
                }
            }
        }
    }

    override fun onPositiveClick(errorDialogTag: Constants.ErrorDialogTag?) {
    }

    /**
     * Runs after the success dialog. The reset flow returns to LoginActivity, clearing the
     * activities above it. The set-up flow marks the session with "Y" and moves on to
     * RegistrationSuccessFragment.
     */
    override fun onDialogDismissed() {
        if (null != flowIdentifier && flowIdentifier == "RESET TPIN") {
            val i = Intent(activity, LoginActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(i)
            activity!!.finish()
        } else {
            UserInfoData.getInstance()!!.saveSessionValue("Y")
            val manager: FragmentManager = activity!!.supportFragmentManager
            MyFragmentManager.popBackStack(manager)

            // message is the text onResponse stored. RegistrationSuccessFragment receives it under
            // msg, together with the fixed keySuccessData and flowIdentifier values.
            val data = Bundle()
            data.putString("msg", message)
            data.putString(
                "keySuccessData",
                "Success!"
            )

            data.putString("flowIdentifier", "isRegMbanking")
            MyFragmentManager.replaceFragmentWithBackStack(manager, RegistrationSuccessFragment(), R.id.container, data)
        }
    }

    override fun onNegativeClick(errorDialogTag: Constants.ErrorDialogTag?) {
        // Only the server-error dialog clears the fields; every other tag is ignored.
        if (errorDialogTag == Constants.ErrorDialogTag.CommonError) {
            clearPinFields()
        }
    }

    /**
     * Any Volley failure shows the same snackbar. The result of formatWithCurrentTime for the
     * pattern dd-MM-yyyy HH:mm:ss fills the string resource's format argument.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackbar(
            rootView,
            activity,
            resources.getString(R.string.str_something_went_wrong,UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")

            )
        )
    }

    override fun onResponse(response: JSONObject?) {
        try {
            var data = response
            // A reply may wrap its fields in a data object. When one is present the lookups move
            // into it; otherwise the top level is read.
            if (data!!.has("data")) {
                data = data.getJSONObject("data")
            }
            // The reply is matched by the tag of VolleyRequestQueue.currentRequest, which must be
            // non-null here. Any other tag falls through with no action.
            val request = VolleyRequestQueue.currentRequest!!
            if (request.tag.toString().equals("ResetTransactionPinService",ignoreCase = true) ) {
                // Only status "00" counts as success. A missing status or any other code shows msg
                // from the reply, and a missing msg throws the JSONException caught below.
                if (data!!.has("status") && data.getString("status") == "00") {
                    message =
                        if (flowIdentifier != null && flowIdentifier == "RESET TPIN")
                            getString(R.string.str_reset_tpin_success_msg)
                        else
                            getString(R.string.str_set_tpin_success_msg)

                    Utilities.showSuccessDialog(this.context!!, callbackFragment!!, message, getString(R.string.proceed))

                } else {
                   message = data.getString("msg")
                    Utilities.showErrorDialog(
                        this.context!!, hostFragment!!,
                       message, Constants.ErrorDialogTag.CommonError, getString(R.string.str_ok),""
                    )
                }
            }
        } catch (e: JSONException) {
            // A malformed reply is passed to appendErrorAndReport, and no dialog or snackbar is
            // shown from this path.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }
}
