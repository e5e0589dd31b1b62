/*
 * Shows the typed amount in words under the payee label while the user edits it. The label is
 * cleared when the field is empty or holds only a decimal point.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.text.Editable
import android.text.TextWatcher
import com.zaltelin.centralbank.utils.IndianCurrency

class AmountTextWatcher1(private val fragment: FundTransferFragment) : TextWatcher {
	
	override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
	/**
	 * A lone "." is skipped because it has no digits to convert, so typing "." shows an empty
	 * label, while "250" shows whatever IndianCurrency.convertToWords returns for "250".
	 */
	override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
		fragment.payeeLabel?.text = if (charSequence.toString().isNotEmpty() && !charSequence.toString().equals(".", ignoreCase = true))
			IndianCurrency.convertToWords(charSequence.toString()) else ""
	}
	
	override fun afterTextChanged(editable: Editable) {}
}
