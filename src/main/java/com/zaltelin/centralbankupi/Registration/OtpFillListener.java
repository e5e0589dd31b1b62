/*
 * Receives the first OTP read from SMS. It fills the OTP field and sends it for verification
 * without touching the Next button, then unregisters itself from SmsReceiver so that one message
 * leads to one verification.
 */
package com.zaltelin.centralbankupi.Registration;

import com.zaltelin.centralbankupi.Utils.OTPReader.SmsReceiver;
import com.zaltelin.centralbankupi.Utils.OTPReader.OtpListener;

class OtpFillListener implements OtpListener {
    public final RegisterMobileFragment fragment;

    public OtpFillListener(RegisterMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOtpReceived(String otp) {
        RegisterMobileFragment registerMobileFragment = this.fragment;
        // When the OTP field has not been looked up yet, nothing happens and the listener stays
        // registered.
        if (registerMobileFragment.otpInput != null) {
            registerMobileFragment.otpInput.setText(otp);
            RegisterMobileFragment.verifyOtp(registerMobileFragment, otp);
            SmsReceiver.listener = null;
        }
    }
}
