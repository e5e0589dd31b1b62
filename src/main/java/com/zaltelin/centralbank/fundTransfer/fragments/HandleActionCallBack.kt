/*
 * Handles the dialog shown after a transfer. The negative button saves that transfer as a
 * favourite, and the positive button does nothing. The beneficiary key is chosen by
 * fundTransferModel.txnType: SELF uses the destination account, BENE the payee account number, and
 * QUICK the bene name field. Each of these builds a SaveFavoriteTransfer request with
 * transactionRef and hands it to showFundTransferResult. Any other case falls back to
 * FundTransferFragment.saveFavoriteTransfer, driven by which layouts are visible.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import app.ui.showFundTransferResult
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import unnamed.UiHelpers

class HandleActionCallBack(private val fragment: FundTransferFragment) : CustomDialogClick {
	
	override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
	}
	
	override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
		// The three typed branches need a non-null paymentMode; a null mode or an unknown txnType
		// drops to the layout-based fallback.
		if (fragment.fundTransferModel!!.paymentMode != null && fragment.fundTransferModel!!.txnType == "SELF") {
			// UiHelpers.getAccNumOrThrow takes the number from toAccount, and transactionRef must
			// be set, or the !! throws.
			val response = FundTransferInnerJson(
				fragment.activity!!,
				BaseRequest.SubAction.SaveFavoriteTransfer,
				BaseRequest.Action.SaveFavoriteTransfer
			).buildSaveFavoriteRequest(
				UiHelpers.getAccNumOrThrow(fragment.toAccount),
				fragment.transactionRef!!
			)
			showFundTransferResult(
				fragment,
				R.string.please_wait,
				"getString(...)",
				fragment.activity!!, response!!, "SaveFavoriteTransfer"
			)
		} else if (fragment.fundTransferModel!!.paymentMode != null && fragment.fundTransferModel!!.txnType == "BENE") {
			val response = FundTransferInnerJson(
				fragment.activity!!,
				BaseRequest.SubAction.SaveFavoriteTransfer,
				BaseRequest.Action.SaveFavoriteTransfer
			).buildSaveFavoriteRequest(
				fragment.payeeAccountNo,
				fragment.transactionRef!!
			)
			showFundTransferResult(
				fragment,
				R.string.please_wait,
				"getString(...)",
				fragment.activity!!, response!!, "SaveFavoriteTransfer"
			)
			
		} else if (fragment.fundTransferModel!!.paymentMode != null && fragment.fundTransferModel!!.txnType == "QUICK") {
			val response = FundTransferInnerJson(
				fragment.activity!!,
				BaseRequest.SubAction.SaveFavoriteTransfer,
				BaseRequest.Action.SaveFavoriteTransfer
			).buildSaveFavoriteRequest(
				fragment.beneNameEdit.toString(),
				fragment.transactionRef!!
			)
			showFundTransferResult(
				fragment,
				R.string.please_wait,
				"getString(...)",
				fragment.activity!!, response!!, "SaveFavoriteTransfer"
			)
		} else {
			if (fragment.p2aLayout!!.visibility == View.VISIBLE) {
				// With account details shown, the chosen payee's payeeAccNo is used and an empty
				// one skips the save; otherwise the manually typed accountNumberInput2 value is
				// trimmed and used.
				if (fragment.accountDetailsLayout!!.visibility == View.VISIBLE) {
					if (!fragment.payeeAccNo.equals("", ignoreCase = false)) {
						FundTransferFragment.saveFavoriteTransfer(fragment, fragment.payeeAccNo)
					}
				} else {
					FundTransferFragment.saveFavoriteTransfer(fragment,fragment.accountNumberInput2!!.text.toString().trim())
				}
			}
		}
	}
}
