/*
 * Builds the JSON bodies for card-service calls. The constructor serializes a BaseRequest with
 * Gson into baseRequest. Each build method then makes a new inputParam, fills it with identifiers
 * from UserInfoData and, in some methods, tokens from UserModel, and writes it into that same
 * baseRequest, which it returns. Because baseRequest is reused, keys set by an earlier build (such
 * as "language" or "device") stay in later ones unless they are overwritten. A JSONException is
 * reported through UiHelpers.appendErrorAndReport, and the partly filled object is still returned.
 * Any other exception reaches the caller.
 */
package com.zaltelin.centralbank.cardservices.services

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.UserInfoData
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class CardServicesInnerJson {
    /**
     * May be null. It is only read for the device id, the device JSON and the app version name.
     */
    val context: Context?
    var baseRequest: JSONObject? = null
    /**
     * Replaced by a new object at the start of every build, so after a build it holds that build's
     * parameters.
     */
    var inputParam: JSONObject? = null


    // The callers' other names for the request body and for the inputParam object it carries.
    var requestJson: JSONObject?
        get() = baseRequest
        set(value) { baseRequest = value }
    var request: JSONObject?
        get() = baseRequest
        set(value) { baseRequest = value }
    var baseJson: JSONObject?
        get() = baseRequest
        set(value) { baseRequest = value }
    var requestObject: JSONObject?
        get() = baseRequest
        set(value) { baseRequest = value }
    var baseRequestJson: JSONObject?
        get() = baseRequest
        set(value) { baseRequest = value }
    var jsonRequest: JSONObject?
        get() = baseRequest
        set(value) { baseRequest = value }
    var outer: JSONObject?
        get() = baseRequest
        set(value) { baseRequest = value }
    var baseObjJson: JSONObject?
        get() = baseRequest
        set(value) { baseRequest = value }
    var sharedJson: JSONObject?
        get() = baseRequest
        set(value) { baseRequest = value }
    var request2: JSONObject?
        get() = baseRequest
        set(value) { baseRequest = value }
    var outerJson: JSONObject?
        get() = baseRequest
        set(value) { baseRequest = value }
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

    /**
     * The Activity is stored as a plain Context. A null subActon or action fails the !! with a
     * NullPointerException, which the catch below does not handle.
     */
    constructor(context: FragmentActivity?, subActon: BaseRequest.SubAction?, action: BaseRequest.Action?) {
        this.context = context
        val gson = Gson()
        try {
            val json = gson.toJson(BaseRequest(subActon!!, action!!))
            // Round-trips through a JSON string so that the fields of BaseRequest become keys of a
            // mutable JSONObject.
            baseRequest = JSONObject(json)
        } catch (e: JSONException) {
            // If parsing fails, baseRequest stays null, and every build method later throws a
            // NullPointerException at its first baseRequest!!.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * The card number is required and the other two arguments may be null. With org.json, putting
     * null removes the key, so calling with identificationCode omitted sends no
     * "cardIdentificationCode" key at all.
     */
    fun buildCardDetailsRequest(
        cardNumber: String?, last4Digit: String?, identificationCode: String? = null
    ): JSONObject? {
        inputParam = JSONObject()
        try {
            inputParam!!.put(
                "mobileNo",
                UserInfoData.getInstance()!!.readDecryptedString("FKDC")
            )
            inputParam!!.put("customerId",UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParam!!.put("entityId", "CBI")
            // A null cardNumber throws a NullPointerException here, outside the JSONException
            // catch.
            inputParam!!.put("cardno", cardNumber!!)
            inputParam!!.put("securityKey", last4Digit)
            inputParam!!.put("cardIdentificationCode", identificationCode)
            // This is the only builder that sets "language" on baseRequest itself, and it puts the
            // raw device id under "device".
            baseRequest!!.put("entityId", "CBI")
            baseRequest!!.put("language", "en_US")
            baseRequest!!.put("device", DeviceInfo.getDeviceId(context))
            baseRequest!!.put("inputParam", inputParam)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return baseRequest
    }

    /**
     * Sends the session tokens along with the account and card numbers. Unlike
     * buildCardDetailsRequest, it puts "language" inside inputParam and never touches
     * baseRequest's "language" or "device".
     */
    fun buildAccountCardRequest(
        accountNum: String?, cardNumber: String?
    ): JSONObject? {
        inputParam = JSONObject()
        try {
            inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParam!!.put("entityId", "CBI")
            inputParam!!.put("language", "en_US")
            inputParam!!.put(
                "mobileNo",
                UserInfoData.getInstance()!!.readDecryptedString("FKDC")
            )
            inputParam!!.put("accountno", accountNum)
            inputParam!!.put("cardNumber", cardNumber)
            // The tokens are read from UserModel at call time. A null token leaves its key out of
            // the request.
            inputParam!!.put("idToken", UserModel.getInstance()!!.authman.idToken)
            inputParam!!.put("accessToken", UserModel.getInstance()!!.authman.accessToken)
            inputParam!!.put("sessionKey", UserModel.getInstance()!!.authman.sessionKey)

            // Example: after buildCardDetailsRequest on the same instance, the returned object
            // still carries that call's "language" and "device" keys next to this inputParam.
            baseRequest!!.put("entityId", "CBI")
            baseRequest!!.put("inputParam", inputParam)
            baseRequest!!.put("inputParam", inputParam)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return baseRequest
    }

    /**
     * Same as buildAccountCardRequest, but without a card number.
     */
    fun buildAccountRequest(
        accountNo: String?
    ): JSONObject? {
        inputParam = JSONObject()
        try {
            inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParam!!.put("entityId", "CBI")
            inputParam!!.put("language", "en_US")
            inputParam!!.put(
                "mobileNo",
                UserInfoData.getInstance()!!.readDecryptedString("FKDC")
            )
            inputParam!!.put("accountno", accountNo)
            inputParam!!.put("idToken", UserModel.getInstance()!!.authman.idToken)
            inputParam!!.put("accessToken", UserModel.getInstance()!!.authman.accessToken)
            inputParam!!.put("sessionKey", UserModel.getInstance()!!.authman.sessionKey)

            baseRequest!!.put("entityId", "CBI")
            baseRequest!!.put("inputParam", inputParam)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return baseRequest
    }


    /**
     * Returns exactly what buildDeviceRequest returns.
     */
    fun buildRequest(): JSONObject? = buildDeviceRequest()

    /**
     * The two "device" values differ: inputParam gets the object from
     * InnerJsonHandler.buildDeviceJson, while baseRequest gets the device id string.
     */
    fun buildDeviceRequest(): JSONObject? {
        inputParam = JSONObject()

        try {
            baseRequest!!.put("entityId", "CBI")
            inputParam!!.put("language", "en_US")
            inputParam!!.put("entityId", "CBI")
            inputParam!!.put(
                "mobileNo",
                UserInfoData.getInstance()!!.readDecryptedString("FKDC")
            )
            inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParam!!.put("securityKey", "YOUR_SECURITY_KEY")

            inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(context))

            baseRequest!!.put("device", DeviceInfo.getDeviceId(context))
            baseRequest!!.put("inputParam", inputParam)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return baseRequest
    }

    /**
     * Same keys as buildDeviceRequest, plus a fixed "cardIdentificationCode" of "V".
     */
    fun buildCardVerifyRequest(): JSONObject? {
        inputParam = JSONObject()

        try {
            baseRequest!!.put("entityId", "CBI")
            inputParam!!.put("language", "en_US")
            inputParam!!.put("entityId", "CBI")
            inputParam!!.put(
                "mobileNo",
                UserInfoData.getInstance()!!.readDecryptedString("FKDC")
            )
            inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParam!!.put("securityKey", "YOUR_SECURITY_KEY")
            inputParam!!.put("cardIdentificationCode", "V")

            inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(context))

            baseRequest!!.put("device", DeviceInfo.getDeviceId(context))
            baseRequest!!.put("inputParam", inputParam)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return baseRequest
    }


    /**
     * Sends either domestic or international limits, never both. The user's values come from the
     * String arguments. The product limits are copied from model, which must be non-null in both
     * branches or the !! throws.
     */
    fun buildCardLimitsRequest(
        cardNo: String?, cashLimit: String?, contactless: String, pos: String,
        ecom: String, moto: String, cardType: String?, model: CardModel?, cardIdentificationCode: String
    ): JSONObject? {
        inputParam = JSONObject()

        try {
            inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParam!!.put("cardno", cardNo)
            inputParam!!.put("cardType", cardType)  /* Domestic :- For D */

            inputParam!!.put("language", "en_US")
            // The same device id that also goes into baseRequest's "device".
            inputParam!!.put("securityKey", DeviceInfo.getDeviceId(context))
            // The installed app's version name, read from the package manager.
            inputParam!!.put("mobileAppVersion", appVersionName())
            inputParam!!.put("cardIdentificationCode", cardIdentificationCode)
            // Only an exact "D" selects domestic. Any other value, including null, falls through
            // to the international keys.
            if (cardType == "D") {
                inputParam!!.put("domesticCashLimit", cashLimit) /* ATM withdrawal limit */
                inputParam!!.put("domesticCashProductLimit", model!!.domesticCashProductLimit)
                inputParam!!.put("domesticContactLessFundTransferLimit", contactless)
                // The fund-transfer limit and product limit are always sent as "0", whatever the
                // arguments are.
                inputParam!!.put("domesticFundTransferLimit", "0")
                inputParam!!.put("domesticFundTransferProductLimit", "0")
                inputParam!!.put("domesticEcomFundTransferLimit", ecom)
                /*Domestic E-Commerce transactions limit */
                inputParam!!.put("domesticMOTOLimit", moto)
                inputParam!!.put("domesticPurchaseLimit", pos)
                /*Domestic POS tnx limit*/
                inputParam!!.put("domesticPurchaseProductLimit", model.domesticPurchaseProductLimit)
                inputParam!!.put(
                    "domesticContactLessFundTransferProductLimit",
                    model.domesticContactLessFundTransferProductLimit
                )
                inputParam!!.put(
                    "domesticEcomFundTransferProductLimit",
                    model.domesticEcomFundTransferProductLimit
                )
            } else {
                inputParam!!.put("internationalCashLimit", cashLimit)
                inputParam!!.put("internationalContactLessFundTransferLimit", contactless)
                inputParam!!.put("internationalFundTransferLimit", "0")
                inputParam!!.put("internationalFundTransferProductLimit", "0")
                inputParam!!.put("internationalEcomFundTransferLimit", ecom)
                inputParam!!.put("internationalMOTOLimit", moto)
                inputParam!!.put("internationalPurchaseLimit", pos)
                // The model!! sits here in this branch because the domestic branch dereferences
                // model only inside its own body.
                inputParam!!.put("internationalCashProductLimit", model!!.internationalCashProductLimit)
                inputParam!!.put(
                    "internationalEcomFundTransferProductLimit",
                    model.internationalEcomFundTransferProductLimit
                )
                inputParam!!.put(
                    "internationalContactLessFundTransferProductLimit",
                    model.internationalContactLessFundTransferProductLimit
                )
                inputParam!!.put(
                    "internationalPurchaseProductLimit",
                    model.internationalPurchaseProductLimit
                )
            }
            // "entityId" is set last here, after the branch, and on both objects.
            inputParam!!.put("entityId", "CBI")
            baseRequest!!.put("entityId", "CBI")
            baseRequest!!.put("device", DeviceInfo.getDeviceId(context))
            baseRequest!!.put("inputParam", inputParam)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return baseRequest
    }

    /**
     * Returns null when there is no context. The put above then drops "mobileAppVersion" from the
     * request.
     */
    private fun appVersionName(): String? {
        val ctx = context ?: return null
        // getPackageInfo can throw NameNotFoundException, which is not a JSONException and so
        // escapes buildCardLimitsRequest's catch.
        return ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
    }
}
