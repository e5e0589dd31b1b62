/*
 * Builds the JSON bodies for dashboard-side account, statement, deposit, device, session and loan
 * requests. The constructor turns a BaseRequest for the given subAction and action into the outer
 * object through Gson. Each build method then makes a new inner object and fills it from its
 * arguments, an AccountDetails or ApplyLoanAgainstPPFRequestModel, and values read from the
 * UserInfoData and UserModel singletons. It stores that inner object under "inputParam" in the
 * same outer object. Builders return the shared outer object itself, so keys one call writes there
 * stay in place for the next call on the same instance.
 */
package com.zaltelin.centralbank.dashboard.services

import android.content.Context

import com.google.gson.Gson
import com.zaltelin.centralbank.account.model.AccountDetails
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.ApplyLoanAgainstPPFRequestModel

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

/**
 * One instance holds a single outer request. Construction must succeed in creating it before any
 * build method is called, because every builder dereferences requestJson with !!.
 */
class DashboardInnerJson(mContext: Context, subAction: BaseRequest.SubAction?, action: BaseRequest.Action?) {
    val context: Context = mContext
    /**
     * Outer request body. It is null only when the constructor failed to build it or a caller
     * assigned null. Builders add or overwrite keys on this object in place and never clear it.
     */
    var requestJson: JSONObject? = null
    /**
     * Inner parameter object of the latest build call. Each builder replaces it with a fresh
     * JSONObject before filling it, so unlike requestJson it never carries keys from an earlier
     * call.
     */
    var inputParams: JSONObject? = null

    // The callers' other names for the request body and for the inputParam object it carries.
    var request: JSONObject?
        get() = requestJson
        set(value) { requestJson = value }
    /**
     * Each of these aliases writes requestJson itself, so assigning null through any of them makes
     * the next build call throw NullPointerException at requestJson!!. The JSONException handlers
     * do not catch that exception.
     */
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
    var inputParam: JSONObject?
        get() = inputParams
        set(value) { inputParams = value }
    var inpuParams: JSONObject?
        get() = inputParams
        set(value) { inputParams = value }
    var inputJson: JSONObject?
        get() = inputParams
        set(value) { inputParams = value }
    var requestParams: JSONObject?
        get() = inputParams
        set(value) { inputParams = value }
    var inputParamObj: JSONObject?
        get() = inputParams
        set(value) { inputParams = value }
    var inner: JSONObject?
        get() = inputParams
        set(value) { inputParams = value }
    var parameters: JSONObject?
        get() = inputParams
        set(value) { inputParams = value }
    var innerJson: JSONObject?
        get() = inputParams
        set(value) { inputParams = value }

    /**
     * Both constructor arguments must be non-null. A null one throws NullPointerException at !!,
     * which escapes the constructor because only JSONException is caught.
     */
    init {
        try {
            val data = BaseRequest(subAction!!, action!!)
            val gson = Gson()
            // Serializing with Gson and parsing the text back turns the BaseRequest fields into
            // keys of a mutable JSONObject that the builders can extend with put.
            requestJson = JSONObject(gson.toJson(data))
        } catch (e: JSONException) {
            // On a parse failure requestJson stays null and the error is only reported. The object
            // still exists, but every later build call then fails at requestJson!!.
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
    }

    /**
     * Sends mobile number, account number and account type with the stored customer id. In
     * org.json, put with a null value removes the key. For example, buildAccountRequest("m", null,
     * "SB") yields an inputParam holding only language, mobileNo, accountType and customerId.
     */
    fun buildAccountRequest(mobileNo: String?, accNum: String?, accountType: String?): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                put("language", "en_US")
                put("mobileNo", mobileNo)
                put("accountType", accountType)
                // customerId is whatever UserInfoData returns for the key "THMD". If getInstance()
                // returns null, !! throws NullPointerException, and that exception is not caught
                // here.
                put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                put("accNum", accNum)
            }
            // entityId is written on the outer object and inputParam is replaced. Calling this
            // after another builder overwrites those two keys but leaves any other outer keys the
            // earlier call added.
            requestJson!!.apply {
                put("entityId", "CBI")
                put("inputParam", inputParams)
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        // The returned object is requestJson itself, so if a caller keeps it and then calls
        // another builder, the object it holds changes.
        return requestJson
    }

