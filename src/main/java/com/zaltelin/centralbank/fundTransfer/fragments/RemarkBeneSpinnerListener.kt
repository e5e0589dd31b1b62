/*
 * Stores the chosen remark in the fragment and shows beneficiaryRemarkInput only when the exact
 * label "Customized Remarks" is picked. Position 0 is a placeholder that clears remarks.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView

class RemarkBeneSpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {
	
	override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
		if (position > 0) {
			fragment.remarks = fragment.remarkList!![position]
			// The comparison is exact and case-sensitive; on position 0 the input keeps whatever
			// visibility it already had.
			if (fragment.remarks.toString() == "Customized Remarks") {
				fragment.beneficiaryRemarkInput!!.visibility = View.VISIBLE
			} else {
				fragment.beneficiaryRemarkInput!!.visibility = View.GONE
			}
		} else {
			fragment.remarks = null
		}
	}
	
	override fun onNothingSelected(parent: AdapterView<*>) {
	}
}
