/*
 * Dialog button handler that shuts the app down: it finishes the host activity's task, then kills
 * the process.
 */
package com.zaltelin.centralbankupi.payments;

import android.content.DialogInterface;

class ExitAppConfirmListener implements DialogInterface.OnClickListener {
    public final ServerRequestTask host;

    public ExitAppConfirmListener(ServerRequestTask host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.activity.finishAffinity();
        // The process ends here, so nothing placed after this call in the click path runs.
        System.exit(0);
    }
}
