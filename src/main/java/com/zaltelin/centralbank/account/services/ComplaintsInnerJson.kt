/*
 * Builds a stop-cheque request body. The constructor turns a BaseRequest into requestJson once.
 * buildStopChequeRequest fills a new inputParam with fixed entity, language and channel values,
 * stored user identifiers, the caller's cheque details, the encrypted OTP and device data. It then
 * attaches inputParam to that same requestJson and returns it.
 */
package com.zaltelin.centralbank.account.services

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class ComplaintsInnerJson(activity: FragmentActivity?,
                           subAction: BaseRequest.SubAction?,
                           action: BaseRequest.Action?) {
    var inputParam: JSONObject? = null
    val requestJson: JSONObject?
    val context: Context? = activity
    init {
        val gson = Gson()
        // A null subAction or action throws from the !! before Gson runs; a JSONException instead
        // leaves requestJson null.
        requestJson = try {
            JSONObject(gson.toJson(BaseRequest(subAction!!,
                action!!)))
        }

        catch (e: JSONException) {
            val tag = Utilities.TAG
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            null
        }
    }

    fun buildStopChequeRequest(accNum: String?, chqNo: String?, reason: String?, otp: String?, flag: String?) : JSONObject? {
        // jsonObject refers to the same object as requestJson, so a second call overwrites
        // inputParam in the object returned earlier.
        val jsonObject = requestJson
        inputParam = UiHelpers.newJsonObject(otp,"mtpin")
        // A JSONException from any put skips the remaining puts, and the method still returns
        // requestJson, possibly without inputParam attached.
        try {
            inputParam!!.put("entityId",
                "CBI")
            inputParam!!.put("language",
                "en_US")
            inputParam!!.put("mobileNo",UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            inputParam!!.put("customerId",UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParam!!.put("accNum", accNum)
            inputParam!!.put("chequeNo", chqNo)
            inputParam!!.put("stopChqReason", reason)
            inputParam!!.put("flag", flag)
            inputParam!!.put("credData",
                EncryptionUtils.encrypt(otp))
            inputParam!!.put("channelName", "MBANKING")
            inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(context))
            // The !! here means requestJson must have been built successfully in init.
            jsonObject!!.put("inputParam", inputParam)
            jsonObject.put("entityId", "CBI")
        }
        catch (e: JSONException) {
            val tag = Utilities.TAG
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return jsonObject
    }


}
