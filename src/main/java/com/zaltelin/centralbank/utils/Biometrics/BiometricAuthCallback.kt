/*
 * Passes BiometricPrompt results to a BiometricAuthListener, giving errors as plain strings and
 * successes with their result.
 */
package com.zaltelin.centralbank.utils.Biometrics

import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(val listener: BiometricAuthListener) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        listener.onAuthError(errString.toString())

    }

    /**
     * A rejected biometric calls no listener method, so the prompt stays open and the user can try
     * again.
     */
    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        listener.onAuthSucceeded(result)
    }
}
