/*
 * Callback contract an OTP dialog uses to report entry, cancellation or a resend request.
 */
package com.pelrolia.cboi.payment.interfaces;

public interface OtpInputDialogListener {
    void onOtpEntered(String otpValue);
    void onOtpCancelled();
    void onResendOtp();
}
