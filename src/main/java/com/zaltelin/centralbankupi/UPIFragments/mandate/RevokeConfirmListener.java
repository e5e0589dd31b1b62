/*
 * Handles Yes on the revoke alert by posting a RevokeMandateTask, built from this listener, to the
 * current thread's looper instead of running it inside the click.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;
import android.os.Handler;

class RevokeConfirmListener implements DialogInterface.OnClickListener {
    public final MandateDetailsFragment fragment;

    public RevokeConfirmListener(MandateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        (new Handler()).post(new RevokeMandateTask(this));
    }
}
