package com.zaltelin.centralbank.finance.services

import android.content.Context
import com.google.gson.Gson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.utils.UserInfoData
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/** Request bodies of the finance services (cheque books), made from BaseRequest like the other InnerJson builders. */
class FinanceInnerJson(val context: Context?, subAction: BaseRequest.SubAction, action: BaseRequest.Action) {
    val requestJson: JSONObject = JSONObject(Gson().toJson(BaseRequest(subAction, action)))
    var inputParam: JSONObject? = null

    /** The customer's cheque books awaiting activation. */
    fun fetchChequeBookActivateRequest(): JSONObject {
        inputParam = JSONObject()
        try {
            inputParam!!.put("entityId", "CBI")
            inputParam!!.put("language", "en_US")
            inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(context))
            requestJson.put("inputParam", inputParam)
            requestJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return requestJson
    }
}
