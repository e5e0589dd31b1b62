/*
 * Echoes the amount as words into confirmText while typing and clears it for empty or "." input.
 * After every edit it also sets amountInputOther to a decimal-capable numeric keyboard.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import com.zaltelin.centralbank.utils.IndianCurrency

class AmountTextWatcher6(private val fragment: FundTransferFragment) : TextWatcher {
	
	override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
	/**
	 * The text is read fresh on each call, so pasting "1000" replaces the label in one step with
	 * the words for 1000.
	 */
	override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
		fragment.confirmText?.text = if (charSequence.toString()
				.isNotEmpty() && !charSequence.toString().equals(".", ignoreCase = true)
		) {
			IndianCurrency.convertToWords(
				charSequence.toString()
			)
		} else ""
	}
	
	/**
	 * Called after onTextChanged for each edit; a null amountInputOther throws here instead of
	 * being skipped.
	 */
	override fun afterTextChanged(editable: Editable) {
		fragment.amountInputOther!!.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
	}
}
