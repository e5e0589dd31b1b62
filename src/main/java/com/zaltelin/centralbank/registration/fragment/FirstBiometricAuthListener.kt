/*
 * Handles the outcome of a biometric prompt on the login screen. An error is shown in a dialog
 * with an OK button. Success starts a biometric login through callCustomerLogin with an empty PIN,
 * the current session ID and "Y".
 */
package com.zaltelin.centralbank.registration.fragment

import androidx.biometric.BiometricPrompt

import com.zaltelin.centralbank.utils.Biometrics.BiometricAuthListener
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

internal class FirstBiometricAuthListener(private val fragment: LoginFragment) : BiometricAuthListener {
    override fun onAuthError(errMsg: String) {
        Utilities.showErrorDialog(
            fragment.context!!,
            fragment.selfFragment!!,
            errMsg,
            Constants.ErrorDialogTag.CommonError,
            "OK",
            ""
        )
    }

    override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Authentication successful
        fragment.isMpinFlow = true
        // When no session ID is set, this returns without logging in, but isMpinFlow stays true.
        val sessionToken = Constants.sessionId ?: return
        fragment.callCustomerLogin("", sessionToken, "Y")
    }
}
