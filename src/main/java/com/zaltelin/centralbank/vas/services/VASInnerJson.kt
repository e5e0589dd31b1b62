/*
 * Builds the JSON request bodies for value-added services. The constructor serializes a
 * BaseRequest for the given sub action and action into baseJson. Each builder then sets
 * requestParams to a new object and fills it with identity values read from UserInfoData plus its
 * own fields. It attaches that object to baseJson as inputParam and returns baseJson itself.
 * Because every builder edits and returns the same object, a later call on one instance overwrites
 * the inputParam of an earlier one. The alias properties read and write only the two backing
 * fields, so a write through any alias replaces what every builder uses.
 */
package com.zaltelin.centralbank.vas.services

import android.content.Context
import com.google.gson.Gson
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.AddNomineeRequestModel
import com.zaltelin.centralbank.vas.models.PPFAndSCSSAccountDetailsRequestModel
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers
import java.util.ArrayList
import java.util.Date

/**
 * A null subAction or action throws from the init block, because that block catches only
 * JSONException.
 */
class VASInnerJson(val mContext: Context, subAction: BaseRequest.SubAction?, action: BaseRequest.Action?) {
    /**
     * Stays null if building the BaseRequest JSON failed; builders that use mainJson!! then throw
     * a NullPointerException that their catch blocks do not handle.
     */
    var baseJson: JSONObject? = null
    /**
     * Holds the inputParam of the last builder called; each builder replaces it with a new object.
     */
    var requestParams: JSONObject? = null

    val context: Context get() = mContext


    // The callers' other names for the request body and for the inputParam object it carries.
    var requestJson: JSONObject?
        get() = baseJson
        set(value) { baseJson = value }
    var request: JSONObject?
        get() = baseJson
        set(value) { baseJson = value }
    var baseRequest: JSONObject?
        get() = baseJson
        set(value) { baseJson = value }
    var requestObject: JSONObject?
        get() = baseJson
        set(value) { baseJson = value }
    var baseRequestJson: JSONObject?
        get() = baseJson
        set(value) { baseJson = value }
    var jsonRequest: JSONObject?
        get() = baseJson
        set(value) { baseJson = value }
    var outer: JSONObject?
        get() = baseJson
        set(value) { baseJson = value }
    var baseObjJson: JSONObject?
        get() = baseJson
        set(value) { baseJson = value }
    var sharedJson: JSONObject?
        get() = baseJson
        set(value) { baseJson = value }
    var request2: JSONObject?
        get() = baseJson
        set(value) { baseJson = value }
    var outerJson: JSONObject?
        get() = baseJson
        set(value) { baseJson = value }
    /**
     * These aliases point at requestParams rather than baseJson; callers of
     * buildRequestWithoutCheck can fill the object through them before attaching it.
     */
    var inputParam: JSONObject?
        get() = requestParams
        set(value) { requestParams = value }
    var inputParams: JSONObject?
        get() = requestParams
        set(value) { requestParams = value }
    var inpuParams: JSONObject?
        get() = requestParams
        set(value) { requestParams = value }
    var inputJson: JSONObject?
        get() = requestParams
        set(value) { requestParams = value }
    var inputParamObj: JSONObject?
        get() = requestParams
        set(value) { requestParams = value }
    var inner: JSONObject?
        get() = requestParams
        set(value) { requestParams = value }
    var parameters: JSONObject?
        get() = requestParams
        set(value) { requestParams = value }
    var innerJson: JSONObject?
        get() = requestParams
        set(value) { requestParams = value }

