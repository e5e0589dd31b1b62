/*
 * Dialog button handler that delays leaving the screen. It posts a PopBackStackTask wrapping this
 * listener to a Handler on the current thread, so that task runs after this click callback
 * returns.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;
import android.os.Handler;

class PostDismissListener implements DialogInterface.OnClickListener {
    public final AadhaarValidationFragment fragment;

    public PostDismissListener(AadhaarValidationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Handler().post(new PopBackStackTask(this));
    }
}
