/*
 * Runnable that dismisses the dialog it was given whenever it runs, so dismissal can be deferred
 * by posting it to a Handler; DismissOnClickListener posts one for each click.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class DismissAlertTask implements Runnable {
    public final DialogInterface dialog;

    public DismissAlertTask(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
