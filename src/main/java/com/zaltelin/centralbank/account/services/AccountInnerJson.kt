/*
 * Builds a base request JSON object by serializing a BaseRequest for the given action pair with
 * Gson and re-parsing it into a JSONObject.
 */
package com.zaltelin.centralbank.account.services

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zaltelin.centralbank.common.services.BaseRequest
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class AccountInnerJson(activity: FragmentActivity?,
                       subAction: BaseRequest.SubAction?,
                       action: BaseRequest.Action?) {

    val requestJson: JSONObject?
    var pendingJson: JSONObject? = null
    init {
        val gson = Gson()
        // subAction and action must be non-null; on a JSONException the error is reported and
        // requestJson stays null.
        requestJson = try {
            JSONObject(gson.toJson(BaseRequest(subAction!!,
                action!!)))
        }
        catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(""),"CENT")
            null
        }
    }
}
