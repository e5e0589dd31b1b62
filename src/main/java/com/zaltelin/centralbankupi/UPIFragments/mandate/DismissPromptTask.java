/*
 * Runnable that closes the dialog it was constructed with whenever it runs, so a caller can defer
 * dismissal by posting it to a Handler.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class DismissPromptTask implements Runnable {
    public final DialogInterface dialog;

    public DismissPromptTask(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
