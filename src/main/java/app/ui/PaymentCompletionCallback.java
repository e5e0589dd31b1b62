package app.ui;

import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

/**
 * A refused payment: the message is shown and counted as a wrong OTP. The third one ends the
 * payment on the SDK's home screen; before that the OTP sheet opens again.
 */
public final class PaymentCompletionCallback {
    public final PaymentFragment fragment;
    public int invalidOtpCount;

    public PaymentCompletionCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    public void onPaymentFailed(String message) {
        if (fragment.getActivity() == null) {
            return;
        }
        Utils.getToastMsg(fragment.getActivity(), message, Toast.LENGTH_LONG);
        invalidOtpCount++;
        if (invalidOtpCount == 3) {
            Utils.showAlert(fragment.getContext(), fragment.getString(R.string.elite_sdk_invalid_otp_try),
                    (dialog, which) -> Utils.backToHomeScreen(fragment.getActivity()));
        } else if (fragment.isAdded() && fragment.isResumed()
                && fragment.callbackHandler != null && !fragment.callbackHandler.isAdded()) {
            fragment.callbackHandler.show(fragment.getChildFragmentManager(), "");
        }
    }
}
