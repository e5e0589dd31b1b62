/*
 * Handles the OK button of every alert built by showErrorDialog by posting a DismissDialogTask,
 * built with this listener, to a Handler, so that work runs after the click returns.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;
import android.os.Handler;

class ErrorDialogListener implements DialogInterface.OnClickListener {
    public final UpiNotificationFragment owner;

    public ErrorDialogListener(UpiNotificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        new Handler().post(new DismissDialogTask(this));
    }
}
