/*
 * Builds and sends the customer login request for a user ID and PIN once a location lookup reports
 * back. Each location callback dismisses the progress dialog. Only onLocationFound goes on: it
 * fills the request from RegistrationInnerJson with stored UserInfoData values and the given
 * userId and mpin, nests inputParam in it, and passes it to fragment.callApi under the tag
 * "CustomerUserIdLoginService". Biometric use is fixed off, and the token and session token are
 * sent empty.
 */
package com.zaltelin.centralbank.registration.fragment

import androidx.fragment.app.FragmentActivity

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import org.json.JSONException
import org.json.JSONObject

internal class CustomerLoginWithUserIdLocationListener(
    private val fragment: LoginFragment,
    private val dialog: CustomProgressDialog?,
    private val activity: FragmentActivity,
    private val userId: String,
    private val mpin: String?,
) :
    AfterLoginBaseActivity.LocationListener {
    /**
     * Fixed values: authenticationNo is always sent empty and biometricEnabled is always "N".
     */
    private val token = ""
    private val bioEnable = "N"
    override fun onLocationFailed() {
        Utilities.dismissDialog(fragment.requireActivity(), dialog);
    }

    override fun onLocationUnavailable() {
        Utilities.dismissDialog(fragment.requireActivity(), dialog);
    }

    override fun onLocationFound() {
        Utilities.dismissDialog(fragment.requireActivity(), dialog);

        // The local copy shadows the field and holds "N", so every branch below takes the PIN
        // path.
        val bioEnable = bioEnable
        val baseRequest = RegistrationInnerJson(
            activity,
            BaseRequest.SubAction.CustomerLoginService,
            BaseRequest.Action.CustomerLoginService
        )
        val deviceImi = UserInfoData.instance!!.readDecryptedString("FKDC")
        val request = baseRequest.request
        val inputParams = JSONObject()
        baseRequest.inputParams = inputParams
        try {
            inputParams.put("entityId", "CBI")
            // Empty string when the value stored under "THMD" is null, empty or reads "null" in
            // any case; otherwise that value.
            inputParams.put(
                "customerId",
                if (UserInfoData.instance!!
                        .readDecryptedString("THMD").isNullOrEmpty()
                ) ""
                else if (!UserInfoData.instance!!.readDecryptedString("THMD")
                        .equals("null", ignoreCase = true)
                ) UserInfoData.instance!!
                    .readDecryptedString("THMD")
                else ""
            )
            inputParams.put("language", "en_US")
            inputParams.put("mobileNo", deviceImi)
            inputParams.put("biometricEnabled", bioEnable)
            inputParams.put("authenticationNo", token)
            // mpin must be non-null here because bioEnable is "N"; a null mpin throws from mpin!!.
            if (bioEnable == "N") {
                inputParams.put("mpin", EncryptionUtils.encrypt(mpin!!))
            } else {
                inputParams.put("mpin", "")
            }
            // The user ID is trimmed, so "  abc " is sent as "abc".
            inputParams.put("preferedLoginName", userId.trim())
            inputParams.put("sessionToken", "")
            inputParams.put("eMail", "")
            inputParams.put("device", InnerJsonHandler.buildDeviceJson(activity))
            // request!! throws NullPointerException if the request is null, and the JSONException
            // handler does not catch it.
            request!!.put("entityId", "CBI")
            if (bioEnable == "N") {
                request.put("mpin", EncryptionUtils.encrypt(mpin!!))
            } else {
                request.put("mpin", "")
            }
            request.put("mobileNo", deviceImi)
            request.put("channelName", "MBANKING")
            request.put("inputParam", inputParams)
        } catch (e: JSONException) {
            // On a JSONException only the stack trace is printed, and a partly built request is
            // still sent below.
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        if (request != null) {
            fragment.callApi(
                fragment.activity,
                request,
                fragment.getString(R.string.please_wait),
                "CustomerUserIdLoginService"
            )
        }
    }
}
