/*
 * Handles clicks on the term deposit opening screen, with one listener per view whose action code
 * picks the behaviour: opening the rates page, choosing the FD or MM scheme, flipping the toggle,
 * asking for a balance enquiry, or validating and submitting the deposit. The state lives on the
 * fragment. Scheme, day, year, month, amount, account and nominee values are read from it, and the
 * scheme choice and the built request model are written back to it. Submitting runs in a fixed
 * order: validate, fill a TDAccountOpeningRequestModel, copy it into the helper's inputParam, add
 * the encrypted TPIN and request id, then pass the JSON to fragment.sendRequest.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.hamburgernavigation.fragments.OpenTermDepoFragment
import com.zaltelin.centralbank.hamburgernavigation.model.TDAccountOpeningRequestModel
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers.getUserInfoValue

/**
 * The action code is fixed when the listener is built; codes 0 to 4 have their own branches and
 * any other value takes the submit path.
 */
class OpenTermDepoClickListener(
    val fragment: OpenTermDepoFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Companion handle for stored user values, read both through getUserInfoValue and through
        // instance.readDecryptedString in the submit path.
        val mInstace = UserInfoData.Companion

        when (action) {

            // Opens the deposit interest rates page
            0 -> {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.bank.example/en/interest-rates-on-deposit")
                )
                // Started from the fragment, so the browser opens over the current activity and no
                // result comes back to this screen.
                fragment.startActivity(browserIntent)
            }

            // FD scheme selected
            1 -> {
                // The default scheme code is later sent as vacId, and an MM default together with
                // day value 1111 changes how the CG scheme is mapped.
                fragment.defaultSchemeCode = "FD"
                // Copies schemeId into schemeCode, so the scheme check in the submit path passes
                // only if schemeId was already non-blank.
                fragment.schemeCode = fragment.schemeId
            }

            // MM scheme selected
            2 -> {
                fragment.defaultSchemeCode = "MM"
                fragment.schemeCode = fragment.schemeId
            }

            // Flips the toggle button
            3 -> {
                // Reads and writes through binding, so this only works while the view exists; a
                // null binding throws here.
                fragment.binding!!.toggleButton.isChecked = !fragment.binding!!.toggleButton.isChecked
            }

            // Balance enquiry for the selected debit account
            4 -> {
                // Returns with no message when no debit account is chosen or the fragment is no
                // longer attached to an activity.
                val accountNumber = fragment.selectedAccount?.accNum ?: return
                val activity = fragment.activity ?: return

                val helper =
                    DashboardInnerJson(
                        activity,
                        BaseRequest.SubAction.BalanceEnquiryService,
                        BaseRequest.Action.BalanceEnquiryService
                    )

                // Value stored under the FKDC key, passed as the first argument to the request
                // builder.
                val mobileNo = getUserInfoValue(mInstace, "FKDC")

                val jsonObject = helper.buildAccountFlagRequest(
                    mobileNo,
                    accountNumber,
                    fragment.selectedAccount!!.accTypeFlag
                )

                // When the builder returns null, nothing is sent and the user gets no feedback.
                if (jsonObject != null) {
                    // The last argument labels this request as the balance enquiry, apart from the
                    // label used for account opening.
                    fragment.sendRequest(
                        fragment.activity,
                        jsonObject,
                        fragment.getString(R.string.please_wait),
                        "BalanceEnquiryService"
                    )
                }
            }

            // Validates the form and sends the account opening request
            else -> {
                val accountSelectionType = fragment.schemeCode
                // Stays empty when every check passes; otherwise the first failing check below
                // sets it.
                var message = ""

                // Branches are tried top to bottom and only the first match runs, so the user sees
                // one message at a time and later branches rely on the earlier ones having passed.
                when {

                    accountSelectionType.isNullOrBlank() -> {
                        message = "Please select Deposit Scheme"
                    }

                    // Check for Days
                    (accountSelectionType.equals("CGD", false) ||
                            accountSelectionType.equals("CG", false) ||
                            accountSelectionType.equals("CS", false) ||
                            accountSelectionType.equals("CND", false) ||
                            accountSelectionType.equals("GARIMA", false)) &&
                            fragment.dayValue.isNullOrBlank() -> {
                        // CGD, CG, CS, CND and GARIMA need a day value; equals is called with
                        // ignoreCase false, so scheme codes must match case exactly.
                        message = "Please select deposit Days"
                    }

                    // Check for Years
                    (accountSelectionType.equals("MM", false) ||
                            accountSelectionType.equals("RD", false) ||
                            accountSelectionType.equals("FD", false) ||
                            accountSelectionType.equals("FM", false)) &&
                            fragment.yearValue.isNullOrEmpty() -> {
                        // MM, RD, FD and FM need a year; FD needs only the year, since it is left
                        // out of the month check below.
                        message = "Please select deposit years"
                    }

                    // Check for Months
                    (accountSelectionType.equals("MM", false) ||
                            accountSelectionType.equals("RD", false) ||
                            accountSelectionType.equals("FM", false)) &&
                            fragment.monthValue.isNullOrEmpty() -> {
                        // MM, RD and FM also need a month, because the year and month values are
                        // added into the term later.
                        message = "Please select deposit months"
                    }

                    // Amount validation
                    fragment.amountText.isBlank() -> {
                        message = "Please enter valid amount."
                    }

                    !Utilities.isNumeric(fragment.amountText) || fragment.amountText.toDouble() <= 0.0 -> {
                        message = "Please enter valid amount."
                    }

                    // Bounds are inclusive: for CS, 10000 and 100000000 pass while 9999 fails.
                    // Schemes not listed in these range checks, such as FD or CG, only get the
                    // positive value check.
                    accountSelectionType.equals("CS", false) &&
                            (fragment.amountText.toDouble() < 10000.0 || fragment.amountText.toDouble() > 100000000.0) -> {

                        message =
                            "Please enter the Deposit amount in the range Min 10,000 Rs to\nMax 10,00,00,000 Rs"
                    }

                    // CND starts at 1500001, so an amount of 1500000 fails and 1500001 passes.
                    accountSelectionType.equals("CND", false) &&
                            (fragment.amountText.toDouble() < 1500001.0 || fragment.amountText.toDouble() > 100000000.0) -> {

                        message =
                            "Please enter the Deposit amount in the range Min 15,00,001 Rs to\nMax 10,00,00,000 Rs"
                    }

                    // FM accepts 100000 up to 19999999, both ends included.
                    accountSelectionType.equals("FM", false) &&
                            (fragment.amountText.toDouble() < 100000.0 || fragment.amountText.toDouble() > 19999999.0) -> {

                        message =
                            "Please enter the Deposit amount in the range Min 1,00,000 Rs to\nMax 1,99,99,999 Rs"
                    }

                    accountSelectionType.equals("GARIMA", false) &&
                            (fragment.amountText.toDouble() < 10000.0 || fragment.amountText.toDouble() > 100000000.0) -> {

                        message =
                            "Please enter the Deposit amount in the range Min 10,000 Rs to Max\n10,00,00,000 Rs"
                    }

                    // Checked after the amount, so a bad amount is reported first even when no
                    // debit account is chosen.
                    fragment.selectedAccount == null -> {
                        message = "Please select debit account"
                    }

                    // The TPIN must be non-blank and at least 8 characters; 7 characters fails.
                    fragment.binding!!.tpin.text.isNullOrBlank() ||
                            fragment.binding!!.tpin.text.length < 8 -> {

                        message = "Please enter valid TPIN"
                    }
                }

                // Every message set above is non-blank, so result and the snackbar condition below
                // always agree.
                val result = message.isEmpty()

                if (message.isNotBlank()) {
                    Utilities.showSnackbar(fragment.binding!!.root, fragment.activity, message)
                }

                if (result) {

                    // Each valid submit replaces any earlier request model on the fragment with a
                    // new one.
                    fragment.openingRequest = TDAccountOpeningRequestModel()
                    // Starts as the scheme code and is replaced by a G code only for CGD, and for
                    // CG when the MM and 1111 combination is chosen.
                    var accountType = fragment.schemeCode

                    when {

                        // The G code replaces the scheme code in the request and is what goes out
                        // as accountType. Days "1", "2" and "3" map to G1 to G3, and any other value
                        // maps to G4.
                        fragment.schemeCode.equals("CGD", false) -> {

                            // termOfAccount keeps the raw day value while accountType carries the
                            // G code, so a day value of 2 gives termOfAccount 2 and accountType
                            // G2.
                            fragment.openingRequest!!.termOfAccount = fragment.dayValue

                            when {
                                fragment.dayValue.equals("1", false) -> accountType = "G1"
                                fragment.dayValue.equals("2", false) -> accountType = "G2"
                                fragment.dayValue.equals("3", false) -> accountType = "G3"
                                else -> accountType = "G4"
                            }
                        }

                        fragment.schemeCode.equals("CG", false) -> {

                            if (fragment.defaultSchemeCode.equals("MM", false) &&
                                fragment.dayValue.equals("1111", false)
                            ) {

                                // In this case both fields are fixed, termOfAccount 4 and
                                // accountType G4, whatever day value was picked.
                                fragment.openingRequest!!.termOfAccount = "4"
                                accountType = "G4"

                            } else {

                                // Otherwise CG keeps its own code as accountType and sends the day
                                // value as the term.
                                fragment.openingRequest!!.termOfAccount = fragment.dayValue
                            }
                        }

                        fragment.schemeCode.equals("CS", false) ||
                                fragment.schemeCode.equals("CND", false) ||
                                fragment.schemeCode.equals("GARIMA", false) -> {

                            fragment.openingRequest!!.termOfAccount = fragment.dayValue
                        }

                        fragment.schemeCode.equals("FD", false) -> {

                            // Converting to Int and back normalises the year text, so 05 is sent
                            // as 5.
                            fragment.openingRequest!!.termOfAccount =
                                fragment.yearValue!!.toInt().toString()
                        }

                        fragment.schemeCode.equals("MM", false) ||
                                fragment.schemeCode.equals("RD", false) ||
                                fragment.schemeCode.equals("FM", false) -> {

                            // Year and month values are added as plain integers, so yearValue 1
                            // and monthValue 6 give termOfAccount 7.
                            val totalMonths =
                                fragment.yearValue!!.toInt() + fragment.monthValue!!.toInt()

                            fragment.openingRequest!!.termOfAccount = totalMonths.toString()
                        }
                    }

                    // Only FM sets schemeCode and autoRenew on the model; for other schemes those
                    // fields keep the model's defaults when they are copied into inputParam.
                    if (fragment.schemeCode.equals("FM", false)) {

                        fragment.openingRequest!!.schemeCode = fragment.floatingSchemeName
                        fragment.openingRequest!!.autoRenew = fragment.autoRenewal
                    }

                    fragment.openingRequest!!.accountType = accountType
                    fragment.openingRequest!!.accountno = fragment.selectedAccount!!.accNum
                    fragment.openingRequest!!.txnAmount = fragment.amountText
                    // vacId carries the default scheme code set by actions 1 and 2, not the
                    // selected schemeCode.
                    fragment.openingRequest!!.vacId = fragment.defaultSchemeCode

                    // Nominee fields are copied only when a nominee exists and has a non-empty
                    // name; otherwise blanks are sent, with minorFlag and checker set to N.
                    if (fragment.nomineeDetails != null &&
                        !fragment.nomineeDetails!!.nomineeName.isNullOrEmpty()
                    ) {

                        fragment.openingRequest!!.nomineeName = fragment.nomineeDetails!!.nomineeName
                        fragment.openingRequest!!.nomineeAddress = fragment.nomineeDetails!!.nomineeAddress
                        fragment.openingRequest!!.nomineeTitle = fragment.nomineeDetails!!.nomineeTitle
                        fragment.openingRequest!!.nomineeRelation = fragment.nomineeDetails!!.nomineeRelation
                        fragment.openingRequest!!.nomineeDob = fragment.nomineeDetails!!.nomineeDob
                        // The registration flag is sent blank in both branches.
                        fragment.openingRequest!!.nomineeRegistrationFlag = ""
                        fragment.openingRequest!!.minorFlag = fragment.nomineeDetails!!.minorFlag
                        fragment.openingRequest!!.gurdianName = fragment.nomineeDetails!!.gurdianName
                        fragment.openingRequest!!.checker = fragment.nomineeDetails!!.checker

                    } else {

                        fragment.openingRequest!!.nomineeName = ""
                        fragment.openingRequest!!.nomineeAddress = ""
                        fragment.openingRequest!!.nomineeTitle = ""
                        fragment.openingRequest!!.nomineeRelation = ""
                        fragment.openingRequest!!.nomineeDob = ""
                        fragment.openingRequest!!.nomineeRegistrationFlag = ""
                        fragment.openingRequest!!.minorFlag = "N"
                        fragment.openingRequest!!.gurdianName = ""
                        fragment.openingRequest!!.checker = "N"
                    }

                    // Kept in plain form on the model; only the encrypted form goes into the
                    // request below.
                    fragment.openingRequest!!.tpin = fragment.binding!!.tpin.text.toString()

                    // If the fragment is detached at this point, the listener returns with no
                    // message, after the model has already been stored on the fragment.
                    val helper = HambugerInnerJson(
                        fragment.activity ?: return,
                        BaseRequest.SubAction.AccountOpeningRequestService,
                        BaseRequest.Action.AccountOpeningRequestService
                    )

                    // Taken from the helper before inputParam is replaced; it gets the new
                    // inputParam and entityId at the end of the try block.
                    val jsonObject = helper.requestJson
                    // A new object, so each field the service receives is one of those put below.
                    helper.inputParam = JSONObject()

                    try {

                        helper.inputParam!!.put("entityId", "CBI")
                        helper.inputParam!!.put("language", "en_US")

                        // mobileNo and customerId are read from stored user data under the FKDC
                        // and THMD keys, decrypted on read.
                        helper.inputParam!!.put(
                            "mobileNo",
                            mInstace.instance!!.readDecryptedString("FKDC")
                        )

                        helper.inputParam!!.put(
                            "customerId",
                            mInstace.instance!!.readDecryptedString("THMD")
                        )

                        helper.inputParam!!.put(
                            "termOfAccount",
                            fragment.openingRequest!!.termOfAccount
                        )

                        helper.inputParam!!.put(
                            "accountType",
                            fragment.openingRequest!!.accountType
                        )

                        helper.inputParam!!.put(
                            "customerType",
                            mInstace.instance!!.readDecryptedString("customerType")
                        )

                        helper.inputParam!!.put(
                            "vacId",
                            fragment.openingRequest!!.vacId
                        )

                        helper.inputParam!!.put(
                            "autoRenew",
                            fragment.openingRequest!!.autoRenew
                        )

                        helper.inputParam!!.put(
                            "schemeCode",
                            fragment.openingRequest!!.schemeCode
                        )

                        helper.inputParam!!.put(
                            "vacId",
                            fragment.openingRequest!!.vacId
                        )

                        helper.inputParam!!.put(
                            "accountno",
                            fragment.openingRequest!!.accountno
                        )

                        helper.inputParam!!.put(
                            "minorFlag",
                            fragment.openingRequest!!.minorFlag
                        )

                        helper.inputParam!!.put(
                            "txnAmount",
                            fragment.openingRequest!!.txnAmount
                        )

                        helper.inputParam!!.put(
                            "nomineeName",
                            fragment.openingRequest!!.nomineeName
                        )

                        helper.inputParam!!.put(
                            "nomineeAddress",
                            fragment.openingRequest!!.nomineeAddress
                        )

                        helper.inputParam!!.put(
                            "nomineeTitle",
                            fragment.openingRequest!!.nomineeTitle
                        )

                        helper.inputParam!!.put(
                            "nomineeRelation",
                            fragment.openingRequest!!.nomineeRelation
                        )

                        helper.inputParam!!.put(
                            "nomineeDOB",
                            fragment.openingRequest!!.nomineeDob
                        )

                        helper.inputParam!!.put(
                            "gurdianName",
                            fragment.openingRequest!!.gurdianName
                        )

                        helper.inputParam!!.put(
                            "nomineeRegistrationFlag",
                            fragment.openingRequest!!.nomineeRegistrationFlag
                        )

                        helper.inputParam!!.put(
                            "checker",
                            fragment.openingRequest!!.checker
                        )

                        // The same channel text is also used inside the raw request id string
                        // below.
                        helper.inputParam!!.put(
                            "channelName",
                            "MBANKING"
                        )

                        // The TPIN goes out only in encrypted form, under credData.
                        val encryptedNocPin =
                            EncryptionUtils.encryptTpin(fragment.openingRequest!!.tpin!!)

                        helper.inputParam!!.put(
                            "credData",
                            encryptedNocPin
                        )

                        val customerId =
                            mInstace.instance!!.readDecryptedString("THMD")

                        // Application instance used for both the device id and the key hash below.
                        val active = APP.instanceOrThrow

                        val deviceId = DeviceInfo.getDeviceId(active)

                        // The timestamp is formatted to the second, so two submits with the same
                        // data in the same second give the same raw string.
                        val timeStamp =
                            Utilities.formatDate(
                                Date().time,
                                "dd/MM/yyyy HH:mm:ss"
                            )

                        // Pipe-joined as customerId|deviceId|timestamp|MBANKING|subAction, with
                        // subAction read from the request JSON; if that key is missing, getString
                        // throws JSONException and the rest of the try block is skipped.
                        val rawString =
                            "$customerId|$deviceId|$timeStamp|MBANKING|" +
                                    jsonObject!!.getString("subAction")

                        val shaHash =
                            Utilities.getHash(active, "SHA256")

                        // The first 16 characters of the SHA256 hash text become the key for
                        // encryptWithKey.
                        val secretKey =
                            shaHash.substring(0, 16)

                        val encryptedUniqueRequestId =
                            EncryptionUtils.encryptWithKey(rawString, secretKey)

                        helper.inputParam!!.put(
                            "uniquerequestId",
                            encryptedUniqueRequestId
                        )

                        jsonObject.put("inputParam", helper.inputParam)
                        jsonObject.put("entityId", "CBI")

                    } catch (e: JSONException) {
                        // A JSON failure is only printed. The request is still sent below with the
                        // fields put before the failure, and without inputParam if the failure
                        // came before the final puts.
                        try {
                            e.printStackTrace()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }

                    // Sending is skipped when the helper gave no request JSON; the
                    // TDAccOpeningRequest label sets this send apart from the balance enquiry.
                    if (jsonObject != null) {

                        fragment.sendRequest(
                            fragment.activity,
                            jsonObject,
                            fragment.getString(R.string.please_wait),
                            "TDAccOpeningRequest"
                        )
                    }
                }
            }
        }
    }
}
