/*
 * Builds the JSON bodies for fund-transfer calls: adding or editing beneficiaries, listing them,
 * transfers, payments, a P2A request, favourites and a flag request. The constructor serializes a
 * BaseRequest for the given subAction and action with Gson and keeps the result in baseJson. Each
 * builder then fills a fresh params object, attaches it to baseJson under inputParam, usually sets
 * entityId, and returns baseJson itself rather than a copy. Every builder writes into that one
 * shared object, so a second builder call on the same instance overwrites inputParam in anything
 * returned earlier. One instance should therefore serve one request at a time. Customer values
 * such as ids, IFSC, branch and address are read from UserInfoData and UserModel, and the
 * companion helpers build the nested payer and payee objects.
 */
package com.zaltelin.centralbank.fundTransfer.services

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Holds one request under construction; the activity is kept only as a Context for the device
 * block that some builders add.
 */
class FundTransferInnerJson(
    activityContext: FragmentActivity?,
    subAction: BaseRequest.SubAction?,
    action: BaseRequest.Action?
) {
    /**
     * The whole request: the serialized BaseRequest plus the inputParam and entityId keys that the
     * builders add. It stays null if the constructor's parse fails, and then every builder throws
     * NullPointerException at its finalJson!!, which the JSONException catches do not stop.
     */
    private var baseJson: JSONObject? = null
    /**
     * The inputParam object of the most recent builder call. Each builder replaces it with a new
     * JSONObject before filling it, so a value set through inputParam or its aliases beforehand
     * never reaches the output.
     */
    private var params: JSONObject? = null

    // The callers' names for the request and its input parameters.
    val outerJson: JSONObject? get() = baseJson
    var innerJson: JSONObject?
        get() = params
        set(value) {
            params = value
        }
    /**
     * May be null; it is only handed to InnerJsonHandler.buildDeviceJson for the device entries.
     */
    private val context: Context? = activityContext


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
    /**
     * Reading any of these after a builder returns gives the same object stored under inputParam,
     * so changes made to it show up in the request. Assigning a new object does not, because
     * baseJson keeps the old reference.
     */
    var inputParam: JSONObject?
        get() = params
        set(value) { params = value }
    var inputParams: JSONObject?
        get() = params
        set(value) { params = value }
    var inpuParams: JSONObject?
        get() = params
        set(value) { params = value }
    var inputJson: JSONObject?
        get() = params
        set(value) { params = value }
    var requestParams: JSONObject?
        get() = params
        set(value) { params = value }
    var inputParamObj: JSONObject?
        get() = params
        set(value) { params = value }
    var inner: JSONObject?
        get() = params
        set(value) { params = value }
    var parameters: JSONObject?
        get() = params
        set(value) { params = value }

    /**
     * Converts the BaseRequest to org.json form by way of Gson's JSON text, so baseJson holds
     * whatever fields Gson serializes from it. paymentRequest and p2aRequest later expect a
     * subAction string here.
     */
    init {
        val gson = Gson()
        try {
            // A null subAction or action throws NullPointerException here; only JSONException is
            // caught, so construction fails outright.
            val req = BaseRequest(subAction!!, action!!)
            val json = gson.toJson(req)
            baseJson = JSONObject(json)
        } catch (e: JSONException) {
            // On a parse failure the error is reported and baseJson stays null.
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /** The callers' other name for [beneficiaryRequest] (AddBeneficiary); a missing text goes as "". */
    fun buildAddBeneficiaryRequest(beneNickName: String?, beneCustName: String?, beneMobNo: String?, beneIFSC: String?, beneMMID: String?, beneAcctNo: String?, transactionType: String?, benLimit: String?, benAddress: String?, benPincode: String?, benEmail: String?, beneBank: String?, beneBranch: String?, beneAadhaar: String?, tpin: String?, beneType: String?, beneAccountType: String?, beneficiaryActionFlag: String?, accountNum: String?): JSONObject? =
        beneficiaryRequest(beneNickName ?: "", beneCustName ?: "", beneMobNo ?: "", beneIFSC ?: "", beneMMID ?: "", beneAcctNo ?: "", transactionType, benLimit ?: "", benAddress ?: "", benPincode ?: "", benEmail ?: "", beneBank ?: "", beneBranch ?: "", beneAadhaar ?: "", tpin ?: "", beneType, beneAccountType, beneficiaryActionFlag, accountNum)

    /** Another name callers use for the same AddBeneficiary request (add or, with flag "Update", edit). */
    fun buildBeneficiaryRequest(beneNickName: String?, beneCustName: String?, beneMobNo: String?, beneIFSC: String?, beneMMID: String?, beneAcctNo: String?, transactionType: String?, benLimit: String?, benAddress: String?, benPincode: String?, benEmail: String?, beneBank: String?, beneBranch: String?, beneAadhaar: String?, tpin: String?, beneType: String?, beneAccountType: String?, beneficiaryActionFlag: String?, accountNum: String?): JSONObject =
        buildAddBeneficiaryRequest(beneNickName, beneCustName, beneMobNo, beneIFSC, beneMMID, beneAcctNo, transactionType, benLimit, benAddress, benPincode, benEmail, beneBank, beneBranch, beneAadhaar, tpin, beneType, beneAccountType, beneficiaryActionFlag, accountNum)!!

    /**
     * Builds the AddBeneficiary body. Android's JSONObject.put removes the key when the value is
     * null, so the nullable transactionType, beneType, beneAccountType, beneficiaryActionFlag and
     * accountNum may be absent. The other text values arrive non-null because
     * buildAddBeneficiaryRequest maps their nulls to "", so a null benEmail still yields
     * beneficiaryEmailId "".
     */
    fun beneficiaryRequest(
        beneNickName: String,
        beneCustName: String,
        beneMobNo: String,
        beneIFSC: String,
        beneMMID: String,
        beneAcctNo: String,
        transactionType: String?,
        benLimit: String,
        benAddress: String,
        benPincode: String,
        benEmail: String,
        beneBank: String,
        beneBranch: String,
        beneAadhaar: String,
        tpin: String,
        beneType: String?,
        beneAccountType: String?,
        beneficiaryActionFlag: String?,
        accountNum: String?
    ): JSONObject? {
        // Same object as baseJson, not a copy; the put at the end changes the instance's request.
        val finalJson = baseJson
        params = JSONObject()
        try {
            params!!.put("entityId", "CBI")
            params!!.put("language", "en_US")
            // A null from readDecryptedString removes mobileNo from params instead of sending
            // null, and the same holds for every stored value put below.
            params!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            params!!.put("beneficiaryActionFlag", beneficiaryActionFlag)
            params!!.put("transactionType", transactionType)
            params!!.put("beneType", beneType)
            params!!.put("beneficiaryLimit", benLimit)
            params!!.put("beneficiaryAccountType", beneAccountType)
            // beneType is sent twice, as beneType and as beneficiaryFlag.
            params!!.put("beneficiaryFlag", beneType)
            params!!.put("beneficiaryNickName", beneNickName)
            params!!.put("beneficiaryName", beneCustName)
            params!!.put("beneIFSC", beneIFSC)
            params!!.put("benAccountNo", beneAcctNo)
            params!!.put("benefAddress", benAddress)
            params!!.put("pinCode", benPincode)
            params!!.put("beneficiaryEmailId", benEmail)
            params!!.put("beneficiaryRelationship", "")
            params!!.put("beneficiaryMobileNo", beneMobNo)
            params!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            params!!.put("beneficiaryBankName", beneBank)
            params!!.put("beneficiaryBranchName", beneBranch)
            params!!.put("beneficiaryMMID", beneMMID)
            params!!.put("beneficiaryAadhar", beneAadhaar)
            // Payment mode, OTP and amount are fixed here rather than taken from the caller: NEFT,
            // an empty string and the string "0".
            params!!.put("paymentMode", "NEFT")
            params!!.put("otp", "")
            params!!.put("txnAmount", "0")
            params!!.put("accountNum", accountNum)
            // Only the output of encryptCredential goes out; the tpin text itself is not put into
            // the request.
            params!!.put("credData", EncryptionUtils.encryptCredential(tpin))
            params!!.put("device", InnerJsonHandler.buildDeviceJson(context))
            // Attached last, so if any put above throws, this call's params are not set on the
            // request. The returned object then carries no inputParam, or the one left by an
            // earlier call on this instance.
            finalJson!!.put("inputParam", params)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return finalJson
    }

    /**
     * Builds the transfer body from caller values plus the stored customer id and mobile number.
     * Values are put as given, so amount stays a string such as "150.50", unlike paymentRequest,
     * which converts it to a number. Null arguments leave their keys out.
     */
    fun fundTransferRequest(
        transactionId: String?,
        paymentType: String?,
        payerName: String?,
        fromAccount: String?,
        payeeName: String?,
        toAccount: String?,
        benIFSCCode: String?,
        amount: String?,
        paymentMode: String?,
        remarks: String?,
        isEmail: String?,
        emailId: String?,
        utrNumber: String?,
        timeOfTransaction: String?
    ): JSONObject? {
        val finalJson = baseJson
        params = JSONObject()
        try {
            params!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            params!!.put("transactionId", transactionId)
            params!!.put("paymentType", paymentType)
            params!!.put("payerName", payerName)
            params!!.put("fromAccount", fromAccount)
            params!!.put("payeeName", payeeName)
            params!!.put("toAccount", toAccount)
            params!!.put("benIFSCCode", benIFSCCode)
            params!!.put("amount", amount)
            params!!.put("paymentMode", paymentMode)
            params!!.put("remarks", remarks)
            params!!.put("isEmail", isEmail)
            params!!.put("emailId", emailId)
            params!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            params!!.put("entityId", "CBI")
            params!!.put("utrNumber", utrNumber)
            params!!.put("timeOfTransaction", timeOfTransaction)
            finalJson!!.put("inputParam", params)
            // entityId is set both inside inputParam and at the top level of the request.
            finalJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return finalJson
    }

    fun paymentRequest(
        paymentMode: String,
        txnType: String,
        mobileNo: String,
        tpin: String,
        payerAccount: String,
        payeeAccount: String,
        amount: String,
        remarks: String,
        payeeName: String,
        fundDetails: String,
        efrmsrrn: String
    ): JSONObject? {
        val finalJson = baseJson
        params = JSONObject()
        try {
            // A new transaction id is generated on each call, so two calls for the same payment
            // yield different txnId values.
            params!!.put("txnId", Utilities.generateTxnId())
            params!!.put("paymentMode", paymentMode)
            params!!.put("txnType", txnType)
            params!!.put("credData", EncryptionUtils.encryptCredential(tpin))
            params!!.put("entityId", "CBI")
            params!!.put("language", "en_US")
            params!!.put("mobileNo", mobileNo)
            params!!.put("branchCode", UserInfoData.getInstance()!!.readDecryptedString("Branch"))
            params!!.put("ifsc", UserInfoData.getInstance()!!.readDecryptedString("IFSC"))
            params!!.put("sessionToken", "")
            params!!.put("channelName", "MBANKING")
            params!!.put("remarks", remarks)
            params!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            params!!.put("txnAmount", amount.toDouble())
            params!!.put("fundDetails", fundDetails)
            params!!.put("rrn", efrmsrrn)
            // The name is looked up by payerAccount through UserModel, and the same lookup fills
            // payerName in the payer block below.
            params!!.put("customerName", UserModel.getInstance()!!.getCustomerNameBasedOnAccountNo(payerAccount))
            params!!.put("mpin", "NA")
            params!!.put("address", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS1"))
            params!!.put("address1", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS2"))
            params!!.put("address2", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS3"))
            params!!.put("address3", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS4"))
            params!!.put("pinCode", UserInfoData.getInstance()!!.readDecryptedString("PINCODE"))
            // The payer block reuses payerAccount and mobileNo, with account type and MMID sent as
            // empty strings. The IFSC !! throws NullPointerException, which is not caught here,
            // when no IFSC is stored.
            params!!.put(
                "payerDetails",
                payerDetailsJson(
                    payerAccount,
                    "",
                    mobileNo,
                    UserInfoData.getInstance()!!.readDecryptedString("IFSC")!!,
                    "",
                    UserModel.getInstance()!!.getCustomerNameBasedOnAccountNo(payerAccount)
                )
            )

            // uniquerequestId: "customerId|device|time|MBANKING|subAction", encrypted
            val uniqueId = UserInfoData.getInstance()!!.readDecryptedString("THMD")
            val deviceId = DeviceInfo.getDeviceInfo(APP.getInstanceOrThrow())
            // The timestamp uses the pattern dd/MM/yyyy HH:mm:ss, so uniquerequestId differs from
            // one second to the next.
            val timestamp = Utilities.formatDate(Date().time, "dd/MM/yyyy HH:mm:ss")
            // getString throws JSONException when baseJson has no subAction string. The catch then
            // logs it, and the request comes back without this call's inputParam because the
            // attach at the end is skipped.
            val signInput = uniqueId + "|" + deviceId + "|" + timestamp + "|MBANKING|" + finalJson!!.getString("subAction")
            var aesKey = Utilities.digest(APP.getInstanceOrThrow(), "SHA256")
            // Keeps the first 16 characters of the digest text as the key passed to signRequest. A
            // digest shorter than 16 characters would make substring throw
            // StringIndexOutOfBoundsException, which is not caught here.
            aesKey = aesKey.substring(0, 16)
            val uniquerequestId = EncryptionUtils.signRequest(signInput, aesKey)
            params!!.put("uniquerequestId", uniquerequestId)

            // For P2P the payee block carries an empty account and only the name; any other mode
            // sends payeeAccount together with the name.
            if (paymentMode != null && (paymentMode == "P2P")) {
                params!!.put("payeeDetails", payeeAccountJson("", payeeName))
            } else {
                params!!.put("payeeDetails", payeeAccountJson(payeeAccount, payeeName))
            }

            params!!.put("device", InnerJsonHandler.buildDeviceJson(context))
            // inputParam and entityId are set only after the signature step, so a failure there
            // leaves both unset by this call.
            finalJson.put("inputParam", params)
            finalJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            Utilities.printStackTrace(Utilities.tag, e)
        }
        return finalJson
    }

    /** The callers' other name for [favouriteRequest]. */
    fun buildSaveFavoriteRequest(accNum: String?, referenceNo: String?): JSONObject? = favouriteRequest(accNum, referenceNo)

    /**
     * Marks referenceNo as a favourite for accNum. isFav is always "Y", so this builder does not
     * clear a favourite.
     */
    fun favouriteRequest(accNum: String?, referenceNo: String?): JSONObject? {
        val finalJson = baseJson
        params = JSONObject()
        try {
            params!!.put("entityId", "CBI")
            params!!.put("language", "en_US")
            params!!.put("accNum", accNum)
            params!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            params!!.put("isFav", "Y")
            params!!.put("referenceNo", referenceNo)
            finalJson!!.put("entityId", "CBI")
            finalJson.put("inputParam", params)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return finalJson
    }

    /**
     * Builds a P2A body with amount "0.00" as a string, with empty remarks, fund details and rrn,
     * and with an empty payer account. Both customer-name lookups pass an empty account number.
     * tpin must be non-null, because its !! throws NullPointerException outside the JSONException
     * catch.
     */
    fun p2aRequest(
        mobileNo: String?,
        tpin: String?,
        payeeAccNo: String,
        payeeIfsc: String
    ): JSONObject? {
        val finalJson = baseJson
        params = JSONObject()
        try {
            params!!.put("txnId", Utilities.generateTxnId())
            params!!.put("paymentMode", "P2A")
            params!!.put("credData", EncryptionUtils.encryptCredential(tpin!!))
            params!!.put("mpin", "NA")
            params!!.put("entityId", "CBI")
            params!!.put("language", "en_US")
            params!!.put("mobileNo", mobileNo)
            params!!.put("branchCode", UserInfoData.getInstance()!!.readDecryptedString("Branch"))
            params!!.put("ifsc", UserInfoData.getInstance()!!.readDecryptedString("IFSC"))
            params!!.put("customerName", UserModel.getInstance()!!.getCustomerNameBasedOnAccountNo(""))
            params!!.put("mpin", "NA")
            params!!.put("address", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS1"))
            params!!.put("address1", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS2"))
            params!!.put("address2", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS3"))
            params!!.put("address3", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS4"))
            params!!.put("pinCode", UserInfoData.getInstance()!!.readDecryptedString("PINCODE"))
            // Falls back to an empty customerAddress when FULLADDRESS reads as null or empty, so
            // this key is always present, unlike the other stored values, which drop out when
            // null.
            if (UserInfoData.getInstance()!!.readDecryptedString("FULLADDRESS") != null && !UserInfoData.getInstance()!!.readDecryptedString("FULLADDRESS").equals(
                    "", false
                )
            ) {
                params!!.put("customerAddress", UserInfoData.getInstance()!!.readDecryptedString("FULLADDRESS"))
            } else {
                params!!.put("customerAddress", "")
            }
            params!!.put("sessionToken", "")
            params!!.put("channelName", "MBANKING")
            params!!.put("remarks", "")
            params!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            params!!.put("txnAmount",  "0.00")
            params!!.put(
                "payerDetails",
                payerDetailsJson(
                    "",
                    "",
                    mobileNo,
                    UserInfoData.getInstance()!!.readDecryptedString("IFSC")!!,
                    "",
                    UserModel.getInstance()!!.getCustomerNameBasedOnAccountNo("")
                )
            )

            params!!.put("fundDetails","")
            params!!.put("rrn", "")
            if("P2A" == "P2P"){
                params!!.put("payeeDetails", payeeBankJson(payeeAccNo,"","","","","MMID","","" ))
            }else{
                params!!.put("payeeDetails", payeeBankJson(payeeAccNo,payeeIfsc,"","","","ACC","","" ))
            }


            params!!.put("device", InnerJsonHandler.buildDeviceJson(context))
            // uniquerequestId: "customerId|device|time|MBANKING|subAction", encrypted
            val uniqueId = UserInfoData.getInstance()!!.readDecryptedString("THMD")
            val deviceId = DeviceInfo.getDeviceInfo(APP.getInstanceOrThrow())
            val timestamp = Utilities.formatDate(Date().time, "dd/MM/yyyy HH:mm:ss")
            // Uses the same signature input as paymentRequest and has the same failure path when
            // subAction is missing.
            val signInput = "$uniqueId|$deviceId|$timestamp|MBANKING|${finalJson!!.getString("subAction")}"
            var aesKey = Utilities.digest(APP.getInstanceOrThrow(), "SHA256")
            // As in paymentRequest, the first 16 characters of the digest text form the key.
            aesKey = aesKey.substring(0, 16)
            val uniquerequestId = EncryptionUtils.signRequest(signInput, aesKey)
            params!!.put("uniquerequestId", uniquerequestId)
            finalJson.put("inputParam", params)
            finalJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            Utilities.printStackTrace(Utilities.tag, e)
        }
        return finalJson
    }


    /**
     * Sends only the customer id and the given flag at entityId and language level; a null flag
     * leaves the flag key out.
     */
    fun flagRequest(flag: String?): JSONObject? {
        val finalJson = baseJson
        params = JSONObject()
        try {
            val mpin = JSONObject()
            params!!.put("entityId", "CBI")
            params!!.put("language", "en_US")
            params!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            params!!.put("flag", flag)
            finalJson!!.put("inputParam", params)
            finalJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return finalJson
    }

    /** ViewBeneficiaryListService: the customer's beneficiaries of one type ("C" own bank, "N" NEFT, "I" IMPS; "" all). */
    fun viewBeneficiary(beneficiaryType: String?): JSONObject? {
        val finalJson = baseJson
        params = JSONObject()
        try {
            params!!.put("entityId", "CBI")
            params!!.put("language", "en_US")
            params!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            params!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            // A null type removes the beneficiaryType key, which is not the same as sending "".
            params!!.put("beneficiaryType", beneficiaryType)
            finalJson!!.put("inputParam", params)
            finalJson.put("entityId", "CBI")
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
        return finalJson
    }

    /**
     * Alias of viewBeneficiary with identical output.
     */
    fun buildBeneficiaryListRequest(beneficiaryType: String?): JSONObject? = viewBeneficiary(beneficiaryType)

    /**
     * Stateless helpers for nested blocks. Each returns a new JSONObject, and a null argument
     * leaves its key out rather than storing null.
     */
    companion object {
        fun payeeAccountJson(payeeAccount: String?, payeeName: String?): JSONObject {
            val obj = JSONObject()
            try {
                obj.put("payeeAccount", payeeAccount)
                obj.put("payeeName", payeeName)
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            return obj
        }

        // The full payee block: payeeCode and payeeAadhaarNum are always empty strings and the
        // rest come from the arguments. Empty strings passed in stay present as keys.
        fun payeeBankJson(
            payeeAccount: String?,
            payeeIfsc: String?,
            payeeMmid: String?,
            payeeName: String?,
            payeeAccountType: String?,
            payeeType: String?,
            payeeAddr: String?,
            payeeMobile: String?
        ): JSONObject {
            val obj = JSONObject()
            try {
                obj.put("payeeCode", "")
                obj.put("payeeAccount", payeeAccount)
                obj.put("payeeMmid", payeeMmid)
                obj.put("payeeName", payeeName)
                obj.put("payeeAccountType", payeeAccountType)
                obj.put("payeeType", payeeType)
                obj.put("payeeIfsc", payeeIfsc)
                obj.put("payeeMobile", payeeMobile)
                obj.put("payeeAddr", payeeAddr)
                obj.put("payeeAadhaarNum", "")
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            return obj
        }

        // An MMID payee block: payeeType is fixed to MMID, and only the mobile number and MMID are
        // taken from the arguments.
        fun mmidPayeeJson(payeeMobile: String?, payeeMmid: String?): JSONObject {
            val obj = JSONObject()
            try {
                obj.put("payeeMmid", payeeMmid)
                obj.put("payeeType", "MMID")
                obj.put("payeeMobile", payeeMobile)
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            return obj
        }

        // The six-field payer block used by paymentRequest and p2aRequest. Both pass empty strings
        // for the fields they lack, so those keys are sent empty rather than dropped.
        fun payerDetailsJson(
            payerAccount: String?,
            payerAccountType: String?,
            payerMobile: String?,
            payerIfsc: String?,
            payerMmid: String?,
            payerName: String?
        ): JSONObject {
            val obj = JSONObject()
            try {
                obj.put("payerAccount", payerAccount)
                obj.put("payerAccountType", payerAccountType)
                obj.put("payerMobile", payerMobile)
                obj.put("payerIfsc", payerIfsc)
                obj.put("payerMmid", payerMmid)
                obj.put("payerName", payerName)
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            return obj
        }

        // getPayeeDetails and getPayerDetails are other names for mmidPayeeJson and
        // payerMobileJson and return exactly what those build.
        fun getPayeeDetails(payeeMobile: String?, payeeMmid: String?): JSONObject = mmidPayeeJson(payeeMobile, payeeMmid)

        fun getPayerDetails(payerMobile: String?, payerIfsc: String?): JSONObject = payerMobileJson(payerMobile, payerIfsc)

        // A payer block with only mobile number and IFSC, a subset of the keys payerDetailsJson
        // writes.
        fun payerMobileJson(payerMobile: String?, payerIfsc: String?): JSONObject {
            val obj = JSONObject()
            try {
                obj.put("payerMobile", payerMobile)
                obj.put("payerIfsc", payerIfsc)
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            return obj
        }
    }
}
