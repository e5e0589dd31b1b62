/*
 * The dialog's negative button opens the system folder picker through the fragment's
 * resultLauncher, and its positive button does nothing.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.content.Intent
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick

class OpenDocumentTreeDialogClick(private val fragment: FundTransferFragment) : CustomDialogClick {
	
	override fun onPositiveClick(tag: Constants.ErrorDialogTag?) { }
	
	override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
		// If resultLauncher is null the safe call skips the launch, and no picker appears.
		val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
		fragment.resultLauncher?.launch(intent)
	}
}
