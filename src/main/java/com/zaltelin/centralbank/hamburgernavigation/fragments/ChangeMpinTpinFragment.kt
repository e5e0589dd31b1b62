/*
 * Lets a signed-in user change either the 4-digit MPIN or the 8-digit TPIN using three PinView
 * fields: old, new and confirm. A radio pair, or the flowIdentifier and subflowIdentifier
 * arguments, chooses the mode, which sets the field labels and lengths. onClick validates the
 * entries, waits for a location callback, then builds a JSON body with RegistrationInnerJson and
 * sends it through VolleyRequestQueue, with this fragment as both listener and error listener.
 * onResponse picks its handling by the current request's tag and shows a success or error dialog.
 * Dismissing the success dialog leads to LoginActivity, and a CommonError negative click clears
 * the fields.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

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
import com.zaltelin.centralbank.utils.pinview.PinView

import app.ui.MpinFocusListener
import app.ui.getPinText

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

/**
 * Acts as its own click, Volley response, Volley error and dialog callback, so every network and
 * dialog result comes back to the methods below. The lateinit views are only valid after
 * onCreateView has run.
 */
class ChangeMpinTpinFragment : Fragment(), SuccessDialogCallBack, View.OnClickListener, CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject> {

    lateinit var rootView: View
    lateinit var submitButton: Button
    lateinit var oldMpinHeader: TextView
    lateinit var newMpinHeader: TextView
    lateinit var confirmMpinHeader: TextView
    lateinit var mpinRadio: RadioButton
    lateinit var tpinRadio: RadioButton
    /**
     * Both callbacks point at this fragment itself and are assigned in onCreate. They are passed
     * to the success and error dialogs, so those dialogs report back to onDialogDismissed and
     * onNegativeClick here.
     */
    lateinit var successCallback: ChangeMpinTpinFragment
    lateinit var errorCallback: ChangeMpinTpinFragment
    lateinit var oldPinView: PinView
    lateinit var newPinView: PinView
    lateinit var confirmPinView: PinView
    lateinit var oldEyeIcon: ImageView
    lateinit var newEyeIcon: ImageView
    lateinit var confirmEyeIcon: ImageView
    /**
     * Read from the fragment arguments in onCreate. A flowIdentifier of VAL_TPIN, or a
     * subflowIdentifier of exactly From Search, starts the screen in TPIN mode. Any other value,
     * including null, leaves the radios as the layout inflates them.
     */
    var flowIdentifier: String? = null
    var subflowIdentifier: String? = null

    /**
     * Starts LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the host activity, so Back
     * does not return to this screen after a successful change.
     */
    override fun onDialogDismissed() {
        val loginIntent = Intent(activity, LoginActivity::class.java)
        loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(loginIntent)
        requireActivity().finish()
    }

