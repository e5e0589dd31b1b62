/*
 * Builds JSON payloads for requests. Each instance serialises a BaseRequest made from the given
 * sub-action and action into requestJson. The companion builds a device description containing a
 * token, the app code, device id, OS name, SDK level, stored longitude and latitude, and network
 * operator name. Many other keys in the device description are set to empty strings. Each build
 * replaces the companion's shared object and returns it.
 */
package com.zaltelin.centralbank.common.services

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.zaltelin.centralbank.SplashActivity
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.TelephonyInfo
import com.zaltelin.centralbank.utils.UserInfoData
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class InnerJsonHandler(mContext: SplashActivity, subAction: BaseRequest.SubAction, action: BaseRequest.Action) {
    var requestJson: JSONObject? = null
    var sharedJson: JSONObject? = null

    /**
     * Gson turns the BaseRequest into a string, which is parsed into a JSONObject; on
     * JSONException the error is reported and requestJson stays null.
     */
    init {
        val gson = Gson()
        try {
            requestJson =
                JSONObject(gson.toJson(BaseRequest(subAction, action)))
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, java.lang.StringBuilder(""), "CENT")
        }
    }

    companion object {
        /**
         * Reading this before the first buildDeviceJson call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedJson: JSONObject

        fun getDeviceJson(context: Context?): JSONObject? = buildDeviceJson(context)

        fun buildDeviceJson(mContext: Context?): JSONObject? {
            // A null context falls back to the application context.
            val context = mContext ?: APP.getAppContext()
            // A new object is made on every call, so anyone holding an earlier result keeps the
            // older values.
            sharedJson = JSONObject()
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Telephony data is refreshed before any values are read.
            TelephonyInfo.refresh(context)
            try {
                // If getInstance returns null, the assertion throws a NullPointerException; it is
                // not a JSONException, so it escapes this method.
                sharedJson.put("token", UserInfoData.getInstance()!!.readDecryptedString("fadswe"))
                sharedJson.put("app", "CBI")
                sharedJson.put("deviceId", DeviceInfo.getDeviceId(context))
                sharedJson.put(
                    "deviceIp",
                    ""
                )
                val osVersion = Build.VERSION.RELEASE
                sharedJson.put("deviceOs", "Android")
                sharedJson.put("deviceVersion", Build.VERSION.SDK_INT)
                val longitudeData = UserInfoData.getInstance()!!
                // A missing stored value becomes "0.0"; for example, with nothing stored under
                // "GLO", longitude is "0.0".
                sharedJson.put(
                    "longitude",
                    if (longitudeData.readDecryptedString("GLO") == null
                    ) "0.0" else longitudeData.readDecryptedString("GLO")
                )
                val latitudeData = UserInfoData.getInstance()!!
                sharedJson.put(
                    "latitude",
                    if (latitudeData.readDecryptedString("GLA") == null
                    ) "0.0" else latitudeData.readDecryptedString("GLA")
                )
                sharedJson.put("location", "NA")
                sharedJson.put("imei1", "")
                sharedJson.put("imei2", "")
                sharedJson.put("imsi", "")
                sharedJson.put("operatorId", "" + telephonyManager.networkOperatorName)
                sharedJson.put("simSerialNo", "")
                sharedJson.put("telecom", "")
                sharedJson.put("ipv4", "")
                sharedJson.put("ipv6", "")
                sharedJson.put("uuid", "")
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, java.lang.StringBuilder(""), "CENT")
            }
            return sharedJson
        }
    }
}
