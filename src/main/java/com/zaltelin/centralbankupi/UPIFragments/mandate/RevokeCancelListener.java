/*
 * Handles No on the revoke alert by posting a DismissDialogTask for the dialog to the current
 * thread's looper, so the dismissal happens later.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;
import android.os.Handler;

// Alert confirm — No: dismiss
class RevokeCancelListener implements DialogInterface.OnClickListener {
    public RevokeCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        (new Handler()).post(new DismissDialogTask(dialog));
    }
}