    /**
     * Runs before onCreateView, so the identifiers are ready when the view picks the initial mode.
     * With no arguments, both stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        successCallback = this
        errorCallback = this

        // Retrieve arguments using getArguments()
        arguments?.let {
            flowIdentifier = it.getString("flowIdentifier")
            subflowIdentifier = it.getString("subflowIdentifier")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_change_mpin_tpin, container, false)

        // The host is cast to AppCompatActivity, so hosting this fragment in any other activity
        // type throws ClassCastException.
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        // The !! throws if the host has no support action bar; setSupportActionBar on the lines
        // above installs the toolbar as that bar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.title = getString(R.string.str_change_pin)

        oldPinView = rootView.findViewById(R.id.et_old_mpin)
        newPinView = rootView.findViewById(R.id.et_new_mpin)
        confirmPinView = rootView.findViewById(R.id.et_confirm_mpin)
        submitButton = rootView.findViewById(R.id.btn_submit)
        mpinRadio = rootView.findViewById(R.id.rb_mpin)
        tpinRadio = rootView.findViewById(R.id.rb_tpin)
        newMpinHeader = rootView.findViewById(R.id.tv_header_new_mpin)
        oldMpinHeader = rootView.findViewById(R.id.tv_header_old_mpin)
        confirmMpinHeader = rootView.findViewById(R.id.tv_header_confirm_mpin)
        oldEyeIcon = rootView.findViewById(R.id.iv_old_eye)
        newEyeIcon = rootView.findViewById(R.id.iv_new_eye)
        confirmEyeIcon = rootView.findViewById(R.id.iv_confirm_eye)

        oldPinView.setAnimationEnable(true)
        newPinView.setAnimationEnable(true)
        confirmPinView.setAnimationEnable(true)

        // This check and the From Search check below apply the same TPIN setup as the rb_tpin
        // click. They run before any click listener is attached, so setting the radios here fires
        // no onClick.
        if (flowIdentifier != null) {
            if (flowIdentifier == "VAL_TPIN") {
                clearPinFields()
                mpinRadio.isChecked = false
                tpinRadio.isChecked = true
                newMpinHeader.text = resources.getString(R.string.new_tpin)
                oldMpinHeader.text = resources.getString(R.string.str_old_mtpin)
                confirmMpinHeader.text = resources.getString(R.string.str_confirm_TPIN)
                setPinLength(8)
            }
        }
        // equals with ignoreCase false is an exact, case-sensitive match, and a null
        // subflowIdentifier never matches. Only the literal From Search triggers TPIN mode here.
        if (subflowIdentifier.equals("From Search", ignoreCase = false)) {
            clearPinFields()
            mpinRadio.isChecked = false
            tpinRadio.isChecked = true
            newMpinHeader.text = resources.getString(R.string.new_tpin)
            oldMpinHeader.text = resources.getString(R.string.str_old_mtpin)
            confirmMpinHeader.text = resources.getString(R.string.str_confirm_TPIN)
            setPinLength(8)
        }

        submitButton.setOnClickListener(this)
        mpinRadio.setOnClickListener(this)
        tpinRadio.setOnClickListener(this)
        oldEyeIcon.setOnClickListener(this)
        newEyeIcon.setOnClickListener(this)
        confirmEyeIcon.setOnClickListener(this)

        // Each field gets a MpinFocusListener built from this fragment and the field's index: 0
        // for old, 1 for new and 2 for confirm.
        oldPinView.onFocusChangeListener = MpinFocusListener(this, 0)
        newPinView.onFocusChangeListener = MpinFocusListener(this, 1)
        confirmPinView.onFocusChangeListener = MpinFocusListener(this, 2)

        return rootView
    }

    /**
     * Any Volley failure for either service only shows a snackbar, and the fields keep what was
     * typed. The string resource takes the result of UiHelpers.formatWithCurrentTime, with a
     * day-month-year hour pattern, as its format argument.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackbar(
            rootView, activity,
            resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        )
    }

    /**
     * Called on every mode switch and after each validation failure that compares PINs, so a retry
     * starts from an empty old-PIN field that has focus.
     */
    fun clearPinFields() {
        oldPinView.setText("")
        newPinView.setText("")
        confirmPinView.setText("")
        oldPinView.requestFocus()
    }

    /** The three PIN fields take this many digits: a TPIN's 8 or an MPIN's 4. */
    fun setPinLength(length: Int) {
        oldPinView.itemCount = length
        newPinView.itemCount = length
        confirmPinView.itemCount = length
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
    }

