/*
 * Fills the OTP field of ForgotPasswordOtpFragment with a code read from SMS, then clears the
 * static SmsReceiver.listener so later messages are not applied. If the field is null, the
 * listener stays registered.
 */
package com.zaltelin.centralbankupi.Registration;

import android.widget.TextView;

import com.zaltelin.centralbankupi.Utils.OTPReader.SmsReceiver;
import com.zaltelin.centralbankupi.Utils.OTPReader.OtpListener;

class OtpSmsListener implements OtpListener {

  public final ForgotPasswordOtpFragment fragment;

  public OtpSmsListener(ForgotPasswordOtpFragment fragmentReference) {
    fragment = fragmentReference;
  }

  @Override
  public void onOtpReceived(String otp) {
    TextView otpEditText = fragment.otpEditText;
    if (otpEditText != null) {
      otpEditText.setText(otp);
      SmsReceiver.listener = null;
    }
  }
}
