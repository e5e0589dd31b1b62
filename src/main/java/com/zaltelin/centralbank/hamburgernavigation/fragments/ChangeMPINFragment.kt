/*
 * Lets a signed-in user change their MPIN: the submit button checks three PIN fields, and if they
 * pass it waits for a location request before building a change request and sending it through the
 * shared Volley queue. Replies come back to this fragment as the Volley listener and error
 * listener. A reply with status "00" shows a success dialog, and dismissing that dialog returns
 * the user to the login screen with the back stack cleared. Any other status shows an error
 * dialog, and its negative button empties the fields. The input fields are bound in onCreateView,
 * and every handler after that depends on them.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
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
import com.android.volley.Request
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
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * One object plays several roles: it handles the submit click, receives the network reply and
 * error, and acts as the callback target for the success and error dialogs.
 */
class ChangeMPINFragment : Fragment(), SuccessDialogCallBack, View.OnClickListener, CustomDialogClick,
    Response.ErrorListener, Response.Listener<JSONObject> {
    var rootView: View? = null
    /**
     * Set to this fragment in onCreate, so the dialog helpers get a non-null callback by the time
     * any reply arrives.
     */
    var successCallback: ChangeMPINFragment? = null
    var errorCallback: ChangeMPINFragment? = null
    var oldMpinInput: EditText? = null
    var newMpinInput: EditText? = null
    var confirmMpinInput: EditText? = null
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        successCallback = this
        errorCallback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, and these views are cached
        // in fields that onClick and clearFields later dereference with !!.
        rootView = inflater.inflate(R.layout.fragment_change_mpin, container, false)
        toolbar = rootView!!.findViewById(R.id.toolbar)
        oldMpinInput = rootView!!.findViewById(R.id.et_old_mpin)
        newMpinInput = rootView!!.findViewById(R.id.et_new_mpin)
        confirmMpinInput = rootView!!.findViewById(R.id.et_confirm_mpin)
        val submitButton = rootView!!.findViewById<Button>(R.id.btn_submit)
        submitButton!!.setOnClickListener(this)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).setTitle(
            resources.getString(R.string.str_change_MPIN)
        )
        return rootView
    }

    /**
     * The reply may wrap its payload in a "data" object. If so, the local variable is replaced
     * with that inner object before "status" and "msg" are read.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response

        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            val currentRequest: Request<*>? = VolleyRequestQueue.currentRequest
            // The reply is matched by the tag of the queue's current request. A reply whose tag is
            // not "ChangeLoginPinService" is ignored without any message.
            if (currentRequest!!.tag.toString().equals("ChangeLoginPinService", ignoreCase = true)) {
                // Only the exact string "00" counts as success. A missing or different status
                // falls to the error dialog, which still reads "msg", so a reply without "msg"
                // ends in the JSONException handler.
                if (response!!.has("status") && response.getString("status") == "00") {
                    val msg: String = response.getString("msg")
                    Utilities.showSuccessDialog(
                        context!!,
                        successCallback!!,
                        msg,
                        getString(R.string.str_ok)
                    )
                } else {
                    val msg: String = response.getString("msg")
                    Utilities.showErrorDialog(
                        context!!,
                        errorCallback!!,
                        msg,
                        Constants.ErrorDialogTag.CommonError,
                        getString(R.string.str_ok),
                        ""
                    )
                }
            }
        } catch (e: JSONException) {
            // A JSON parse failure is reported through UiHelpers, and no dialog is shown, so the
            // user gets no feedback on screen.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Transport failures show a generic message, filled with whatever
     * UiHelpers.formatWithCurrentTime returns for the "dd-MM-yyyy HH:mm:ss" pattern.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showMessage(
            rootView,
            activity,
            resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        )
    }

    /**
     * The checks run in order, and the first one that fails shows its message and stops. For
     * example, old "1234", new "1234" stops at the same-PIN check, while old "1111", new "2580",
     * confirm "2580" passes every check.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btn_submit) {
            var isAllowSubmit = false
            // Each field needs at least 4 characters. A field that is empty or has 3 characters
            // gets the matching "empty" message.
            if (ViewInflater.getTextLength(oldMpinInput) == 0 || ViewInflater.getTextLength(oldMpinInput) < 4) {
                Utilities.showMessage(
                    getView(),
                    context,
                    getString(R.string.str_empty_old_mpin)
                )
            } else if (ViewInflater.getTextLength(newMpinInput) == 0 || ViewInflater.getTextLength(newMpinInput) < 4) {
                Utilities.showMessage(
                    getView(),
                    context,
                    getString(R.string.str_empty_new_mpin)
                )
            } else if (ViewInflater.getTextLength(confirmMpinInput) == 0 || ViewInflater.getTextLength(confirmMpinInput) < 4) {
                Utilities.showMessage(
                    getView(),
                    context,
                    getString(R.string.str_empty_confirm_new_mpin)
                )
            } else if (UiHelpers.getTrimmedTextOrThrow(oldMpinInput) == newMpinInput!!.text.toString().trim()) {
                Utilities.showMessage(
                    getView(),
                    context,
                    getString(R.string.str_different_pin)
                )
                // After a rejected PIN pair, all three fields are cleared, and focus goes back to
                // the old-PIN field.
                clearFields()
            } else if (UiHelpers.getText(newMpinInput) == confirmMpinInput!!.text.toString()) {
                // Reject sequential or repeated-digit PINs
                isAllowSubmit = if ("[0123|1234|2345|3456|4567|5678|6789|7890|0987|9876|8765|7654|6543|5432|4321|3210|1111|2222|3333|4444|5555|6666|7777|8888|9999|0000]"
                        .contains(UiHelpers.getText(newMpinInput).trim { it <= ' ' })
                ) {
                    // The check is a plain substring test on the bracketed string, not a regex. A
                    // trimmed new PIN such as "4567" or "0000" appears in it, so it is refused
                    // here.
                    Utilities.showMessage(
                        getView(),
                        activity,
                        getString(R.string.insecure_mpin)
                    )
                    clearFields()
                    false
                } else {
                    true
                }
            } else {
                // This branch is reached when the new PIN and the confirmation differ, for example
                // "2580" against "2581".
                Utilities.showMessage(
                    getView(),
                    context,
                    getString(R.string.str_different_new_and_confirm_mpin)
                )
                clearFields()
            }
            // isAllowSubmit becomes true only on the path where the new PIN matches the
            // confirmation and is not in the list.
            if (isAllowSubmit) {
                val hostActivity = requireActivity()
                val progressDialog: CustomProgressDialog? = Utilities.showProgressDialog(hostActivity)
                // A progress dialog stays up until the location callback fires. Each of the three
                // outcomes hides it, but only onLocationReady goes on to send the request.
                AfterLoginBaseActivity().requestLocation(requireContext(), object : AfterLoginBaseActivity.LocationListener {
                    override fun onLocationError() {
                        Utilities.hideProgressDialog(hostActivity, progressDialog)
                    }

                    override fun onLocationCancelled() {
                        Utilities.hideProgressDialog(hostActivity, progressDialog)

                    }

                    override fun onLocationReady() {
                        Utilities.hideProgressDialog(hostActivity, progressDialog)
                        // The location callback can arrive after the fragment has been detached.
                        // Returning here keeps the activity!! calls below from throwing.
                        if (!isAdded) return

                        // The PINs are read again from the fields at this moment, not at click
                        // time, and are passed to the request builder without trimming.
                        val oldMpin: String = UiHelpers.getText(oldMpinInput)
                        val newMpin: String = UiHelpers.getText(newMpinInput)
                        val confirmMpin: String = UiHelpers.getText(confirmMpinInput)
                        val requestJsonObject = RegistrationInnerJson(
                            activity!!,
                            BaseRequest.SubAction.ChangeLoginPinService,
                            BaseRequest.Action.ChangeLoginPinService
                        ).changeMpin(
                            oldMpin, newMpin,
                            confirmMpin
                        )
                        val message: String = getString(R.string.please_wait)
                        // When offline, a NetworkError dialog with "Retry" and "Cancel" is shown
                        // instead. onPositiveClick does nothing for that tag, and onNegativeClick
                        // clears the fields only for CommonError.
                        if (Utilities.isNetworkAvailable(activity!!)) {
                            VolleyRequestQueue.getInstance(activity!!)!!.sendRequest(
                                activity,
                                rootView,
                                this@ChangeMPINFragment,
                                this@ChangeMPINFragment,
                                "ChangeLoginPinService",
                                message,
                                requestJsonObject
                            )
                        } else {
                            Utilities.showErrorDialog(
                                context!!, errorCallback!!, resources.getString(R.string.str_connection_failed),
                                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Needs the views from onCreateView. Called before the view exists, the !! dereferences would
     * throw.
     */
    fun clearFields() {
        oldMpinInput!!.setText("")
        newMpinInput!!.setText("")
        confirmMpinInput!!.setText("")
        oldMpinInput!!.requestFocus()
    }

    /**
     * Runs after the success dialog is dismissed. FLAG_ACTIVITY_CLEAR_TOP brings up LoginActivity,
     * and finishing the host activity removes the signed-in screen.
     */
    override fun onDialogDismissed() {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        activity!!.finish()
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Only the CommonError dialog from a failed reply clears the fields, so the user can enter the
     * PINs again.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.CommonError) {
            clearFields()
        }
    }

    companion object {

        const val INITIAL_STATE = 0
    }
}
