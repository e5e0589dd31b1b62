package com.zaltelin.centralbankupi.Utils.OTPReader;

/**
 * Told of the OTP that SmsReceiver read from an incoming SMS.
 */
public interface OtpListener {
    void onOtpReceived(String otp);
}
