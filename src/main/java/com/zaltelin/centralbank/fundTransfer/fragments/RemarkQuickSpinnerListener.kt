/*
 * Updates fragment.remarks from this spinner and shows intraQuickPayRemarksInput only when
 * "Customized Remarks" is chosen. Position 0 is treated as no selection and sets remarks to null.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView

class RemarkQuickSpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {
	
	override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
		if (position > 0) {
			fragment.remarks = fragment.remarkList!![position]
			// A case-sensitive exact match decides visibility; every other remark hides the custom
			// input.
			if (fragment.remarks.toString() == "Customized Remarks") {
				fragment.intraQuickPayRemarksInput!!.visibility = View.VISIBLE
			} else {
				fragment.intraQuickPayRemarksInput!!.visibility = View.GONE
			}
		} else {
			fragment.remarks = null
		}
	}
	
	override fun onNothingSelected(parent: AdapterView<*>) {
	}
}
