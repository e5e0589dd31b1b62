/*
 * Builds a request body by turning a BaseRequest made from the sub-action and action into Gson
 * text, then parsing that text into a JSONObject held in requestJson.
 */
package com.zaltelin.centralbank.upi.services

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zaltelin.centralbank.common.services.BaseRequest
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class UPIInnerJson(
    activity: FragmentActivity?,
    subAction: BaseRequest.SubAction?,
    action: BaseRequest.Action?,
) {

    var json: JSONObject? = null
    var requestJson: JSONObject? = null

    init {
        val gson = Gson()

        try {

            var request = BaseRequest(subAction!!, action!!)
            requestJson = JSONObject(gson.toJson(request))

        } catch (e: JSONException) {
            // If parsing fails, requestJson stays null, so callers have to check it.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }
}
