/*
 * Builds JSON request bodies for service calls. The constructor uses Gson to serialize a
 * BaseRequest for the given sub-action and action and keeps the result as requestJson. Each build
 * method then creates a fresh inputParam object and fills it with fixed values, decrypted values
 * from UserInfoData and the device JSON from InnerJsonHandler. It nests that object in requestJson
 * under "inputParam". The build methods change requestJson in place and return that same instance,
 * so a second call replaces the first call's inputParam.
 */
package com.zaltelin.centralbank.hamburgernavigation.services

import unnamed.UiHelpers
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

class HambugerInnerJson {
    private val context: Context?
    var requestJson: JSONObject? = null
    /**
     * A new object is set here at the start of each build call, so keys from an earlier call never
     * carry over. The same object is nested into requestJson, so later puts on it also change the
     * request.
     */
    var inputParam: JSONObject? = null


    // The callers' other names for the request body and for the inputParam object it carries.
    var request: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    var baseRequest: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    var baseJson: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    var requestObject: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    var baseRequestJson: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    var jsonRequest: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    var outer: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    var baseObjJson: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    var sharedJson: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    var request2: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    var outerJson: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    var inputParams: JSONObject?
        get() = inputParam
        set(value) { inputParam = value }
    var inpuParams: JSONObject?
        get() = inputParam
        set(value) { inputParam = value }
    var inputJson: JSONObject?
        get() = inputParam
        set(value) { inputParam = value }
    var requestParams: JSONObject?
        get() = inputParam
        set(value) { inputParam = value }
    var inputParamObj: JSONObject?
        get() = inputParam
        set(value) { inputParam = value }
    var inner: JSONObject?
        get() = inputParam
        set(value) { inputParam = value }
    var parameters: JSONObject?
        get() = inputParam
        set(value) { inputParam = value }
    var innerJson: JSONObject?
        get() = inputParam
        set(value) { inputParam = value }

    constructor(context: FragmentActivity?, subAction: BaseRequest.SubAction?, action: BaseRequest.Action?) {
        this.context = context
        val gson = Gson()
        try {
            // If subAction or action is null, the !! throws a NullPointerException, which this
            // catch does not handle. A JSONException is reported and leaves requestJson null, and
            // after that req!! in either build method throws.
            requestJson = JSONObject(gson.toJson(BaseRequest(subAction!!, action!!)))
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }

    }

    /**
     * Adds the stored user details, the three document file names, channelName and the encrypted
     * credData to the fields that buildBasicRequest sends.
     */
    fun buildOpeningRequest(
        credData: String?,
        passportFileName: String?,
        visaFileName: String?,
        fatcaFileName: String?
    ): JSONObject? {
        val req = requestJson
        this.inputParam = JSONObject()

        try {
            inputParam!!.put("entityId", "CBI")
            inputParam!!.put("language", "en_US")
            inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParam!!.put("branchCode", UserInfoData.getInstance()!!.readDecryptedString("Branch"))
            inputParam!!.put("emailId", UserInfoData.getInstance()!!.readDecryptedString("MAIL"))
            inputParam!!.put("ifsc", UserInfoData.getInstance()!!.readDecryptedString("IFSC"))


            inputParam!!.put(
                "customerType",
                UserInfoData.getInstance()!!.readDecryptedString("customerType")
            )
            // org.json removes a key whose value is null, so a null file name leaves that key out
            // of the request instead of sending it empty.
            inputParam!!.put("passportfilename", passportFileName)
            inputParam!!.put("visafilename", visaFileName)
            inputParam!!.put("fatcafilename", fatcaFileName)

            inputParam!!.put("channelName", "MBANKING")
            // credData must not be null, because the !! throws a NullPointerException that escapes
            // the JSONException handler. Only the output of EncryptionUtils.encrypt goes into the
            // JSON.
            inputParam!!.put("credData", EncryptionUtils.encrypt(credData!!))

            inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(context))

            req!!.put("inputParam", inputParam)
            // The outer object gets its own entityId, in addition to the one inside inputParam.
            req.put("entityId", "CBI")

        } catch (ex: JSONException) {
            val TAG = Utilities.TAG
            try {
                ex.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return req
    }

    /**
     * Sends only the entity, the language, the two stored user values and the device JSON. It
     * follows the same nest-and-return flow as buildOpeningRequest.
     */
    fun buildBasicRequest(): JSONObject? {
        val req = requestJson
        this.inputParam = JSONObject()

        try {
            inputParam!!.put("entityId", "CBI")
            inputParam!!.put("language", "en_US")
            inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))

            inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(context))

            req!!.put("inputParam", inputParam)
            req.put("entityId", "CBI")

        } catch (ex: JSONException) {
            val TAG = Utilities.TAG
            try {
                ex.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return req
    }
}
