/*
 * Dialog button handler that finishes every activity sharing the host's task and then terminates
 * the process.
 */
package com.zaltelin.centralbankupi.payments;

import android.content.DialogInterface;

class ExitAppDialogListener implements DialogInterface.OnClickListener {
    public final ServerRequestTask host;

    public ExitAppDialogListener(ServerRequestTask host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.activity.finishAffinity();
        // Status 0 is passed, so the process ends as a normal exit.
        System.exit(0);
    }
}
