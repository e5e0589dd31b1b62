/*
 * Dialog button handler that triggers a back press on the activity hosting its
 * ForgotPasswordOtpFragment. The fragment must still be attached, since getActivity is null
 * otherwise.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.DialogInterface;

class BackDialogListener implements DialogInterface.OnClickListener {

  public final ForgotPasswordOtpFragment fragment;

  public BackDialogListener(ForgotPasswordOtpFragment fragmentReference) {
    fragment = fragmentReference;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.getActivity().onBackPressed();
  }
}
