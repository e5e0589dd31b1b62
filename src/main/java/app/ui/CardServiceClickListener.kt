/*
 * Handles clicks on the card service screen and turns each one into a card request to the server.
 * The fragment's flowIdentifier picks the flow, and the constructor's action code picks the step.
 * The fragment holds the shared state: pendingArg1 and pendingArg2 carry the confirmation texts
 * and pendingArg3 carries the entered PIN. Temporary block and un-block send their request
 * straight from action 0. Permanent block and PIN regeneration first open a confirmation sheet in
 * action 0, and the request is sent from action 2. So action 0 must run before action 2 for those
 * two flows.
 */
package app.ui

import android.view.View

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.CommonCardFragment
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

// Click handler for the card service screen; action 0 submits, 2 confirms, others close the dialog.
class CardServiceClickListener(private val fragment: CommonCardFragment, private val action: Int) : View.OnClickListener {
    /**
     * Flows are matched by substring in a fixed order, and the first branch that matches wins.
     * flowIdentifier must be non-null, or the `!!` throws before any branch runs.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // No request goes out here. The prompt texts are stored and the sheet is shown,
                // and the request is built later under action 2. pendingArg3 is emptied because
                // this flow needs no PIN.
                if (fragment.flowIdentifier!!.contains("Permanent Block Debit Card")) {
                    fragment.pendingArg3 = ""
                    fragment.pendingArg2 = "Block Debit Card"
                    fragment.pendingArg1 = "Are you sure, you want to block debit card"
                    fragment.showConfirmationSheet(
                        "Are you sure, you want to block debit card",
                        "Block Debit Card"
                    )
                } else if (fragment.flowIdentifier!!.contains("Debit Card PIN Regeneration")) {
                    // The PIN is captured now because action 2 reads it back from pendingArg3 once
                    // the user confirms.
                    fragment.pendingArg3 = ViewInflater.getPinText(fragment.pinView)

                    fragment.pendingArg2 = "Debit Card PIN Regeneration"
                    fragment.pendingArg1 = "Do you want to generate new PIN for your debit card?"
                    // trim drops every character at or below a space. For example, "12  " counts
                    // as 2 characters and is rejected, while "1234" passes. Any length of 4 or
                    // more is accepted, and pendingArg3 keeps the untrimmed text.
                    if (ViewInflater.getPinText(fragment.pinView).trim { it <= ' ' }.length < 4) {
                        Utilities.showMessage(
                            fragment.rootView,
                            fragment.context,
                            fragment.getString(R.string.str_invalid_4digit_tpin)
                        )
                    } else {
                        // These are the two strings stored just above, so the sheet shows the same
                        // prompt the fields hold.
                        fragment.showConfirmationSheet(fragment.pendingArg1!!, fragment.pendingArg2!!)
                    }
                } else if (fragment.flowIdentifier!!.contains("Temporary Block Debit Card")) {
                    // A temporary block skips the confirmation sheet and sends the request as soon
                    // as the PIN passes the length check. pendingArg1 and pendingArg2 are cleared
                    // because no sheet is shown.
                    fragment.pendingArg3 = ViewInflater.getPinText(fragment.pinView)
                    fragment.pendingArg1 = ""
                    fragment.pendingArg2 = ""
                    if (ViewInflater.getPinText(fragment.pinView).trim { it <= ' ' }.length < 4) {
                        Utilities.showMessage(
                            fragment.rootView,
                            fragment.context,
                            fragment.getString(R.string.str_invalid_4digit_tpin)
                        )
                    } else {
                        val activity = fragment.activity
                        // If the fragment has no activity, nothing is sent and no message is
                        // shown.
                        if (activity != null) {
                            val inputJSON = CardServicesInnerJson(
                                activity,
                                BaseRequest.SubAction.CardWarmListingService,
                                BaseRequest.Action.CardWarmListingService
                            )
                            // cardModel must already be set, or the `!!` throws.
                            val cardNum = fragment.cardModel!!.cardNum
                            val pin = fragment.pendingArg3
                            val requestJson = inputJSON.requestJson
                            // A fresh inputParam replaces whatever the constructor may have set,
                            // so only the fields put below are sent.
                            inputJSON.inputParam = JSONObject()
                            try {
                                // Customer id and mobile number come from the user-info singleton
                                // by key. getInstance() must not return null here.
                                inputJSON.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getValue("THMD"))
                                inputJSON.inputParam!!.put("entityId", "CBI")
                                inputJSON.inputParam!!.put("cardNum", cardNum)
                                // The PIN is encrypted before it goes into the request. Only
                                // pendingArg3 holds the plain text.
                                inputJSON.inputParam!!.put("atmPin", EncryptionUtils.encrypt(pin!!))
                                inputJSON.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getValue("FKDC"))
                                inputJSON.inputParam!!.put("rrn", "")
                                requestJson!!.put("entityId", "CBI")
                                requestJson.put("language", "en_US")
                                requestJson.put("device", DeviceInfo.getDeviceDetails(activity))
                                // The filled inputParam is nested inside the outer request next to
                                // entityId, language and device details.
                                requestJson.put("inputParam", inputJSON.inputParam)
                            } catch (e: JSONException) {
                                // A JSON failure is reported under the "CENT" tag and is not
                                // rethrown, so the click handler does not crash.
                                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                            }
                            if (requestJson != null) {
                                // A request is issued only after the PIN check passes and an
                                // activity exists, with the please-wait text passed along.
                                fragment.callWebService(
                                    fragment.activity,
                                    requestJson,
                                    fragment.getString(R.string.please_wait),
                                    "CardWarmListingService"
                                )
                            }
                        }
                    }
                } else if (fragment.flowIdentifier!!.contains("Temporary Un-Block Debit Card")) {
                    // "Temporary Un-Block Debit Card" does not contain "Temporary Block Debit
                    // Card", so un-block requests reach this branch. The steps match the temporary
                    // block, but the action is CardUnwarmlisting.
                    fragment.pendingArg3 = ViewInflater.getPinText(fragment.pinView)
                    fragment.pendingArg1 = ""
                    fragment.pendingArg2 = ""
                    if (ViewInflater.getPinText(fragment.pinView).trim { it <= ' ' }.length < 4) {
                        Utilities.showMessage(
                            fragment.rootView,
                            fragment.context,
                            fragment.getString(R.string.str_invalid_4digit_tpin)
                        )
                    } else {
                        val activity = fragment.activity
                        if (activity != null) {
                            val inputJSON = CardServicesInnerJson(
                                activity,
                                BaseRequest.SubAction.CardUnwarmlisting,
                                BaseRequest.Action.CardUnwarmlisting
                            )
                            // As in the block branch, cardModel must be set and the PIN comes from
                            // pendingArg3, stored a few lines above.
                            val cardNum = fragment.cardModel!!.cardNum
                            val pin = fragment.pendingArg3
                            val requestJson = inputJSON.requestJson
                            inputJSON.inputParam = JSONObject()
                            try {
                                inputJSON.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getValue("THMD"))
                                inputJSON.inputParam!!.put("entityId", "CBI")
                                inputJSON.inputParam!!.put("cardNum", cardNum)
                                // The PIN is encrypted before it is sent as atmPin.
                                inputJSON.inputParam!!.put("atmPin", EncryptionUtils.encrypt(pin!!))
                                inputJSON.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getValue("FKDC"))
                                inputJSON.inputParam!!.put("rrn", "")
                                requestJson!!.put("entityId", "CBI")
                                requestJson.put("language", "en_US")
                                requestJson.put("device", DeviceInfo.getDeviceDetails(activity))
                                requestJson.put("inputParam", inputJSON.inputParam)
                            } catch (e: JSONException) {
                                // The failure is reported and swallowed here as well.
                                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                            }
                            if (requestJson != null) {
                                fragment.callWebService(
                                    fragment.activity,
                                    requestJson,
                                    fragment.getString(R.string.please_wait),
                                    "CardUnwarmlisting"
                                )
                            }
                        }
                    }
                }
            }
            // Action 1 only closes the sheet. bottomSheetDialog must exist, or the `!!` throws.
            1 -> fragment.bottomSheetDialog!!.dismiss()
            2 -> {
                // The sheet is closed first in every flow. If flowIdentifier matches neither
                // branch below, closing it is all that happens.
                fragment.bottomSheetDialog!!.dismiss()
                // The user has confirmed a permanent block, so the hot-listing request goes out
                // now. atmPin is empty because this flow never asks for a PIN.
                if (fragment.flowIdentifier!!.contains("Permanent Block Debit Card")) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val inputJSON = CardServicesInnerJson(
                            activity,
                            BaseRequest.SubAction.CardHotListingService,
                            BaseRequest.Action.CardHotListingService
                        )
                        val cardNum = fragment.cardModel!!.cardNum
                        val requestJson = inputJSON.requestJson
                        inputJSON.inputParam = JSONObject()
                        try {
                            inputJSON.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getValue("THMD"))
                            inputJSON.inputParam!!.put("entityId", "CBI")
                            inputJSON.inputParam!!.put("cardNum", cardNum)
                            inputJSON.inputParam!!.put("atmPin", "")
                            inputJSON.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getValue("FKDC"))
                            inputJSON.inputParam!!.put("rrn", "")
                            requestJson!!.put("entityId", "CBI")
                            // Device data comes from InnerJsonHandler here and no language field
                            // is added, unlike the temporary block and un-block requests.
                            requestJson.put("device", InnerJsonHandler.getDeviceJson(activity))
                            requestJson.put("inputParam", inputJSON.inputParam)
                        } catch (e: JSONException) {
                            // The JSON failure is reported under "CENT" and not rethrown.
                            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                        }
                        if (requestJson != null) {
                            fragment.callWebService(
                                fragment.activity,
                                requestJson,
                                fragment.getString(R.string.please_wait),
                                "CardHostilingService"
                            )
                        }
                    }
                } else if (fragment.flowIdentifier!!.contains("Debit Card PIN Regeneration")) {
                    // The confirmed PIN regeneration request is built only when the fragment still
                    // has an activity.
                    val activity = fragment.activity
                    if (activity != null) {
                        val inputJSON = CardServicesInnerJson(
                            activity,
                            BaseRequest.SubAction.CardRePinService,
                            BaseRequest.Action.CardRePinService
                        )
                        val cardNum = fragment.cardModel!!.cardNum
                        // This reads the PIN stored by action 0. If action 2 runs without that
                        // earlier step, pendingArg3 may be null and the `!!` below throws.
                        val pin = fragment.pendingArg3
                        val requestJson = inputJSON.requestJson
                        inputJSON.inputParam = JSONObject()
                        try {
                            inputJSON.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getValue("THMD"))
                            inputJSON.inputParam!!.put("rrn", "")
                            inputJSON.inputParam!!.put("entityId", "CBI")
                            inputJSON.inputParam!!.put("language", "en_US")
                            inputJSON.inputParam!!.put("cardNum", cardNum)
                            // The encrypted PIN goes out as credData. Language and channelName sit
                            // inside inputParam, and the outer request carries no device field.
                            inputJSON.inputParam!!.put("credData", EncryptionUtils.encrypt(pin!!))
                            inputJSON.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getValue("FKDC"))
                            inputJSON.inputParam!!.put("channelName", "MBANKING")
                            requestJson!!.put("entityId", "CBI")
                            requestJson.put("inputParam", inputJSON.inputParam)
                        } catch (e: JSONException) {
                            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                        }
                        if (requestJson != null) {
                            fragment.callWebService(
                                fragment.activity,
                                requestJson,
                                fragment.getString(R.string.please_wait),
                                "CardRePinService"
                            )
                        }
                    }
                }
            }
            else -> fragment.bottomSheetDialog!!.dismiss()
        }
    }

}
