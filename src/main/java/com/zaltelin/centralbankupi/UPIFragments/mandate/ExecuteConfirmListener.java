/*
 * Handles Yes on the execute-confirm dialog by posting an ExecuteMandateRunnable, built from this
 * listener, to the current thread's Handler. The fragment held in f is what that runnable can
 * reach.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;
import android.os.Handler;

// Alert confirm — Yes: run execute via Handler
class ExecuteConfirmListener implements DialogInterface.OnClickListener {
    public final MandateHistoryFragment2 f;

    public ExecuteConfirmListener(MandateHistoryFragment2 f) {
        this.f = f;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Handler handler = new Handler();
        handler.post(new ExecuteMandateRunnable(this));
    }
}
