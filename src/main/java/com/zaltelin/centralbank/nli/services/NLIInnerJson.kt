package com.zaltelin.centralbank.nli.services

import android.content.Context
import com.google.gson.Gson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.utils.UserInfoData
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Request bodies of the screens open before login (locate us, FAQ, rates, contact us,
 * feedback). [baseRequestJson] is the request made from BaseRequest; [requestJson] (also called
 * inputParam) is the inputParam object the caller fills and attaches to it.
 */
class NLIInnerJson(val context: Context?, subAction: BaseRequest.SubAction?, action: BaseRequest.Action?) {
    var baseRequestJson: JSONObject? = null
    var requestJson: JSONObject? = null

    var inputParam: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }

    init {
        try {
            baseRequestJson = JSONObject(Gson().toJson(BaseRequest(subAction!!, action!!)))
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * FeedBackDetailsService: the email, topic, type and comments typed, and the rating's text.
     * The mobile number goes along when the user is registered on this phone.
     */
    fun buildFeedbackRequest(email: String?, topic: String?, type: String?, comments: String?, rating: String?): JSONObject? {
        val request = baseRequestJson ?: return null
        requestJson = JSONObject()
        try {
            requestJson!!.put("entityId", "CBI")
            requestJson!!.put("language", "en_US")
            requestJson!!.put("emailId", email)
            requestJson!!.put("topic", topic)
            requestJson!!.put("feedbackType", type)
            requestJson!!.put("comments", comments)
            requestJson!!.put("rating", rating)
            requestJson!!.put("mobileNo", UserInfoData.getInstance()?.readDecryptedString("FKDC") ?: "")
            requestJson!!.put("device", InnerJsonHandler.buildDeviceJson(context))
            request.put("entityId", "CBI")
            request.put("inputParam", requestJson)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return request
    }
}
