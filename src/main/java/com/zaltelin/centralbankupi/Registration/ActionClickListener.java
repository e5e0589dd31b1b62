/*
 * Click handler that asks its ForgotPasswordOtpFragment to request an OTP for the passcode flow.
 */
package com.zaltelin.centralbankupi.Registration;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

  public final ForgotPasswordOtpFragment fragment;

  public ActionClickListener(ForgotPasswordOtpFragment fragmentReference) {
    fragment = fragmentReference;
  }

  @Override
  public void onClick(View v) {
    fragment.requestOtpForPasscode();
  }
}
