/*
 * Counts down to the OTP resend option. Each tick writes the remaining whole seconds into the
 * fragment's resend message, and at the end the message is hidden and the resend link shown.
 */
package com.pelrolia.cboi.payment.fragments;

import android.os.CountDownTimer;
import android.view.View;

import com.pelrolia.cboi.R;

public class OtpResendTimer extends CountDownTimer {
    public final OtpBottomSheetDialogFragment fragment;

    public OtpResendTimer(OtpBottomSheetDialogFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Updates are skipped once the fragment is detached. With 29000 ms left, the message ends
        // in "29 seconds".
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.tvResendTimerMsg.setText(fragment.getString(R.string.elite_sdk_resend_otp_activation) + " " + (millisUntilFinished / 1000) + " seconds");
    }

    @Override
    public void onFinish() {
        fragment.tvResendTimerMsg.setVisibility(View.GONE);
        fragment.tvResendOtp.setVisibility(View.VISIBLE);
    }
}
