/*
 * Text watcher whose callbacks leave the edited text and all other state unchanged.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.text.Editable
import android.text.TextWatcher

class DotTextWatcher : TextWatcher {

    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Only non-empty text is compared with a single dot.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.toString().isNotEmpty()) {
            charSequence.toString().equals(".", ignoreCase = true)
        }
    }
}
