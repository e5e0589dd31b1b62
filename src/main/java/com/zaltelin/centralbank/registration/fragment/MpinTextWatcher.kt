/*
 * Watches the PIN field text and starts a PIN login when it reaches four characters, storing the
 * PIN on the fragment and hiding the keyboard first.
 */
package com.zaltelin.centralbank.registration.fragment

import android.text.Editable
import android.text.TextWatcher

import com.zaltelin.centralbank.utils.Utilities

internal class MpinTextWatcher(private val fragment: LoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No implementation needed
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Triggers only at exactly four characters; typing a fifth does nothing, and deleting back
        // to four triggers again.
        if (s.toString().length == 4) {
            fragment.loginPin = s.toString()
            Utilities.hideKeyboard(fragment.activity!!)
            fragment.isMpinFlow = false
            fragment.callCustomerLogin(s.toString(), "", "N")
        }
    }

    override fun afterTextChanged(s: Editable) {
        // No implementation needed
    }
}
