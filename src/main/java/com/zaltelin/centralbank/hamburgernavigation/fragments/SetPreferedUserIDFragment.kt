/*
 * Runs a screen where a logged-in user replaces their user ID with a preferred one. onCreateView
 * inflates the layout, binds the three input fields and routes both buttons to onClick. onClick
 * checks the input, then waits for a location result before it builds a JSON request and sends it
 * through VolleyRequestQueue. The fragment itself is both the success and the error listener for
 * that request. onResponse stores the new ID encrypted and shows a success dialog with
 * callbackTarget, which onCreate must have set first. onDialogDismissed then backs out of the
 * screen.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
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
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own click, dialog and Volley listener, so every callback for this screen lands on
 * this one instance.
 */
class SetPreferedUserIDFragment : Fragment(), SuccessDialogCallBack, View.OnClickListener,
    CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * Holds the inflated layout, which also serves as the anchor view for snackbars and request
     * messages; it stays null until onCreateView runs.
     */
    var rootView: View? = null
    var infoButton: ImageButton? = null

    /**
     * These input fields are bound in onCreateView and are read both when the user taps proceed
     * and again when the response arrives.
     */
    var oldUserIdField: EditText? = null
    var newUserIdField: EditText? = null
    var confirmUserIdField: EditText? = null
    /**
     * Any Volley failure shows the same generic message, filled with the current time in
     * dd-MM-yyyy HH:mm:ss form.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showMessage(
            rootView, activity,
            resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        )
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
    /**
     * Uses activity!!, so this throws if the fragment is no longer attached when the dialog
     * closes.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }

    override fun onClick(view: View?) {
        // A null view or an unknown id matches no branch, so nothing happens.
        when (view?.id) {
            R.id.imgInfo -> {
                Utilities.showInfoDialog(activity, "")
            }
            R.id.btnProceed -> {
                val OldUserID: String = UiHelpers.getText(oldUserIdField)
                val NewUserID: String = UiHelpers.getText(newUserIdField)
                val confirmNewUserID: String = UiHelpers.getText(confirmUserIdField)
                // Only the first failing check shows a snackbar, in this order: old ID, new ID,
                // confirm ID, then the match check. Emptiness is tested on the getText value and
                // length on ViewInflater.getTrimmedTextLength; for example, an old ID of "abc1234"
                // gives 7 < 8 and stops at the second branch.
                if (OldUserID.isNullOrEmpty()) {
                    Utilities.showSnackbar(rootView, context, "Please Enter Old User ID.")
                } else if (ViewInflater.getTrimmedTextLength(oldUserIdField) < 8) {
                    Utilities.showSnackbar(
                        rootView,
                        context,
                        "Entered Old User ID should be minimum of 8 characters."
                    )
                } else if (NewUserID.isNullOrEmpty()) {
                    Utilities.showSnackbar(rootView, context, "Please Enter New User ID.")
                } else if (ViewInflater.getTrimmedTextLength(newUserIdField) < 8) {
                    Utilities.showSnackbar(
                        rootView,
                        context,
                        "Entered New User ID should be minimum of 8 characters."
                    )
                } else if (confirmNewUserID.isNullOrEmpty()) {
                    Utilities.showSnackbar(
                        rootView,
                        context,
                        "Please Enter New Confirm Preferred User ID."
                    )
                } else if (ViewInflater.getTrimmedTextLength(confirmUserIdField) < 8) {
                    Utilities.showSnackbar(
                        rootView,
                        context,
                        "Entered New Confirm User ID should be minimum of 8 characters."
                    )
                } else if (UiHelpers.getTrimmedTextOrThrow(newUserIdField) != confirmUserIdField!!.text.toString().trim()) {
                    Utilities.showSnackbar(
                        rootView,
                        context,
                        "Set New Preferred User ID does not match the Confirm New Preferred User ID"
                    )
                } else {
                    // The progress dialog covers the wait for location; each of the three location
                    // callbacks dismisses it.
                    val progressDialog: CustomProgressDialog =
                        Utilities.showProgressDialog(requireActivity())
                    // The request is sent only once the location is available
                    AfterLoginBaseActivity()
                        .requestLocation(
                            requireContext(),
                            object : AfterLoginBaseActivity.LocationListener {
                                // On a location error or denial the dialog is only dismissed; no
                                // request is sent and no message is shown here.
                                override fun onLocationError() {
                                    Utilities.dismissProgressDialog(
                                        requireActivity(),
                                        progressDialog
                                    )
                                }

                                override fun onLocationDenied() {
                                    Utilities.dismissProgressDialog(
                                        requireActivity(),
                                        progressDialog
                                    )
                                }

                                // The location result itself is not used in building the request;
                                // it only gates sending it.
                                override fun onLocationReady() {
                                    Utilities.dismissProgressDialog(
                                        requireActivity(),
                                        progressDialog
                                    )
                                    val operationCode = DEFAULT_CODE
                                    // This captured activity is later used for the network check
                                    // and the request queue.
                                    val activity = this@SetPreferedUserIDFragment.activity!!
                                    // The action and sub-action passed here decide how
                                    // FundTransferInnerJson prepares the outer requestJson
                                    // envelope.
                                    val field =
                                        FundTransferInnerJson(
                                            this@SetPreferedUserIDFragment.activity!!,
                                            BaseRequest.SubAction.setPreferedLoginName,
                                            BaseRequest.Action.setPreferedLoginName
                                        )
                                    val oldUserId = UiHelpers.getTrimmedTextOrThrow(
                                        oldUserIdField
                                    )
                                    val newUserId = UiHelpers.getTrimmedTextOrThrow(
                                        newUserIdField
                                    )
                                    val jsonRequest = field.requestJson
                                    // A new inner object is built each time. It holds the trimmed
                                    // old ID as userName, the new ID as preferedLoginName, and the
                                    // decrypted value stored under FKDC as mobileNo.
                                    field.innerJson = JSONObject()
                                    try {
                                        field.innerJson!!.put("userName", oldUserId)
                                        field.innerJson!!.put("preferedLoginName", newUserId)
                                        field.innerJson!!.put(
                                            "mobileNo",
                                            UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                                        )
                                        // Nests the payload under inputParam and sets entityId on
                                        // the outer request.
                                        jsonRequest!!.put("inputParam", field.innerJson)
                                        jsonRequest.put("entityId", "CBI")
                                    } catch (e: JSONException) {
                                        // A JSONException is only reported; the code then carries
                                        // on and still sends jsonRequest with whatever fields were
                                        // already put.
                                        UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                                    }


                                    val progressMessage = getString(R.string.please_wait)
                                    // The tag setPreferedLoginName passed below is what onResponse
                                    // matches against the current request's tag.
                                    if (Utilities.isNetworkAvailable(activity)) {
                                        VolleyRequestQueue.getInstance(activity)!!.sendRequest(
                                            this@SetPreferedUserIDFragment.activity, rootView,
                                            this@SetPreferedUserIDFragment,
                                            this@SetPreferedUserIDFragment,
                                            "setPreferedLoginName",
                                            progressMessage,
                                            jsonRequest
                                        )
                                    } else {
                                        // Offline, a retry dialog tagged NetworkError is shown
                                        // with retryTarget, which throws here if onCreate has not
                                        // set it.
                                        Utilities.showRetryDialog(
                                            context!!,
                                            retryTarget!!,
                                            resources.getString(R.string.str_connection_failed),
                                            Constants.ErrorDialogTag.NetworkError,
                                            "Retry",
                                            "Cancel"
                                        )
                                    }
                                }
                            })
                }
            }
        }
    }

    /**
     * Both are set to this fragment in onCreate and passed to dialogs as their callback; they are
     * null before onCreate.
     */
    var callbackTarget: SetPreferedUserIDFragment? = null
    var retryTarget: SetPreferedUserIDFragment? = null
    /**
     * The targets are assigned before super.onCreate, so they are ready as soon as any later
     * lifecycle step runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        callbackTarget = this
        retryTarget = this
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.prefered_user_id, container, false)
        // Makes the layout's toolbar the action bar with an up arrow; the casts throw if the host
        // is not an AppCompatActivity.
        val toolbar: Toolbar =
            UiHelpers.findViewOrThrow(rootView, R.id.toolbar, "findViewById(...)") as Toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?)
            .setTitle(resources.getString(R.string.str_preferred_user_id))
        oldUserIdField = rootView!!.findViewById(R.id.et_old_user_id)
        newUserIdField = rootView!!.findViewById(R.id.et_new_user_id)
        confirmUserIdField = rootView!!.findViewById(R.id.et_confirm_new_user_id)
        infoButton = rootView!!.findViewById(R.id.imgInfo)
        val btnProceed: Button? = rootView!!.findViewById(R.id.btnProceed)
        // Both the proceed button and the info button send clicks to onClick, which tells them
        // apart by view id.
        btnProceed!!.setOnClickListener(this)
        infoButton!!.setOnClickListener(this)
        return rootView
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}
    /**
     * If the response has a data object, that object is used; it is handled only when the current
     * request's tag contains setPreferedLoginName, ignoring case. For example,
     * {"data":{"status":"00","responseParameter":{},"msg":"Done"}} unwraps and shows "Done" in a
     * success dialog. A status of "00" without responseParameter shows nothing. Any other status
     * shows msg in an error dialog.
     */
    override fun onResponse(response: JSONObject?) {
        var object1 = response
        Utilities.logDebug("CENT", "" + object1)
        try {
            var s: String?
            if (object1!!.has("data")) {
                object1 = object1.getJSONObject("data")
            }
            if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString()
                    .contains("setPreferedLoginName", ignoreCase = true)
            ) {
                if (object1!!.has("status") && object1.getString("status") == "00") {
                    if (object1.has("responseParameter")) {
                        s = object1.getString("msg")
                        // Stores the new ID under PERF, read again from the field at the time the
                        // response arrives and trimmed, not the value that was sent.
                        UserInfoData.getInstance()!!.putEncryptedString(
                            "PERF",
                            newUserIdField!!.text.toString().trim()
                        )
                        Utilities.showSuccessDialog(context!!, callbackTarget!!, s, getString(R.string.btn_ok))
                    }
                } else {
                    s = object1.getString("msg")
                    Utilities.showErrorDialog(context, s)
                }
            }
        } catch (exception: Exception) {
            // Any failure, such as a null response, a missing msg or no current request, falls
            // back to an error dialog with msg, or empty text if msg is absent.
            val msg = object1?.optString("msg").orEmpty()
            Utilities.showErrorDialog(context, msg)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
