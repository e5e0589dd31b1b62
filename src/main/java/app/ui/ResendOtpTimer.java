/*
 * Counts down the wait before an OTP can be resent, showing the remaining seconds on the owner's
 * timer text and swapping it for the resend link at the end.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.zaltelin.CentralBank.R;

public final class ResendOtpTimer extends CountDownTimer {

    public final OtpBottomSheetFragment owner;

    public ResendOtpTimer(OtpBottomSheetFragment otpBottomSheetFragment, long m, long l) {
        super(m, l);
        this.owner = otpBottomSheetFragment;
    }

    public final void onFinish() {
        owner.binding.txtResendTimer.setVisibility(View.GONE);
        owner.binding.txtResendOtp.setVisibility(View.VISIBLE);
    }

    public final void onTick(long countDown) {
        if (owner.getActivity() != null) {
            // Integer division drops partial seconds, e.g. 29500 ms shows as 29 seconds.
            owner.binding.txtResendTimer.setText(owner.getString(R.string.elite_sdk_resend_otp_activation) + " " + countDown / 1000 + " seconds");
        }
    }
}
