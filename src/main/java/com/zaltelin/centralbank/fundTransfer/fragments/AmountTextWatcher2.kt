/*
 * Mirrors the amount field into purposeText as words on every keystroke. Empty input and a bare
 * "." both clear the label rather than being passed to IndianCurrency.convertToWords.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.text.Editable
import android.text.TextWatcher
import com.zaltelin.centralbank.utils.IndianCurrency

class AmountTextWatcher2(private val fragment: FundTransferFragment) : TextWatcher {
	
	override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
	/**
	 * Runs on each edit, so the words always track the current text; deleting back to "" or to "."
	 * blanks purposeText.
	 */
	override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
		fragment.purposeText?.text = if (charSequence.toString()
				.isNotEmpty() && !charSequence.toString().equals(".", ignoreCase = true)
		) {
			IndianCurrency.convertToWords(
				charSequence.toString()
			)
		} else ""
	}
	
	override fun afterTextChanged(editable: Editable) {}
}
