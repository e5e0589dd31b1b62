/*
 * Watches the text s passed in; once s is four characters long, it starts a login with the
 * username field's text and s. If the username field is empty, a toast asks for a user name
 * instead.
 */
package com.zaltelin.centralbank.registration.fragment

import android.text.Editable
import android.text.TextWatcher

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Utilities

internal class UsernameTextWatcher(private val fragment: LoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No implementation needed
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString().length == 4) {
            // usernameEditText must be non-null here or !! throws; an empty username shows the
            // toast and sends nothing.
            if (!fragment.usernameEditText!!.text.isNullOrEmpty()) {
                fragment.loginPin = s.toString()
                Utilities.hideKeyboard(fragment.activity!!)
                fragment.loginPin = s.toString()
                    .trim()
                Utilities.hideKeyboard(fragment.activity!!)
                fragment.isMpinFlow = false
                // Both values are trimmed, so a username "  abc " is sent as "abc".
                fragment.callCustomerLoginWithUserId(
                    fragment.usernameEditText!!.text
                        .toString().trim(),
                    s.toString().trim())
            } else {
                Utilities.showToast(
                    fragment.context,
                    fragment.getString(R.string.str_enter_user_name)
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        // No implementation needed
    }
}
