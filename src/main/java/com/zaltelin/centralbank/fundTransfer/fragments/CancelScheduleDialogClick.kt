/*
 * Handles the button callbacks of the dialog for cancelling a scheduled transfer. The negative
 * button builds a cancel request that carries the model's cancelRRNId and passes it to the owning
 * fragment's sendRequest. The positive button does nothing. The fragment's onResponse later
 * recognises the reply by the "CancelScheduleFundTransferService" tag that is passed here.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.fundTransfer.model.ScheduleViewModel
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Holds the schedule row chosen for cancellation and the fragment that sends the request and
 * receives its response.
 */
class CancelScheduleDialogClick internal constructor(val model: ScheduleViewModel,
                                                     val fragment: ViewScheduleFragment) : CustomDialogClick {

    /**
     * The negative button starts the cancellation. Nothing is sent when the model has no
     * cancelRRNId or when the fragment is no longer attached to an activity.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (model.cancelRRNId != null) {
            val token = model.cancelRRNId
            if (fragment.activity != null) {
                val cencellRequest = FundTransferInnerJson(fragment.activity!!,
                    BaseRequest.SubAction.CancelScheduleFundTransferService,
                    BaseRequest.Action.CancelScheduleFundTransferService)

                // requestJson is taken before inputParam is filled. The filled inputParam is then
                // nested into this same object under the key "inputParam".
                val json = cencellRequest.requestJson
                cencellRequest.inputParam = JSONObject()
                try {
                    cencellRequest.inputParam!!.put("language", "en_US")
                    cencellRequest.inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                    cencellRequest.inputParam!!.put("entityId", "CBI")
                    cencellRequest.inputParam!!.put("cancelRRNId", token)
                    json!!.put("inputParam", cencellRequest.inputParam)
                    json.put("entityId", "CBI")
                } catch (e: JSONException) {
                    // The JSON error is reported and execution continues, so the request below is
                    // still sent whenever json is non-null.
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }

                if (json != null) {
                    // This tag must match the string that ViewScheduleFragment.onResponse compares
                    // against, or the reply will not reach the cancel branch.
                    fragment.sendRequest(fragment.activity!!, json, fragment.getString(R.string.cancel), "CancelScheduleFundTransferService")
                }
            }
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }
}
