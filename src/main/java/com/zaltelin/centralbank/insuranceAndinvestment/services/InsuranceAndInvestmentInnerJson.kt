/*
 * Builds the JSON request body for insurance and investment calls. The constructor turns a
 * BaseRequest made from the given sub-action and action into JSON with Gson and keeps it in
 * requestJson. A build method then creates a new inputParams object, fills it with entity and
 * language values, and stores it under "inputParam" on that same requestJson, which it returns.
 * The many alias properties all read and write just these two backing fields. Callers should
 * construct the object first and then call a build method.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.services

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.BaseRequest.Action
import com.zaltelin.centralbank.common.services.BaseRequest.SubAction
import com.zaltelin.centralbank.utils.UserInfoData
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class InsuranceAndInvestmentInnerJson (activity: FragmentActivity?, subAction: SubAction?, action: Action?) {

    /**
     * requestJson is assigned only in init when the Gson JSON parses, and it is reused by every
     * build call.
     */
    lateinit var requestJson: JSONObject
    /**
     * inputParams stays unset until buildCustomerRequest or buildBaseRequest runs, and each of
     * those calls replaces it.
     */
    lateinit var inputParams: JSONObject



    // The callers' other names for the request body and for the inputParam object it carries.
    var request: JSONObject?
        get() = requestJson
        set(value) { requestJson = value!! }
    /**
     * Every alias in this group reads and writes requestJson. Setting any of them to null throws
     * NullPointerException through the !! operator.
     */
    var baseRequest: JSONObject?
        get() = requestJson
        set(value) { requestJson = value!! }
    var baseJson: JSONObject?
        get() = requestJson
        set(value) { requestJson = value!! }
    var requestObject: JSONObject?
        get() = requestJson
        set(value) { requestJson = value!! }
    var baseRequestJson: JSONObject?
        get() = requestJson
        set(value) { requestJson = value!! }
    var jsonRequest: JSONObject?
        get() = requestJson
        set(value) { requestJson = value!! }
    var outer: JSONObject?
        get() = requestJson
        set(value) { requestJson = value!! }
    var baseObjJson: JSONObject?
        get() = requestJson
        set(value) { requestJson = value!! }
    var sharedJson: JSONObject?
        get() = requestJson
        set(value) { requestJson = value!! }
    var request2: JSONObject?
        get() = requestJson
        set(value) { requestJson = value!! }
    var outerJson: JSONObject?
        get() = requestJson
        set(value) { requestJson = value!! }
    /**
     * These aliases return null until a build method has set inputParams, because reading an unset
     * lateinit field would throw. Setting one to null throws.
     */
    var inputParam: JSONObject?
        get() = if (this::inputParams.isInitialized) inputParams else null
        set(value) { inputParams = value!! }
    var inpuParams: JSONObject?
        get() = if (this::inputParams.isInitialized) inputParams else null
        set(value) { inputParams = value!! }
    var inputJson: JSONObject?
        get() = if (this::inputParams.isInitialized) inputParams else null
        set(value) { inputParams = value!! }
    var requestParams: JSONObject?
        get() = if (this::inputParams.isInitialized) inputParams else null
        set(value) { inputParams = value!! }
    var inputParamObj: JSONObject?
        get() = if (this::inputParams.isInitialized) inputParams else null
        set(value) { inputParams = value!! }
    var inner: JSONObject?
        get() = if (this::inputParams.isInitialized) inputParams else null
        set(value) { inputParams = value!! }
    var parameters: JSONObject?
        get() = if (this::inputParams.isInitialized) inputParams else null
        set(value) { inputParams = value!! }
    var innerJson: JSONObject?
        get() = if (this::inputParams.isInitialized) inputParams else null
        set(value) { inputParams = value!! }

    /**
     * action and subAction must not be null. The !! operator throws NullPointerException, and the
     * JSONException catch does not handle that.
     */
    init {
        val gson = Gson()

        try {
            requestJson = JSONObject(gson.toJson(BaseRequest(subAction!!, action!!)))

        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(), "CENT")
        }
    }


    /**
     * Adds the customer id and mobile number, read from UserInfoData, to the base fields. Any
     * inputParam object assigned earlier through an alias is dropped, because inputParams is
     * replaced with a new object.
     */
    fun buildCustomerRequest():JSONObject {
        inputParams = JSONObject()
        try {

            val entityId = "CBI"
            val locale = "en_US"

            inputParams.put("entityId", entityId)
            inputParams.put("language", locale)
            // getInstance()!! throws if UserInfoData has no instance.
            inputParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            // put replaces any earlier "inputParam", so calling the build methods more than once
            // leaves only the last parameter set.
            requestJson.put("inputParam", inputParams)
            requestJson.put("entityId", entityId)

        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(), "CENT")
        }

        // The same requestJson instance is returned each time, so later changes made through the
        // aliases show up in what the caller holds.
        return requestJson
    }

    /**
     * Works like buildCustomerRequest but sends only the entity and language values, with no
     * customer fields.
     */
    fun buildBaseRequest():JSONObject {
        inputParams = JSONObject()
        try {

            val entityId = "CBI"
            val locale = "en_US"

            inputParams.put("entityId", entityId)
            inputParams.put("language", locale)

            requestJson.put("inputParam", inputParams)
            requestJson.put("entityId", entityId)

        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(), "CENT")
        }

        return requestJson
    }

}
