/*
 * Lets a logged-in user change their transaction PIN. A submit click runs a chain of local checks
 * on the three entry fields. Only when all of them pass does it show a progress dialog and ask
 * AfterLoginBaseActivity for a location. Once a location arrives, RegistrationInnerJson packs the
 * old and new PINs and VolleyRequestQueue sends them, with this fragment as both success and error
 * listener. onResponse turns the server's status and msg into a success or error dialog, and those
 * dialogs report back through the same fragment's dialog callbacks.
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
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * The fragment is its own click handler, its own Volley listener and its own dialog callback, so
 * every event of the PIN-change flow comes back into this class.
 */
class ChangeMTPINFragment : Fragment(), SuccessDialogCallBack, CustomDialogClick, View.OnClickListener,
    Response.ErrorListener, Response.Listener<JSONObject> {

    lateinit var rootView: View
    lateinit var fragmentForSuccess: ChangeMTPINFragment
    lateinit var fragmentForError: ChangeMTPINFragment

    lateinit var oldMtpinField: EditText
    lateinit var newMtpinField: EditText
    lateinit var confirmMtpinField: EditText

    lateinit var submitButton: Button


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callback references are the fragment itself. They are lateinit, so they must be
        // assigned here, before any click path hands them to a dialog.
        fragmentForSuccess=this
        fragmentForError=this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView =
            inflater.inflate(R.layout.fragment_change_mtpin, container, false)

        oldMtpinField = rootView.findViewById(R.id.et_old_mtpin)
        newMtpinField = rootView.findViewById(R.id.et_new_mtpin)
        confirmMtpinField = rootView.findViewById(R.id.et_confirm_mtpin)
        submitButton = rootView.findViewById(R.id.btn_submit)

        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity)
            .setTitle(getString(R.string.str_change_mtpin))

        submitButton.setOnClickListener(this)

        return rootView
    }

    override fun onPositiveClick(errorTag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(errorTag: Constants.ErrorDialogTag?) {
        // Only the error dialog built in onResponse for a server-side failure uses CommonError, so
        // only that dialog wipes the fields. The NetworkError dialog leaves the typed PINs in
        // place.
        if (errorTag==Constants.ErrorDialogTag.CommonError) {
            clearFields()
        }
    }

    override fun onDialogDismissed() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses a LoginActivity already in the task and drops the
        // activities above it. Finishing the host afterwards also removes the current screen, so
        // the user lands on the login screen.
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags= Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        activity!!.finish()
    }

    /**
     * Focus goes back to the old PIN field, so the user re-enters all three values from the top.
     */
    private fun clearFields() {
        oldMtpinField.setText("")
        newMtpinField.setText("")
        confirmMtpinField.setText("")
        oldMtpinField.requestFocus()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.btn_submit-> {
                // validPin becomes true only in the innermost branch. Any earlier failure shows
                // its own snackbar and skips the request block below.
                var validPin= false
                // Checks run in a fixed order: the old, new and confirm lengths, then old differs
                // from new, then new equals confirm, then the weak-PIN list. The first failure
                // picks the message. Length failures keep the typed text, while later failures
                // call clearFields. For example, old "11223344", new "55667788" and confirm
                // "55667789" pass the length and difference checks and stop at the mismatch.
                if (ViewInflater.getTextLength(oldMtpinField) != 0 && ViewInflater
                        .getTextLength(oldMtpinField) >= 8) {
                    if (ViewInflater.getTextLength(newMtpinField) != 0 && ViewInflater
                            .getTextLength(newMtpinField) >= 8) {
                        if (ViewInflater.getTextLength(confirmMtpinField) != 0 && ViewInflater
                                .getTextLength(confirmMtpinField) >= 8) {
                            if (oldMtpinField.text.toString() != newMtpinField.text.toString()) {
                                if (newMtpinField.text.toString() == confirmMtpinField.text.toString()) {
                                    // reject PINs listed as simple sequences or repeated digits
                                    if ("[01234567|12345678|23456789|34567890|09876543|98765432|87654321|76543210|11111111|22222222|33333333|44444444|55555555|66666666|77777777|88888888|99999999|00000000|012345678|123456789|234567890|111111111|222222222|333333333|444444444|555555555|666666666|777777777|888888888|999999999|000000000|0123456789|1234567890|1111111111|2222222222|3333333333|4444444444|5555555555|6666666666|7777777777|8888888888|9999999999|0000000000|01234567890|11111111111|22222222222|33333333333|44444444444|55555555555|66666666666|77777777777|88888888888|99999999999|00000000000|111111111111|222222222222|333333333333|444444444444|555555555555|666666666666|777777777777|888888888888|999999999999|000000000000]"
                                            .contains(newMtpinField.text.toString().trim(), false)) {
                                        // The check is a case-sensitive substring search for the
                                        // trimmed new PIN inside the literal. So "87654321" is
                                        // found and rejected, while "13572468" does not occur and
                                        // passes.
                                        Utilities.showSnackbar(view, activity, getString(R.string.insecure_mtpin))
                                        clearFields()
                                    } else {
                                        validPin = true
                                    }
                                } else {
                                    Utilities.showSnackbar(view, context,
                                        getString(R.string.str_different_new_and_confirm_mtpin)
                                    )
                                    clearFields()
                                }
                            } else {
                                Utilities.showSnackbar(view, context,getString(R.string.str_different_mtpin))
                                clearFields()
                            }
                        } else {
                            Utilities.showSnackbar(view, context,getString(R.string.str_empty_confirm_new_mtpin))
                        }
                    } else {
                        Utilities.showSnackbar(view, context,getString(R.string.str_empty_new_mtpin))
                    }
                } else {
                    Utilities.showSnackbar(view, context,getString(R.string.str_empty_old_mtpin))
                }

                if (validPin) {
                    // hostActivity and dialog are captured before the asynchronous lookup, so
                    // whichever location callback fires can dismiss the same progress dialog.
                    val hostActivity = requireActivity()
                    val dialog = Utilities.showProgressDialog(hostActivity)
                    val listener = object : AfterLoginBaseActivity
                            .LocationListener {
                        // A location error or timeout only dismisses the progress dialog. No PIN
                        // change is sent and no message is shown here.
                        override fun onLocationError() {
                            Utilities.dismissProgressDialog(hostActivity, dialog)
                        }

                        override fun onLocationReceived() {
                            Utilities.dismissProgressDialog(hostActivity, dialog)
                            // The location can arrive after the fragment has been detached.
                            // Returning here keeps the activity!! and getString calls below from
                            // failing.
                            if (!isAdded) return
                            val oldMtpin = oldMtpinField.text.toString()
                            val mtpin = newMtpinField.text.toString()

                            // changeCredData takes the old PIN first and the new PIN second. The
                            // !! turns a null result into an exception thrown inside this
                            // callback.
                            val innerJson: JSONObject =
                                RegistrationInnerJson(
                                    activity!!,
                                    BaseRequest.SubAction.ChangeTransactionPinService,
                                    BaseRequest.Action.ChangeTransactionPinService
                                ).changeCredData(oldMtpin,
                                    mtpin)!!

                            val sendRequest =
                                getString(R.string.please_wait)
                            if (Utilities.isNetworkAvailable(activity!!)) {
                                // onResponse acts only when the current request tag contains
                                // ChangeTransactionPinService, so this name and that check have to
                                // stay in step.
                                VolleyRequestQueue.queueFor(activity!!)!!
                                    .sendRequest(
                                            activity, rootView,
                                            this@ChangeMTPINFragment,
                                            this@ChangeMTPINFragment,
                                        "ChangeTransactionPinService",
                                        sendRequest, innerJson
                                    )
                            } else {
                                // Without a network, nothing is queued. The NetworkError tag is
                                // ignored by onNegativeClick, so the fields keep their values.
                                Utilities.showErrorDialog(
                                    context!!,
                                    fragmentForError,
                                    resources.getString(R.string.str_connection_failed),
                                    Constants.ErrorDialogTag.NetworkError,
                                    "Retry",
                                    "Cancel"
                                )
                            }
                        }

                        override fun onLocationTimeout() {
                            Utilities.dismissProgressDialog(hostActivity, dialog)
                        }
                    }

                    // the request is sent once the location lookup has finished
                    AfterLoginBaseActivity().requestLocation(requireContext(), listener)
                }
            }
        }
    }

    /**
     * Every Volley failure shows one generic snackbar whose text includes the current time as
     * dd-MM-yyyy HH:mm:ss. The fields are left untouched.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackbar(rootView, activity,
            resources.getString(
                R.string.str_something_went_wrong,
                (UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
        )
    }

    override fun onResponse(response: JSONObject?) {

        // Replies may wrap their payload in a data object. It is unwrapped first, so status and
        // msg are read from the same level either way. For example,
        // {"data":{"status":"00","msg":"Done"}} leads to a success dialog showing Done.
        var jsonResponse: JSONObject? = response
        try {


            if (jsonResponse!!.has(
                    "data"
                )
            ) {
                jsonResponse = jsonResponse.getJSONObject("data")
            }
            // The reply carries no request name, so the tag of the current request decides which
            // call it answers.
            val requestedUrl = VolleyRequestQueue.currentRequest!!.tag.toString()
            var msg: String? = null
            if (requestedUrl.contains("ChangeTransactionPinService", true)) {
                var status: String? = null
                if (jsonResponse!!.has("status")) {
                    status = jsonResponse.getString("status")
                }
                // Only the exact status "00" counts as success. A reply without status leaves it
                // null and falls into the error branch.
                if (status != null && status == "00") {
                    msg = jsonResponse.getString("msg")
                    Utilities.showSuccessDialog(
                        context!!, fragmentForSuccess, msg,
                            getString(R.string.str_ok))
                } else {
                    // msg is read with getString, so a reply lacking msg throws JSONException. The
                    // catch below reports it and no dialog is shown.
                    msg = jsonResponse.getString("msg")

                    Utilities.showErrorDialog(
                        context!!,
                        fragmentForError,
                        msg,
                        Constants.ErrorDialogTag.CommonError,
                            getString(R.string.str_ok),
                            ""
                    )
                }
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }
}