    init {
        var gson = Gson()
        try {
            // Gson turns the BaseRequest into a JSON string, which is parsed back into a
            // JSONObject so the builders can add keys to it.
            baseJson = JSONObject(gson.toJson(BaseRequest(subAction!!, action!!)))
        } catch (e: JSONException) {
            // After this report, baseJson stays null.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    fun buildAddNomineeRequest(model: AddNomineeRequestModel): JSONObject? {
        // mainJson is the same object as baseJson, not a copy, so the puts below change baseJson
        // as well.
        var  mainJson = baseJson

        requestParams = JSONObject()
        try {
            // The values read under "THMD" and "FKDC" are sent as customerId and mobileNo; a null
            // UserInfoData instance throws a NullPointerException that is not caught.
            requestParams?.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            requestParams?.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            requestParams?.put("entityId", "CBI")
            requestParams?.put("language", "en_US")
            // With org.json, putting a null value removes the key, so null model fields are left
            // out of inputParam rather than sent as null.
            requestParams?.put("accountno", model.accountno)
            requestParams?.put("tranIdentifierFlag", model.nomineeFlagReq)
            requestParams?.put("nomineeTitle", model.titleCode)
            requestParams?.put("nomineeRelation", model.nomineeRelationCode)
            requestParams?.put("nomineeName", model.nomineeName)
            requestParams?.put("nomineeMobile", model.nomineeMobile)
            requestParams?.put("nomineeAddress", model.nomineeAddress)
            requestParams?.put("minorFlag", model.minorFlag)
            // an empty or "null" age is sent as an empty string
            if (!model.nomineeAge.isNullOrEmpty() && !model.nomineeAge.equals("null", true)) {
                // For example, "42" is sent as "42", while null, "" and "NULL" all become "",
                // because the comparison ignores case.
                requestParams?.put("nomineeAge", model.nomineeAge)
            } else {
                requestParams?.put("nomineeAge", "")
            }
            requestParams?.put("nomineeDOB", model.nomineeDOB)
            requestParams?.put("nomineeGuardianName", model.gurdianName)
            requestParams?.put("nomineeGuardianAddr", model.gurdianAddress)
            requestParams?.put("checker", model.checker)
            requestParams?.put("channelName", "MBANKING")
            // A null creddata throws a NullPointerException before inputParam is attached, and the
            // catch does not handle it.
            requestParams?.put("credData", EncryptionUtils.encrypt(model.creddata!!))
            // inputParam is attached only after all fields are set; a JSONException earlier skips
            // the attach, and baseJson keeps any inputParam from an earlier call.
            mainJson!!.put("inputParam", requestParams)
            mainJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return mainJson
    }

    fun buildPpfScssRequest(model: PPFAndSCSSAccountDetailsRequestModel): JSONObject? {
        var  mainJson = baseJson

        requestParams = JSONObject()
        try {
            requestParams?.put("entityId", "CBI")
            requestParams?.put("language", "en_US")
            requestParams?.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            requestParams?.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            requestParams?.put("termOfAccount", model.termOfAccount)
            requestParams?.put("accountType", model.accountType)
            requestParams?.put("accountno", model.accountno)
            requestParams?.put("titleCode", model.titleCode)
            requestParams?.put("customerFirstName", model.customerFirstName)
            requestParams?.put("customerLastName", model.customerLastName)
            requestParams?.put("dateOfBirth", model.dateOfBirth)
            requestParams?.put("address1", model.Address1)
            requestParams?.put("address2", model.Address2)
            requestParams?.put("minorFlag", model.minorFlag)
            requestParams?.put("txnAmount", model.txn_amount)
            requestParams?.put("nomineeName", model.nomineeName)
            requestParams?.put("nomineeAddress", model.nomineeAddress)
            requestParams?.put("nomineeDOB", model.nomineeDob)
            requestParams?.put("nomineeTitle", model.nomineeTitle)
            requestParams?.put("nomineeRelation", model.nomineeRelation)
            requestParams?.put("nomineeSharePercent", model.nomineePercentage)
            requestParams?.put("gurdianName", model.gurdianName)
            requestParams?.put("nomineeRegistrationFlag", model.nomineeRegistrationFlag)
            requestParams?.put("checker", model.checker)
            requestParams?.put("channelName","MBANKING")
            // credData here carries the encrypted tpin; a null tpin throws past the catch.
            requestParams?.put("credData", EncryptionUtils.encrypt(model.tpin!!))

            // uniquerequestId: customer id, device id, timestamp, channel and sub action joined by "|", encrypted with a key taken from the app hash
            var str_unique_request_id = UserInfoData.getInstance()!!.readDecryptedString("THMD") + "|" + DeviceInfo.getDeviceId(APP.instanceOrThrow)+"|"+Utilities.formatDate(Date().time,"dd/MM/yyyy HH:mm:ss")+"|MBANKING|"+
                    mainJson!!.getString("subAction")
            // The key is the first 16 characters of what Utilities.getHash returns for SHA256;
            // substring throws if that string is shorter.
            var str = Utilities.getHash(APP.instanceOrThrow,"SHA256").substring(0,16)
            var  new_request_id = EncryptionUtils.encryptRequestId(str_unique_request_id, str)
            requestParams?.put("uniquerequestId", new_request_id);

            mainJson.put("inputParam", requestParams)
            mainJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            // Unlike the other builders, this one only prints a JSONException and does not report
            // it through UiHelpers.
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        return mainJson
    }


    /**
     * Sends fixed values "006CHK" and "CU" as tran_identifire and address_identifire; unlike the
     * other builders, this inputParam carries no entityId.
     */
    fun buildCheckRequest(): JSONObject? {
        var  mainJson = baseJson
        requestParams = JSONObject()
        try {
            requestParams?.put("language", "en_US")
            requestParams?.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            requestParams?.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            requestParams?.put("tran_identifire", "006CHK")
            requestParams?.put("address_identifire", "CU")
            // Here entityId goes on the outer body before inputParam is attached; the order does
            // not change the resulting keys.
            mainJson!!.put("entityId", "CBI")
            mainJson.put("inputParam", requestParams)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return mainJson
    }

    fun buildAccountDetailsRequest(str_account_no: String?, accTypeValue: String?): JSONObject? {
        var  mainJson = baseJson
        // requestParams starts from whatever UiHelpers.newJsonObject returns for accTypeValue and
        // "accSubType", and the puts below add to that object.
        requestParams = UiHelpers.newJsonObject(accTypeValue, "accSubType")
        try {
            requestParams?.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            requestParams?.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))

            requestParams?.put("entityId", "CBI")
            requestParams?.put("language", "en_US")
            requestParams?.put("accountno", str_account_no)
            // accTypeValue is also sent as accountType, besides being passed when the starting
            // object was built.
            requestParams?.put("accountType", accTypeValue)

            mainJson!!.put("inputParam", requestParams)
            mainJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return mainJson;
    }

    /**
     * inputParam here carries only entityId and language; a null UserModel instance throws a
     * NullPointerException that the catch does not handle.
     */
    fun buildAccountTypeRequest(): JSONObject? {
        var  mainJson = baseJson
        requestParams = JSONObject()
        try {
            val filteredAccTypeList= ArrayList<Any?>()
            filteredAccTypeList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))
            requestParams?.put("entityId", "CBI")
            requestParams?.put("language", "en_US")
            mainJson!!.put("entityId", "CBI")
            mainJson.put("inputParam", requestParams)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return mainJson
    }

    /** The customer's request (FetchAddressService): the callers' other name for buildCustomerRequest. */
    fun buildRequest(): JSONObject? = buildCustomerRequest()

    /**
     * inputParam carries only the identity values, entityId and language; buildRequest returns
     * this same result.
     */
    fun buildCustomerRequest(): JSONObject? {
        var  mainJson = baseJson
        requestParams = JSONObject()
        try{
            requestParams?.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            requestParams?.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            requestParams?.put("entityId", "CBI")
            requestParams?.put("language", "en_US")
            mainJson!!.put("inputParam", requestParams)
            mainJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return mainJson
    }


    /**
     * The request with a fresh inputParam holding only the customer's identity; the caller puts
     * its own fields into requestParams and attaches it. The PAN, when given, goes in as panNo.
     */
    fun buildRequestWithoutCheck(panNumber: String? = null): JSONObject? {
        // Uses mainJson?. so a null baseJson returns null instead of throwing, unlike the other
        // builders.
        val mainJson = baseJson
        // This new object is not attached here; until the caller puts it as inputParam, baseJson
        // keeps whatever inputParam an earlier builder left on it.
        requestParams = JSONObject()
        try {
            requestParams?.put("entityId", "CBI")
            // A null PAN leaves panNo out, but an empty string is still sent.
            if (panNumber != null) requestParams?.put("panNo", panNumber)
            mainJson?.put("entityId", "CBI")
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return mainJson
    }

    /** UpdateNominees: the edited nominee of the record rrn, in the keys buildAddNomineeRequest uses. */
    fun createRequestParamsForUpdateNominee(
        rrn: String?, title: String?, nomineeName: String?, relationCode: String?,
        nomineeAddress: String?, nomineeDob: String?, guardianNameAddress: String?
    ): JSONObject? {
        // Takes plain arguments instead of a model; each one is sent under its key, and a null
        // argument drops its key.
        val mainJson = baseJson
        requestParams = JSONObject()
        try {
            requestParams?.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            requestParams?.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            requestParams?.put("entityId", "CBI")
            requestParams?.put("language", "en_US")
            // Unlike buildAddNomineeRequest, this sends no accountno, credData, minorFlag or
            // checker, and the record is picked by rrn.
            requestParams?.put("rrn", rrn)
            requestParams?.put("nomineeTitle", title)
            requestParams?.put("nomineeName", nomineeName)
            requestParams?.put("nomineeRelation", relationCode)
            requestParams?.put("nomineeAddress", nomineeAddress)
            requestParams?.put("nomineeDOB", nomineeDob)
            // guardianNameAddress is sent under nomineeGuardianName; no separate guardian address
            // key is sent.
            requestParams?.put("nomineeGuardianName", guardianNameAddress)
            requestParams?.put("channelName", "MBANKING")
            mainJson!!.put("inputParam", requestParams)
            mainJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return mainJson
    }

}
