/*
 * Dialog button handler that closes the host task's activities and then ends the whole process.
 */
package com.zaltelin.centralbankupi.payments;

import android.content.DialogInterface;

class ExitAppClickListener implements DialogInterface.OnClickListener {
    public final ServerRequestTask host;

    public ExitAppClickListener(ServerRequestTask host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.activity.finishAffinity();
        // exit(0) runs only after finishAffinity has asked every activity in the task to finish.
        System.exit(0);
    }
}
