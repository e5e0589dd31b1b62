/*
 * A stateless DialogInterface button handler, for dialog buttons that need a listener but no
 * action of their own.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.DialogInterface;

// Does nothing on button click
class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    EmptyDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
