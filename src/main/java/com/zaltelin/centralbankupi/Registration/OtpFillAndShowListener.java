/*
 * Receives an OTP read from SMS after a successful resend. It fills the OTP field, reveals the
 * Next button and sends the OTP for verification, then detaches itself from SmsReceiver so that
 * later messages are ignored.
 */
package com.zaltelin.centralbankupi.Registration;

import android.view.View;

import com.zaltelin.centralbankupi.Utils.OTPReader.SmsReceiver;
import com.zaltelin.centralbankupi.Utils.OTPReader.OtpListener;

class OtpFillAndShowListener implements OtpListener {
    public final RegisterMobileFragment fragment;

    public OtpFillAndShowListener(RegisterMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOtpReceived(String otp) {
        RegisterMobileFragment registerMobileFragment = this.fragment;
        // When the OTP field has not been looked up, nothing happens and the listener stays
        // registered.
        if (registerMobileFragment.otpInput != null) {
            registerMobileFragment.otpInput.setText(otp);
            registerMobileFragment.nextButton.setVisibility(View.VISIBLE);
            RegisterMobileFragment.verifyOtp(registerMobileFragment, otp);
            SmsReceiver.listener = null;
        }
    }
}
