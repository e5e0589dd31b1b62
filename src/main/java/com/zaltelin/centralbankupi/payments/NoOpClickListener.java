/*
 * Dialog button handler with no action, so a click only dismisses the dialog.
 */
package com.zaltelin.centralbankupi.payments;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

    public NoOpClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No action.
    }
}
