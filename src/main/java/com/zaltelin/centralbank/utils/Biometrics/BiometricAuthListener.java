/*
 * Callback for biometric authentication, with one method for a successful result and one for an
 * error message.
 */
package com.zaltelin.centralbank.utils.Biometrics;

public interface BiometricAuthListener {
        void onAuthSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result);

        void onAuthError(String errorMessage);

    }