    /**
     * Statement request for an account and a date range. The customer name is looked up by account
     * number through UserModel, contact and branch fields come from UserInfoData, and the device
     * block comes from InnerJsonHandler.buildDeviceJson. isEmail is passed through unchanged.
     */
    fun buildStatementRequest(isEmail:String?,accountNo:String?,fromDate:String?,toDate:String?):JSONObject?{
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                // entityId is written both inside inputParam and on the outer object, as in the
                // deposit and loan builders.
                put("entityId", "CBI")
                put("language", "en_US")
                put("custName", UserModel.getInstance()!!.getCustomerNameBasedOnAccountNo(accountNo))
                put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                // branchAddress, dob and rrn are sent as fixed literals rather than taken from any
                // argument or stored data.
                put("branchAddress", "")
                put("custAddr", UserInfoData.getInstance()!!.readDecryptedString("FULLADDRESS"))
                put("accountno", accountNo)
                put("dob", "")
                put("branchName", UserInfoData.getInstance()!!.readDecryptedString("Branch"))
                put("rrn", "")
                put("fromDate", fromDate)
                put("toDate", toDate)
                // Here mobileNo is read from UserInfoData under "FKDC". buildAccountRequest and
                // buildCustomerRequest take it from their argument instead.
                put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                put("emailId", UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString())
                put("isEmail", isEmail)
                put("device", InnerJsonHandler.buildDeviceJson(context))
            }
            requestJson!!.apply {
                put("inputParam", inputParams)
                put("entityId", "CBI")
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        return requestJson
    }

