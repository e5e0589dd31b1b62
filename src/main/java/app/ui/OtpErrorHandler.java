/*
 * Handles a failed OTP check for the payment fragment when it has an activity. It toasts the
 * message and counts the failure, and on the third failure it shows an alert leading home.
 * Otherwise, if the fragment is added and resumed, it shows the callback dialog again unless that
 * dialog is null or already added.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class OtpErrorHandler {
    public final PaymentFragment owner;

    public OtpErrorHandler(PaymentFragment fragment) {
        owner = fragment;
    }

    public final void handleOtpError(String message) {
        PaymentFragment frag = owner;
        if (frag.getActivity() != null) {
            Utils.getToastMsg(frag.getActivity(), message, 1);
            frag.failureCount++;
            // Only exactly three triggers the alert, so a fourth failure goes back to the dialog
            // path.
            if (frag.failureCount == 3) {
                String secondMsg = frag.getString(R.string.elite_sdk_invalid_otp_try);
                Utils.showAlert(frag.getContext(), secondMsg, new BackToHomeListener(frag));
                return;
            }
            if (frag.isAdded() && frag.isResumed()) {
                Fragment fragment = frag.callbackHandler;
                if (fragment == null || fragment.isAdded()) {
                    return;
                }
                frag.callbackHandler.show(frag.getChildFragmentManager(), "");
            }
        }
    }
}
