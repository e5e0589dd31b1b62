/*
 * Bottom-sheet dialog for entering a six-digit OTP, with the code read automatically from an SMS
 * when it can be. onStart registers an SmsBroadcastReceiver for the SMS_RETRIEVED action. When
 * onActivityResult gets request code 200 with a message, the first six-digit run goes into the
 * field and a 5-second countdown starts. At the end of the countdown the code is validated and
 * handed to the parent fragment's OtpInputDialogListener, but only if the activity is resumed.
 * onDestroyView cancels both timers and unregisters the receiver.
 */
package com.pelrolia.cboi.payment.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.internal.auth_api_phone.zzu;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.Utility.Validation;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.payment.interfaces.OtpInputDialogListener;
import com.pelrolia.cboi.receivers.SmsBroadcastReceiver;

import app.ui.ViewInflater;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public OtpInputDialogListener listener;
    /**
     * Both timers are cancelled in onDestroyView, so their callbacks stop writing to the views of
     * a destroyed layout.
     */
    public CountDownTimer resendTimer, autoFetchTimer;
    /**
     * Durations are in milliseconds: 30 s for resend, 5 s before auto-submit, and one tick every 1
     * s.
     */
    public int resendDuration = 30000;
    public int autoFetchDuration = 5000;
    public int tickInterval = 1000;
    /**
     * The receiver is kept so that onDestroyView unregisters the same instance and onStart can
     * skip a second registration.
     */
    public SmsBroadcastReceiver smsReceiver;

    @BindView(R2.id.etOtp)
    public TextInputEditText etOtp;
    @BindView(R2.id.textAutoFetch)
    public CustomTextView textAutoFetch;
    @BindView(R2.id.tvResendTimerMsg)
    public TextView tvResendTimerMsg;
    @BindView(R2.id.tvResendOtp)
    public TextView tvResendOtp;
    @BindView(R2.id.llOtpResend)
    public LinearLayout llOtpResend;

    public OtpBottomSheetDialogFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_otp_bottomsheet_dialog, container, false);
        ButterKnife.bind(this, view);
        // Back presses and taps outside do not dismiss the sheet.
        setCancelable(false);
        Context context = getActivity().getApplicationContext();
        new zzu(context).d(null);
        // The resend row starts visible; it is hidden while an auto-fetched code counts down, and
        // onFinish shows it again.
        llOtpResend.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, and this check keeps it from adding a second
        // registration.
        if (smsReceiver != null) {
            return;
        }
        smsReceiver = new SmsBroadcastReceiver();
        smsReceiver.listener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
        };
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Registration is skipped when the fragment has no activity.
        if (getActivity() != null) {
            requireActivity().registerReceiver(smsReceiver, intentFilter);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            // The listener is the parent fragment, not the activity. The sheet must be shown from
            // a fragment that implements OtpInputDialogListener; otherwise the cast throws, and
            // without a parent fragment the listener is null.
            listener = (OtpInputDialogListener) getParentFragment();
        }
    }

    @Override
    public void onDestroyView() {
        // Timers are cancelled before the receiver is removed and before super, so no tick touches
        // views that are being torn down.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        if (autoFetchTimer != null) {
            autoFetchTimer.cancel();
        }
        if (getActivity() != null) {
            requireActivity().unregisterReceiver(smsReceiver);
        }
        super.onDestroyView();
    }

    @OnClick(2460)
    public void onClickCancelButton() {
        // This relies on listener having been set in onAttach.
        listener.onResendOtp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK and non-null data is handled; anything else leaves
        // the field untouched.
        if (requestCode == 200) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                // The empty alternative lets a match start anywhere, so this takes the first six
                // digits in the text. For example, "Code 482913 valid" gives 482913, and "1234567"
                // gives 123456.
                Pattern pattern = Pattern.compile("(|^)\\d{6}");
                Matcher matcher = pattern.matcher(message);
                if (matcher.find()) {
                    String otp = matcher.group(0);
                    etOtp.setText(otp);
                    llOtpResend.setVisibility(View.GONE);
                    // The first label appears before the timer's first tick and shows whole
                    // seconds: 5000 / 1000 = 5.
                    long timeLeft = (autoFetchDuration / tickInterval);
                    if (getActivity() != null) {
                        Spanned timeLeftSpanned = Html.fromHtml(getString(R.string.elite_sdk_submit_otp_after) + "<br/> <b>" + timeLeft + " Seconds </b>");
                        textAutoFetch.setText(timeLeftSpanned);
                    }
                    // Submits the fetched OTP automatically once the countdown ends
                    autoFetchTimer = new CountDownTimer(autoFetchDuration, tickInterval) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (getActivity() == null) {
                                return;
                            }
                            // The division truncates, so 4999 ms left shows as 4 Seconds.
                            Spanned timeLeftSpanned = Html.fromHtml(getString(R.string.elite_sdk_submit_otp_after) + "<br/><b> " + (millisUntilFinished / 1000) + " Seconds" + "</b>");
                            textAutoFetch.setText(timeLeftSpanned);
                        }

                        @Override
                        public void onFinish() {
                            // Both callbacks return early once the fragment has no activity,
                            // because getString throws when the fragment is detached.
                            if (getActivity() == null) {
                                return;
                            }
                            textAutoFetch.setText(getString(R.string.elite_sdk_auto_fetching_otp));
                            llOtpResend.setVisibility(View.VISIBLE);
                            // The code is submitted only for a valid six-digit entry and only
                            // while the activity is RESUMED. An OTP fetched in the background is
                            // filled in but not sent.
                            if (validateOtp() && etOtp.getText() != null) {
                                if (requireActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                                    listener.onOtpEntered(etOtp.getText().toString());
                                }
                            }
                        }
                    };
                    autoFetchTimer.start();
                }
            }
        }
    }

    public final boolean validateOtp() {
        // The checks run in order. Empty input shows the enter-OTP error; otherwise any length
        // other than 6 shows the invalid-number error, so "48291" fails the second check. Both put
        // the error on etOtp and return false.
        if (getActivity() != null && etOtp.getText() != null && Validation.isEmpty(etOtp.getText().toString())) {
            Utils.showInputEditTextError(etOtp, getString(R.string.elite_sdk_input_otp_sent_on_registered_mobile));
            return false;
        } else if (etOtp.getText() != null && ViewInflater.getTextLength(etOtp) != 6) {
            Utils.showInputEditTextError(etOtp, getString(R.string.elite_sdk_error_otp_number_invalid));
            return false;
        }
        return true;
    }

}
