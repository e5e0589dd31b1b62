/*
 * Collects an OTP in a non-cancelable bottom sheet and passes it to the parent PaymentFragment,
 * read through otpListener, which onAttach sets. onCreateView checks every required view and
 * builds the binding. It then starts SMS user consent, starts the resend countdown and registers a
 * receiver for retrieved-SMS broadcasts. A consent result whose message holds the expected marker
 * fills the field and clicks submit, so the typed and auto-filled paths share one submit branch.
 * onDestroyView cancels the timers and unregisters the receiver that onCreateView registered, so
 * each view creation is paired with one teardown.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

/**
 * Bottom sheet that collects a 6-digit OTP, typed or filled from an SMS through the SMS consent
 * flow, and hands it to the parent PaymentFragment.
 */
public class OtpBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * With tickIntervalMillis at 1,000, the first label reads 60 seconds (60,000 / 1,000).
     */
    public final int resendDurationMillis = 60_000;
    public final int autoFetchDelayMillis = 5_000;
    public final int tickIntervalMillis = 1_000;
    /**
     * onDestroyView cancels both timers, and onClick also cancels autoFetchTimer when it is
     * non-null.
     */
    public CountDownTimer resendTimer, autoFetchTimer;
    /**
     * Set in onAttach from the parent fragment; onClick casts it and reads or writes otp,
     * callbackHandler, resendCount and paymentController on it.
     */
    public PaymentFragment otpListener;
    public OtpBottomSheetBinding binding;
    public SmsRetrieverReceiver smsReceiver;
    public ActivityResultLauncher<Intent> consentLauncher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_otp_bottomsheet_dialog, container, false);
        // Holds the id of the view being checked, so a failed lookup can break out of the labeled
        // block and name that resource in the exception.
        int missingId;
        missingId:
        {
            missingId = R.id.buttonCancel;
            CustomButton buttonCancel = ViewBindings.findChildViewById(view, missingId);
            if (buttonCancel == null) break missingId;

            missingId = R.id.buttonSubmit;
            CustomButton buttonSubmit = ViewBindings.findChildViewById(view, missingId);
            if (buttonSubmit == null) break missingId;

            missingId = R.id.etOtp;
            CustomEditText etOtp = ViewBindings.findChildViewById(view, missingId);
            if (etOtp == null) break missingId;

            missingId = R.id.llOtpResend;
            LinearLayout llOtpResend = ViewBindings.findChildViewById(view, missingId);
            if (llOtpResend == null) break missingId;

            missingId = R.id.textAutoFetch;
            CustomTextView textAutoFetch = ViewBindings.findChildViewById(view, missingId);
            if (textAutoFetch == null) break missingId;

            // textEnterOtp is only checked for presence and is not kept in the binding; tilOtp
            // below is treated the same way.
            missingId = R.id.textEnterOtp;
            if (ViewBindings.findChildViewById(view, missingId) == null) break missingId;

            missingId = R.id.textResendOtp;
            CustomTextView textResendOtp = ViewBindings.findChildViewById(view, missingId);
            if (textResendOtp == null) break missingId;

            missingId = R.id.tilOtp;
            if (ViewBindings.findChildViewById(view, missingId) == null) break missingId;

            missingId = R.id.tvResendTimerMsg;
            CustomTextView tvResendTimerMsg = ViewBindings.findChildViewById(view, missingId);
            if (tvResendTimerMsg == null) break missingId;

            // The cast requires the layout root to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown here.
            binding = new OtpBottomSheetBinding((ConstraintLayout) view, buttonCancel, buttonSubmit, etOtp, llOtpResend, textAutoFetch, textResendOtp, tvResendTimerMsg);
            // Back press and outside touches do not dismiss the sheet, so it closes only through
            // the dismiss calls in onClick.
            setCancelable(false);
            binding.buttonSubmit.setOnClickListener(this);
            binding.buttonCancel.setOnClickListener(this);
            binding.textResendOtp.setOnClickListener(this);

            // Phone-auth SMS client from Play services
            Context applicationContext = getActivity().getApplicationContext();
            // A null sender number lets a message from any sender qualify for the consent prompt.
            SmsRetriever.getClient(applicationContext).startSmsUserConsent(null);

            // Must run after binding is assigned, because the countdown writes to binding's views.
            startResendCountdown();
            binding.llOtpResend.setVisibility(View.VISIBLE);

            // Registration has to happen before the fragment is started, and onCreateView runs
            // before that point.
            consentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new OtpBottomSheetFragment.PermissionResultCallback());
            smsReceiver = new SmsRetrieverReceiver();
            // The receiver launches the consent intent with this fragment's launcher; its
            // outcome arrives in PermissionResultCallback.
            smsReceiver.consentHandler = new ViewModelHolder(this);
            // SEND_PERMISSION limits broadcasters to holders of the Play services permission, and
            // RECEIVER_EXPORTED is needed because the broadcast comes from another app.
            IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            if (getActivity() != null)
                ContextCompat.registerReceiver(getActivity(), smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);

            return binding.rootView;
        }
        // Reached only through a break, so missingId is the first required view that was not
        // found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws if the parent is not a PaymentFragment, and otpListener stays null when
        // no activity is present.
        if (getActivity() != null)
            otpListener = (PaymentFragment) getParentFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //Screen Recording and Screen Sharing Disable
        Utils.screenRecordingDisable(dialog.getWindow(), getContext());
        return dialog;
    }

    /**
     * Returns false and sets an error on the field for empty text or any length other than 6; for
     * example, "12345" fails the length check. With no activity, empty text falls through to the
     * length branch and shows the invalid-number message. Null text returns true.
     */
    public boolean isOtpValid() {
        if (getActivity() != null && binding.etOtp.getText() != null && Validation.isEmpty(binding.etOtp.getText().toString())) {
            Utils.showInputEditTextError(binding.etOtp, getString(R.string.elite_sdk_input_otp_sent_on_registered_mobile));
            return false;
        } else if (binding.etOtp.getText() != null && binding.etOtp.getText().toString().length() != 6) {
            Utils.showInputEditTextError(binding.etOtp, getString(R.string.elite_sdk_error_otp_number_invalid));
            return false;
        }
        return true;
    }

    public void startResendCountdown() {
        // 60,000 / 1,000 gives 60 for the first label, before the first tick arrives.
        int seconds = resendDurationMillis / tickIntervalMillis;
        binding.textResendOtp.setVisibility(View.GONE);
        if (getActivity() != null)
            binding.tvResendTimerMsg.setText(getString(R.string.elite_sdk_resend_otp_activation) + " " + seconds + " seconds");
        binding.tvResendTimerMsg.setVisibility(View.VISIBLE);

        resendTimer = new CountDownTimer(resendDurationMillis, tickIntervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms left shows as 59.
                int sec = (int) (millisUntilFinished / tickIntervalMillis);
                if (getActivity() != null)
                    binding.tvResendTimerMsg.setText(getString(R.string.elite_sdk_resend_otp_activation) + " " + sec + " seconds");
            }

            @Override
            public void onFinish() {
                // The resend link becomes visible only when the countdown finishes, so a resend
                // tap can occur only after the previous timer has ended.
                binding.textResendOtp.setVisibility(View.VISIBLE);
                binding.tvResendTimerMsg.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.buttonSubmit.getId()) {
            // Stops any auto-fetch countdown and resets its label before the entered value is
            // validated.
            if (autoFetchTimer != null) {
                autoFetchTimer.cancel();
                if (getActivity() != null)
                    binding.textAutoFetch.setText(getString(R.string.elite_sdk_auto_fetching_otp));
            }

            if (isOtpValid() && binding.etOtp.getText() != null) {
                String otp = binding.etOtp.getText().toString();
                // The OTP is stored on the parent before submitPayment is called, and the sheet
                // referenced by callbackHandler is dismissed first.
                PaymentFragment parent = (PaymentFragment) otpListener;
                parent.otp = otp;
                BottomSheetDialogFragment otpSheet = parent.callbackHandler;
                if (otpSheet != null)
                    otpSheet.dismiss();
                parent.submitPayment();
                // Clears the field so a reopened sheet starts empty.
                binding.etOtp.setText("");
            }
        } else if (id == binding.buttonCancel.getId()) {
            BottomSheetDialogFragment otpSheet = ((PaymentFragment) otpListener).callbackHandler;
            if (otpSheet != null)
                otpSheet.dismiss();
            binding.etOtp.setText("");
        } else if (id == binding.textResendOtp.getId()) {
            binding.etOtp.setText("");
            PaymentFragment parent = (PaymentFragment) otpListener;
            // Three resends are allowed: counts 0, 1 and 2 send an OTP and increment, and on the
            // next tap the count is 3, so the sheet closes and a blocking alert is shown instead.
            if (parent.resendCount == 3) {
                parent.callbackHandler.dismiss();
                Utils.showAlert(parent.getContext(), parent.getString(R.string.elite_sdk_otp_blocked_msg), new FinishClickListener(parent));
            } else {
                parent.paymentController.sendPaymentOtp(parent.paymentDetails, new StateHolder(parent));
                parent.resendCount++;
            }

            // Runs in both branches and replaces resendTimer with a new countdown, which hides the
            // resend link again.
            startResendCountdown();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops later timer callbacks from writing to views that are being torn down.
        if (resendTimer != null)
            resendTimer.cancel();
        if (autoFetchTimer != null)
            autoFetchTimer.cancel();
        // Pairs with the registration in onCreateView, on the same activity.
        if (getActivity() != null)
            getActivity().unregisterReceiver(smsReceiver);
        super.onDestroyView();
    }

    /**
     * Receives the result of the consent activity that the receiver launches.
     */
    private class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Any failure, for example null data when the user declines or a message shorter than
            // six characters, ends in a toast showing the exception message.
            try {
                Intent data = result.getData();
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message.contains(getString(R.string.elite_sdk_review_otp_message_pre_text))) {
                    // Takes the first six characters, so the code must open the SMS; for "123456
                    // is your code…" the field gets "123456".
                    binding.etOtp.setText(message.substring(0, 6));
                    binding.etOtp.setBackgroundResource(R.drawable.bg_elite_sdk_edittext_green);
                    // Goes through the same submit branch as a user tap, including validation.
                    binding.buttonSubmit.performClick();
                }
            } catch (Exception e) {
                Utils.getToastMsg(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

}
