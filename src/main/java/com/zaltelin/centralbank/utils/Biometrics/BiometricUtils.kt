package com.zaltelin.centralbank.utils.Biometrics

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object BiometricUtils {
    /**
     * True only for BIOMETRIC_SUCCESS; missing hardware, nothing enrolled or any other status
     * gives false.
     */
    fun isBiometricAvailable(activity: FragmentActivity): Boolean {
        return BiometricManager.from(activity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun initBiometricPrompt(activity: FragmentActivity, listener: BiometricAuthListener) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Authentication")
            .setSubtitle("Place your finger on the sensor or face in front of camera")
            .setConfirmationRequired(false)
            .setNegativeButtonText("Cancel")
            .build()
        BiometricManager.from(activity)
        // The main executor makes the callbacks run on the UI thread.
        val executor = ContextCompat.getMainExecutor(activity)
        val callback = BiometricAuthCallback(listener)
        val biometricPrompt = BiometricPrompt(activity, executor, callback)
        biometricPrompt.authenticate(promptInfo)
    }


}
