/*
 * Dialog button handler that finishes the fragment's activity and then ends the whole app process
 * with System.exit, so all static state is lost.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

  public final ForgotPasswordOtpFragment fragment;

  public ExitDialogListener(ForgotPasswordOtpFragment fragmentReference) {
    fragment = fragmentReference;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.getActivity().finish();
    System.exit(0);
  }
}
