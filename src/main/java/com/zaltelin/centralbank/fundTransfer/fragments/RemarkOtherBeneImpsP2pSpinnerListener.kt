/*
 * Tracks the remark chosen in this spinner. impsRemarksInput is shown only for "Customized
 * Remarks" and hidden for any other remark, while the placeholder at position 0 sets remarks to
 * null.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView

class RemarkOtherBeneImpsP2pSpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {
	
	override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
		if (position > 0) {
			// Spinner positions index remarkList directly, so the list's first entry lines up with
			// the placeholder item.
			fragment.remarks = fragment.remarkList!![position]
			if (fragment.remarks.toString() == "Customized Remarks") {
				fragment.impsRemarksInput!!.visibility = View.VISIBLE
			} else {
				fragment.impsRemarksInput!!.visibility = View.GONE
			}
		} else {
			fragment.remarks = null
		}
	}
	
	override fun onNothingSelected(parent: AdapterView<*>) {
	}
}
