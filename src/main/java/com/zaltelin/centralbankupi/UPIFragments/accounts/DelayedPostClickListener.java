/*
 * Dialog button handler that does no work inline: it posts a PostedMpinRunnable, given this
 * listener, to a Handler on the calling thread's looper.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;
import android.os.Handler;

class DelayedPostClickListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public DelayedPostClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The work runs on a later pass of the looper, after this click callback has returned.
        new Handler().post(new PostedMpinRunnable(this));

    }
}
