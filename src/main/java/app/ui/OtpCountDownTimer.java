/*
 * Drives the OTP sheet's countdown. Each tick writes the remaining seconds into the timer text.
 * When the countdown ends, the timer text and progress view switch to the auto-fetch state. If the
 * entered OTP is valid, the text is non-null and the activity is resumed, it hands the OTP to the
 * payment fragment, dismisses that fragment's sheet, submits the payment and clears the input.
 */
package app.ui;

import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaltelin.CentralBank.R;

public final class OtpCountDownTimer extends CountDownTimer {
    public final OtpBottomSheetFragment fragment;

    public OtpCountDownTimer(OtpBottomSheetFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // Ticks can arrive after the sheet is detached, where getString would throw.
        if (fragment.getActivity() == null) return;
        fragment.binding.timerText.setText(fragment.getString(R.string.elite_sdk_auto_fetching_otp));
        fragment.binding.progressView.setVisibility(View.VISIBLE);

        if (!fragment.isOtpValid() || fragment.binding.otpInput.getText() == null) return;
        // Payment is submitted only while the activity is resumed; in any other state the sheet
        // just shows the auto-fetch state.
        if (fragment.getActivity().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) return;
        String otp = fragment.binding.otpInput.getText().toString();
        // The OTP listener must be a PaymentFragment.
        PaymentFragment host = (PaymentFragment) fragment.otpListener;
        // The OTP is stored on the host before the sheet is dismissed and submitPayment runs, so
        // the submission can read it.
        host.otp = otp;
        BottomSheetDialogFragment otpSheet = host.callbackHandler;
        if (otpSheet != null) {
            otpSheet.dismiss();
        }
        host.submitPayment();
        fragment.binding.otpInput.setText("");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.getActivity() == null) return;
        // Whole seconds come from integer division, so 29,500 ms shows 29 Seconds.
        Spanned message = Html.fromHtml(
                fragment.getString(R.string.elite_sdk_submit_otp_after) +
                        "<br/><b> " + millisUntilFinished / 1000 + " Seconds</b>"
        );
        fragment.binding.timerText.setText(message);
    }
}