    /**
     * Same shape as buildAccountRequest, with flag in place of accountType. A null flag or accNum
     * leaves that key out.
     */
    fun buildAccountFlagRequest(mobileNo: String?, accNum: String?, flag:String?): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                put("language", "en_US")
                put("mobileNo", mobileNo)
                put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                put("accNum", accNum)
                put("flag", flag)
            }
            requestJson!!.apply {
                put("entityId", "CBI")
                put("inputParam", inputParams)
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        return requestJson
    }

    /**
     * Customer-level body holding the stored customer id, the language and the given mobile
     * number. buildCustomerIdRequest builds the same keys but takes the customer id as an
     * argument.
     */
    fun buildCustomerRequest(mobileNo: String?): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                put("language", "en_US")
                put("mobileNo", mobileNo)
            }
            requestJson!!.apply {
                put("inputParam", inputParams)
                put("entityId", "CBI")
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        return requestJson
    }

    /**
     * Deposit details body built from one AccountDetails plus the stored address and contact
     * fields. Several keys map to differently named fields: branchName takes branchCode,
     * maturityAmount takes currentBal, amount_maturity_bal takes availableBal, and
     * noOfInstallments takes totalNoOfInstallmentPaid.
     */
    fun buildDepositDetailsRequest(details: AccountDetails, isEmail: String?): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                put("entityId", "CBI")
                put("language", "en_US")
                put("custName", details.accountName)
                put(
                    "customerId",
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )
                put("address1", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS1"))
                put("address2", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS2"))
                put("city", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS4"))
                put("pinCode", UserInfoData.getInstance()!!.readDecryptedString("PINCODE"))
                put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                put("emailId", UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString())
                put("accountType", details.prodDescription)
                put("accountno", details.accountNo)
                put("branchName", details.branchCode)
                put("amount_deposited", details.amountDeposited)
                put("interestRate", details.interestRate)
                put("termOfAccount", details.termOfAccount)
                put("amount", details.txnAmount)
                put("intlAtm", details.installmentAmount)
                put("noOfInstallments", details.totalNoOfInstallmentPaid)
                put("no_of_installment_paid", details.noOfInstallmentPaid)
                put("no_of_overdue_installment", details.noOfOverDueInstallment)
                put("maturityAmount", details.currentBal)
                put("interest_acc", details.interestAccount)
                put("amount_maturity_bal", details.availableBal)
                put("deposite_date", details.depositDate)
                put("maturityDate", details.maturityDate)
                put("rrn", "")
                val data = details.currentBal
                // Only numeric balances are converted to words; anything else is sent as-is
                if (!data.isNullOrEmpty() && data.toDoubleOrNull() != null) {
                    put(
                        "maturity_amount_in_words",
                        Utilities.amountToWords(details.currentBal)
                    )
                } else {
                    // Non-numeric balances pass through unchanged, so "abc" is sent as "abc". A
                    // null currentBal becomes the text "null", because Kotlin's toString on a null
                    // reference returns that string. A value such as "1500.50" takes the branch
                    // above and is converted to words.
                    put("maturity_amount_in_words", data.toString())
                }
                put("isEmail", isEmail)
            }
            requestJson!!.apply {
                put("inputParam", inputParams)
                put("entityId", "CBI")
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        return requestJson
    }

    /**
     * Matches buildDepositDetailsRequest, except that termOfAccount and amount are not sent and
     * the words for the maturity amount are produced without the numeric check.
     */
    fun buildDepositSummaryRequest(details: AccountDetails, isEmail: String?): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                put("entityId", "CBI")
                put("language", "en_US")
                put("custName", details.accountName)
                put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                put("address1", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS1"))
                put("address2", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS2"))
                put("city", UserInfoData.getInstance()!!.readDecryptedString("ADDRESS4"))
                put("pinCode", UserInfoData.getInstance()!!.readDecryptedString("PINCODE"))
                put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                put("emailId", UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString())
                put("accountType", details.prodDescription)
                put("accountno", details.accountNo)
                put("branchName", details.branchCode)
                put("amount_deposited", details.amountDeposited)
                put("interestRate", details.interestRate)
                put("intlAtm", details.installmentAmount)
                put("noOfInstallments", details.totalNoOfInstallmentPaid)
                put("no_of_installment_paid", details.noOfInstallmentPaid)
                put("no_of_overdue_installment", details.noOfOverDueInstallment)
                put("maturityAmount", details.currentBal)
                put("interest_acc", details.interestAccount)
                put("amount_maturity_bal", details.availableBal)
                put("deposite_date", details.depositDate)
                put("maturityDate", details.maturityDate)
                put("rrn", "")
                // currentBal goes to Utilities.amountToWords as it is, with no test for null or
                // non-numeric text before the call.
                put("maturity_amount_in_words", Utilities.amountToWords(details.currentBal))
                put("isEmail", isEmail)
            }
            requestJson!!.apply {
                put("inputParam", inputParams)
                put("entityId", "CBI")
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        return requestJson
    }

    /**
     * Like buildCustomerRequest, but customerId comes from the argument. A null customerId removes
     * the key rather than falling back to the stored value.
     */
    fun buildCustomerIdRequest(mobileNo: String?, customerId:String?): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                put("customerId", customerId)
                put("language", "en_US")
                put("mobileNo", mobileNo)
            }
            requestJson!!.apply {
                put("inputParam", inputParams)
                put("entityId", "CBI")
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        return requestJson
    }

    /**
     * Body with only the entity id and a language value inside inputParam. The language value goes
     * under the key "lang" here, where the other builders use "language".
     */
    fun buildBaseRequest():JSONObject?{
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                put("entityId","CBI")
                put("lang","en_US")
            }
            requestJson!!.apply {
                put("inputParam",inputParams)
                put("entityId","CBI")
            }
        }catch (e:JSONException){
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        return requestJson
    }

    /**
     * Statement fetch for an account and a date range, carrying the device block from
     * InnerJsonHandler. fromDate and toDate are passed through as given, with no check on their
     * format or order.
     */
    fun buildAccountStatementRequest(accountNo: String?,fromDate:String?,toDate:String?): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                put("language", "en_US")
                put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                put("accountno", accountNo)
                put("fromDate", fromDate)
                put("toDate", toDate)
                put("device",InnerJsonHandler.buildDeviceJson(context))
            }
            requestJson!!.apply {
                put("entityId", "CBI")
                put("inputParam", inputParams)
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        return requestJson
    }

    /**
     * Sends the stored customer id and mobile number with a device block built from context, the
     * Context captured at construction.
     */
    fun buildDeviceRequest(): JSONObject?{
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                put("language", "en_US")
                put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                put("device",InnerJsonHandler.buildDeviceJson(context))
            }
            requestJson!!.apply {
                put("entityId", "CBI")
                put("inputParam", inputParams)
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        return requestJson
    }

    /**
     * Session body. The customer id goes inside inputParam, while mobileNo is written on the outer
     * object next to inputParam rather than inside it.
     */
    fun buildSessionRequest(): JSONObject?{
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                put("language", "en_US")
                put("entityId", "CBI")
                put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            }
            requestJson!!.apply {
                put("inputParam", inputParams)
                put("entityId", "CBI")
                // Because this mobileNo sits on the outer object, it stays on requestJson through
                // any later builder call on the same instance; no builder removes outer keys.
                put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        return requestJson
    }

    /**
     * Loan-against-PPF body that combines stored customer data, the model's account number,
     * amount, rrn and PPF account, and the loan terms passed in. Term and rate are sent as display
     * text, not as numbers.
     */
    fun buildLoanApplicationRequest(model: ApplyLoanAgainstPPFRequestModel, isEmail: String?, loanAccount: String?, termMonths: String?,rateOfInterest: String?, transactionDate: String?): JSONObject? {
        inputParams = JSONObject()
        try {
            inputParams!!.apply {
                put("entityId", "CBI")
                put("language", "en_US")
                // customerName is read from UserInfoData under "VFKS" here, whereas the deposit
                // builders take the name from AccountDetails.
                put(
                    "customerName",
                    UserInfoData.getInstance()!!
                        .readDecryptedString("VFKS")
                )
                put(
                    "customerId",
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )
                put(
                    "address1",
                    UserInfoData.getInstance()!!.readDecryptedString("ADDRESS1")
                )
                put(
                    "address2",
                    UserInfoData.getInstance()!!.readDecryptedString("ADDRESS2")
                )
                put(
                    "custAddr",
                    UserInfoData.getInstance()!!.readDecryptedString("FULLADDRESS")
                )
                put(
                    "city",
                    UserInfoData.getInstance()!!.readDecryptedString("ADDRESS4")
                )
                put(
                    "pinCode",
                    UserInfoData.getInstance()!!.readDecryptedString("PINCODE")
                )
                put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                )
                put(
                    "emailId",
                    UserInfoData.getInstance()!!.readDecryptedString("MAIL").toString()
                )
                put(
                    "accountNum",
                    model.accountno
                )
                put(
                    "loanAccount",
                    loanAccount
                )
                // String templates render a null argument as "null", so the key is never removed.
                // A rateOfInterest of "7.1" gives "7.1 P.A.", and null gives "null P.A.".
                put("rateOfInterest", "$rateOfInterest P.A.")
                // A termMonths of "12" becomes "12 Months". A null termMonths gives "null Months".
                put("termOfAccount", "$termMonths Months")
                put("transactionDate", transactionDate)
                // amount must be non-null, because !! throws NullPointerException, which the
                // JSONException handler does not catch. Surrounding spaces are trimmed, so " 5000
                // " is sent as "5000".
                put("amount", model.amount!!.trim())
                put(
                    "rrn",
                    model.rrn
                )
                put(
                    "ppfAccountNum",
                    model.ppfAccountNum
                )
                put("isEmail", isEmail)
            }
            requestJson!!.apply {
                put("inputParam", inputParams)
                put("entityId", "CBI")
            }
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e,StringBuilder(),"CENT")
        }
        // After a reported JSONException, the method still returns requestJson, holding whatever
        // keys were set before the failure.
        return requestJson
    }
}