    /**
     * Only the CommonError tag clears the fields; onResponse uses that tag for server-side
     * rejections. A NetworkError dialog raised by sendRequest leaves the entries as they are.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        if (tag == Constants.ErrorDialogTag.CommonError) {
            clearPinFields()
        }
    }

    /**
     * Sends the JSON through the shared VolleyRequestQueue, with this fragment as both success and
     * error listener. onResponse later compares the current request's tag against these same
     * service names. With no network, nothing is sent and a NetworkError dialog is shown instead.
     */
    fun sendRequest(context: Context, jsonObject: JSONObject, message: String, serviceName: String) {
        if (Utilities.isNetworkAvailable(requireContext())) {
            val volleyRequest = VolleyRequestQueue.getInstance(context)!!
            volleyRequest.sendRequest(
                activity,
                rootView,
                this,
                this,
                serviceName,
                message,
                jsonObject
            )
        } else {
            Utilities.showErrorDialog(
                context, errorCallback, resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    /**
     * Dispatches on the clicked view's id. Submit validates and sends, the radios switch mode, and
     * each eye icon toggles masking of its own field.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_submit -> {
                var validated = false
                // Checks run in a fixed order and stop at the first failure: old, new and confirm
                // presence and 4-digit length, then old must differ from new, then new must match
                // confirm, then the weak-PIN list. Only the last three failures also clear the
                // fields.
                if (mpinRadio.isChecked) {
                    if (oldPinView.text.toString().isNullOrEmpty()) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_old_mpin))
                    } else if (oldPinView.text.toString().length < 4) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_old_mpin))
                    } else if (newPinView.text.toString().isNullOrEmpty()) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_new_mpin))
                    } else if (newPinView.text.toString().length < 4) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_new_mpin))
                    } else if (confirmPinView.text.toString().isNullOrEmpty()) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_confirm_new_mpin))
                    } else if (confirmPinView.text.toString().length < 4) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_confirm_new_mpin))
                    } else if (oldPinView.getPinText() == newPinView.text.toString()) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_different_pin))
                        clearPinFields()
                    } else if (newPinView.getPinText() != confirmPinView.text.toString()) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_different_new_and_confirm_mpin))
                        clearPinFields()
                    } else if ("[0123|1234|2345|3456|4567|5678|6789|7890|0987|9876|8765|7654|6543|5432|4321|3210|1111|2222|3333|4444|5555|6666|7777|8888|9999|0000]".contains(newPinView.getPinText().trim())) {
                        validated = false
                        Utilities.showSnackbar(view, activity, getString(R.string.insecure_mpin))
                        clearPinFields()
                    } else {
                        validated = true
                    }
                } else {
                    // TPIN mode runs the same sequence of checks, with an 8-digit minimum and
                    // TPIN-specific messages.
                    if (oldPinView.text.toString().isNullOrEmpty()) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_old_mtpin))
                    } else if (oldPinView.text.toString().length < 8) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_old_mtpin))
                    } else if (newPinView.text.toString().isNullOrEmpty()) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_new_mtpin))
                    } else if (newPinView.text.toString().length < 8) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_new_mtpin))
                    } else if (confirmPinView.text.toString().isNullOrEmpty()) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_confirm_new_mtpin))
                    } else if (confirmPinView.text.toString().length < 8) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_empty_confirm_new_mtpin))
                    } else if (oldPinView.getPinText() == newPinView.text.toString()) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_different_mtpin))
                        clearPinFields()
                    } else if (newPinView.getPinText() != confirmPinView.text.toString()) {
                        validated = false
                        Utilities.showSnackbar(view, context, getString(R.string.str_different_new_and_confirm_mtpin))
                        clearPinFields()
                    } else if ("[01234567|12345678|23456789|34567890|09876543|98765432|87654321|76543210|11111111|22222222|33333333|44444444|55555555|66666666|77777777|88888888|99999999|00000000|012345678|123456789|234567890|111111111|222222222|333333333|444444444|555555555|666666666|777777777|888888888|999999999|000000000|0123456789|1234567890|1111111111|2222222222|3333333333|4444444444|5555555555|6666666666|7777777777|8888888888|9999999999|0000000000|01234567890|11111111111|22222222222|33333333333|44444444444|55555555555|66666666666|77777777777|88888888888|99999999999|00000000000|111111111111|222222222222|333333333333|444444444444|555555555555|666666666666|777777777777|888888888888|999999999999|000000000000]".contains(newPinView.getPinText().trim())) {
                        validated = false
                        Utilities.showSnackbar(view, activity, getString(R.string.insecure_mtpin))
                        clearPinFields()
                    } else {
                        validated = true
                    }
                }
                // Shows a progress dialog and asks AfterLoginBaseActivity for location first. The
                // request is only built once onLocationReady fires, and each of the three
                // callbacks dismisses the dialog.
                if (validated) {
                    val hostActivity = requireActivity()
                    val progressDialog = Utilities.showProgressDialog(hostActivity)
                    val afterLoginBaseActivity = AfterLoginBaseActivity()
                    afterLoginBaseActivity.requestLocation(requireContext(), object : AfterLoginBaseActivity.LocationListener {
                        override fun onLocationReady() {
                            Utilities.dismissProgressDialog(hostActivity, progressDialog)
                            // The location callback can arrive after the fragment is detached;
                            // returning here avoids requireActivity and view access that would
                            // then throw.
                            if (!isAdded) return
                            // The radio state is read again at callback time, and that state
                            // decides which service is called.
                            if (mpinRadio.isChecked) {
                                val oldMpin = oldPinView.getPinText()
                                val newMpin = newPinView.getPinText()
                                val confirmMpin = confirmPinView.getPinText()
                                // The MPIN change sends old, new and confirm values. changeMpin
                                // must return a non-null body, which the !! below enforces.
                                val jsonObject = RegistrationInnerJson(requireActivity(),
                                    BaseRequest.SubAction.ChangeLoginPinService,
                                    BaseRequest.Action.ChangeLoginPinService).changeMpin(oldMpin, newMpin, confirmMpin)
                                sendRequest(requireActivity(), jsonObject!!, getString(R.string.please_wait), "ChangeLoginPinService")
                            } else {
                                val oldTpin = oldPinView.getPinText()
                                val newTpin = newPinView.getPinText()
                                val confirmTpin = confirmPinView.text.toString()
                                // The TPIN change passes only the old and new values to
                                // changeCredData.
                                val jsonObject = RegistrationInnerJson(requireActivity(),
                                    BaseRequest.SubAction.ChangeTransactionPinService,
                                    BaseRequest.Action.ChangeTransactionPinService).changeCredData(oldTpin, newTpin)
                                sendRequest(requireActivity(), jsonObject!!, getString(R.string.please_wait), "ChangeTransactionPinService")
                            }
                        }
                        // When location fails or is disabled, the dialog closes and no request is
                        // sent; the entered PINs stay in the fields.
                        override fun onLocationFailed() {
                            Utilities.dismissProgressDialog(hostActivity, progressDialog)
                        }
                        override fun onLocationDisabled() {
                            Utilities.dismissProgressDialog(hostActivity, progressDialog)
                        }
                    })
                }
            }
            // Acts only when switching from TPIN, so clicking the already-selected MPIN radio
            // changes nothing. Switching clears the fields, relabels them and sets a 4-digit
            // length.
            R.id.rb_mpin -> {
                Utilities.logDebug("CENT", "RB MPIN")
                if (tpinRadio.isChecked) {
                    clearPinFields()
                    mpinRadio.isChecked = true
                    tpinRadio.isChecked = false
                    newMpinHeader.text = resources.getString(R.string.str_new_MPIN)
                    oldMpinHeader.text = resources.getString(R.string.str_old_mpin)
                    confirmMpinHeader.text = resources.getString(R.string.str_confirm_MPIN)
                    setPinLength(4)
                }
            }
            // Mirror of the MPIN case: switches to 8-digit TPIN labels only when MPIN was
            // selected.
            R.id.rb_tpin -> {
                if (mpinRadio.isChecked) {
                    clearPinFields()
                    mpinRadio.isChecked = false
                    tpinRadio.isChecked = true
                    newMpinHeader.text = resources.getString(R.string.new_tpin)
                    oldMpinHeader.text = resources.getString(R.string.str_old_mtpin)
                    confirmMpinHeader.text = resources.getString(R.string.str_confirm_TPIN)
                    setPinLength(8)
                }
            }
            R.id.iv_old_eye -> {
                // Toggles masking on the old-PIN field: the icon shows ic_eye_show while digits
                // are visible and ic_eye_hide while they are masked. The new and confirm eyes
                // below work the same way on their own fields.
                if (oldPinView.passwordHidden) {
                    oldEyeIcon.setBackgroundResource(R.drawable.ic_eye_show)
                    oldPinView.passwordHidden = false
                } else {
                    oldEyeIcon.setBackgroundResource(R.drawable.ic_eye_hide)
                    oldPinView.passwordHidden = true
                }
            }
            R.id.iv_new_eye -> {
                if (newPinView.passwordHidden) {
                    newEyeIcon.setBackgroundResource(R.drawable.ic_eye_show)
                    newPinView.passwordHidden = false
                } else {
                    newEyeIcon.setBackgroundResource(R.drawable.ic_eye_hide)
                    newPinView.passwordHidden = true
                }
            }
            R.id.iv_confirm_eye -> {
                if (confirmPinView.passwordHidden) {
                    confirmEyeIcon.setBackgroundResource(R.drawable.ic_eye_show)
                    confirmPinView.passwordHidden = false
                } else {
                    confirmEyeIcon.setBackgroundResource(R.drawable.ic_eye_hide)
                    confirmPinView.passwordHidden = true
                }
            }
        }
    }

    /**
     * Both services get the same success and failure handling; only the success button's label
     * differs. A tag matching neither service name is ignored.
     */
    override fun onResponse(response: JSONObject) {
        var dataCopy = response
        try {
            // Some responses wrap their fields in a data object; unwrapping it lets status and msg
            // be read the same way in either case.
            if (dataCopy.has("data")) {
                dataCopy = dataCopy.getJSONObject("data")
            }

            // The service is identified by the queue's currentRequest tag, not by anything in the
            // response. The !! throws NullPointerException if no current request is set.
            val currentRequest = VolleyRequestQueue.currentRequest

            // Handle response for ChangeLoginPinService
            if (currentRequest!!.tag.toString().equals("ChangeLoginPinService", ignoreCase = true)) {
                // Success needs status to be present and equal to 00. A missing status falls to
                // the error branch, where a missing msg throws JSONException.
                if (dataCopy.has("status") && dataCopy.getString("status") == "00") {
                    val message = dataCopy.getString("msg")
                    Utilities.showSuccessDialog(requireContext(), successCallback, message, getString(R.string.btn_ok))
                } else {
                    // Handle failure or error response
                    val errorMessage = dataCopy.getString("msg")
                    Utilities.showErrorDialog(requireContext(), errorCallback, errorMessage, Constants.ErrorDialogTag.CommonError, getString(R.string.str_ok), "")
                }
            }
            // Handle response for ChangeTransactionPinService
            else if (currentRequest!!.tag.toString().equals("ChangeTransactionPinService", ignoreCase = true)) {
                if (dataCopy.has("status") && dataCopy.getString("status") == "00") {
                    val message = dataCopy.getString("msg")
                    Utilities.showSuccessDialog(requireContext(), successCallback, message, getString(R.string.str_ok))
                } else {
                    // Handle failure or error response
                    val errorMessage = dataCopy.getString("msg")
                    Utilities.showErrorDialog(requireContext(), errorCallback, errorMessage, Constants.ErrorDialogTag.CommonError, getString(R.string.str_ok), "")
                }
            }
        } catch (e: JSONException) {
            // Any missing key or wrong type in the response ends here. It is reported through
            // UiHelpers.appendErrorAndReport and no dialog is shown.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }
}
