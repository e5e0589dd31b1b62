/*
 * Builds and sends the customer login request once a location lookup reports back, for both PIN
 * and biometric logins. Each of the three location callbacks first dismisses the progress dialog.
 * Only onLocationFound goes on: it fills the request from RegistrationInnerJson with values stored
 * in UserInfoData and the constructor arguments, nests an inputParam object in it, and hands it to
 * fragment.callApi under the tag "CustomerLoginService". bioEnable picks the path: exactly "N"
 * sends the encrypted mpin, and any other value sends an empty one.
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

internal class CustomerLoginLocationListener(
    private val fragment: LoginFragment,
    private val dialog: CustomProgressDialog?,
    private val bioEnable: String,
    private val activity: FragmentActivity,
    private val mpin: String?,
    private val token: String,
) : AfterLoginBaseActivity.LocationListener {
    override fun onLocationFailed() {
        Utilities.dismissDialog(fragment.requireActivity(), dialog);
    }

    override fun onLocationUnavailable() {
        Utilities.dismissDialog(fragment.requireActivity(), dialog);
    }

    override fun onLocationFound() {
        Utilities.dismissDialog(fragment.requireActivity(), dialog);
        // Case is ignored here, so "Y" and "y" both give the session token "TOKEN"; any other
        // value gives an empty token.
        val sessionToken = if (bioEnable.equals("Y", ignoreCase = true)) "TOKEN" else ""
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
            // Sends the value stored under "THMD", or an empty string when that value is null,
            // empty or the text "null" in any case; for example a stored "NULL" becomes "".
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
            // On the "N" path mpin must be non-null or mpin!! throws; the same encrypted value is
            // also put on the outer request below.
            if (bioEnable == "N") {
                inputParams.put("mpin", EncryptionUtils.encrypt(mpin!!))
            } else {
                inputParams.put("mpin", "")
            }
            inputParams.put(
                "preferedLoginName",
                UserInfoData.instance!!.readDecryptedString("PERF")
            )
            inputParams.put("sessionToken", sessionToken)
            inputParams.put("eMail", "")
            inputParams.put("device", InnerJsonHandler.buildDeviceJson(activity))
            // A null request throws NullPointerException here, and the JSONException handler does
            // not catch it.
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
                "CustomerLoginService"
            )
        }
    }
}
