/*
 * Dialog listener that builds an AccountSummaryPDFService request from the fragment's card and its
 * current startDate and endDate, then sends it through the fragment's sendRequest. The negative
 * button passes isEmail "N" under the "AccountSummaryPDFService" tag, so the reply reaches the PDF
 * branch of onResponse. The positive button passes "Y" under "AccountSummaryEMAILService", so the
 * reply reaches the e-mail branch.
 */
package com.zaltelin.centralbank.cardservices.fragment

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest.Action
import com.zaltelin.centralbank.common.services.BaseRequest.SubAction
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick

// Dialog Listener Implementation
class PdfDownloadDialogClick(
    private val fragment: NcmcTransactionStatementFragment
) : CustomDialogClick {

    override fun onNegativeClick(tag: ErrorDialogTag) {
        fragment.activity?.let { activity ->
            val dashboardInnerJson = DashboardInnerJson(
                activity,
                SubAction.AccountSummaryPDFService,
                Action.AccountSummaryPDFService
            )
            // cardModel must be set here, or the call throws; nothing is sent when the fragment
            // has no activity.
            dashboardInnerJson.buildStatementRequest(
                "N",
                fragment.cardModel!!.accountNumber, fragment.startDate, fragment.endDate
            )?.let {
                fragment.sendRequest(
                    fragment.activity!!, it,
                    fragment.getString(R.string.please_wait), "AccountSummaryPDFService"
                )
            }
        }
    }

    override fun onPositiveClick(tag: ErrorDialogTag) {
        fragment.activity?.let { activity ->
            val dashboardInnerJson = DashboardInnerJson(
                activity,
                SubAction.AccountSummaryPDFService,
                Action.AccountSummaryPDFService
            )
            dashboardInnerJson.buildStatementRequest(
                "Y",
                fragment.cardModel!!.accountNumber, fragment.startDate, fragment.endDate
            )?.let {
                // This tag, unlike the request's service name, makes onResponse treat the reply as
                // an e-mail confirmation rather than a PDF.
                fragment.sendRequest(
                    fragment.activity!!, it,
                    fragment.getString(R.string.please_wait), "AccountSummaryEMAILService"
                )
            }
        }
    }
}
