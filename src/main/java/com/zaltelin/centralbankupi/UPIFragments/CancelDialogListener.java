package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

/**
 * Listener for the cancel button of the logout dialog.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stateless. A new instance is created for each logout dialog.
     */
    public CancelDialogListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes by itself.
    }
}
