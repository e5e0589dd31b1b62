/*
 * Dialog button handler that, on any button, asks the hosting activity to handle a back press and
 * then dismisses the dialog that fired.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

class BackPressDismissListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public BackPressDismissListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The back press is requested while the dialog still shows; dismissal follows.
        this.fragment.getActivity().onBackPressed();
        dialogInterface.dismiss();
    }
}
