/*
 * Handles Yes on the revoke-confirm dialog by posting a PayeeRevokeTask, built from this listener,
 * to the current thread's Handler, so the work starts after the click returns. f exposes the
 * fragment to that task.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;
import android.os.Handler;

// Alert confirm — Yes: run revoke via Handler
class PayeeRevokeConfirmListener implements DialogInterface.OnClickListener {
    public final MandateHistoryFragment2 f;

    public PayeeRevokeConfirmListener(MandateHistoryFragment2 f) {
        this.f = f;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Handler handler = new Handler();
        handler.post(new PayeeRevokeTask(this));
    }
}
