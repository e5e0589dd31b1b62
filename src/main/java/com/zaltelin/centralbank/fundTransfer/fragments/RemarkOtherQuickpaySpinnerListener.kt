/*
 * Records the selected remark and shows emailInput only for the "Customized Remarks" entry. The
 * placeholder at position 0 resets remarks to null without touching emailInput.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView

class RemarkOtherQuickpaySpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {
	
	override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
		if (position > 0) {
			// remarkList is indexed with the spinner position, so it must have at least as many
			// entries as the spinner has items.
			fragment.remarks = fragment.remarkList!![position]
			if (fragment.remarks.toString() == "Customized Remarks") {
				fragment.emailInput!!.visibility = View.VISIBLE
			} else {
				fragment.emailInput!!.visibility = View.GONE
			}
		} else {
			fragment.remarks = null
		}
	}
	
	override fun onNothingSelected(parent: AdapterView<*>) {
	}
}
