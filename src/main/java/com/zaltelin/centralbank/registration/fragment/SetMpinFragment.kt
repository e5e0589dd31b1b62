/*
 * Runs the registration step where a user chooses an MPIN of at least 4 characters and an MTPIN of
 * at least 8, checks both, and sends them to the server. A tap on proceed runs the field checks in
 * a fixed order and derives two Y/N product flags from the "productSelected" argument. It then
 * waits for a location grant, builds a CompleteRegistrationService request from values read out of
 * UserInfoData, and posts it through VolleyRequestQueue with this fragment as listener. onResponse
 * routes each reply by the current request's tag, and a successful registration saves session
 * values and opens UserActivationFragment once its success dialog closes. The fragment's own
 * onDialogDismissed offers a biometric bottom sheet before moving on to SetMtPinFragment or
 * BlankMbankingFragment.
 */
package com.zaltelin.centralbank.registration.fragment

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as its own click listener, dialog callback and Volley listener, so every button, dialog and
 * network reply in this flow comes back to methods of this one instance.
 */
class SetMpinFragment : Fragment(), View.OnClickListener, CustomDialogClick,
    SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject> {

    /**
     * Both hosts are set to this fragment in onCreate and passed to Utilities dialogs as the
     * callback target. Error dialogs report back to onPositiveClick and onNegativeClick, and the
     * forgot-password success dialog reports back to onDialogDismissed.
     */
    lateinit var dialogHost: SetMpinFragment
    lateinit var promptHost: SetMpinFragment
    lateinit var mpinField: EditText
    lateinit var mtpinField: EditText
    lateinit var confirmMpinField: EditText
    lateinit var confirmMtpinField: EditText
    lateinit var proceedButton: Button
    lateinit var rootView: View
    /**
     * Read from the "productSelected" argument and saved encrypted after a successful
     * registration. It must be non-null once validation passes, because onClick unwraps it with
     * !!.
     */
    var productSelected: String? = null
    /**
     * Starts as "N" and is replaced by the server's "isGenerateTPin" value. A reply without that
     * key throws JSONException, which onResponse catches and logs.
     */
    var generateTpinFlag: String? = "N"
    /**
     * Assigned only from a successful registration reply; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferredName: String
    /**
     * Created only in onDialogDismissed, and only when fingerprint hardware and an enrolled
     * fingerprint are found.
     */
    lateinit var bottomSheet: BottomSheetDialog

    /**
     * The hosts are assigned here, before any view or dialog exists, so every dialog shown later
     * has a callback target.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        dialogHost = this
        promptHost = this
        arguments?.let {
            productSelected = it.getString("productSelected")
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This local val shadows the field. It is copied into the field so that snackbars,
        // sendRequest and onDialogDismissed can reach the view after this method returns.
        val rootView = inflater.inflate(R.layout.fragment_mpin_set, container, false)

        this.rootView = rootView

        mpinField = rootView.findViewById(R.id.et_mpin)
        mtpinField = rootView.findViewById(R.id.et_mtpin)
        confirmMtpinField = rootView.findViewById(R.id.et_confirm_mtpin)
        confirmMpinField = rootView.findViewById(R.id.et_confirm_mpin)
        proceedButton = rootView.findViewById(R.id.btn_proceed)

        // The host must be an AppCompatActivity, or the casts below throw ClassCastException.
        // supportActionBar is non-null only after setSupportActionBar has run.
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)

        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        (requireActivity() as AppCompatActivity).supportActionBar!!.setTitle(resources.getString(R.string.registration))

        proceedButton.setOnClickListener(this)

        return rootView
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_proceed) {

            // Checks run in a fixed order: MPIN length, confirm length, match and weak list, then
            // the same four for the MTPIN. Only the first failure shows a snackbar, and isValid
            // stays true only when no branch fires.
            var isValid = true

            // The minimum is 4 characters, and an empty field fails the same test. For example,
            // "123" shows the empty-MPIN message.
            if (mpinField.text.length == 0 || mpinField.text.length < 4) {
                Utilities.showSnackbar(rootView, context, getString(R.string.str_empty_mpin))
                isValid = false
            } else if (confirmMpinField.text.length == 0 || confirmMpinField.text.length < 4) {
                Utilities.showSnackbar(rootView, context, getString(R.string.str_empty_confirm_mpin))
                isValid = false
            } else if (mpinField.text.toString() != confirmMpinField.text.toString()) {
                Utilities.showSnackbar(rootView, context, getString(R.string.pin_not_match))
                // clearFields empties all four fields, so an MPIN mismatch also wipes an MTPIN
                // that was already typed.
                clearFields()
                isValid = false
            } else if ("[0123|1234|2345|3456|4567|5678|6789|7890|0987|9876|8765|7654|6543|5432|4321|3210|1111|2222|3333|4444|5555|6666|7777|8888|9999|0000]"
                    .contains(mpinField.text.toString())
            ) {
                // MPIN is one of the well-known insecure sequences
                Utilities.showSnackbar(rootView, context, getString(R.string.insecure_mpin))
                // The check above is a plain substring test on the literal, not a regex, so the
                // brackets and bars are ordinary characters. "4321" is found and rejected while
                // "4322" is not. Because listed items are separated by bars, a longer MPIN such as
                // "12345" is never found.
                clearFields()
                isValid = false
            } else if (mtpinField.text.length == 0 || mtpinField.text.length < 8) {
                Utilities.showSnackbar(rootView, context, getString(R.string.str_empty_tpin))
                isValid = false
            } else if (confirmMtpinField.text.length == 0 || confirmMtpinField.text.length < 8) {
                Utilities.showSnackbar(rootView, context, getString(R.string.str_empty_confirm_new_mtpin))
                isValid = false
            } else if (mtpinField.text.toString() != confirmMtpinField.text.toString()) {
                Utilities.showSnackbar(rootView, context, getString(R.string.str_different_new_and_confirm_mtpin))
                clearFields()
                isValid = false
            } else if ("[01234567|12345678|23456789|34567890|09876543|98765432|87654321|76543210|11111111|22222222|33333333|44444444|55555555|66666666|77777777|88888888|99999999|00000000|012345678|123456789|234567890|111111111|222222222|333333333|444444444|555555555|666666666|777777777|888888888|999999999|000000000|0123456789|1234567890|1111111111|2222222222|3333333333|4444444444|5555555555|6666666666|7777777777|8888888888|9999999999|0000000000|01234567890|11111111111|22222222222|33333333333|44444444444|55555555555|66666666666|77777777777|88888888888|99999999999|00000000000|111111111111|222222222222|333333333333|444444444444|555555555555|666666666666|777777777777|888888888888|999999999999|000000000000]"
                    .contains(mtpinField.text.toString())
            ) {
                // MTPIN is one of the well-known insecure sequences
                Utilities.showSnackbar(rootView, context, getString(R.string.insecure_mtpin))
                // The MTPIN is matched against its list by substring in the same way. "87654321"
                // is rejected, as is any digit run that appears whole inside the literal. A value
                // of 13 or more characters can never match, since the longest listed item has 12.
                clearFields()
                isValid = false
            }

            // The prefix tests are ordered so that "MBUPI" is matched before the shorter "MB" it
            // begins with. Case is ignored: "mbupi" gives Y/Y, "UPI" gives Y/N, "MB" gives N/Y,
            // and anything else gives N/N.
            if (isValid) {
                val isRegdUpi: String
                val isRegdMbanking: String
                // Throws NullPointerException if the fragment was created without a
                // "productSelected" argument.
                val product = productSelected!!
                when {
                    product.startsWith("MBUPI", ignoreCase = true) -> {
                        isRegdUpi = "Y"
                        isRegdMbanking = "Y"
                    }
                    product.startsWith("UPI", ignoreCase = true) -> {
                        isRegdUpi = "Y"
                        isRegdMbanking = "N"
                    }
                    product.startsWith("MB", ignoreCase = true) -> {
                        isRegdUpi = "N"
                        isRegdMbanking = "Y"
                    }
                    else -> {
                        isRegdUpi = "N"
                        isRegdMbanking = "N"
                    }
                }

                // The progress dialog is shown before the location request, and each of the three
                // listener callbacks dismisses it through the activity captured here.
                val hostActivity = requireActivity()
                val savedProgressDialog = Utilities.showProgressDialog(hostActivity)
                val afterLoginBaseActivity = AfterLoginBaseActivity()
                afterLoginBaseActivity.requestLocation(requireContext(), object :
                    AfterLoginBaseActivity.LocationListener {
                    override fun onLocationGranted() {
                        Utilities.dismissProgressDialog(
                            hostActivity,
                            savedProgressDialog
                        )
                        // activity?.let skips building and sending the request if the fragment is
                        // no longer attached when location is granted.
                        activity?.let {
                            val registrationInnerJson = RegistrationInnerJson(
                                it,
                                BaseRequest.SubAction.CompleteRegistrationService,
                                BaseRequest.Action.CompleteRegistrationService
                            )
                            val newMPin: String = mpinField.text.toString()
                            val newMTPin: String = mtpinField.text.toString()
                            // Read under the same "PERF" key that a successful reply later
                            // overwrites with the server's preferred name. It must be non-null,
                            // because it is trimmed after !! below.
                            val userName: String? = UserInfoData.getInstance()!!.readDecryptedString("PERF")
                            val request = registrationInnerJson.request
                            val inputParams = JSONObject()
                            registrationInnerJson.inputParams = inputParams
                            try {
                                inputParams.put("entityId", "CBI")
                                inputParams.put(
                                    "mobileNo",
                                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                                )
                                inputParams.put(
                                    "customerName",
                                    UserInfoData.getInstance()!!.readDecryptedString("VFKS")
                                )
                                inputParams.put(
                                    "customerId",
                                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                                )
                                inputParams.put(
                                    "firstName",
                                    UserInfoData.getInstance()!!.readDecryptedString("UFN")
                                )
                                inputParams.put(
                                    "lastName",
                                    UserInfoData.getInstance()!!.readDecryptedString("ULN")
                                )
                                inputParams.put(
                                    "emailId",
                                    UserInfoData.getInstance()!!.readDecryptedString("UEI")
                                )
                                inputParams.put("channelName", "MBANKING")
                                // The key for "cbsmpin" is the first 16 characters of the SHA256
                                // hash of APP.secretKey. "mpin" and "credData" use
                                // EncryptionUtils.encrypt without a caller key, so the server
                                // receives the MPIN in two encrypted forms and the MTPIN in one.
                                val derivedKey = Utilities.computeHash(APP.secretKey, "SHA256")
                                    .substring(0, 16)
                                inputParams.put(
                                    "cbsmpin",
                                    EncryptionUtils.encryptWithKey(newMPin, derivedKey)
                                )
                                inputParams.put("mpin", EncryptionUtils.encrypt(newMPin))
                                inputParams.put("credData", EncryptionUtils.encrypt(newMTPin))
                                inputParams.put("preferedLoginName", userName!!.trim())
                                inputParams.put("language", "en_US")
                                inputParams.put("appVersion", "7.56")
                                inputParams.put("biometricEnabled", "Y")
                                inputParams.put("registeredMode", "MBANKING")
                                // These are the flags derived from the product prefix before the
                                // location request.
                                inputParams.put("isRegdUpi", isRegdUpi)
                                inputParams.put("isRegdMbanking", isRegdMbanking)
                                inputParams.put(
                                    "authenticationNo",
                                    UserInfoData.getInstance()!!
                                        .readDecryptedString("authenticationNo")
                                )
                                inputParams.put("device", InnerJsonHandler.buildDeviceJson(it))
                                // The catch only prints the trace, and sending still goes ahead
                                // with the request as built so far.
                                request!!.put("inputParam", inputParams)
                                request.put("entityId", "CBI")
                            } catch (je: JSONException) {
                                je.printStackTrace()
                            }
                            if (request != null) {
                                val progressMessage = getString(R.string.please_wait)
                                // onResponse later matches the tag "CompleteRegistrationService"
                                // on the current request to choose the registration branch.
                                sendRequest(
                                    activity,
                                    request,
                                    progressMessage,
                                    "CompleteRegistrationService"
                                )
                            }
                        }
                    }

                    // Cancel and error only close the progress dialog; the user stays on this
                    // screen with the fields intact.
                    override fun onLocationCancel() {
                        Utilities.dismissProgressDialog(
                            hostActivity,
                            savedProgressDialog
                        )
                    }

                    override fun onLocationError() {
                        Utilities.dismissProgressDialog(
                            hostActivity,
                            savedProgressDialog
                        )
                    }
                })

            }
        }
    }

    /**
     * Any Volley failure shows one generic snackbar stamped with the current time in
     * day-month-year hour:minute:second form. The fields are left as typed.
     */
    override fun onErrorResponse(volleyError: VolleyError) {
        Utilities.showSnackbar(
            rootView, activity,
            getResources().getString(
                R.string.str_something_went_wrong,
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date())
            )
        )
    }

    /**
     * The reply is unwrapped from "data" when present, then routed by the tag of
     * VolleyRequestQueue.currentRequest rather than by its content. A reply for any other tag is
     * ignored. Any JSONException, such as a missing key read with getString, ends handling with a
     * log line under "CENT".
     */
    override fun onResponse(responseJson: JSONObject) {
        var responseJson = responseJson
        try {
            if (responseJson.has("data")) {
                responseJson = responseJson.getJSONObject("data")
            }

            if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .startsWith("CompleteRegistrationService", ignoreCase = true)
            ) {
                // Success means only the status string "00"; a status of "0" or numeric 0 goes to
                // the error branch.
                if (responseJson.has("status") && responseJson.getString("status")
                        .equals("00")
                ) {
                    // "msg" is read leniently first. A reply without it leaves an empty message
                    // and still saves the result and shows the dialog.
                    var resultMsg = responseJson.optString("msg")
                    if (responseJson.has("msg")) {
                        resultMsg = responseJson.getString("msg")
                    }

                    if (responseJson.has("responseParameter")) {
                        val responseParameter =
                            responseJson.getJSONObject("responseParameter")
                        // An empty or missing responseParameter saves nothing and shows no dialog,
                        // even when the status is "00".
                        if (responseParameter.length() > 0) {
                            generateTpinFlag = responseParameter.getString("isGenerateTPin")
                            preferredName = responseParameter.getString("preferredName")

                            // The session flag, preferred name and product are all written before
                            // the success dialog is shown.
                            UserInfoData.getInstance()!!.saveSessionValue("Y")
                            UserInfoData.getInstance()!!.putEncryptedString(
                                "PERF",
                                preferredName
                            )
                            UserInfoData.getInstance()!!.putEncryptedString(
                                "productSelected",
                                productSelected
                            )

                            // solID is optional; without it, any value stored earlier is left
                            // unchanged.
                            if (responseParameter.has("solID")) {
                                UserInfoData.getInstance()!!.putEncryptedString(
                                    "solID",
                                    responseParameter.getString("solID")
                                )
                            }

                            // This anonymous callback runs when the dialog closes, not the
                            // fragment's own onDialogDismissed, so the biometric sheet is not
                            // offered on this path.
                            Utilities.showSuccessDialog(requireActivity(), object : SuccessDialogCallBack {
                                override fun onDialogDismissed() {
                                    val dataBundle = Bundle().apply {
                                        putString("keySuccessData", getString(R.string.successful_registeration_msg))
                                    }

                                    MyFragmentManager.replaceFragmentWithBackStack(
                                        requireActivity().supportFragmentManager,
                                        UserActivationFragment(),
                                        com.zaltelin.CentralBank.R.id.container,
                                        dataBundle
                                    )
                                }
                            },
                                resultMsg,
                                "Ok"
                            )
                        }
                    }
                } else {
                    // An error reply without "msg" throws here and is only logged, so no dialog
                    // appears.
                    var resultMsg = responseJson.getString("msg")
                    Utilities.showErrorDialog(
                        requireContext(), dialogHost,
                        resultMsg,
                        Constants.ErrorDialogTag.CommonError,
                        getString(R.string.str_ok),
                        ""
                    )
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .startsWith("ForgotPassword", ignoreCase = true)
            ) {
                if (responseJson.has("status") && responseJson.getString("status")
                        .equals("00")
                ) {
                    // Here the fragment itself is the success callback, so dismissing this dialog
                    // runs onDialogDismissed below.
                    val resultMsg = responseJson.optString("msg")
                    Utilities.showSuccessDialog(
                        requireContext(), promptHost,
                        resultMsg,
                        getString(R.string.str_login_now)
                    )
                } else {
                    val resultMsg = responseJson.getString("msg")
                    Utilities.showErrorDialog(
                        requireContext(), dialogHost, resultMsg,
                        Constants.ErrorDialogTag.CommonError, getString(R.string.str_ok), ""
                    )
                }
            }
        } catch (e: JSONException) {
            Log.e("CENT", "" + e.message)
        }
    }

    override fun onPositiveClick(dialogTag: Constants.ErrorDialogTag) {
    }

    override fun onNegativeClick(dialogTag: Constants.ErrorDialogTag) {
        // Only a CommonError dialog clears the fields.
        if (dialogTag === Constants.ErrorDialogTag.CommonError) {
            clearFields()
        }
    }

    override fun onDialogDismissed() {
        // Any exception in the lookup, including the cast failing when context is null, is logged
        // and counts as no biometric.
        var biometricPresent = false
        try {
            val fingerprintManager = context?.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
            biometricPresent = fingerprintManager.isHardwareDetected
                    && fingerprintManager.hasEnrolledFingerprints()
        } catch (e: Exception) {
            Utilities.logError(e)
        }

        if (biometricPresent) {
            bottomSheet = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialogTheme)
            val inflater = LayoutInflater.from(requireContext())
            val view = inflater.inflate(
                R.layout.biometric_login_bottom_sheet,
                rootView.findViewById<View>(R.id.authenticationCL) as? ConstraintLayout
            )

            bottomSheet.setContentView(view)
            bottomSheet.show()

            val skipBtn = view.findViewById<Button>(R.id.btn_skip)
            val continueBtn = view.findViewById<Button>(R.id.btn_yes)

            // Both buttons dismiss the sheet and pass tpinFlag "R". Continue opens
            // SetMtPinFragment, and skip opens BlankMbankingFragment.
            continueBtn.setOnClickListener {
                bottomSheet.dismiss()

                val dataBundle = Bundle().apply {
                    putString(KEY_TPIN_FLAG, "R")
                }

                MyFragmentManager.replaceFragmentWithBackStack(
                    requireActivity().supportFragmentManager,
                    SetMtPinFragment(),
                    R.id.container,
                    dataBundle
                )
            }

            skipBtn.setOnClickListener {
                bottomSheet.dismiss()

                val dataBundle = Bundle().apply {
                    putString(KEY_TPIN_FLAG, "R")
                }

                MyFragmentManager.replaceFragmentWithBackStack(
                    requireActivity().supportFragmentManager,
                    BlankMbankingFragment(),
                    R.id.container,
                    dataBundle
                )
            }
        } else {
            // Without biometric, SetMtPinFragment opens with a null bundle, so it receives no
            // tpinFlag.
            MyFragmentManager.replaceFragmentWithBackStack(
                requireActivity().supportFragmentManager,
                SetMtPinFragment(),
                R.id.container,
                null
            )
        }
    }

    /**
     * Clears all four fields. mtpinField requests focus last, so it is the one left focused.
     */
    private fun clearFields() {
        mpinField.setText("")
        confirmMpinField.setText("")
        mpinField.requestFocus()
        mtpinField.setText("")
        confirmMtpinField.setText("")
        mtpinField.requestFocus()
    }

    /**
     * Sends only when Utilities reports a network. Otherwise it shows a NetworkError dialog with
     * Retry and Cancel, whose clicks reach onPositiveClick and onNegativeClick. subAction is
     * passed to VolleyRequestQueue.sendRequest, and onResponse expects the current request's tag
     * to start with it. context must be non-null, because it is unwrapped with !!.
     */
    fun sendRequest(context: Context?, postData: JSONObject, sMsg: String, subAction: String) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val volleyRequestQueue = VolleyRequestQueue.getInstance(context)
            volleyRequestQueue?.sendRequest(
                activity,
                rootView,
                this,
                this,
                subAction,
                sMsg,
                postData
            )
        } else {
            Utilities.showErrorDialog(
                requireContext(), dialogHost,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    companion object {
        const val RESERVED_ZERO: Int = 0

        /** The bundle key of the TPIN step's mode ("R": set during registration). */
        const val KEY_TPIN_FLAG = "tpinFlag"
    }
}
