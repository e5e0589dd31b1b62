/*
 * Dialog button handler with an empty body, for buttons that need a listener but trigger nothing.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    NoOpDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
