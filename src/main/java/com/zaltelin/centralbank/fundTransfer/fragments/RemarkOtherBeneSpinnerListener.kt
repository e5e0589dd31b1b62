/*
 * Sets fragment.remarks from the spinner and toggles mobileInput, showing it only when "Customized
 * Remarks" is picked. Selecting position 0 clears remarks and leaves mobileInput's visibility
 * alone.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView

class RemarkOtherBeneSpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {
	
	override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
		if (position > 0) {
			fragment.remarks = fragment.remarkList!![position]
			// remarks.toString() must equal "Customized Remarks" exactly; any other remark hides
			// mobileInput.
			if (fragment.remarks.toString() == "Customized Remarks") {
				fragment.mobileInput!!.visibility = View.VISIBLE
			} else {
				fragment.mobileInput!!.visibility = View.GONE
			}
		} else {
			fragment.remarks = null
		}
	}
	
	override fun onNothingSelected(parent: AdapterView<*>) {
	}
}
