/*
 * Runnable that closes the dialog it was constructed with whenever it runs, so a caller can defer
 * dismissal by posting it to a Handler.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class DismissDialogTask implements Runnable {
    public final DialogInterface dialog;

    public DismissDialogTask(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
