/*
 * Builds the JSON bodies for registration, OTP, TPIN, module and PIN-change calls. The constructor
 * turns a BaseRequest made from the sub-action and action into one JSONObject, request, using
 * Gson. Each build method then makes a new inputParams object and fills it with fixed values,
 * values read through UserInfoData, encrypted credentials and sometimes a device block. It stores
 * inputParams under "inputParam" on that same request and returns it. Because every method writes
 * into the one request, a later call replaces "inputParam", while top-level keys set by earlier
 * calls stay in place.
 */
package com.zaltelin.centralbank.registration.services

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Both subAction and action must be non-null. A null either way throws NullPointerException from
 * the initializer, and the JSONException catch does not handle it.
 */
class RegistrationInnerJson(activity: FragmentActivity, subAction: BaseRequest.SubAction?, action: BaseRequest.Action?) {

    /**
     * Kept so that InnerJsonHandler.buildDeviceJson can be called from the builders that attach a
     * device block.
     */
    val context: Context = activity

    /**
     * Built once per instance and shared by every builder. If the Gson output cannot be parsed
     * into a JSONObject, request becomes null.
     */
    val request: JSONObject? = try {
        val gson = Gson()
        val baseRequest = BaseRequest(subAction!!, action!!)
        JSONObject(gson.toJson(baseRequest))
    } catch (e: JSONException) {
        try {
            e.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        null
    }

    /**
     * Holds the input parameters of the most recent build call. Each builder assigns a new object
     * here before filling it.
     */
    lateinit var inputParams: JSONObject

    // The callers' other names for the request and its input parameters.
    val requestJson: JSONObject? get() = request
    val baseJson: JSONObject? get() = request
    /**
     * Returns null until a builder or this setter has assigned inputParams, so callers can check
     * for null instead of catching UninitializedPropertyAccessException.
     */
    var inputJson: JSONObject?
        get() = if (::inputParams.isInitialized) inputParams else null
        set(value) {
            // Passing null throws NullPointerException, so inputParams can never be set to null.
            inputParams = value!!
        }
    var requestParams: JSONObject?
        get() = inputJson
        set(value) {
            inputJson = value
        }

    /** The banner request of the login screen; the caller passes the app's version as userId. */
    fun buildRequest(userId: String): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams.put("entityId", "CBI")
            inputParams.put("language", "en_US")
            inputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            inputParams.put("userId", userId)
            request!!.put("inputParam", inputParams)
            request.put("entityId", "CBI")
        } catch (e: JSONException) {
            Utilities.logException(e)
        }
        return request
    }

    fun buildOtpRequest(otp: String, rrn: String?): JSONObject? {
        // Starts from the object returned by UiHelpers.newJsonObject rather than an empty one. The
        // explicit put of "otp" below replaces any value already stored under that key.
        inputParams = UiHelpers.newJsonObject(otp, "otp")
        try {
            inputParams.put("entityId", "CBI")
            inputParams.put("language", "en_US")
            inputParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            // With org.json, putting a null value removes the key, so a null rrn leaves "rrn" out
            // of the body.
            inputParams.put("rrn", rrn)
            inputParams.put("otp", otp)

            request!!.put("inputParam", inputParams)
            request!!.put("entityId", "CBI")
        } catch (e: JSONException) {
            Utilities.logException(e)
        }
        return request
    }

    fun buildServiceRequest(tpin: String, serviceName: String): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams.put("entityId", "CBI")
            inputParams.put("language", "en_US")
            inputParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            // The TPIN is sent only in encrypted form, under "credData".
            inputParams.put("credData", EncryptionUtils.encrypt(tpin))
            inputParams.put("channelName", "MBANKING")
            inputParams.put("customerType", UserInfoData.getInstance()!!.readDecryptedString("customerType"))
            inputParams.put("serviceName", serviceName)

            request!!.put("inputParam", inputParams)
            request.put("entityId", "CBI")
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return request
    }

    /**
     * The two registration flags are fixed: "N" for isRegdUpi and "Y" for isRegdMbanking. A null
     * verificationCode or accountNumber drops that key.
     */
    fun buildVerificationRequest(verificationCode: String?, accountNumber: String?): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams.put("entityId", "CBI")
            inputParams.put("verificationCode", verificationCode)
            inputParams.put("accountno", accountNumber)
            inputParams.put("language", "en_US")
            inputParams.put("isRegdUpi", "N")
            inputParams.put("isRegdMbanking", "Y")
            inputParams.put("device", InnerJsonHandler.buildDeviceJson(context))

            request!!.put("inputParam", inputParams)
            request.put("entityId", "CBI")
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return request
    }

    fun buildTpinRequest(sessionPin: String?): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams.put("entityId", "CBI")
            inputParams.put("language", "en_US")
            inputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            // sessionPin!! throws when the PIN is null, and the exception escapes the method.
            // After this line sessionPin is smart-cast to non-null for the keyed encryption below.
            inputParams.put("credData", EncryptionUtils.encrypt(sessionPin!!))

            // Encryption key: first 16 characters of the SHA256 hash
            val simpleKey = Utilities.computeHash(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
            // The same PIN is sent twice: once through EncryptionUtils.encrypt and once encrypted
            // with the hash-derived key.
            inputParams.put("cbstpin", EncryptionUtils.encryptWithKey(sessionPin, simpleKey))
            inputParams.put("device", InnerJsonHandler.buildDeviceJson(context))
            inputParams.put("customerName", UserInfoData.getInstance()!!.readDecryptedString("VFKS"))

            // No top-level entityId is set here. The request keeps whatever entityId an earlier
            // builder on this instance put there.
            request!!.put("inputParam", inputParams)
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return request
    }

    fun buildModuleRequest(moduleName: String): JSONObject? {
        // Like the OTP builder, this starts from UiHelpers.newJsonObject keyed by "module". The
        // module name is then also stored under "moduleName".
        inputParams = UiHelpers.newJsonObject(moduleName, "module")
        try {
            inputParams.put("entityId", "CBI")
            inputParams.put("language", "en_US")
            inputParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            inputParams.put("customerName", UserInfoData.getInstance()!!.readDecryptedString("VFKS"))
            inputParams.put("moduleName", moduleName)

            request!!.put("inputParam", inputParams)
            request!!.put("entityId", "CBI")
        } catch (e: JSONException) {
            Utilities.logException(e)
        }
        return request
    }

    fun buildMobileRequest(mobileNo: String?): JSONObject? {
        inputParams = JSONObject()
        try {
            // The number comes from the caller instead of UserInfoData. This builder sends only
            // mobileNo and language as input parameters.
            inputParams.put("mobileNo", mobileNo)
            inputParams.put("language", "en_US")

            request!!.put("inputParam", inputParams)
            request!!.put("entityId", "CBI")
        } catch (e: JSONException) {
            Utilities.logException(e)
        }
        return request
    }

    fun changeMpin(oldMpin: String?, mpin: String?, newMpin: String?): JSONObject? {
        inputParams = JSONObject()
        try {
            // In this builder language goes on the top-level request, not inside inputParam.
            request!!.put("language", "en_US")
            inputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            // Each of the three PINs is forced non-null with !!, so any null argument throws
            // before inputParam is attached.
            inputParams.put("oldMpin", EncryptionUtils.encrypt(oldMpin!!))
            inputParams.put("mpin", EncryptionUtils.encrypt(mpin!!))
            inputParams.put("newMpin", EncryptionUtils.encrypt(newMpin!!))
            inputParams.put("entityId", "CBI")
            inputParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            inputParams.put("channelName", "MBANKING")

            // The old and new keys come from identical computeHash calls on the application
            // instance. Each call's result is cut to its first 16 characters.
            val oldKey = Utilities.computeHash(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
            // The old and new PINs are each sent twice: encrypted plainly under oldMpin and
            // newMpin, and key-encrypted under cbsmpinold and cbsmpinnew.
            inputParams.put("cbsmpinold", EncryptionUtils.encryptWithKey(oldMpin, oldKey))

            val newKey = Utilities.computeHash(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
            inputParams.put("cbsmpinnew", EncryptionUtils.encryptWithKey(newMpin, newKey))

            inputParams.put("device", InnerJsonHandler.buildDeviceJson(context))
            inputParams.put("customerName", UserInfoData.getInstance()!!.readDecryptedString("VFKS"))

            request.put("inputParam", inputParams)
        } catch (e: JSONException) {
            // A JSON failure is passed to UiHelpers.appendErrorAndReport with an empty builder and
            // the tag "CENT". The request is still returned, possibly without inputParam.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return request
    }
    /**
     * Follows the same steps as changeMpin, but with two credentials. The key-encrypted values
     * reuse the field names cbsmpinold and cbsmpinnew.
     */
    fun changeCredData(oldCredData: String?, credData: String?): JSONObject? {
        inputParams = JSONObject()
        try {
            request!!.put("language", "en_US")
            inputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            // The old and new credentials must be non-null. Either being null throws
            // NullPointerException before any key-encrypted value is computed.
            inputParams.put("oldCredData", EncryptionUtils.encrypt(oldCredData!!))
            inputParams.put("credData", EncryptionUtils.encrypt(credData!!))
            inputParams.put("entityId", "CBI")
            inputParams.put("channelName", "MBANKING")
            inputParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))

            val oldKey = Utilities.computeHash(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
            inputParams.put("cbsmpinold", EncryptionUtils.encryptWithKey(oldCredData, oldKey))

            val newKey = Utilities.computeHash(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
            inputParams.put("cbsmpinnew", EncryptionUtils.encryptWithKey(credData, newKey))

            inputParams.put("device", InnerJsonHandler.buildDeviceJson(context))
            inputParams.put("customerName", UserInfoData.getInstance()!!.readDecryptedString("VFKS"))

            request.put("inputParam", inputParams)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return request
    }
}
