/*
 * Shows a biometric prompt on a FragmentActivity and sends its outcome to a BiometricAuthListener
 * through BiometricAuthCallback. authenticate and authenticate2 both build on initBiometricPrompt,
 * which starts authentication as soon as it is called.
 */
package com.zaltelin.centralbank.utils.Biometrics

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zaltelin.centralbank.utils.Utilities

object BiometricUtils {
    /**
     * Only BIOMETRIC_SUCCESS counts, so missing hardware or no enrolled biometric gives false;
     * nothing else here checks this before prompting.
     */
    fun isBiometricAvailable(activity: FragmentActivity): Boolean {
        return BiometricManager.from(activity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun initBiometricPrompt(activity: FragmentActivity, listener: BiometricAuthListener) {
        // No device-credential fallback is allowed, so the builder needs a negative button text;
        // setConfirmationRequired(false) lets a recognised face pass without an extra tap.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Authentication")
            .setSubtitle("Place your finger on the sensor or face in front of camera")
            .setConfirmationRequired(false)
            .setNegativeButtonText("Cancel")
            .build()
        BiometricManager.from(activity)
        // Callbacks run on the main thread, so listeners can touch the UI directly, as the toast
        // in authenticate does.
        val executor = ContextCompat.getMainExecutor(activity)
        val callback = BiometricAuthCallback(listener)
        val biometricPrompt = BiometricPrompt(activity, executor, callback)
        biometricPrompt.authenticate(promptInfo)
    }

    /** The prompt; a recognised biometric runs onSuccess, an error is shown as a toast. */
    fun authenticate(activity: FragmentActivity, onSuccess: () -> Unit) {
        initBiometricPrompt(activity, object : BiometricAuthListener {
            override fun onAuthError(errMsg: String?) {
                Utilities.showToast(activity, errMsg)
            }

            override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                onSuccess()
            }
        })
    }

    /**
     * Same as initBiometricPrompt, for callers that want their own error and success handling.
     */
    fun authenticate2(activity: FragmentActivity, listener: BiometricAuthListener) = initBiometricPrompt(activity, listener)


}
