/*
 * Stores the chosen remark and shows ifscInput only for "Customized Remarks". Unlike the other
 * remark listeners, position 0 stores remarkList[0] instead of null, so remarks is never null
 * after a selection here.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.view.View
import android.widget.AdapterView

class RemarkSpinnerListener(private val fragment: FundTransferFragment) : AdapterView.OnItemSelectedListener {
	
	override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
		if (position > 0) {
			fragment.remarks = fragment.remarkList!![position]
			if (fragment.remarks.toString() == "Customized Remarks") {
				fragment.ifscInput!!.visibility = View.VISIBLE
			} else {
				fragment.ifscInput!!.visibility = View.GONE
			}
		} else {
			// remarks becomes the placeholder item itself, and ifscInput keeps its current
			// visibility.
			fragment.remarks = fragment.remarkList!![0]
		}
	}
	
	override fun onNothingSelected(parent: AdapterView<*>) {}
}
