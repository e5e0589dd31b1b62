/*
 * Shows biometric prompt errors in a dialog. On success it marks the fragment as in the biometric
 * flow and calls callCustomerLogin with an empty PIN, the current session ID and "Y".
 */
package com.zaltelin.centralbank.registration.fragment

import androidx.biometric.BiometricPrompt

import com.zaltelin.centralbank.utils.Biometrics.BiometricAuthListener
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

internal class SecondBiometricAuthListener(private val fragment: LoginFragment) : BiometricAuthListener {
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
        fragment.isMpinFlow = true
        // Without a session ID the login is skipped, but isMpinFlow stays true.
        val sessionToken = Constants.sessionId ?: return
        fragment.callCustomerLogin("", sessionToken, "Y")
    }
}
