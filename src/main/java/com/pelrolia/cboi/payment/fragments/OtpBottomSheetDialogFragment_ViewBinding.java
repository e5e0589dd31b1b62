/*
 * Binds the views of an OTP bottom sheet to fields on its fragment and wires three click handlers:
 * resend, submit and cancel. The constructor looks up each required view, stores it on the target,
 * and keeps the clicked views so unbind can detach their listeners. Resend hides its link and
 * starts a countdown with a message; submit stops auto-fetch and hands a validated OTP to the
 * fragment's listener. A second unbind call throws.
 */
package com.pelrolia.cboi.payment.fragments;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

import unnamed.UiHelpers;
public class OtpBottomSheetDialogFragment_ViewBinding implements Unbinder {
  public OtpBottomSheetDialogFragment target;

  public View resendOtpView;

  public View submitButtonView;

  public View cancelButtonView;

  @UiThread
  public OtpBottomSheetDialogFragment_ViewBinding(final OtpBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", TextInputEditText.class);
    // The layout is only required to be present; it is not kept on the fragment.
    Utils.findRequiredViewAsType(source, R.id.tilOtp, "field 'tilOtp'", TextInputLayout.class);
    target.tvResendTimerMsg = Utils.findRequiredViewAsType(source, R.id.tvResendTimerMsg, "field 'tvResendTimerMsg'", TextView.class);
    // This view is both a field and a click target, so it is fetched untyped and then cast.
    view = Utils.findRequiredView(source, R.id.textResendOtp, "field 'tvResendOtp' and method 'onClickResendOtp'");
    target.tvResendOtp = Utils.castView(view, R.id.textResendOtp, "field 'tvResendOtp'", TextView.class);
    resendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.onResendOtp();
        // Integer division, e.g. a duration of 30000 and an interval of 1000 gives 30 in the
        // message and drops any remainder; an interval of zero throws ArithmeticException.
        int seconds = target.resendDuration / target.tickInterval;
        target.tvResendOtp.setVisibility(View.GONE);
        // getString needs an attached fragment, so the text is skipped when detached, but the
        // timer message view is still shown.
        if (target.getActivity() != null) {
          TextView tvResendTimerMsg = target.tvResendTimerMsg;
          UiHelpers.appendAndSetText(new StringBuilder()
              .append(target.getString(R.string.elite_sdk_resend_otp_activation)).append(" ")
              .append(seconds), " seconds", tvResendTimerMsg);
        }
        target.tvResendTimerMsg.setVisibility(View.VISIBLE);
        // The new countdown replaces any earlier reference and starts at once, built as an inner
        // instance of the fragment.
        target.resendTimer = target.new ResendCountDownTimer(target.resendDuration,
            target.tickInterval).start();
      }
    });
    target.llOtpResend = Utils.findRequiredViewAsType(source, R.id.llOtpResend, "field 'llOtpResend'", LinearLayout.class);
    target.textAutoFetch = Utils.findRequiredViewAsType(source, R.id.textAutoFetch, "field 'textAutoFetch'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'onClickSubmitButton'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        CountDownTimer autoFetchTimer = target.autoFetchTimer;
        // A null timer means no auto-fetch is running, so neither cancel nor the label reset
        // happens.
        if (autoFetchTimer != null) {
          autoFetchTimer.cancel();
          if (target.getActivity() != null) {
            target.textAutoFetch.setText(target.getString(R.string.elite_sdk_auto_fetching_otp));
          }
        }
        // The listener is notified only when validateOtp passes and the field has text.
        if (target.validateOtp() && target.etOtp.getText() != null) {
          target.listener.onOtpEntered(target.etOtp.getText().toString());
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onClickCancelButton'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpBottomSheetDialogFragment target = this.target;
    // Cleared target marks bindings already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOtp = null;
    target.tvResendTimerMsg = null;
    target.tvResendOtp = null;
    target.llOtpResend = null;
    target.textAutoFetch = null;

    // Removing the listeners drops handlers that capture the fragment.
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
